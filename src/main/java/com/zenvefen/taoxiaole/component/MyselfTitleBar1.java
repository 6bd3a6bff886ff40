/*
 * Shows the profile header: avatar, name, invite code, level, balance and the monthly withdrawal
 * hint, with login, settings, withdrawal and copy actions. Display state comes from the USERINFO
 * JSON kept in shared preferences. initView renders from it, and its logged-out branch hides the
 * invite-code and level rows. initData starts two service requests: the withdrawal-info result
 * goes through the handler as message 0 to set the balance, and the user-info result is written to
 * USERINFO before message 1 asks for a re-render. The constructor runs initData and initView once,
 * and initData runs again whenever the view becomes visible; click handling re-reads USERINFO on
 * every tap.
 */
package com.zenvefen.taoxiaole.component;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.zenvefen.base.ColorUtil;
import com.zenvefen.base.ScreenTools;
import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.CenterCropRoundCornerTransform;
import com.zenvefen.taoxiaole.login.LoginSelectActivity;
import com.zenvefen.taoxiaole.myselft.extract.jifenbao.tixian.ExtractCash_tx_Activity;
import com.zenvefen.taoxiaole.myselft.setting.MySettingMainActivity;
import com.zenvefen.taoxiaole.service.LoginService;
import com.zenvefen.taoxiaole.service.MySelfService;

import java.util.HashMap;

/**
 * Acts as its own click listener, so one onClick method sends each of the five clickable children
 * to its action by view id.
 */
