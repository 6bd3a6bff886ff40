/*
 * onCreate fills the header from the goods map and builds the image list: a poster from
 * GoodService first, then the small images or the thumb. It then requests the share info, whose
 * answer fills the share code, earnings, download link and recommendation text. The picked set is
 * shared by the grid adapter, the select-all box, the count label and save. shareText reads the
 * views' current text and visibility, so the copied text follows whatever the boxes have shown or
 * hidden. Saving runs on a worker thread and reports back on the main thread.
 */
package com.zenvefen.taoxiaole.shopinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xu.my_library.Tools;
import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;
import com.zenvefen.taoxiaole.base.utils.ToastUtils;
import com.zenvefen.taoxiaole.service.GoodService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Shares a goods item (extra "obj", the goods map; "goodurl" its link when the page has one): its
 * images and poster to pick from, and a share text made of the parts that the boxes choose
 * (earnings, download link, share code, recommendation). Copies the code or the text; saves the
 * picked images or hands them to WeChat, Moments, QQ or QQ Zone when that app is on the phone.
 */
public class ShareActivity_2 extends BaseActivity {
    /**
     * onCreate writes to these view fields right after ButterKnife.bind, so they must be bound by
     * then.
     */
    public RecyclerView listView;
    public TextView title;
    public TextView tv_before_price;
    public TextView tv_after_price;
    public TextView tishi;
    public TextView coupon_money_txt;
    public RelativeLayout top_coupon_money_layout;
    public TextView zaisheng_left_txt;
    public TextView zaisheng_txt;
    public Button cope_tkl;
    public TextView downloadpath_left_txt;
    public TextView downloadpath_txt;
    public LinearLayout show_path_box_layout;
    public TextView lingquan_txt;
    public TextView tuijian_txt;
    public LinearLayout zaisheng_layout;
    public LinearLayout downloadpath_layout;
    public LinearLayout tishi_layout;
    public LinearLayout tuijian_layout;
    public LinearLayout quanxuan_layout;
    public CheckBox quanxuan_box;
    public ScrollView scrollview_layout;
    public LinearLayout tkl_checkbox_layout;
    public LinearLayout show_tjwa_box_layout;
    public TextView selectImg_txt;
    /**
     * Holds the map from extra "obj". text() reads from it, and a missing key reads as "".
     */
    protected HashMap goods;
    /**
     * The grid shows the images in this order: the poster at index 0, then the product images.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * A LinkedHashSet holds each URL once, and save walks the URLs in the order they were picked.
     */
    private final Set<String> picked = new LinkedHashSet<>();
    /**
     * Stays empty until getShareInfo succeeds, and cope_tkl treats an empty value as "not loaded
     * yet".
     */
    private String tkl = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("创建分享");
        goods = (HashMap) getIntent().getSerializableExtra("obj");
        title.setText(text("title"));
        tv_before_price.setText("原价 ￥" + text("origin_price"));
        tv_after_price.setText("券后 ￥" + text("coupon_price"));
        coupon_money_txt.setText(text("coupon_money") + "元券");
        // The coupon tag shows only when coupon_money is present and is not the string "0".
        top_coupon_money_layout.setVisibility(text("coupon_money").isEmpty() || "0".equals(text("coupon_money")) ? View.GONE : View.VISIBLE);
        tishi.setText("勾选下方内容，复制文案后粘贴给好友");
        zaisheng_left_txt.setText("分享赚：");
        downloadpath_left_txt.setText("下载链接：");
        // Extra "goodurl" wins over the map's coupon_url. The same link goes into both the poster
        // and the share-info request.
        String couponUrl = getIntent().getStringExtra("goodurl") != null ? getIntent().getStringExtra("goodurl") : text("coupon_url");
        // getShareImage returns the poster's address as a string, built from the goods fields and
        // the stored USERID. The item id is origin_id, or goodid when origin_id is empty.
        images.add(GoodService.getInstance(this).getShareImage(text("origin_id").isEmpty() ? text("goodid") : text("origin_id"), couponUrl,
                text("type"), text("title"), text("thumb"), text("coupon_money"), text("coupon_price"), text("origin_price"),
                String.valueOf(SharedPreferencesUtils.get(this, "USERID", ""))));
        // small_images is used only when it is a List. Otherwise a non-empty thumb is used, so the
        // grid always holds at least the poster.
        if (goods.get("small_images") instanceof List) for (Object img : (List) goods.get("small_images")) images.add(String.valueOf(img));
        else if (!text("thumb").isEmpty()) images.add(text("thumb"));
        // The poster starts out picked, so the label first reads "已选1张".
        picked.add(images.get(0));
        listView.setLayoutManager(new GridLayoutManager(this, 3));
        listView.setAdapter(new ImagesAdapter());
        quanxuan_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select-all replaces the whole set: ticking it picks every image and unticking
                // empties it, whatever single taps came before.
                picked.clear();
                if (isChecked) picked.addAll(images);
                // notifyDataSetChanged re-runs onBindViewHolder, so every tile's tick follows the
                // new set.
                listView.getAdapter().notifyDataSetChanged();
                showPicked();
            }
        });
        showPicked();
        // The share info is asked for by goodid, not origin_id, together with the same coupon link
        // as the poster.
        GoodService.getInstance(this).getShareInfo(text("goodid"), text("type"), couponUrl, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                HashMap data = (HashMap) msg.get("data");
                // Storing the code here is what lets cope_tkl copy it.
                tkl = String.valueOf(data.get("tkl"));
                lingquan_txt.setText(tkl);
                zaisheng_txt.setText("￥" + data.get("earnings"));
                downloadpath_txt.setText(String.valueOf(data.get("download_url")));
                tuijian_txt.setText(String.valueOf(data.get("tuijian")));
            }

            @Override
            public void fail(HashMap msg) {
                // After a failure tkl stays empty, so the copy button keeps asking the user to
                // wait.
                ToastUtils.showCenter(ShareActivity_2.this, String.valueOf(msg.get("msg")));
            }
        }, this));
    }

    /**
     * Every value comes back as its string form, so numbers and strings read alike, and a null or
     * missing value becomes "".
     */
    private String text(String key) {
        Object value = goods.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    private void showPicked() {
        // With three images picked, for example, the label reads "已选3张".
        selectImg_txt.setText("已选" + picked.size() + "张");
    }

    /** The share text: the goods and its prices, then the parts whose boxes are ticked. */
    protected String shareText() {
        // The text is read back from the views, so it carries the prices as formatted in onCreate:
        // title, "原价 ￥…" and "券后 ￥…" on three lines.
        StringBuilder text = new StringBuilder(title.getText()).append('\n').append(tv_before_price.getText()).append('\n').append(tv_after_price.getText());
        // Each optional part is added only while its layout is visible. With only the earnings and
        // code boxes ticked, the text gets "分享赚：￥…" and the code line after the prices.
        if (zaisheng_layout.getVisibility() == View.VISIBLE) text.append('\n').append(zaisheng_left_txt.getText()).append(zaisheng_txt.getText());
        if (downloadpath_layout.getVisibility() == View.VISIBLE) text.append('\n').append(downloadpath_left_txt.getText()).append(downloadpath_txt.getText());
        if (tkl_checkbox_layout.getVisibility() == View.VISIBLE) text.append('\n').append(lingquan_txt.getText());
        if (tuijian_layout.getVisibility() == View.VISIBLE) text.append('\n').append(tuijian_txt.getText());
        return text.toString();
    }

    /**
     * Replaces the clipboard's primary clip, and the label serves only as the clip's description.
     */
    private void copy(String label, String text) {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(label, text));
    }

    public void cope_tkl() {
        // Covers the time before getShareInfo answers, and the case where it failed.
        if (tkl.isEmpty()) {
            ToastUtils.showCenter(this, "口令获取中，请稍后");
            return;
        }
        copy("tkl", tkl);
        ToastUtils.showCenter(this, "口令复制成功");
    }

    /**
     * Ties each box to the layout that shareText checks. Ids not listed here are ignored.
     */
    public void onCheckBoxCheckedChanged(CompoundButton box, boolean checked) {
        int shown = checked ? View.VISIBLE : View.GONE;
        switch (box.getId()) {
            case R.id.show_shouyi_box:
                zaisheng_layout.setVisibility(shown);
                break;
            case R.id.show_path_box:
                downloadpath_layout.setVisibility(shown);
                break;
            case R.id.show_tkl_box:
                tkl_checkbox_layout.setVisibility(shown);
                break;
            case R.id.show_tjwa_box:
                tuijian_layout.setVisibility(shown);
                break;
        }
    }

    public void onFuzhiClick() {
        copy("share", shareText());
        ToastUtils.showCenter(this, "文案复制成功");
    }

    /**
     * The two WeChat entries are handled the same way, and so are the two QQ entries. The
     * copy-and-save entry copies the text before it saves the images.
     */
    public void shareLayoutClick(View view) {
        switch (view.getId()) {
            case R.id.weinxin_layout:
            case R.id.pyq_layout:
                if (!Tools.isAppAvilible(this, "com.tencent.mm")) ToastUtils.showCenter(this, "未安装微信");
                else sendTo("com.tencent.mm");
                break;
            case R.id.qq_layout:
            case R.id.qqkongjian_layout:
                if (!Tools.isAppAvilible(this, "com.tencent.mobileqq")) ToastUtils.showCenter(this, "未安装QQ");
                else sendTo("com.tencent.mobileqq");
                break;
            case R.id.down_copy_wenan_layout:
                onFuzhiClick();
                save();
                break;
            case R.id.bc_layout:
                save();
                break;
        }
    }

    /** Hands the share text to the app, with the picked images saved for it. */
    private void sendTo(String app) {
        // The text goes to the clipboard and also into EXTRA_TEXT. The images are not attached;
        // they are only saved.
        copy("share", shareText());
        save();
        // setPackage limits the ACTION_SEND to that app. Without it, any app that handles
        // text/plain could take it.
        startActivity(new android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain").setPackage(app)
                .putExtra(android.content.Intent.EXTRA_TEXT, shareText()));
    }

    /** Saves the picked images to the phone's pictures. */
    private void save() {
        // With nothing picked, no thread starts. sendTo still opens the app after this toast,
        // because save's early return does not stop the caller.
        if (picked.isEmpty()) {
            ToastUtils.showCenter(this, "请选择要分享的图片");
            return;
        }
        // Works on a copy, so taps on the main thread cannot change the set while the worker
        // thread walks it.
        final List<String> urls = new ArrayList<>(picked);
        // Both the thread and the final toast use the application context, not the activity.
        final Context app = getApplicationContext();
        ToastUtils.showCenter(this, "开始保存");
        new Thread(new Runnable() {
            @Override
            public void run() {
                int saved = 0;
                // A non-null result from saveImageToSdCard counts as one image saved.
                for (String url : urls) if (Tools.saveImageToSdCard(app, url, "") != null) saved++;
                final int count = saved;
                // This code runs on the worker thread, so the toast is posted to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // With four picked and three saved, for example, the toast reads
                        // "有1张图片保存失败".
                        ToastUtils.showCenter(app, count == urls.size() ? "图片已保存到相册" : "有" + (urls.size() - count) + "张图片保存失败");
                    }
                });
            }
        }).start();
    }

    /** The images to pick from, the poster first; a tap picks or unpicks one. */
    private class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used, and
            // views are looked up at bind time.
            return new RecyclerView.ViewHolder(LayoutInflater.from(ShareActivity_2.this).inflate(R.layout.item_share_image, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            final String url = images.get(position);
            // The default image shows both while loading and when the load fails.
            Glide.with(ShareActivity_2.this).load(url).placeholder(R.mipmap.default_img).error(R.mipmap.default_img)
                    .into((ImageView) holder.itemView.findViewById(R.id.item_img));
            final CheckBox check = holder.itemView.findViewById(R.id.item_check);
            // Holders are reused, so the tick is set on every bind; otherwise a recycled tile
            // would show the previous image's state.
            check.setChecked(picked.contains(url));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns false when the URL was not picked, so this one line toggles
                    // it.
                    if (!picked.remove(url)) picked.add(url);
                    // Only this tile and the count label are updated, and the select-all box is
                    // left as it is.
                    check.setChecked(picked.contains(url));
                    showPicked();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The grid's size follows images, which onCreate alone fills.
            return images.size();
        }
    }
}
