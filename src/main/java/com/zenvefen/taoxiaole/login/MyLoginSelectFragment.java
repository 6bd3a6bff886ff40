/*
 * Drives the login-method screen, choosing between WeChat authorization, a one-key carrier login
 * through JpushLoginUtils and the SMS screen MyLoginMobileActivity. After the view is bound,
 * initView reads the user agreement preference and the server-side USER_CONFIG, and if WeChat is
 * not installed it skips the screen and goes straight to phone login. Clicks land in
 * onViewClicked, where each login button is debounced and requires the agreement box. A WeChat
 * authorization request is sent from there, and onResume later picks up the result from
 * WXEntryActivity's static resp and code. It exchanges the code with LoginService, stores the
 * session in SharedPreferences, and then either finishes the host activity or routes to a
 * phone-binding flow.
 */
package com.zenvefen.taoxiaole.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.zenvefen.base.ImageUtils;
import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.base.Url;
import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.AppApplication;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseFragment;
import com.zenvefen.taoxiaole.base.share.sharewx.ShareUtils;
import com.zenvefen.taoxiaole.base.utils.ToastUtils;
import com.zenvefen.taoxiaole.jpush.JpushLoginUtils;
import com.zenvefen.taoxiaole.model.UserInfoUtils;
import com.zenvefen.taoxiaole.myselft.AboutAgreementActivity;
import com.zenvefen.taoxiaole.service.LoginService;
import com.zenvefen.taoxiaole.service.MySelfService;
import com.zenvefen.taoxiaole.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xu.my_library.Tools;

import java.util.HashMap;

/**
 * 选择登录方式或快捷登录
 */
public class MyLoginSelectFragment extends BaseFragment {


    @BindView(R.id.rl_phone_login)
    RelativeLayout rlPhoneLogin;
    @BindView(R.id.rl_wx_login)
    RelativeLayout rlWxLogin;
    @BindView(R.id.cb_login_check)
    CheckBox cbLoginCheck;
    @BindView(R.id.tv_login_check)
    TextView tvLoginCheck;
    @BindView(R.id.tv_yhxy)
    TextView tvYhxy;
    @BindView(R.id.tv_ysxy)
    TextView tvYsxy;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @BindView(R.id.tv_login_bottom_text)
    TextView tvLoginBottomText;
    @BindView(R.id.other_login_layout)
    LinearLayout other_login_layout;
    @BindView(R.id.ll_login_bottom)
    LinearLayout ll_login_bottom;