public class MyselfTitleBar1 extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    private Handler handler;
    /**
     * Holds the last data map delivered by the withdrawal-info request; initDataView sets it when
     * that map is non-null.
     */
    private HashMap shouyiData;
    private RelativeLayout top_barContent_layout;
    public LinearLayout lv_layout;
    private LinearLayout userinfo_content_layout;
    public ImageView user_logo;
    public TextView userName;
    private TextView yu_e_txt, tv_balance_tips;
    private Button tixianBtn, fuzhi;//提现
    public RelativeLayout yqm_layout;
    public TextView user_yqm;
    private LinearLayout login_layout;
    private LinearLayout myselft_setting;
    public TextView user_level;
    private ImageView leve_img;

    /**
     * The views are looked up before listeners are attached. The handler is built before initData
     * because the service callbacks send their results through it. initView then paints from
     * whatever USERINFO already holds while the requests are still pending.
     */
    public MyselfTitleBar1(Context context) {
        super(context);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.myself_title_1, this);
        user_logo = findViewById(R.id.user_logo);
        userName = findViewById(R.id.userName);
        user_yqm = findViewById(R.id.user_yqm);
        user_level = findViewById(R.id.user_level);
        lv_layout = findViewById(R.id.lv_layout);

        yqm_layout = findViewById(R.id.yqm_layout);
        myselft_setting = findViewById(R.id.myselft_setting);
        top_barContent_layout = findViewById(R.id.top_barContent_layout);

        userinfo_content_layout = findViewById(R.id.userinfo_content_layout);
        yu_e_txt = findViewById(R.id.yu_e_txt);
        tv_balance_tips = findViewById(R.id.tv_balance_tips);
        tixianBtn = findViewById(R.id.tixianBtn);
        login_layout = findViewById(R.id.login_layout);
        leve_img = findViewById(R.id.leve_img);

        myselft_setting.setOnClickListener(this);
        fuzhi = findViewById(R.id.fuzhi);
        fuzhi.setOnClickListener(this);
        user_logo.setOnClickListener(this);
        tixianBtn.setOnClickListener(this);
        login_layout.setOnClickListener(this);

        initHandler();

        initData();

        initView();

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
            // A parse that throws or returns null leaves hashMap null, and the class treats that
            // as logged out; the same pattern repeats in initView, settingClick and onClick.
            try {
                Gson gson = new Gson();
                hashMap = gson.fromJson(userInfo, HashMap.class);
            } catch (Exception e) {

            }
            if (hashMap == null) {
                yu_e_txt.setText("余额:￥0.00");
                user_logo.setImageDrawable(getResources().getDrawable(R.mipmap.userlogo));
                yqm_layout.setVisibility(View.GONE);
                lv_layout.setVisibility(View.INVISIBLE);
                userName.setText("点击登录");
                userName.setTextColor(Color.parseColor("#ffffffff"));

            }
        }
    }

    /**
     * Applies server-supplied styling: 'bgColor' goes through ColorUtil.formtColor onto the top
     * bar, and the 'bg' image becomes the background of the user-info block. Each part has its own
     * try, so a bad colour does not stop the image load, and a failure keeps the previous look.
     */
    public void updateView(LinkedTreeMap config) {
        try {
            String bgColor = String.valueOf(config.get("bgColor"));
            top_barContent_layout.setBackgroundColor(ColorUtil.formtColor(bgColor));
        } catch (Exception e) {

        }
        try {
            String bgImage = String.valueOf(config.get("bg"));
            // A custom target is used because the loaded drawable becomes a layout background
            // rather than ImageView content.
            SimpleTarget backgroundTarget = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    userinfo_content_layout.setBackground(resource);
                }
            };
            Glide.with(this).load(bgImage).into(backgroundTarget);
        } catch (Exception e) {

        }
    }

    private void initHandler() {
        // The handler is tied to the thread that constructs the view, so view updates from network
        // results run there. Message 0 carries the withdrawal data map; message 1 carries nothing
        // and only triggers a re-render from USERINFO.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        HashMap data = (HashMap) msg.obj;
                        initDataView(data);
                        break;
                    case 1:
                        initView();
                        break;
                }
                return false;
            }
        });
    }

    //填充数据到view上
    private void initDataView(HashMap data) {
        //收益分配
        if (data != null) {
            shouyiData = data;
            // credit3 is printed as it arrives after the currency sign; for example, a text value
            // of 12.50 gives 余额:￥12.50. No rounding or formatting happens here.
            yu_e_txt.setText("余额:￥" + data.get("credit3"));

        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //下面是从接口获取数据
        MySelfService.getInstance(getContext()).getWithDrawInfo(1, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                HashMap data = (HashMap) msg.get("data");
                if (data != null) {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = data;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap msg) {

            }
        });

        // The user map is cached as JSON under USERINFO before message 1 is sent, so initView and
        // every click handler see the fresh copy. A failed call keeps the old cache.
        LoginService.getInstance(getContext()).getUserInfo(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                HashMap data = (HashMap) msg.get("data");
                if (data != null) {
                    SharedPreferencesUtils.put(mContext, "USERINFO", new Gson().toJson(data));
                    handler.sendEmptyMessage(1);
                }
            }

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
     * In the logged-out case it sets the name colour and a fixed day-20 tip, then returns before
     * any image loads. When logged in, the tip embeds withdraw_mode: a value of "15" gives
     * 每月15号可提现上月结算收益 >.
     */
    private void initView() {
        String userInfo = String.valueOf(SharedPreferencesUtils.get(mContext, "USERINFO", ""));
        HashMap hashMap = null;
        try {
            Gson gson = new Gson();
            hashMap = gson.fromJson(userInfo, HashMap.class);
        } catch (Exception e) {

        }
        if (hashMap == null) {
            yqm_layout.setVisibility(View.GONE);
            lv_layout.setVisibility(View.INVISIBLE);
            userName.setTextColor(Color.parseColor("#ff2557"));
            tv_balance_tips.setText("每月20号可提现上月结算收益 >");
            return;
        }
        yqm_layout.setVisibility(View.VISIBLE);
        lv_layout.setVisibility(View.VISIBLE);
        userName.setTextColor(Color.parseColor("#191919"));
        tv_balance_tips.setText("每月" + hashMap.get("withdraw_mode") + "号可提现上月结算收益 >");
        //头像
        String logoStr = String.valueOf(hashMap.get("avatar"));
        //圆角的处理
        RequestOptions requestOptions
                = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(getContext()).dip2px(30)))
                .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(getContext()).dip2px(30)));
        // An empty avatar string leaves url null, and Glide then shows the fallback image. A
        // failed load shows the error image, and both are the default user logo. The corner radius
        // is 30dp converted to pixels.
        GlideUrl url = null;
        if (!TextUtils.isEmpty(logoStr)) {
            url = new GlideUrl(logoStr, new LazyHeaders.Builder().build());
        }
        Glide.with(getContext()).load(url).apply(requestOptions)
                .error(R.mipmap.userlogo)
                .fallback(R.mipmap.userlogo).into(user_logo);
        String nickname = String.valueOf(hashMap.get("nickname"));
        // String.valueOf turns a missing key into the text "null", hence the second check. The
        // name falls back from nickname to mobile, then to 暂无昵称.
        if (TextUtils.isEmpty(nickname) || "null".equals(nickname)) {
            nickname = String.valueOf(hashMap.get("mobile"));
            if (TextUtils.isEmpty(nickname) || "null".equals(nickname)) {
                nickname = "暂无昵称";
            }
        }
        userName.setText(nickname);
        //邀请码
        String codeStr = String.valueOf(hashMap.get("invite_code"));
        user_yqm.setText(codeStr);
        //等级
        String levelStr = String.valueOf(hashMap.get("lv"));
        String levelLogo = String.valueOf(hashMap.get("lv_logo"));
        user_level.setText(levelStr);
        // Level text and logo come straight from the cached map; level_default shows when the logo
        // is null or fails to load.
        Glide.with(getContext()).load(levelLogo)
                .error(R.mipmap.level_default)
                .fallback(R.mipmap.level_default).into(leve_img);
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
        // mContext must be an Activity, or this cast throws. The copied text is whatever the
        // invite-code view shows at that moment.
        ClipboardManager cmb = (ClipboardManager) ((Activity) mContext).getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", user_yqm.getText().toString()));
        Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // USERINFO is parsed once per tap. Settings and copy do not use the result. The login row
        // and the avatar act only when logged out and do nothing otherwise. The withdraw button
        // opens either login or the withdrawal screen.
        int id = v.getId();
        String userInfo = String.valueOf(SharedPreferencesUtils.get(mContext, "USERINFO", ""));
        HashMap hashMap = null;
        try {
            Gson gson = new Gson();
            hashMap = gson.fromJson(userInfo, HashMap.class);
        } catch (Exception e) {

        }
        if (id == R.id.myselft_setting) {
            //设置
            settingClick();
        } else if (id == R.id.login_layout) {
            if (hashMap == null) {
                //登录界面
                Intent intent = new Intent(mContext, LoginSelectActivity.class);
                mContext.startActivity(intent);
            }
        } else if (id == R.id.tixianBtn) {
            if (hashMap == null) {
                //登录界面
                Intent intent = new Intent(mContext, LoginSelectActivity.class);
                mContext.startActivity(intent);
            } else {
                //提现
                Intent intent = new Intent(mContext, ExtractCash_tx_Activity.class);
                mContext.startActivity(intent);
            }
        } else if (id == R.id.user_logo) {
            //用户logo
            if (hashMap == null) {
                //登录界面
                Intent intent = new Intent(mContext, LoginSelectActivity.class);
                mContext.startActivity(intent);
            }
        } else if (id == R.id.fuzhi) {
            //复制
            onFuzhiClick();
        }
    }
}
