/*
 * Builds the personal page: on view creation it binds the views, passes
 * AppApplication.MYSELFTCONFIG to AutoCreateView with group when that value is set, and starts an
 * earnings request and a profile request. Both success callbacks hand results to a Handler, which
 * either fills the four earnings labels (what 0) or re-reads the stored profile to fill avatar,
 * name, invite code and level (what 1). Login state is the USERINFO JSON string in
 * SharedPreferences: each click handler re-parses it and opens LoginSelectActivity when it parses
 * to null. The last earnings map is kept so the profit screen can receive it.
 */
package com.zenvefen.taoxiaole.myselft;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zenvefen.base.ClickUtils;
import com.zenvefen.base.ScreenTools;
import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.AppApplication;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseFragment;
import com.zenvefen.taoxiaole.base.CenterCropRoundCornerTransform;
import com.zenvefen.taoxiaole.component.util.AutoCreateView;
import com.zenvefen.taoxiaole.login.LoginSelectActivity;
import com.zenvefen.taoxiaole.myselft.profit.ProfitMainActivity;
import com.zenvefen.taoxiaole.myselft.setting.MySettingMainActivity;
import com.zenvefen.taoxiaole.service.LoginService;
import com.zenvefen.taoxiaole.service.MySelfService;

import java.util.HashMap;

public class MyselftFragment extends BaseFragment {

    /**
     * Created in initHandler before initData runs, because both request callbacks post to it; it
     * uses the looper of the thread that called onCreateView.
     */
    private Handler handler;
    /**
     * Last earnings map, passed on to ProfitMainActivity; it stays null until the first successful
     * load.
     */
    private HashMap shouyiData;
    /**
     * Container handed to AutoCreateView when MYSELFTCONFIG is set.
     */
    @BindView(R.id.grounp) public LinearLayout group;
    @BindView(R.id.userName) public TextView userName;
    /**
     * Made invisible together with yqm_layout when no user is stored; clicking it opens the profit
     * screen.
     */
    @BindView(R.id.lv_layout) public LinearLayout lv_layout;
    @BindView(R.id.yqm_layout) public RelativeLayout yqm_layout;

    @BindView(R.id.user_logo) public ImageView user_logo;
    @BindView(R.id.user_yqm) public TextView user_yqm;
    @BindView(R.id.user_level) public TextView user_level;

    /**
     * The four earnings labels, filled by initDataView or reset to ￥0.00 when logged out.
     */
    @BindView(R.id.benyuyugu) public TextView benyuyugu;
    @BindView(R.id.shangyueyugu) public TextView shangyueyugu;
    @BindView(R.id.shangyuejiesuan) public TextView shangyuejiesuan;
    @BindView(R.id.jinriyugu) public TextView jinriyugu;