    /**
     * Created in initView on the thread running onViewCreated, so runnables posted from the login
     * callback run on that thread's looper; initView runs before onResume, so the handler is set
     * by the time onResume uses it.
     */
    private Handler handler;
    /**
     * Time of the last accepted tap on the phone-login row, used for a 1000 ms guard; starting at
     * 0 means the first tap always passes.
     */
    private long mLastPhoneLoginClickTime = 0;
    private long mLastWxLoginClickTime = 0;
    /**
     * True while the WeChat row is the one shown; phoneLogin flips it each time the bottom switch
     * is tapped.
     */
    private boolean isWxLogin = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_login_select_layout_new, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //每次进来都必须修改 JpushLoginUtils 里的Context变量值
        JpushLoginUtils.getInstance(getContext()).resetContext(getContext());
        // initView must run before dealData and after resetContext, because on a device without
        // WeChat it may immediately call bindPhone_jpush or finish the activity.
        initView();
        dealData();
    }

    private void initView() {
        handler = new Handler();

        //配置关闭手机登录时，隐藏底部切换登录方式的入口
        if (null != AppApplication.USER_CONFIG) {
            if ("0".equals(AppApplication.USER_CONFIG.get("IS_PHONE_LOGIN"))) {
                ll_login_bottom.setVisibility(View.INVISIBLE);
            }
        }
        // The stored value goes through String.valueOf, so only a stored "1" pre-ticks the box;
        // the default "0" or any other value leaves it as the layout sets it.
        if ("1".equals(String.valueOf(SharedPreferencesUtils.get(getContext(), "isAgree", "0")))) {
            cbLoginCheck.setChecked(true);
        }

        //未安装微信时，直接走一键登录绑定或进入手机号登录界面
        if (!Tools.isAppAvilible(getContext(), "com.tencent.mm")) {
            // One-key binding is used only when the carrier check passes and PHONE_LOGIN_MODE is
            // "1" or "2". It is called with an empty mustBindMobile and the current token. In
            // every other case the SMS screen opens with isAllowJump and isBind both false, and
            // this activity closes.
            if (JVerificationInterface.checkVerifyEnable(getActivity())
                    && null != AppApplication.USER_CONFIG
                    && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                JpushLoginUtils.getInstance(getActivity()).bindPhone_jpush("", UserInfoUtils.getInstance(getContext()).getToken());
            } else {
                Intent intent = new Intent(getContext(), MyLoginMobileActivity.class);
                intent.putExtra("isAllowJump", false);
                intent.putExtra("isBind", false);
                startActivity(intent);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
    }

    private void dealData() {
        // The bundled logo is always set first; a non-empty DENGLU_LOGO preference then hides it
        // and shows the remote image in ivBg instead.
        ImageUtils.setBigImgBackground(getContext(), ivLogo, R.mipmap.logo);
        String logo = String.valueOf(SharedPreferencesUtils.get(getContext(), "DENGLU_LOGO", ""));
        if (!TextUtils.isEmpty(logo)){
            ivLogo.setVisibility(View.GONE);
            // ivBg is made a square as wide as the display, e.g. a 1080-pixel-wide screen gives a
            // 1080 by 1080 image area.
            int width = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            ivBg.setLayoutParams(layoutParams);
            // Any value containing "http" is loaded as a full URL; otherwise it is treated as a
            // path on the server, e.g. "img/a.png" becomes BASEURL + "img/a.png".
            if (logo.contains("http")){
                Glide.with(getContext()).load(logo).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivBg);
            }else {
                Glide.with(getContext()).load(Url.getInstance().BASEURL + logo).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivBg);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onResume() {
        //类型1为微信授权登录的回调
        if (WXEntryActivity.resp != null && WXEntryActivity.resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && WXEntryActivity.resp.errCode == BaseResp.ErrCode.ERR_OK && !"".equals(WXEntryActivity.code)) {
            // The listener is wrapped with this fragment as the lifeful owner. Any result whose
            // code is not "0", and any failure, does nothing, so the user simply stays on this
            // screen.
            LoginService.getInstance(getContext()).myWxLogin(WXEntryActivity.code, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                @Override
                public void success(final HashMap msg) {
                    if ("0".equals(String.valueOf(msg.get("code")))) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    HashMap map = (HashMap) msg.get("data");
                                    String mustBindMobile = String.valueOf(map.get("mustBindMobile"));

                                    // When mustBindMobile is "1", no session is stored locally;
                                    // the token travels to the binding screen as the WxIntoToken
                                    // extra instead.
                                    if (!"1".equals(mustBindMobile)) {
                                        SharedPreferencesUtils.put(getContext(), "USERINFO", new Gson().toJson(map));
                                        SharedPreferencesUtils.put(getContext(), "TOKEN", String.valueOf(map.get("token")));
                                        SharedPreferencesUtils.put(getContext(), "USERID", String.valueOf(map.get("uid")));
                                        SharedPreferencesUtils.put(getContext(), "MOBILE", String.valueOf(map.get("mobile")));

                                        try {
                                            // A missing biz_id becomes the string "null" through
                                            // String.valueOf and is skipped. A non-numeric value
                                            // throws inside Integer.valueOf and is silently
                                            // ignored by the surrounding catch.
                                            String bizId = String.valueOf(map.get("biz_id"));
                                            if (!TextUtils.isEmpty(bizId) && !"null".equals(bizId)) {
                                                Url.getInstance().BIZID = Integer.valueOf(bizId);
                                                Url.getInstance().setAttributeValue();
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                    // worldToken and REFERRER are saved whether or not binding is
                                    // required.
                                    SharedPreferencesUtils.put(getContext(), "worldToken", String.valueOf(map.get("worldToken")));
                                    //保存微信授权获取到的信息
                                    SharedPreferencesUtils.put(getContext(), "REFERRER", String.valueOf(map.get("referrer")));
                                    String mobile = String.valueOf(map.get("mobile"));
                                    //判断用户的手机号是否为空,如果为空就需要进行存储信息，跳转新的页面进行绑定手机
                                    if (TextUtils.isEmpty(mobile) || "null".equals(mobile)) {
                                        if (JVerificationInterface.checkVerifyEnable(getActivity())
                                                && null != AppApplication.USER_CONFIG
                                                && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                                            JpushLoginUtils.getInstance(getContext()).bindPhone_jpush(mustBindMobile, String.valueOf(map.get("token")));
                                            // Returning here skips the invitation post and leaves
                                            // the host activity open while the one-key binding
                                            // flow runs.
                                            return;
                                        }
                                        Intent intent = new Intent(getContext(), MyLoginMobileActivity.class);
                                        // isAllowJump is true only when binding is optional,
                                        // letting the binding screen be skipped; a required
                                        // binding passes false plus the WeChat token.
                                        if (!"1".equals(mustBindMobile)) {
                                            intent.putExtra("isAllowJump", true);
                                        } else {
                                            intent.putExtra("isAllowJump", false);
                                            intent.putExtra("WxIntoToken", String.valueOf(map.get("token")));
                                        }
                                        intent.putExtra("isBind", true);
                                        startActivity(intent);
                                    }

                                    // Invitation data is posted only for a completed login, and
                                    // both its outcomes are ignored.
                                    if (!"1".equals(mustBindMobile)) {
                                        //登录成功后提交邀请信息
                                        MySelfService.getInstance(getContext()).postInvitationData(new OnLoadListener<HashMap>() {
                                            @Override
                                            public void success(HashMap msg) {

                                            }

                                            @Override
                                            public void fail(HashMap msg) {
                                            }
                                        });
                                    }


                                    // Reached after a login with a phone number, or after starting
                                    // the SMS binding screen. An exception anywhere in the
                                    // runnable, for example a null data map, is only printed, and
                                    // the activity stays open.
                                    getActivity().finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }

                @Override
                public void fail(HashMap msg) {

                }
            }, this));
            // Cleared right after the request is sent, not when it answers, so a later resume
            // cannot submit the same code twice.
            WXEntryActivity.code = "";
        }

        super.onResume();
    }

    @OnClick({R.id.rl_phone_login, R.id.rl_wx_login, R.id.cb_login_check, R.id.tv_login_check, R.id.tv_yhxy, R.id.tv_ysxy, R.id.ll_login_bottom, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The bottom switch has no debounce or agreement check; it only swaps which login row
            // is visible.
            case R.id.ll_login_bottom:
                phoneLogin();
                break;
            case R.id.rl_phone_login: {
                long time = System.currentTimeMillis();
                // Taps within one second of the last accepted one are dropped, e.g. accepted at
                // 5000 ms, 5600 is ignored (600 ≤ 1000), and 6100 passes and becomes the new mark.
                if (time - mLastPhoneLoginClickTime > 1000) {
                    mLastPhoneLoginClickTime = time;
                } else {
                    return;
                }
                // Checked after the debounce, so a rejected tap still starts a new one-second
                // window.
                if (!cbLoginCheck.isChecked()) {
                    Toast toast = Toast.makeText(getContext(), "请先查看和同意《用户服务协议》和《隐私政策》", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                // PHONE_LOGIN_MODE "0", a null config or any unlisted value opens the SMS screen;
                // "1" and "2" try one-key login and fall back to the SMS screen with a toast when
                // the network cannot verify.
                if (AppApplication.USER_CONFIG != null
                        && "0".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))) {
                    Intent intent = new Intent(getContext(), MyLoginMobileActivity.class);
                    startActivity(intent);
                } else if (AppApplication.USER_CONFIG != null
                        && "1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))) {
                    // 判断当前网络环境是否支持一键登录
                    if (!JVerificationInterface.checkVerifyEnable(getActivity())) {
                        //当前网络环境不支持认证，则使用短信验证码登录功能
                        ToastUtils.showCenter(getContext(), "当前网络环境不支持一键认证，自动为你切换到手机号登录");
                        startActivity(new Intent(getContext(), MyLoginMobileActivity.class));
                        Log.d("jpush", "当前网络环境不支持认证");
                        return;
                    }
                    JpushLoginUtils.getInstance(getContext()).login_jpush();
                } else if (AppApplication.USER_CONFIG != null
                        && "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))) {
                    // 判断当前网络环境是否支持一键登录
                    if (!JVerificationInterface.checkVerifyEnable(getActivity())) {
                        //当前网络环境不支持认证，则使用短信验证码登录功能
                        ToastUtils.showCenter(getContext(), "当前网络环境不支持一键认证，自动为你切换到手机号登录");
                        startActivity(new Intent(getContext(), MyLoginMobileActivity.class));
                        return;
                    }
                    JpushLoginUtils.getInstance(getContext()).login_jpush();
                } else {
                    startActivity(new Intent(getContext(), MyLoginMobileActivity.class));
                }
                break;
            }
            case R.id.rl_wx_login: {
                long time = System.currentTimeMillis();
                if (time - mLastWxLoginClickTime > 1000) {
                    mLastWxLoginClickTime = time;
                } else {
                    return;
                }
                // Same one-second guard and agreement check as the phone row, using its own
                // timestamp so the two buttons do not block each other.
                if (!cbLoginCheck.isChecked()) {
                    Toast toast = Toast.makeText(getContext(), "请先查看和同意《用户服务协议》和《隐私政策》", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                boolean isWxAppInstall = ShareUtils.getInstance(getContext()).isWeiXinAppInstall();
                if (!isWxAppInstall) {
                    Toast toast = Toast.makeText(getContext(), "未安装微信", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                // The answer to this request is not handled here; onResume later reads it from
                // WXEntryActivity's static fields.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_xb_live_state";
                ShareUtils.getInstance(getContext()).getWxapi().sendReq(req);
                break;
            }
            case R.id.tv_login_check:
                // Tapping the label toggles the box. Taps on the box itself reach this method but
                // match no case, so only its own toggle applies.
                cbLoginCheck.setChecked(!cbLoginCheck.isChecked());
                break;
            case R.id.tv_yhxy: {
                Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
                // The two agreement links open the same activity and differ only in the type
                // extra, "2" here and "1" below.
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            }
            case R.id.tv_ysxy: {
                Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            }
            case R.id.iv_close:
                getActivity().finish();
                break;
        }
    }

    private void phoneLogin() {
        // Starting from true, the first tap shows the phone row and the text "返回"; a second tap
        // restores the WeChat row and "其他登录方式".
        isWxLogin = !isWxLogin;
        tvLoginBottomText.setText(isWxLogin ? "其他登录方式" : "返回");
        if (isWxLogin) {
            rlPhoneLogin.setVisibility(View.GONE);
            rlWxLogin.setVisibility(View.VISIBLE);
        } else {
            rlWxLogin.setVisibility(View.GONE);
            rlPhoneLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
