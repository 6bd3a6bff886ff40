/*
 * Fragment that loads a help image and article from MySelfService and lets the user enter an order
 * number to look up. onViewCreated builds a main-thread Handler first, then sets the title, then
 * requests the page info. The service's success callback posts the "data" map as message 0, and
 * the handler fills the image, title and content views from it. The search click goes through a
 * chain of checks: click throttle, non-empty input, stored TOKEN, bound mobile number, and the
 * TBAUTH state. Only when all of them pass does it open FindOrderResultActivity with the entered
 * id.
 */
package com.zenvefen.taoxiaole.myselft.myorder;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenvefen.base.ClickUtils;
import com.zenvefen.base.ScreenTools;
import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.AppApplication;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseFragment;
import com.zenvefen.taoxiaole.base.baichuan.BaiChuanUtils;
import com.zenvefen.taoxiaole.base.dialog.TaoBaoQuanDaoDialog;
import com.zenvefen.taoxiaole.jpush.JpushLoginUtils;
import com.zenvefen.taoxiaole.login.LoginSelectActivity;
import com.zenvefen.taoxiaole.login.MyLoginMobileActivity;
import com.zenvefen.taoxiaole.model.UserInfoUtils;
import com.zenvefen.taoxiaole.service.MySelfService;

import java.util.HashMap;

public class FindOrderFragment extends BaseFragment {