    @Override
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root element's layout_ attributes are not applied.
        View view=inflater.inflate(R.layout.myselftfragment_layout,null);
        // Views must be bound here, before initData and the handler write to them.
        unbinder=ButterKnife.bind(this,view);
        if (AppApplication.MYSELFTCONFIG!=null){
            new AutoCreateView(getContext(),group).createView(AppApplication.MYSELFTCONFIG);
        }
        // The handler has to exist before initData, whose callbacks send messages to it.
        try {
            initHandler();
        }catch (Exception e){

        }
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initHandler() throws Exception {
        handler =new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // what 0 carries the earnings map in obj; what 1 carries nothing and makes
                // initView reload the profile that the profile callback has just saved.
                switch (msg.what){
                    case 0:
                        initDataView((HashMap) msg.obj);
                        break;
                    case 1:
                        initView();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 初始化收益数据
     */
    private void initDataView(HashMap map){
        // A null map leaves the labels and shouyiData unchanged. Each label is ￥ plus the value's
        // string form, so 12.5 shows as ￥12.5 and a missing key as ￥null.
        if (map!=null){
            this.shouyiData=map;
            benyuyugu.setText("￥"+map.get("thismonth_payment"));
            shangyueyugu.setText("￥"+map.get("last_month_payment"));
            shangyuejiesuan.setText("￥"+map.get("last_month_Settlement"));
            jinriyugu.setText("￥"+map.get("today_payment_share"));
        }
    }

    private void initData(){
        // With nothing stored the empty-string default is used, which Gson parses to null and so
        // counts as logged out.
        String user= String.valueOf(SharedPreferencesUtils.get(getContext(),"USERINFO",""));
        HashMap userMap=null;
        try {
            userMap=new Gson().fromJson(user,HashMap.class);
        }catch (Exception e){
            // Unparsable stored text returns here, leaving the views as inflated and skipping both
            // requests.
            return;
        }
        // Logged out: default avatar, login prompt, zero earnings, and neither request is sent.
        if (userMap==null){
            user_logo.setBackgroundResource(R.mipmap.userlogo);
            userName.setText("点击登录");
            benyuyugu.setText("￥0.00");
            shangyueyugu.setText("￥0.00");
            shangyuejiesuan.setText("￥0.00");
            jinriyugu.setText("￥0.00");
            return;
        }
        // On success only the inner data entry is forwarded; fail does nothing, so the labels keep
        // their current text.
        MySelfService.getInstance(getContext()).getMyShouyiInfo(1, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                HashMap resultData= (HashMap) data.get("data");
                Message msg=new Message();
                msg.what=0;
                msg.obj=resultData;
                handler.sendMessage(msg);
            }

            @Override
            public void fail(HashMap data) {

            }
        },this));
        // A successful profile response overwrites USERINFO before what 1 is sent, so initView
        // reads the fresh values; a response without data changes nothing.
        LoginService.getInstance(getContext()).getUserInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>(){
            @Override
            public void success(HashMap data) {
                HashMap userinfo= (HashMap) data.get("data");
                if (userinfo!=null){
                    SharedPreferencesUtils.put(getContext(),"USERINFO",new Gson().toJson(userinfo));
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void fail(HashMap data) {

            }
        },this));
    }

    @OnClick({R.id.login_layout,R.id.user_logo})
    public void onLoginClick(View v) {
        // Proceeds only when ClickUtils.isFastClick() returns true; otherwise the click is
        // dropped.
        if (!ClickUtils.isFastClick()){
            return;
        }
        String user= String.valueOf(SharedPreferencesUtils.get(getContext(),"USERINFO",""));
        HashMap userMap=null;
        try {
            userMap=new Gson().fromJson(user,HashMap.class);
        }catch (Exception e){
        }
        // Both ids act alike: they open LoginSelectActivity only when no user parses from storage,
        // and do nothing for a logged-in user. A parse failure also leaves userMap null here, so
        // it counts as logged out.
        switch (v.getId()){
            case R.id.user_logo:
                if (userMap==null){
                    Intent intent=new Intent(getActivity(), LoginSelectActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.login_layout:
                if (userMap==null){
                    Intent intent=new Intent(getActivity(), LoginSelectActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }


    private void initView(){
        String user= String.valueOf(SharedPreferencesUtils.get(getContext(),"USERINFO",""));
        HashMap userMap=null;
        try {
             userMap=new Gson().fromJson(user,HashMap.class);
        }catch (Exception e){
        }
        // INVISIBLE hides the invite and level rows but keeps their space in the layout.
        if (userMap==null){
            yqm_layout.setVisibility(View.INVISIBLE);
            lv_layout.setVisibility(View.INVISIBLE);
            return;
        }
        yqm_layout.setVisibility(View.VISIBLE);
        lv_layout.setVisibility(View.VISIBLE);
        // The corner radius is 30dp converted to pixels and feeds both corner transformations.
        int radius = ScreenTools.instance(getContext()).dip2px(30);
        CenterCropRoundCornerTransform transform = new CenterCropRoundCornerTransform(radius);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false);
        options = options.transform(transform);
        // glideUrl stays null only for an empty avatar string, which shows the fallback image. A
        // missing avatar becomes the text "null", which is not empty, so it is requested and ends
        // on the error image; both images are userlogo.
        GlideUrl glideUrl = null;
        String img= String.valueOf(userMap.get("avatar"));
        if (!TextUtils.isEmpty(img)) {
            glideUrl = new GlideUrl(img, new LazyHeaders.Builder().build());
        }
        Glide.with(this).load(glideUrl).apply(options).error(R.mipmap.userlogo).fallback(R.mipmap.userlogo).into(user_logo);
        // The name falls back from nickname to mobile to a fixed placeholder; "null" is checked
        // because String.valueOf renders a missing or JSON-null value as that text. With nickname
        // null and mobile "x", the label shows x.
        String name= String.valueOf(userMap.get("nickname"));
        if (TextUtils.isEmpty(name) || "null".equals(name)){
            name= String.valueOf(userMap.get("mobile"));
            if (TextUtils.isEmpty(name) || "null".equals(name)){
                name="暂无昵称";
            }
        }
        userName.setText(name);
        // Gson parses JSON numbers in a HashMap as Double, so a numeric lv of 3 shows as 3.0, and
        // a missing invite_code shows as null.
        user_yqm.setText(String.valueOf(userMap.get("invite_code")));
        String lv= String.valueOf(userMap.get("lv"));
        user_level.setText(lv);
    }


    @OnClick(R.id.shezhi)
    public void settingClick(){
        if (!ClickUtils.isFastClick()){
            return;
        }
        String user= String.valueOf(SharedPreferencesUtils.get(getContext(),"USERINFO",""));
        HashMap userMap=null;
        try {
            userMap=new Gson().fromJson(user,HashMap.class);
        }catch (Exception e){
        }
        // Logged-out users are sent to login instead of settings.
        if (userMap==null){
            Intent intent=new Intent(getActivity(), LoginSelectActivity.class);
            startActivity(intent);
        }else {
            Intent settingIntent=new Intent(getActivity(), MySettingMainActivity.class);
            startActivity(settingIntent);
        }
    }

    @OnClick(R.id.lv_layout)
    public void onProfitClick(){
        if (!ClickUtils.isFastClick()){
            return;
        }
        String user= String.valueOf(SharedPreferencesUtils.get(getContext(),"USERINFO",""));
        HashMap userMap=null;
        try {
            userMap=new Gson().fromJson(user,HashMap.class);
        }catch (Exception e){
        }
        if (userMap==null){
            Intent intent=new Intent(getActivity(), LoginSelectActivity.class);
            startActivity(intent);
        }else {
            Intent intent=new Intent(getContext(), ProfitMainActivity.class);
            // The extra is added only after an earnings load has succeeded; the HashMap is passed
            // as a Serializable extra under the key data.
            if (this.shouyiData!=null){
                intent.putExtra("data",this.shouyiData);
            }
            startActivity(intent);
        }
    }

    @OnClick(R.id.fuzhi)
    public void onFuzhiClick(){
        if (!ClickUtils.isFastClick()){
            return;
        }
        // The copied text is whatever user_yqm shows: the invite code once initView has run, or
        // the layout's text before that.
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("text", user_yqm.getText().toString()));
        Toast toast=Toast.makeText(getContext(),"复制成功",Toast.LENGTH_SHORT);
        // The confirmation toast is centered on screen instead of at its default position.
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }
}
