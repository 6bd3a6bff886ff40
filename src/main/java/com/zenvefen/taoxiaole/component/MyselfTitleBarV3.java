/*
 * Profile header variant with avatar, name, invite code, level, an upgrade entry and a join
 * button; ButterKnife binds its views. initData requests user info and, on the handler's thread,
 * acts only on response code "0": it caches pay password, invite code, level and level logo in
 * shared preferences, sets the upgrade entry from isTopLevel, then calls initView. initView
 * renders from those keys plus the USERINFO JSON, which this class reads but never writes, and
 * posts an EventBus message after each render. The profile row checks login state through
 * USERINFO, while the upgrade entry and join button use TOKEN.
 */
package com.zenvefen.taoxiaole.component;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.zenvefen.base.ScreenTools;
import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.base.Url;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.AppApplication;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.CenterCropRoundCornerTransform;
import com.zenvefen.taoxiaole.base.RoundImageView;
import com.zenvefen.taoxiaole.base.utils.ToastUtils;
import com.zenvefen.taoxiaole.login.LoginSelectActivity;
import com.zenvefen.taoxiaole.myselft.setting.MySettingMainActivity;
import com.zenvefen.taoxiaole.service.LoginService;
import com.zenvefen.taoxiaole.webview.AutoWebViewActivity1;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyselfTitleBarV3 extends LinearLayout {

    /**
     * ButterKnife.bind in the constructor assigns these fields, so each declared type must match
     * the layout's view, and any use before binding finds null.
     */
    @BindView(R.id.user_logo)
    RoundImageView userLogo;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_yqm)
    TextView tvUserYqm;
    @BindView(R.id.ll_usrifo)
    LinearLayout llUsrifo;
    @BindView(R.id.login_layout)
    LinearLayout loginLayout;
    @BindView(R.id.iv_leve_img)
    ImageView ivLeveImg;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.yqm_layout)
    RelativeLayout yqmLayout;
    @BindView(R.id.yaoqingma_layout)
    LinearLayout yaoqingmaLayout;
    @BindView(R.id.rl_upgrade)
    RelativeLayout rlUpgrade;

    private Context mContext;
    private Handler handler;

    /**
     * Binding must come before initData because its callback updates bound views. The handler is
     * created here so that callback runs on the constructing thread's looper.
     */
    public MyselfTitleBarV3(Context context) {
        super(context);
        this.mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.myself_title_v3, this);
        ButterKnife.bind(this, view);
        handler = new Handler();
        initData();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        /**
         * 窗体变化
         */
        if (visibility == VISIBLE) {
            String userInfo = String.valueOf(SharedPreferencesUtils.get(mContext, "USERINFO", ""));
            HashMap hashMap = null;
            try {
                Gson gson = new Gson();
                hashMap = gson.fromJson(userInfo, HashMap.class);
            } catch (Exception e) {

            }
            if (hashMap == null) {
                userLogo.setImageDrawable(getResources().getDrawable(R.mipmap.userlogo_default));
                yqmLayout.setVisibility(View.GONE);
                llLevel.setVisibility(View.INVISIBLE);
                tvName.setText("点击登录");
            }
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        /**
         * 获取缓存的token
         */
        String token = String.valueOf(SharedPreferencesUtils.get(mContext, "TOKEN", ""));
        // With no stored token the upgrade entry is shown at once. A successful response can later
        // change it from isTopLevel.
        if (TextUtils.isEmpty(token)) {
            rlUpgrade.setVisibility(View.VISIBLE);
        }
        LoginService.getInstance(getContext()).getUserInfo(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                // The result is posted to the handler, so preference writes and view changes
                // happen on the constructing thread. Nothing changes unless code is "0" and data
                // has at least one entry.
                handler.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                String code = String.valueOf(msg.get("code"));
                                if ("0".equals(code)) {
                                    HashMap data = (HashMap) msg.get("data");
                                    if (data != null && data.size() > 0) {
                                        String payPassword = String.valueOf(data.get("pay_password"));
                                        String invite_code = String.valueOf(data.get("invite_code"));//收益码
                                        String isTopLevel = String.valueOf(data.get("isTopLevel"));//1，是最高级，别显示提高等级
                                        String lv = String.valueOf(data.get("lv"));//等级
                                        String lv_logo = String.valueOf(data.get("lv_logo"));//等级的logo

                                        // An empty or missing pay_password is stored as "0".
                                        // Empty or missing invite code, level and level logo are
                                        // stored as empty text.
                                        SharedPreferencesUtils.put(mContext, "PAY_PASSWORD", !TextUtils.isEmpty(payPassword) && !"null".equals(payPassword) ? payPassword : "0");
                                        SharedPreferencesUtils.put(mContext, "INVITE_CODE", TextUtils.isEmpty(invite_code) || "null".equals(invite_code) ? "" : invite_code);
                                        SharedPreferencesUtils.put(mContext, "LV", TextUtils.isEmpty(lv) || "null".equals(lv) ? "" : lv);
                                        SharedPreferencesUtils.put(mContext, "LV_LOGO", TextUtils.isEmpty(lv_logo) || "null".equals(lv_logo) ? "" : lv_logo);


                                        // Only the exact text "1" hides the entry; INVISIBLE keeps
                                        // its space in the layout. Any other value, including a
                                        // missing key read as "null", shows it.
                                        if ("1".equals(isTopLevel)) {
                                            rlUpgrade.setVisibility(View.INVISIBLE);
                                        } else {
                                            rlUpgrade.setVisibility(View.VISIBLE);
                                        }
                                        // initView runs only after the four keys above are
                                        // written, so it reads this response's values.
                                        initView();

                                    }
                                }
                            }
                        }
                );
            }

            // A failed request changes nothing, and the header keeps its previous state.
            @Override
            public void fail(HashMap msg) {

            }
        });
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        /**
         * 显示变化
         */
        if (visibility == VISIBLE) {
            //刷新数据
            initData();
        }
    }

    /**
     * Returns true at the first entry whose total parses to a positive int; for example, totals 0
     * then 3 return true at the second entry. A null or empty list gives false. Integer.parseInt
     * throws on a total that is not integer text, such as a missing key read as "null".
     */
    private boolean getIsHaveNewMessage(List<HashMap> msgList) {
        if (msgList != null && msgList.size() > 0) {
            for (int i = 0; i < msgList.size(); i++) {
                int total = Integer.parseInt(String.valueOf(msgList.get(i).get("total")));
                if (total > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * When logged out it hides both rows and returns. When logged in, the invite and level rows
     * are made visible only if AppApplication.isLevelYqmShow is set; otherwise they keep their
     * current visibility. Avatar and name come from USERINFO, and invite code and level come from
     * the separately cached keys.
     */
    private void initView() {
        String userInfo = String.valueOf(SharedPreferencesUtils.get(mContext, "USERINFO", ""));
        String invite_code = String.valueOf(SharedPreferencesUtils.get(mContext, "INVITE_CODE", ""));
        String lv = String.valueOf(SharedPreferencesUtils.get(mContext, "LV", ""));
        String lv_logo = String.valueOf(SharedPreferencesUtils.get(mContext, "LV_LOGO", ""));
        HashMap hashMap = null;
        try {
            Gson gson = new Gson();
            hashMap = gson.fromJson(userInfo, HashMap.class);
        } catch (Exception e) {

        }
        if (hashMap == null) {
            yqmLayout.setVisibility(View.GONE);
            llLevel.setVisibility(View.INVISIBLE);
            return;
        } else {
            if (AppApplication.isLevelYqmShow) {
                yqmLayout.setVisibility(View.VISIBLE);
                llLevel.setVisibility(View.VISIBLE);
            }
        }
        //头像
        String logoStr = String.valueOf(hashMap.get("avatar"));
        //圆角的处理
        RequestOptions requestOptions
                = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(getContext()).dip2px(30)))
                .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(getContext()).dip2px(30)));

        // An empty avatar string skips the load, so the current image stays. Otherwise the image
        // is decoded at 200x200 pixels with 30dp rounding, and the default avatar is the error and
        // fallback image.
        GlideUrl url = null;
        if (!TextUtils.isEmpty(logoStr)) {
            url = new GlideUrl(logoStr, new LazyHeaders.Builder().build());
            userLogo.setTag(url);
            Glide.with(getContext()).load(url).apply(requestOptions).override(200, 200)
                    .error(R.mipmap.userlogo_default)
                    .fallback(R.mipmap.userlogo_default).into(userLogo);
        }
        //昵称
        String nickname = String.valueOf(hashMap.get("nickname"));
        // A missing key becomes the text "null" through String.valueOf, so both checks are needed.
        // The name falls back from nickname to mobile, then to 暂无昵称.
        if (TextUtils.isEmpty(nickname) || "null".equals(nickname)) {
            nickname = String.valueOf(hashMap.get("mobile"));
            if (TextUtils.isEmpty(nickname) || "null".equals(nickname)) {
                nickname = "暂无昵称";
            }
        }
        tvName.setText(nickname);
        //邀请码
        tvUserYqm.setText(invite_code);
        //等级
        tvLevel.setText(lv);
        // level_default is shown when the logo fails to load.
        Glide.with(getContext()).load(lv_logo)
                .error(R.mipmap.level_default)
                .fallback(R.mipmap.level_default).into(ivLeveImg);

        // Every render that reaches this point posts a Message with what set to 72 on the default
        // EventBus for its subscribers.
        Message eventBusMsg = new Message();
        eventBusMsg.what = 72;
        EventBus.getDefault().post(eventBusMsg);
    }

    //点击
    public void settingClick() {
        String userInfo = String.valueOf(SharedPreferencesUtils.get(mContext, "USERINFO", ""));
        HashMap hashMap = null;
        try {
            Gson gson = new Gson();
            hashMap = gson.fromJson(userInfo, HashMap.class);
        } catch (Exception e) {

        }
        if (hashMap == null) {
            //登录界面
            Intent intent = new Intent(mContext, LoginSelectActivity.class);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, MySettingMainActivity.class);
            mContext.startActivity(intent);
        }
    }

    //复制
    public void onFuzhiClick() {
        // mContext must be an Activity for this cast to succeed. The copied text is the invite
        // code currently shown, and the toast is centered through ToastUtils.
        ClipboardManager cmb = (ClipboardManager) ((Activity) mContext).getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", tvUserYqm.getText().toString()));
        ToastUtils.showCenter(getContext(), "复制成功");
    }

    public void updateView(LinkedTreeMap config) {

    }


    /**
     * The copy button copies the invite code. The profile row opens login only when USERINFO
     * yields no map and otherwise does nothing. The join button checks TOKEN instead of USERINFO
     * and opens either login or AutoWebViewActivity1 with the 'url' extra set from Url's
     * NEW_RIGHTSCONTER.
     */
    @OnClick({R.id.fuzhi, R.id.btn_join, R.id.ll_usrifo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fuzhi:
                onFuzhiClick();
                break;
            case R.id.ll_usrifo:
                String userInfo = String.valueOf(SharedPreferencesUtils.get(mContext, "USERINFO", ""));
                // If parsing throws, the exception is swallowed and no screen opens; only a null
                // result leads to the login screen.
                try {
                    Gson gson = new Gson();
                    HashMap hashMap = gson.fromJson(userInfo, HashMap.class);
                    if (hashMap == null) {
                        Intent intent = new Intent(mContext, LoginSelectActivity.class);
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                }
                break;

            case R.id.btn_join:
                Intent intent = new Intent();
                String strToken = String.valueOf(SharedPreferencesUtils.get(mContext, "TOKEN", ""));
                if (TextUtils.isEmpty(strToken)) {
                    intent.setClass(mContext, LoginSelectActivity.class);
                } else {
                    intent.setClass(mContext, AutoWebViewActivity1.class);
                    intent.putExtra("url", Url.getInstance().NEW_RIGHTSCONTER);
                }
                mContext.startActivity(intent);
                break;
        }
    }
}