    /**
     * ButterKnife assigns these views in onCreateView through FindOrderFragment_ViewBinding, and
     * unbind sets them back to null.
     */
    @BindView(R.id.search_eit)
    public EditText search_eit;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.content)
    public TextView content;

    @BindView(R.id.img)
    public ImageView img;

    /**
     * Built with no explicit Looper, so it uses the looper of the thread that runs onViewCreated
     * (the main thread), and handleMessage can touch views.
     */
    private Handler handler;

    private LevelListDrawable mDrawable = new LevelListDrawable();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's own layout_* attributes are not turned
        // into LayoutParams; the binder is kept in the inherited unbinder field.
        mView = inflater.inflate(R.layout.findorderfragment_activity, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initHandler must run before initData, because the service callback posts to handler and
        // would fail if handler were still null.
        initHandler();
        initView();
        initData();
    }

    private void initView() {
        setTitleName("订单找回");
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Message 0 is the only kind handled; its obj is the "data" value that initData
                // received.
                if (msg.what == 0) {
                    HashMap hashMap = (HashMap) msg.obj;
                    initViewData(hashMap);
                }
                // Returning false lets Handler also run its own handleMessage, which does nothing
                // by default.
                return false;
            }
        });
    }

    /**
     * Expects "img" (an image URL) and an optional "article" map holding "content" and "title".
     * The image loads asynchronously, while the text views are filled right away.
     */
    private void initViewData(HashMap hashMap) {
        // String.valueOf turns a missing value into the text "null", which is then passed to Glide
        // as the URL.
        String img_url = String.valueOf(hashMap.get("img"));
        SimpleTarget simpleTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // Width is the screen width minus 40dp, and height keeps the image's aspect ratio
                // using integer division. For example, with a 1080px screen at density 3, width =
                // 1080 - 120 = 960, and a 600x900 image gives height = 960*900/600 = 1440.
                int width = ScreenTools.instance(getContext()).getScreenWidth() - ScreenTools.instance(getContext()).dip2px(40);
                int height = width * (resource.getIntrinsicHeight()) / resource.getIntrinsicWidth();
                resource.setBounds(0, 0, width, height);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
                lp.gravity = Gravity.CENTER;
                // Margins of 20dp on the left and right add up to the 40dp taken off the width
                // above; the bottom margin is 0.
                lp.setMargins(ScreenTools.instance(getContext()).dip2px(20), ScreenTools.instance(getContext()).dip2px(20), ScreenTools.instance(getContext()).dip2px(20), 0);
                img.setLayoutParams(lp);
                // The drawable is set as the background, so it stretches to the width and height
                // just set on the view.
                img.setBackground(resource);
            }
        };
        Glide.with(getContext()).load(img_url).into(simpleTarget);
        // A missing "article" becomes the text "null", not an empty string, so this check does not
        // stop on a missing value; the null check below does.
        if (TextUtils.isEmpty(String.valueOf(hashMap.get("article")))) {
            return;
        }
        HashMap article = (HashMap) hashMap.get("article");
        if (null == article) {
            return;
        }
        // The pattern removes literal backslash-r-backslash-n text and rewrites "<br />" as
        // "<br></br>" before Html.fromHtml parses it. For example, the text a\r\nb<br />c becomes
        // ab<br></br>c.
        content.setText(Html.fromHtml(String.valueOf(article.get("content")).replaceAll("\\\\r\\\\n", "").replaceAll("<br />", "<br></br>")));
        title.setText(String.valueOf(article.get("title")));
    }

    private void initData() {
        // The listener is wrapped together with this fragment. success posts the data only when
        // "data" is present, and fail takes no action, so the views keep their layout defaults.
        MySelfService.getInstance(getContext()).getorderPageInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                if (null != result.get("data")) {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = result.get("data");
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap error) {

            }
        }, this));
    }


    /**
     * Each early return ends the search attempt; the user has to tap again after logging in,
     * binding a phone number or authorizing.
     */
    @OnClick(R.id.search_layout)
    public void onSearchClick() {
        // The search goes ahead only when ClickUtils.isFastClick() returns true.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        String orderId = search_eit.getText().toString();
        if (TextUtils.isEmpty(orderId)) {
            Toast toast = Toast.makeText(getContext(), "请输入订单号", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        // An empty stored TOKEN (the default is "") sends the user to LoginSelectActivity instead
        // of searching.
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", "")))) {
            Intent intent = new Intent(getContext(), LoginSelectActivity.class);
            startActivity(intent);
            return;
        }
        if(TextUtils.isEmpty(UserInfoUtils.getInstance(getContext()).getMobile())){
            Toast toast = Toast.makeText(getContext(), "您还未绑定手机号，赶快去设置吧~", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            // The JVerification binding path is used only when verification is enabled and
            // USER_CONFIG exists with PHONE_LOGIN_MODE set to "1" or "2". Otherwise
            // MyLoginMobileActivity opens in bind mode with isAllowJump set to false.
            if (JVerificationInterface.checkVerifyEnable(getContext()) && ( null != AppApplication.USER_CONFIG && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))))){
                JpushLoginUtils.getInstance(getContext()).bindPhone_jpush("",UserInfoUtils.getInstance(getContext()).getToken());
            } else {
                Intent intent = new Intent(getContext(), MyLoginMobileActivity.class);
                intent.putExtra("isAllowJump", false);
                intent.putExtra("isBind", true);
                startActivity(intent);
            }
            return;
        }
        // A missing TBAUTH defaults to 1, which shows the authorization dialog. The cast requires
        // the stored value to be an Integer.
        int authState = (Integer) SharedPreferencesUtils.get(getContext(), "TBAUTH", 1);
        if (1 == authState) {
            new TaoBaoQuanDaoDialog(getContext(), R.style.dialog, "由于淘宝需要对渠道加强精细化管理，邀请您进行淘宝身份认证操作，届时没有进行身份认证得，将可能无法分享推广淘宝商品功能，请您提前认证。",
                    new TaoBaoQuanDaoDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Only confirming the dialog starts BaiChuanUtils.auth with
                            // AppApplication.OAUTHURL; the order search is not started from this
                            // path.
                            if (confirm) {
                                BaiChuanUtils.getInstance(getContext()).auth(AppApplication.OAUTHURL);
                            }
                        }
                    }).setTitle("淘宝渠道认证").show();
        } else {
            // Any TBAUTH value other than 1 opens the result screen, which reads the "orderid"
            // extra in onCreate and again in reGetOrder.
            Intent intent = new Intent(getContext(), FindOrderResultActivity.class);
            intent.putExtra("orderid", orderId);
            startActivity(intent);
        }
    }

}
