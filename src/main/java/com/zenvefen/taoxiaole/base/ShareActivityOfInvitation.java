/*
 * A screen that shares an invitation passed in as a ShareMessage extra. onCreate reads the
 * message, sets the title, shows either the save button or the copy button according to the type,
 * and sends every button click to onClick. WeChat sharing and poster saving run on their own
 * threads. The WeChat path builds a web-page or image message and hands it to the WeChat API from
 * ShareUtils, while saving posts its result toast back to the main thread. Every action that uses
 * content reads the first image entry through target.
 */
package com.zenvefen.taoxiaole.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.xu.my_library.Tools;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.share.sharewx.ShareUtils;
import com.zenvefen.taoxiaole.base.utils.ToastUtils;

import java.io.InputStream;
import java.net.URL;

/**
 * Shares an invitation (extra "obj", a ShareMessage): the poster (type 1) or the download link
 * (type 2) to WeChat friends or moments, or QQ, when that app is on the phone; or saves the poster
 * or copies the link.
 */
public class ShareActivityOfInvitation extends BaseActivity {
    /**
     * Set in onCreate before any click can arrive; the other methods assume it is not null.
     */
    private ShareMessage message;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_invitation);
        // The extra must be present and must be a ShareMessage, or the next line fails.
        message = (ShareMessage) getIntent().getSerializableExtra("obj");
        setTitleName(message.getType() == 1 ? "分享海报" : "分享链接");
        // Type 1 shows only save and type 2 shows only copy; any other type hides both.
        findViewById(R.id.share_save).setVisibility(message.getType() == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.share_copy).setVisibility(message.getType() == 2 ? View.VISIBLE : View.GONE);
        // All six buttons share this activity's onClick.
        for (int id : new int[]{R.id.share_wx_friend, R.id.share_wx_moments, R.id.share_qq, R.id.share_save, R.id.share_copy, R.id.share_cancel}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    private String target() {
        // Returns the first image, or an empty string when there is none, so callers never hit an
        // index error.
        return message.getImages().isEmpty() ? "" : message.getImages().get(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_wx_friend:
            case R.id.share_wx_moments:
                // The package check comes first, so the user sees a toast instead of a share that
                // cannot go anywhere.
                if (!Tools.isAppAvilible(this, "com.tencent.mm")) {
                    ToastUtils.showCenter(this, "未安装微信");
                    return;
                }
                // Moments posts to the timeline scene; friends uses the session (chat) scene.
                shareToWeChat(v.getId() == R.id.share_wx_moments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.share_qq:
                if (!Tools.isAppAvilible(this, "com.tencent.mobileqq")) {
                    ToastUtils.showCenter(this, "未安装QQ");
                    return;
                }
                // QQ gets plain text, the title and the target joined by a space, sent only to the
                // QQ package.
                startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.tencent.mobileqq")
                        .putExtra(Intent.EXTRA_TEXT, message.getTitle() + " " + target()));
                break;
            case R.id.share_save:
                save();
                break;
            case R.id.share_copy:
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", target()));
                ToastUtils.showCenter(this, "复制成功");
                break;
            case R.id.share_cancel:
                finish();
                break;
        }
    }

    private void save() {
        ToastUtils.showCenter(this, "开始下载");
        // The result toast uses the application context, so it can still show if the activity
        // finishes before saving does.
        final Context app = getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Saving runs here, off the main thread; a null result is reported as a failure.
                final String path = Tools.saveImageToSdCard(app, target(), "");
                // Toasts must be shown on the main looper, so the result is posted back to it.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showCenter(app, path != null ? "图片已保存" : "图片保存失败");
                    }
                });
            }
        }).start();
    }

    /** The link as a web page, or the poster as an image (downloaded first). */
    private void shareToWeChat(final int scene) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXMediaMessage media;
                // Type 2 shares the target as a web-page link; any other type downloads it as a
                // poster image.
                if (message.getType() == 2) {
                    media = new WXMediaMessage(new WXWebpageObject(target()));
                } else {
                    // The stream is closed by try-with-resources. Any exception, such as an
                    // unreachable address, ends the thread with nothing shared.
                    try (InputStream in = new URL(target()).openStream()) {
                        Bitmap poster = BitmapFactory.decodeStream(in);
                        media = new WXMediaMessage(new WXImageObject(poster));
                    } catch (Exception e) {
                        return;
                    }
                }
                media.title = message.getTitle();
                media.description = message.getDesc();
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time is used as the transaction id, so each request can be told
                // apart.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = media;
                req.scene = scene;
                // sendReq is called from this worker thread, not from the main thread.
                ShareUtils.getInstance(getApplicationContext()).getWxapi().sendReq(req);
            }
        }).start();
    }
}
