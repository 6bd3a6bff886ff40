/*
 * Shows one goods detail page. It first renders the goods map passed in the "good" intent extra,
 * then fetches fresh details by id and renders again when they arrive. A main-thread Handler takes
 * the results: message 0 carries fetched goods and triggers a collection-status request, and
 * message 2 carries that status. Every render rewrites shareGoods, coupon_url, coupon_url_pdd and
 * commission_rate, which the share, purchase and collection handlers read later, while goodInfo
 * keeps the intent data throughout. Purchase passes login and phone-binding checks and a KamiUtils
 * check, then opens a link. The scroll position drives the title bar, the tab indicator and the
 * go-to-top button.
 */
package com.zenvefen.taoxiaole.shopinfo;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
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
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.internal.LinkedTreeMap;
import com.previewlibrary.GPreviewBuilder;
import com.zenvefen.base.ClickUtils;
import com.zenvefen.base.ClipboardUtil;
import com.zenvefen.base.PackageUtils;
import com.zenvefen.base.PriceUtils;
import com.zenvefen.base.ScreenTools;
import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.base.Url;
import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.ActivityManager;
import com.zenvefen.taoxiaole.AppApplication;
import com.zenvefen.taoxiaole.MainTabAcitivity;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;
import com.zenvefen.taoxiaole.base.GlideImageLoader;
import com.zenvefen.taoxiaole.base.banner.Banner;
import com.zenvefen.taoxiaole.base.banner.Transformer;
import com.zenvefen.taoxiaole.base.banner.listener.OnBannerListener;
import com.zenvefen.taoxiaole.base.dialog.NoTransactionPwdDialog;
import com.zenvefen.taoxiaole.base.utils.ToastUtils;
import com.zenvefen.taoxiaole.component.util.BottonTabUtils;
import com.zenvefen.taoxiaole.jpush.JpushLoginUtils;
import com.zenvefen.taoxiaole.login.LoginSelectActivity;
import com.zenvefen.taoxiaole.login.MyLoginMobileActivity;
import com.zenvefen.taoxiaole.material.FullImageActivity;
import com.zenvefen.taoxiaole.model.UserInfoUtils;
import com.zenvefen.taoxiaole.service.GoodService;
import com.zenvefen.taoxiaole.shopinfo.img.CustomImageActivity;
import com.zenvefen.taoxiaole.shopinfo.img.UserViewInfo;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * API 23 is required because the NestedScrollView receives this class as a
 * View.OnScrollChangeListener, and View.setOnScrollChangeListener exists only from API 23.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class ShopPddInfoactivity extends BaseActivity implements View.OnScrollChangeListener {
    /**
     * Log tag used by the tab listener and by collentionGoods when the type field fails to parse.
     */
    private String TAG = "ShopPddInfoactivity";
    /**
     * Intent goods map, assigned once in initData and never replaced by fetched data. The goods id
     * and most fields of the collection request are still read from it after a refetch.
     */
    private HashMap goodInfo;
    @BindView(R.id.goodName)
    public TextView goodName; //标题
    @BindView(R.id.shopName)
    public TextView shopName; //店铺名
    @BindView(R.id.shopIcon)
    public ImageView shopIcon; //店铺logo
    @BindView(R.id.shopinfo_jiage_x)
    public TextView shopinfo_jiage_x; //券后价
    @BindView(R.id.shopinfo_jiage_y)
    public TextView shopinfo_jiage_y; //原价
    @BindView(R.id.yujishouyi)
    public TextView yujishouyi; //预估
    @BindView(R.id.yugushouyi_layout)
    public LinearLayout yugushouyi_layout;
    @BindView(R.id.zigou_zhuan)
    public TextView zigou_zhuan; //领券
    @BindView(R.id.shengjizhuan)
    public TextView shengjizhuan; //升级赚
    @BindView(R.id.rl_shengji)
    public RelativeLayout rl_shengji;
    @BindView(R.id.share_zhuan)
    public TextView share_zhuan; //分享赚

    @BindView(R.id.volume)
    public TextView volume; //销量

    @BindView(R.id.score_1)
    public TextView score_1; //评分1
    @BindView(R.id.score_1_txt)
    public TextView score_1_txt;
    @BindView(R.id.score_2)
    public TextView score_2;
    @BindView(R.id.score_3)
    public TextView score_3;
    @BindView(R.id.score_2_txt)
    public TextView score_2_txt;
    @BindView(R.id.score_3_txt)
    public TextView score_3_txt;

    @BindView(R.id.shopinfo_tablayout)
    public TabLayout shopinfo_tablayout;

    /**
     * Found in initView. Its view's Y position is the boundary that the scroll listener and the
     * second tab use to tell the goods part from the details part.
     */
    public  ShopDetailsFragment shopdetailsfragment_layout;

    @BindView(R.id.shopcomment_from_logo)
    public ImageView shopcomment_from_logo;
    /**
     * Timestamp for the 1000 ms debounce inside startApp, which uses this instead of ClickUtils.
     */
    private long mLastClickTime = 0;
    @BindView(R.id.shegnjiyunyingshang)
    public TextView shegnjiyunyingshang;
    /**---------------------------------以上是顶部价格区域结束
     *-----------------------------------------------------*/

    /**----------------------------------
     * 宝贝轮播图区域开始
     * -----------------------------------------------------*/

    @BindView(R.id.shopinfo_banner)
    public Banner shopinfo_banner;//预览大图轮播控件
    /**
     * Parallel lists filled by initBarnerData, one empty title added for each image URL.
     */
    private ArrayList<String> banner_top_images =new ArrayList();
    private ArrayList<String> banner_top_titles =new ArrayList(); //预览大图数据

    /**----------------------------------
     * 宝贝轮播图区域开结束
     * -----------------------------------------------------*/

    /**----------------------------------
     * 宝贝标题栏区域开始
     * -----------------------------------------------------*/

    @BindView(R.id.good_from_logo)
    public ImageView good_from_logo; //当前商品的来源
    @BindView(R.id.description)
    public TextView description;
    @BindView(R.id.copy_bu)
    public TextView copy_bu;
    /**
     * Finishes this page before navigating. When BottonTabUtils.isOneTab() returns a route map,
     * ActivityManager opens it; otherwise the main tab activity starts with the "gohome" extra.
     */
    @OnClick(R.id.gohome)
    public void gohome(){
        // When ClickUtils.isFastClick() returns false, the tap is ignored; the same guard opens
        // most click handlers here.
        if (!ClickUtils.isFastClick()) return;
        finish();
        LinkedTreeMap lm=BottonTabUtils.isOneTab();
        if(lm!=null){
            ActivityManager.getInstance().startActivity(this,lm);
        }else{
            Intent intent=new Intent(this, MainTabAcitivity.class);
            intent.putExtra("gohome","/home");
            startActivity(intent);
        }
    }

    /**
     * Copies des, the description text that initGoodsView stored on its most recent render.
     */
    @OnClick(R.id.copy_bu)
    public void copyDes(){
        if (!ClickUtils.isFastClick()) return;
        ClipboardUtil.copeValue(this,des);

    }

    /**----------------------------------
     * 宝贝标题栏区域结束
     * -----------------------------------------------------*/

    private boolean isClickSmoot=false;

    /**----------------------------------
     * 优惠券区域开始
     * -----------------------------------------------------*/

    @BindView(R.id.onGetYhqLayout)
    public LinearLayout ongetyhqlayout;
    @BindView(R.id.shopinfo_yhq_num)
    public TextView shopinfo_yhq_num;
    @BindView(R.id.coupon_at_time)
    public TextView coupon_at_time;
    @BindView(R.id.noquna_txt)
    public TextView noquna_txt;
    /**
     * Set false by initGoodsView when the coupon amount is zero. The Glide callback in initView
     * checks it so that a background arriving late does not cover the no-coupon background.
     */
    private boolean HAVEQUAN=true;

    /**----------------------------------
     * 优惠券区域结束
     * -----------------------------------------------------*/

    /**----------------------------------
     * 底部消息区域
     * -----------------------------------------------------*/

    @BindView(R.id.shops_down_layout)
    public LinearLayout shops_down_layout;
    @BindView(R.id.purchase_btn)
    public LinearLayout purchase_btn;

    /**----------------------------------
     * 收藏区域
     * -----------------------------------------------------*/

    @BindView(R.id._colletion_img)
    public ImageView _colletion_img;
    @BindView(R.id._colletion_txt)
    public TextView _colletion_txt;

    /**
     * Collection button: without a stored TOKEN it opens login; otherwise it sends the collection
     * request with type "1", while the status lookup after a fetch sends "2".
     */
    @OnClick(R.id._colletion_layout)
    public void _colletion_layout(){
        if (!ClickUtils.isFastClick()) return;
        if(TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this,"TOKEN","")))){
            startActivity(new Intent(this, LoginSelectActivity.class));
            return;
        }
        collentionGoods("1");
    }
    /**----------------------------------收藏区域结束
     -----------------------------------------------------*/

    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>(); //预览大图数据

    /**----------------------------------
     * 滑动监听
     * -----------------------------------------------------*/
    @BindView(R.id.shopinfo_scrollView)
    public NestedScrollView shopinfo_scrollView;
    @BindView(R.id.superTitleLayout)
    public RelativeLayout superTitleLayout;

    @BindView(R.id.gotoTop_btn)
    public  FloatingActionButton gotoTop_btn;

    /**
     * Opens the rights page by passing ActivityManager the same kind of url/type/label map that
     * gohome gets from BottonTabUtils.
     */
    @OnClick(R.id.shegnjiyunyingshang)
    public void shegnjiyunyingshang(){
        if (!ClickUtils.isFastClick()) return;
        LinkedTreeMap map=new LinkedTreeMap();
        map.put("url", Url.getInstance().NEW_RIGHTSCONTER);
        map.put("type","12.0");
        map.put("label","权益中心");
        ActivityManager.getInstance().startActivity(this,map);
    }

    /**----------------------------------
     * 滑动监听结束
     * -----------------------------------------------------*/
    @Override
    @TargetApi(26)
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: views are bound before the scroll listener is attached, the handler
        // exists before initData starts the async fetch whose callback posts to it, and kamiUtils
        // exists before any purchase tap can reach it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shoppddinfoactivity_layout);
        unbinder=ButterKnife.bind(this);
        shopinfo_scrollView.setOnScrollChangeListener(this);
        try {
            initHandler();
        }catch (Exception e){ }
        kamiUtils=new KamiUtils(this);
        initData();
    }
    private Handler handler;
    private KamiUtils kamiUtils;
    /**
     * Builds the Handler on the thread running onCreate (the main thread), so views are updated
     * only from here. Message 0 re-renders with fetched goods and then asks for collection status;
     * message 2 applies that status to the collection icon and text.
     */
    private void initHandler() throws Exception{
        handler=new Handler(new Handler.Callback() {
            @TargetApi(26)
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public boolean handleMessage(Message msg) {

                try{
                    switch (msg.what){
                        case 0:
                            final HashMap goodsData=(HashMap)msg.obj;
                            initGoodsView(goodsData);
                            // Status lookup runs after the fetch because collentionGoods needs
                            // commission_rate and coupon_url, which the render just set.
                            collentionGoods("2");//更新当前商品是否被收藏
                            break;
                        case 2: //更新收藏状态
                            HashMap collectResult=(HashMap)msg.obj;
                            int collectStatus=0;
                            try{
                                // A missing or non-integer collectStatus leaves 0, so the button
                                // shows the uncollected state.
                                collectStatus=Integer.valueOf(String.valueOf(collectResult.get("collectStatus")));
                            }catch (Exception e){}
                            if (collectStatus==1){
                                if(_colletion_txt!=null){
                                    _colletion_txt.setText("已收藏");
                                    _colletion_img.setBackgroundResource(R.mipmap.collection2);
                                }
                            }else{
                                if(_colletion_txt!=null){
                                    _colletion_txt.setText("收藏");
                                    _colletion_img.setBackgroundResource(R.mipmap.collection1);
                                }
                            }
                            break;
                            default:
                                break;
                    }

                }catch (Exception e){
                    // Any exception during rendering is logged and dropped, so a half-rendered
                    // page stays as it is.
                    Log.e("ShopPddInfoactivity","----数据异步异常加载-----------");
                }
                // Returning false lets Handler.handleMessage run after this callback as well.
                return false;
            }
        });
    }

    private RecommendGoodsFrafment recommendGoodsFrafment;

    /**
     * 初始化弹幕数据
     * @param goodid
     */
    private void initBobao(String goodid) {
        ShopbuyDanmuFragment fragment=(ShopbuyDanmuFragment)getSupportFragmentManager().findFragmentById(R.id.goods_bobao_fragment);
        if(fragment!=null){
            fragment.initData(goodid);
        }
    }
    @TargetApi(26)
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initData() {
        EventBus.getDefault().register(this);

        goodInfo=(HashMap) getIntent().getSerializableExtra("good");
        recommendGoodsFrafment=(RecommendGoodsFrafment)getSupportFragmentManager().findFragmentById(R.id.recommendgoodsfrafment_layout);
        // Concatenation with "" turns a missing title into the text "null".
        recommendGoodsFrafment.initData("31",goodInfo.get("title")+"");
        initTab();
        initView();
        initGoodsView(goodInfo);//初始化商品信息
        initGoodsData();
        if(goodInfo!=null){

            try {
                // Falls back to sales_num when volume is empty or missing; a missing key becomes
                // the string "null" through String.valueOf, which is why that text is checked.
                if(TextUtils.isEmpty(String.valueOf(goodInfo.get("volume")))||"null".equals(String.valueOf(goodInfo.get("volume")))){
                    volume.setText(goodInfo.get("sales_num")+"人已购买");
                }else{
                    volume.setText(goodInfo.get("volume")+"人已购买");
                }
            }catch (Exception d){}

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void preloadImg(){
        if(shareGoods!=null){
            String coupon_urls=String.valueOf(shareGoods.get("coupon_url"));
            String goodid=String.valueOf(shareGoods.get("origin_id"));
            String title=String.valueOf(shareGoods.get("title"));
            String thumb=String.valueOf(shareGoods.get("thumb"));
            String moneys=String.valueOf(shareGoods.get("coupon_money"));
            String price=String.valueOf(shareGoods.get("coupon_price"));
            String origin_price=String.valueOf(shareGoods.get("origin_price"));
            String UserID=String.valueOf(SharedPreferencesUtils.get(this,"USERID",""));
            final String url=GoodService.getInstance(this).getShareImage(goodid,coupon_urls,String.valueOf(shareGoods.get("type")),title,thumb,moneys,price,origin_price,UserID);

            Log.i("AAA",url);
            RequestOptions options = new RequestOptions();
            options.timeout(10000);
            Glide.with(this).applyDefaultRequestOptions(options).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .preload();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initGoodsView(HashMap goodsData){
        shareGoods=goodsData;
        coupon_url=String.valueOf(goodsData.get("coupon_url"));
        try {
            coupon_url_pdd=String.valueOf(goodsData.get("coupon_url_pdd"));
        }catch (Exception e){}
        commission_rate=String.valueOf(goodsData.get("commission_rate"));
        preloadImg();
        //设置顶部轮播图
        images=new ArrayList();
        ArrayList oldImages=new ArrayList();
        try{
            if(goodsData.get("small_images")!=null){
                oldImages=(ArrayList) goodsData.get("small_images");
            }
        }catch (Exception e){}

        // Image fallback order is small_images, then thumb, then good_image; each later source is
        // tried only when the list is still empty, so a fallback adds at most one image.
        if(oldImages.size()==0){
            try{
                if(goodsData.get("thumb")!=null){
                    oldImages.add(String.valueOf(goodsData.get("thumb")));
                }
            }catch (Exception e){}
        }
        if(oldImages.size()==0){
            try{
                if(goodsData.get("good_image")!=null){
                    oldImages.add(String.valueOf(goodsData.get("good_image")));
                }
            }catch (Exception e){}
        }

        for (int i=0;i<oldImages.size();i++){
            images.add(oldImages.get(i)+"");
        }
        initBarnerData(images);
        // Defaults to 31 when type is missing or unparseable. It is parsed as a double so that
        // text such as "12.0" works; the int cast then gives 12.
        double pingtai= 31;
        try {
            pingtai=Double.valueOf(String.valueOf(goodsData.get("type")));
        }catch (Exception e){}
        // Each known type code sets its own three icons; any other code gets the same set as 11.
        switch ((int)pingtai){
            case 11:
                good_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                shopIcon.setBackgroundResource(R.mipmap.taobao_icon);
                shopcomment_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
            case 12:
                good_from_logo.setBackgroundResource(R.mipmap.tianmao_icon);
                shopIcon.setBackgroundResource(R.mipmap.tianmao_big);
                shopcomment_from_logo.setBackgroundResource(R.mipmap.tianmao_icon);
                break;
            case 21:
                good_from_logo.setBackgroundResource(R.mipmap.jidong_icon);
                shopIcon.setBackgroundResource(R.mipmap.jidong_icon);
                shopcomment_from_logo.setBackgroundResource(R.mipmap.jidong_icon);
                break;
            case 31:
                good_from_logo.setBackgroundResource(R.mipmap.pinduoduo_icon);
                shopIcon.setBackgroundResource(R.mipmap.pinduoduo_big);
                shopcomment_from_logo.setBackgroundResource(R.mipmap.pinduoduo_icon);
                break;
            default:
                good_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                shopIcon.setBackgroundResource(R.mipmap.taobao_icon);
                shopcomment_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
        }
        //设置价格
        shopinfo_jiage_x.setText(String.valueOf(goodsData.get("coupon_price")));
        shopinfo_jiage_y.setText("￥"+goodsData.get("zk_final_price"));
        // Strikes through the original price to contrast it with the coupon price above.
        shopinfo_jiage_y.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
        yujishouyi.setText("预估收益￥"+goodsData.get("commission_money"));

        // An unparseable or missing coupon_money stays 0 and selects the no-coupon layout below.
        double quan=0;
        try{
            quan=Double.valueOf(String.valueOf(goodsData.get("coupon_money")));
        }catch (Exception e){}
        // String.valueOf(double) always has a decimal part, for example 5.0, which is why
        // PriceUtils.RemoveZero is applied.
        zigou_zhuan.setText("领券￥"+PriceUtils.RemoveZero(String.valueOf(quan)));

        // Without a coupon the coupon block stays visible but gets the no-coupon background, its
        // number, period and label are hidden, and the button text set just above is replaced with
        // the order-now text.
        if(quan==0){
            HAVEQUAN=false;
            ongetyhqlayout.setVisibility(View.VISIBLE);
            ongetyhqlayout.setBackgroundResource(R.mipmap.no_quan);
            shopinfo_yhq_num.setVisibility(View.GONE);
            coupon_at_time.setVisibility(View.GONE);
            noquna_txt.setVisibility(View.GONE);
            zigou_zhuan.setText("立即下单");
        }else{
            HAVEQUAN=true;
            ongetyhqlayout.setVisibility(View.VISIBLE);
        }
        shopinfo_yhq_num.setText("领券￥"+PriceUtils.RemoveZero(String.valueOf(quan+"")));
        // Each hyphen in the start and end values becomes a dot, and the two are joined with a
        // hyphen.
        coupon_at_time.setText("使用期限："+String.valueOf(goodsData.get("coupon_start_at")).replace("-",".")+
                "-"+String.valueOf(goodsData.get("coupon_end_at")).replace("-","."));

        des=String.valueOf(goodsData.get("description"));
        // Only an empty string hides the description and copy button; a missing key gives "null",
        // which is not empty.
        if (TextUtils.isEmpty(des)){
            description.setVisibility(View.GONE);
            copy_bu.setVisibility(View.GONE);
        }else{
            description.setVisibility(View.VISIBLE);
            // The img src must be an integer resource id, because the ImageGetter below parses it
            // with Integer.parseInt. An img of the description with a web address shows nothing.
            String descriptionHtml="<div><img src='"+R.mipmap.tuijianliyou+"'><span style='color:#ff0000'><big>推荐理由:</big></span>"+des+"</div>";

            description.setText(Html.fromHtml(descriptionHtml, new Html.ImageGetter() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public Drawable getDrawable(String source) {
                    //source就是我们传过来的图片id
                    if (!source.matches("\\d+")) return null;
                    int id = Integer.parseInt(source);
                    //根据id获取Drawable
                    Drawable drawable = getResources().getDrawable(id, null);
                    //设置图片的大小
                    drawable.setBounds(0, -5, ScreenTools.instance(ShopPddInfoactivity.this).dip2px(14),
                            ScreenTools.instance(ShopPddInfoactivity.this).dip2px(14));

                    return drawable;
                }
            },null));
            copy_bu.setVisibility(View.VISIBLE);
        }

        String levelName=String.valueOf(goodsData.get("level_name"));
        shengjizhuan.setText("现在升级"+levelName+"，最高获得"+goodsData.get("level_commission_money")+"佣金");
        share_zhuan.setText("分享赚￥"+goodsData.get("commission_money"));



        // Codes without a case keep this initial icon, which matches the default branch of the
        // first switch.
        int platformIcon=R.mipmap.taobao_icon;
        switch ((int)pingtai){
            case 11:
                platformIcon=R.mipmap.taobao_icon;
                break;
            case 12:
                platformIcon=R.mipmap.tianmao_icon;
                break;
            case 21:
                platformIcon=R.mipmap.jidong_icon;
                break;
            case 31:
                platformIcon=R.mipmap.pinduoduo_icon;
                break;
        }


        // The img src is the integer resource id, which the getter below parses back with
        // Integer.parseInt.
        String titleHtml="<img src='"+platformIcon+"'>  "+goodsData.get("title");
        goodName.setText(Html.fromHtml(titleHtml, new Html.ImageGetter() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public Drawable getDrawable(String source) {
                //source就是我们传过来的图片id
                int id = Integer.parseInt(source);
                //根据id获取Drawable
                Drawable drawable = getResources().getDrawable(id, null);
                //设置图片的大小
                drawable.setBounds(0, 0, ScreenTools.instance(ShopPddInfoactivity.this).dip2px(17),
                        ScreenTools.instance(ShopPddInfoactivity.this).dip2px(17));

                return drawable;
            }
        },null));
        // Copies the raw title without the icon markup; returning false does not consume the long
        // click.
        goodName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String title=String.valueOf(goodsData.get("title"));
                ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("text", title));
                ToastUtils.showCenter(getApplicationContext(),"复制了标题");
               return false;
            }
        });
        //设置店铺信息

        HashMap shop=(HashMap)goodsData.get("shop");
        if(shop!=null){
            shopName.setText(String.valueOf(shop.get("name")));
            score_1.setText(String.valueOf(shop.get("desc")));
            score_2.setText(String.valueOf(shop.get("serv")));
            score_3.setText(String.valueOf(shop.get("lgst")));
        }

        // The upgrade row is shown only when level_commission_money parses to a non-zero number; a
        // missing or bad value hides it.
        String levelCommissionMoney=String.valueOf(goodsData.get("level_commission_money"));
        double levelCommission=0;
        try{
             levelCommission=Double.valueOf(levelCommissionMoney);
        }catch (Exception e){}
        if(levelCommission==0){
            rl_shengji.setVisibility(View.GONE);
        }else{
            rl_shengji.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Slides the bottom purchase bar up from one screen height below over 500 ms, finds the
     * details fragment, wires the purchase and go-to-top buttons and sets the coupon block
     * background.
     */
    private  void initView(){

        //初始化显示底部购买区域
        TranslateAnimation animation = new TranslateAnimation(0, 0, ScreenTools.instance(this).getScreenHeight(),shops_down_layout.getTranslationY());
        animation.setDuration(500);
        shops_down_layout.startAnimation(animation);
        shops_down_layout.setVisibility(View.VISIBLE);

        shopdetailsfragment_layout=(ShopDetailsFragment)getSupportFragmentManager().findFragmentById(R.id.shopdetailsfragment_layout);
        //点击购买事件处理
        purchase_btn.setOnClickListener(this);

        //回到顶部按钮处理
        gotoTop_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                //方向不是FOCUS_DOWN时滚动到顶部
                shopinfo_scrollView.fullScroll(0);
                shopinfo_scrollView.fullScroll(0);
            }
        });
        /*Glide设置的背景会覆盖原有背景*/
        if (TextUtils.isEmpty(AppApplication.GOODINFOLINGQUANBG)){
            ongetyhqlayout.setBackgroundResource(R.drawable.shopinfo_yhq);
        }else{
            Glide.with(this).load(AppApplication.GOODINFOLINGQUANBG).skipMemoryCache(true).error(R.drawable.shopinfo_yhq).fallback(R.drawable.shopinfo_yhq).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (HAVEQUAN)
                    ongetyhqlayout.setBackground(resource);
                }
            });
        }
    }
    /**
     * EventBus delivers on the main thread. Only message 82 is handled, and it passes the current
     * banner image list to the details fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetMore(Message m){
        if(m.what==82){
            if(shopdetailsfragment_layout!=null){
                shopdetailsfragment_layout.initData(images);
            }
        }
    }
    /**
     * Share: requires a TOKEN and a bound phone number, then opens the share screen with type 1.
     * It adds goodid into the shareGoods map itself, which is the same map object as the most
     * recent render's input.
     */
    @OnClick(R.id.shareBtn)
    public void shareOnClick(){
        if (!ClickUtils.isFastClick()) return;
        if(TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this,"TOKEN","")))){
            startActivity(new Intent(this, LoginSelectActivity.class));
            return;
        }
        //检查是否绑定的手机
        if(TextUtils.isEmpty(UserInfoUtils.getInstance(this).getMobile())){
            Toast toast=Toast.makeText(this,"您还未绑定手机号，赶快去设置吧~",Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
            // The one-tap binding via JVerificationInterface is used only when it reports it is
            // available and PHONE_LOGIN_MODE is "1" or "2"; otherwise the mobile page opens in
            // bind mode without the jump option.
            if(JVerificationInterface.checkVerifyEnable(this)
                    &&(AppApplication.USER_CONFIG!=null)
                    &&("1".equals(AppApplication.USER_CONFIG.get( "PHONE_LOGIN_MODE"))||
                    "2".equals(AppApplication.USER_CONFIG.get( "PHONE_LOGIN_MODE")))){
                JpushLoginUtils.getInstance(this).bindPhone_jpush("",UserInfoUtils.getInstance(this).getToken());
            }else{
                Intent mobileintent=new Intent(this, MyLoginMobileActivity.class);
                mobileintent.putExtra("isAllowJump",false);
                mobileintent.putExtra("isBind",true);
                startActivity(mobileintent);
            }

            return;
        }
        try{
            Intent intent = new Intent(this, ShareActivityV3_2.class);
            shareGoods.put("goodid",goodid);
            intent.putExtra("obj", shareGoods);
            intent.putExtra("type",1);
            startActivity(intent);
        }catch (Exception e){}
    }
    @OnClick(R.id.back)
    public  void onBackClick(){
        this.finish();
    }
    private String des;
    /**
     * Empty until initGoodsData runs; purchase and share send whatever value is set at that point.
     */
    private String goodid="";
    private  ArrayList images;
    /**
     * Takes the id from origin_id, falling back to goodsId when that is empty or "null", starts
     * the scrolling-message fragment and fetches details. A success with a data map is posted as
     * message 0 so the views are touched only in the handler. Failures are ignored, leaving the
     * intent rendering in place.
     */
    private void initGoodsData(){
        if(goodInfo!=null) {
            goodid=String.valueOf(goodInfo.get("origin_id"));
            if(TextUtils.isEmpty(goodid)||"null".equals(goodid)){
                goodid=String.valueOf(goodInfo.get("goodsId"));
            }
            initBobao(goodid);
            GoodService.getInstance(this).getGoods_pdd_DetailFromId(goodid,new OnLoadLifefulListener(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap result) {
                    HashMap goodsData=(HashMap)result.get("data");
                    if(goodsData!=null){
                        Message m=new Message();
                        m.what=0;
                        m.obj=goodsData;
                        handler.sendMessage(m);
                    }
                }
                @Override
                public void fail(HashMap result) { }
            },ShopPddInfoactivity.this));
        }
    }





    /**----------------------------------
     * 收藏商品事件
     * -----------------------------------------------------*/
    private void collentionGoods(String type){
        if(!TextUtils.isEmpty(commission_rate)&&!"null".equals(commission_rate)){
            if(!TextUtils.isEmpty(coupon_url)&&!"null".equals(coupon_url)){
                String origin_id=String.valueOf(goodInfo.get("origin_id"));
                String coupon_moeny=String.valueOf(goodInfo.get("coupon_money"));
                String thumb=String.valueOf(goodInfo.get("thumb"));
                String sales_num="0";
                // Sales count order: volume, then sales_num, then "0". A missing key makes
                // toString throw, which moves on to the next source.
                try{
                    sales_num=goodInfo.get("volume").toString();
                }catch (Exception e){
                    try {
                        sales_num=goodInfo.get("sales_num").toString();
                    }catch (Exception v){

                    }
                }
                String coupon_price=String.valueOf(goodInfo.get("coupon_price"));
                String origin_price=String.valueOf(goodInfo.get("origin_price"));
                String level_commission_money=String.valueOf(goodInfo.get("level_commission_money"));
                String commission_money=String.valueOf(goodInfo.get("commission_money"));
                String title=String.valueOf(goodInfo.get("title"));
                // Sent as an int string, so a type of "12.0" is sent as "12"; a parse failure
                // keeps 31.
                double pingtai= 31;
                try {
                    pingtai=Double.valueOf(String.valueOf(goodInfo.get("type")));
                }catch (Exception e){
                    Log.e(TAG,"=============");
                }


                GoodService.getInstance(this).collection(origin_id,commission_rate,type,coupon_moeny
                        ,thumb,sales_num,coupon_url,coupon_price,origin_price,level_commission_money,commission_money,title, String.valueOf((int)pingtai),new OnLoadLifefulListener(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap result) {
                        // Only a response carrying data updates the collection icon, through
                        // message 2.
                        if(result.get("data")!=null){
                            Message m=new Message();
                            m.obj=result.get("data");
                            m.what=2;
                            handler.sendMessage(m);
                        }
                    }
                    @Override
                    public void fail(HashMap result) { }
                },this));
            }
        }
    }

    /**---------------------------------
     * 初始化图片轮播控件
     * @param imageUrls
     * -----------------------------------------------------*/
    private void initBarnerData(ArrayList imageUrls){
        this.banner_top_images.clear();
        if(imageUrls!=null){
            for (int i=0;i<imageUrls.size();i++){
                this.banner_top_images.add(String.valueOf(imageUrls.get(i)));
                this.banner_top_titles.add("");
            }
        }

        // The URL lists are updated even when the banner view is absent; only the widget setup is
        // skipped.
        if(this.shopinfo_banner==null){
            return;
        }
        LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(ScreenTools.instance(this).getScreenWidth(), ScreenTools.instance(this).getScreenWidth());

        this.shopinfo_banner.setLayoutParams(linearParams);
        //设置banner样式
        this.shopinfo_banner.setBannerStyle(2);
        //设置图片加载器
        this.shopinfo_banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        this.shopinfo_banner.setImages(banner_top_images);
        //设置轮播的动画效果
        this.shopinfo_banner.setBannerAnimation(Transformer.Default);
        //设置轮播图的标题集合
        this.shopinfo_banner.setBannerTitles(banner_top_titles);
        //设置自动轮播及轮播间隔时间
        this.shopinfo_banner.isAutoPlay(true);
        this.shopinfo_banner.setDelayTime(3000);
        //设置指示器的位置
        this.shopinfo_banner.setIndicatorGravity(7);

        mThumbViewInfoList.clear();
        for (int i = 0; i < banner_top_images.size(); i++) {
            UserViewInfo info = new UserViewInfo(banner_top_images.get(i));
            mThumbViewInfoList.add(info);
        }
        this.shopinfo_banner.setOnBannerListener(new OnBannerListener(){
            @Override
            public void OnBannerClick(int position) {
                GPreviewBuilder.from(ShopPddInfoactivity.this)
                        .to(CustomImageActivity.class)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });
        this.shopinfo_banner.start();
    }
    /**
     * Opens the full-image screen with the given URL in the "url" extra.
     */
    private void openImage(String url) {
        Intent intent = new Intent(this, FullImageActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * String form of the coupon link from the latest render. Its value "null" or an empty value
     * makes startApp refetch instead of buying.
     */
    private String coupon_url;
    private String coupon_url_pdd;
    private String commission_rate="";
    private HashMap shareGoods;

    /**
     * 优惠券领取数据转链事件
     */

    @OnClick(R.id.purchase_btn)
    public void startApp(){
        long nowTime=System.currentTimeMillis();
        // Example: a tap at 5000 ms after one at 4500 ms has a 500 ms gap and is dropped without
        // moving mLastClickTime.
        if ( nowTime - mLastClickTime > 1000) {
            mLastClickTime = nowTime;
        }else{
            return;
        }

        String TOKEN=String.valueOf(SharedPreferencesUtils.get(this,"TOKEN",""));
        if(TextUtils.isEmpty(TOKEN)){
            Intent intent=new Intent();
            intent.setClass(this, LoginSelectActivity.class);
            startActivity(intent);
            return;
        }
        //检查是否绑定的手机
        if(TextUtils.isEmpty(UserInfoUtils.getInstance(this).getMobile())){
            Toast toast=Toast.makeText(this,"您还未绑定手机号，赶快去设置吧~",Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
            //检查是开启极光直登
            if(JVerificationInterface.checkVerifyEnable(this)
                    &&(AppApplication.USER_CONFIG!=null)
                    &&("1".equals(AppApplication.USER_CONFIG.get( "PHONE_LOGIN_MODE"))||
                    "2".equals(AppApplication.USER_CONFIG.get( "PHONE_LOGIN_MODE")))){
                JpushLoginUtils.getInstance(this).bindPhone_jpush("",UserInfoUtils.getInstance(this).getToken());
            }else{
                Intent mobileintent=new Intent(this, MyLoginMobileActivity.class);
                mobileintent.putExtra("isAllowJump",false);
                mobileintent.putExtra("isBind",true);
                startActivity(mobileintent);
            }
            return;
        }
        // A "null" coupon_url, from goods without one, takes the refetch branch below.
        if(!TextUtils.isEmpty(coupon_url)&&!"null".equals(coupon_url)){
            // Only status 0 continues. The launch is posted to the main-thread handler before
            // startActivity runs.
            kamiUtils.changeReduceMonney(goodid,"31", new KamiUtils.CheckKamiLister() {
                @Override
                public void checkOverLister(int status) {
                    if(status==0){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The app link is used when PackageUtils.checkHasApp(this, 3)
                                // passes and coupon_url_pdd holds a real value. Only its http or
                                // https prefix is swapped for the custom scheme, and host and path
                                // stay the same.
                                if(PackageUtils.checkHasApp(ShopPddInfoactivity.this,3)&&
                                        !TextUtils.isEmpty(coupon_url_pdd)&&!"null".equals(coupon_url_pdd)){
                                    String appUri=coupon_url_pdd;
                                    if(appUri.startsWith("https://")){
                                        appUri=appUri.replaceFirst("https://","pinduoduo://");
                                    }

                                    if(appUri.startsWith("http://")){
                                        appUri=appUri.replaceFirst("http://","pinduoduo://");
                                    }

                                    // When no activity can handle the URI, startActivity throws;
                                    // the exception is caught and the tap does nothing.
                                    try{
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        intent.addCategory("android.intent.category.DEFAULT");
                                        intent.setData(Uri.parse(appUri));
                                        startActivity(intent);
                                    }catch (Exception e){}
                                }else{
                                    // Otherwise the plain coupon_url opens in whatever app handles
                                    // it.
                                    try{
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        intent.addCategory("android.intent.category.DEFAULT");
                                        intent.setData(Uri.parse(coupon_url));
                                        startActivity(intent);
                                    }catch (Exception e){}
                                }
                            }
                        });
                    }
                }
            });
            return;
        }else{
            // The first tap without a coupon link refetches silently. Every later one shows a
            // retry dialog whose button refetches, because isFirstClick is never set back to true.
            if(isFirstClick){
                isFirstClick=false;
                initGoodsData();
            }else{
                new NoTransactionPwdDialog(this,R.style.common_dialog,"网络加载失败","刷新重试",new NoTransactionPwdDialog.OnCloseListener(){
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        initGoodsData();
                    }
                }).show();
            }
        }





    }
    private boolean isFirstClick=true;

    /**
     * Adds the goods and details tabs. isClickSmoot is true while a selection scrolls, so scroll
     * callbacks that arrive in that window leave the indicator alone.
     */
    private void initTab(){
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("宝贝"),0);
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("详情"),1);
        shopinfo_tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i(TAG,"------"+tab.getPosition());

                isClickSmoot=true;
                switch (tab.getPosition()){
                    case 0:
                        gotoTop_btn.performClick();
                        break;
                    case 1:
                        // Jumps straight to the details fragment's Y position inside the scroll
                        // content.
                        shopinfo_scrollView.scrollTo(0,(int)shopdetailsfragment_layout.getView().getY());
                        break;
                    default:
                        break;
                }
                isClickSmoot=false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                switch (tab.getPosition()){
                    case 0:
                        gotoTop_btn.performClick();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Only the purchase button is routed here, through the listener set in initView.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.purchase_btn:
                startApp();
                break;

            default:
                break;
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if(scrollY>5){
            superTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            shopinfo_tablayout.setVisibility(View.VISIBLE);
        }else{
            superTitleLayout.setBackgroundColor(Color.TRANSPARENT);
            shopinfo_tablayout.setVisibility(View.GONE);
        }
        if(scrollY>1000){
            gotoTop_btn.setVisibility(View.VISIBLE);
        }else{
            gotoTop_btn.setVisibility(View.GONE);
        }
        if(!isClickSmoot){
            // Compares the scroll offset with the fragment's Y inside the content, so the details
            // tab is marked once its top has scrolled past the top edge.
            if(scrollY>shopdetailsfragment_layout.getView().getY()){
                if(shopinfo_tablayout.getSelectedTabPosition()!=1)
                    shopinfo_tablayout.setScrollPosition(1,0,true);

            }else{
                if(shopinfo_tablayout.getSelectedTabPosition()!=0)
                    shopinfo_tablayout.setScrollPosition(0,0,true);
            }
        }

    }

    /**
     * Unregisters before super.onDestroy, matching the register in initData, so EventBus no longer
     * delivers message 82 to this page.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
