/*
 * Shows one product's page: it renders the product map passed in the launching Intent, loads the
 * product's detail web page, and asks the server for a purchase short link, the shop name and the
 * collection status. Server replies reach the views through a Handler built on the main thread,
 * which applies Messages with what codes 1, 2 and 3. Fields such as shortURL, shopUrl and
 * commission_rate, filled by those replies and by the rendering, are read later by the buy, share,
 * collect and shop buttons. onCreate must build the Handler before initData starts requests,
 * because the callbacks post to it.
 */
package com.zenvefen.taoxiaole.shopinfo;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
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
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.zenvefen.taoxiaole.base.kaipule.KaipuleUtils;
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
import com.zenvefen.taoxiaole.webview.google.AutoTitleWebViewActiuvity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Required at API level M because the activity listens for scroll changes through
 * View.OnScrollChangeListener, which that level introduced, and registers itself on the
 * NestedScrollView.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class ShopJingDongInfoactivity extends BaseActivity implements View.OnScrollChangeListener {

    private String TAG = "ShopTaobaoInfoactivity";
    /**
     * Created in initHandler on the main thread, so reply callbacks can hand results to it and
     * have them applied to views on that thread.
     */
    private Handler handler;
    @BindView(R.id.onGetYhqLayout)
    public LinearLayout ongetyhqlayout;
    @BindView(R.id.shopName)
    public TextView shopName_txt;
    @BindView(R.id.shopName_layout)
    public RelativeLayout shopName_layout;
    @BindView(R.id.shopLogo)
    public ImageView shopLogo;
    @BindView(R.id.gotoShop)
    public TextView gotoShop;

    @BindView(R.id.shopdetailsfragment_layout)
    public WebView shopdetailsfragment_webveiw;
    private HashMap<String, Object> jdDetail;

    @BindView(R.id.shopinfo_banner)
    public Banner shopinfo_banner;

    @BindView(R.id.shopinfo_scrollView)
    public NestedScrollView shopinfo_scrollView;
    @BindView(R.id.superTitleLayout)
    public RelativeLayout superTitleLayout;
    @BindView(R.id.shopinfo_tablayout)
    public TabLayout shopinfo_tablayout;
    @BindView(R.id.gotoTop_btn)
    public FloatingActionButton gotoTop_btn;
    @BindView(R.id.volume)
    public TextView volume;
    @BindView(R.id.shopinfo_jiage_x)
    public TextView shopinfo_jiage_x;
    @BindView(R.id.shopinfo_jiage_y)
    public TextView shopinfo_jiage_y;
    @BindView(R.id.yujishouyi)
    public TextView yujishouyi;
    @BindView(R.id.zigou_zhuan)
    public TextView zigou_zhuan;
    /**
     * Time in milliseconds of the last accepted shop-link click, used only by gotoShop for its own
     * one-second guard.
     */
    private long mLastClickTime = 0;

    @BindView(R.id.shopinfo_yhq_num)
    public TextView shopinfo_yhq_num;
    @BindView(R.id.coupon_at_time)
    public TextView coupon_at_time;
    @BindView(R.id.goodName)
    public TextView goodName;
    @BindView(R.id.good_from_logo)
    public ImageView good_from_logo;
    @BindView(R.id.shops_down_layout)
    public LinearLayout shops_down_layout;
    @BindView(R.id.purchase_btn)
    public LinearLayout purchase_btn;

    /**
     * The product map from the launching Intent's "good" extra, and the main source of product
     * fields for the server calls.
     */
    private HashMap goodInfo;
    /**
     * Points at the same map object as goodInfo once initGoodsData(HashMap) runs, so entries that
     * shareOnClick puts here also appear in goodInfo.
     */
    private HashMap shareGoods;

    private ArrayList<String> banner_top_images = new ArrayList<>();
    private ArrayList<String> banner_top_titles = new ArrayList<>();

    /**
     * Raised while code selects a tab or scrolls, so the tab listener and the scroll listener
     * don't set each other off.
     */
    private boolean isClickSmoot = false;

    /**
     * Product id taken from goodInfo's "origin_id"; used for the detail page address, the link
     * requests and the buy step.
     */
    private String item_id = "";


    private String coupon_url = "";
    /**
     * Purchase short link from the server's code 2 reply. The bottom buy bar is shown only when it
     * is non-empty, and buying and sharing both use it.
     */
    private String shortURL = "";
    private String shopUrl = "";
    /**
     * Set once from the product map and then kept. collentionGoods does nothing while this is
     * empty or the text "null".
     */
    private String commission_rate = "";
    private KamiUtils kamiUtils;
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();

    @BindView(R.id.share_zhuan)
    public TextView share_zhuan;
    @BindView(R.id.description)
    public TextView description;
    @BindView(R.id.copy_bu)
    public TextView copy_bu;
    @BindView(R.id.shengjizhuan)
    public TextView shengjizhuan;
    private String des;
    /**
     * Whether the product has a nonzero coupon amount. It starts true and is set on each render;
     * the async coupon background load reads it to choose whether to apply the image.
     */
    private boolean HAVEQUAN = true;
    @BindView(R.id.v_line)
    public View v_line;

    @BindView(R.id.tv_detail_more)
    public TextView tv_detail_more;
    @BindView(R.id.rl_shengji)
    public RelativeLayout rl_shengji;

    /**
     * JavaScript run in the detail page when it is revealed; after 200 ms it hides every element
     * with class nav-mesg.
     */
    String hideTitle = "setTimeout(function(){var tag =  document.getElementsByClassName('nav-mesg');for(i=0;i<tag.length;i++){document.getElementsByClassName('nav-mesg')[i].style.display='none';}},200)";

    @BindView(R.id.shegnjiyunyingshang)
    public TextView shegnjiyunyingshang;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Binding the views must come before any step that reads them, and the Handler must exist
        // before initData starts requests whose replies post to it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopjingdonginfoactivity_layout);
        unbinder = ButterKnife.bind(this);
        shopinfo_scrollView.setOnScrollChangeListener(this);
        initHandler();
        initWebViewSettings();
        kamiUtils = new KamiUtils(this);
        initData();
    }


    /**
     * Codes: 1 carries the shop name and url, 2 the purchase short link, 3 the collection status.
     * Any exception while applying a reply, such as a null data map, is caught and logged, so a
     * bad reply leaves the views unchanged. Returning false also lets the Handler's own
     * handleMessage run.
     */
    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @SuppressLint("LongLogTag")
            @TargetApi(Build.VERSION_CODES.O)
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public boolean handleMessage(Message message) {

                try {
                    switch (message.what) {
                        case 0:
                            break;
                        //获取店铺名称
                        case 1:

                            HashMap data = (HashMap) message.obj;
                            // String.valueOf turns a missing "shop" into the text "null", which is
                            // why the check below also rejects "null".
                            String shopName = String.valueOf(data.get("shop"));
                            // A reply without a url leaves none, not the text "null".
                            shopUrl = data.get("url") == null ? "" : String.valueOf(data.get("url"));

                            if (TextUtils.isEmpty(shopUrl)) {
                                gotoShop.setVisibility(View.GONE);
                            } else {
                                gotoShop.setVisibility(View.VISIBLE);
                            }

                            if (!TextUtils.isEmpty(shopName) && !"null".equals(shopName)) {
                                shopName_layout.setVisibility(View.VISIBLE);
                                shopName_txt.setText(shopName);
                                // The url is stored as the view's tag as well as in shopUrl;
                                // gotoShop reads the field.
                                shopName_txt.setTag(shopUrl);
                            } else {
                                shopName_layout.setVisibility(View.GONE);
                            }

                            break;
                        case 2:
                            //获取商品购买链接
                            HashMap get_tkl_data = (HashMap) message.obj;
                            // A reply without a shortURL leaves none, not the text "null".
                            shortURL = get_tkl_data.get("shortURL") == null ? "" : String.valueOf(get_tkl_data.get("shortURL"));
                            if (TextUtils.isEmpty(shortURL)) {
                                // Without a link, the buy bar stays hidden and the buy button
                                // can't be reached from it.
                                shops_down_layout.setVisibility(View.GONE);
                            } else {
                                //显示动画
                                TranslateAnimation mShowAction = new TranslateAnimation(0, 0,
                                        ScreenTools.instance(ShopJingDongInfoactivity.this).getScreenHeight(),
                                        shops_down_layout.getTranslationY());
                                mShowAction.setDuration(500);
                                shops_down_layout.startAnimation(mShowAction);
                                shops_down_layout.setVisibility(View.VISIBLE);
                                // Preloads the share image only now, because its URL needs the
                                // short link just received.
                                preloadImg();
                            }
                            // Requests the collection status with type "2" once the link is known,
                            // so the short link can go with the request. The reply comes back as
                            // code 3.
                            collentionGoods("2");
                            break;
                        case 3:
                            //收藏回调
                            HashMap collectionData = (HashMap) message.obj;
                            //收藏状态
                            int status = 0;
                            try {
                                // A missing or non-integer collectStatus leaves status at 0, which
                                // shows as not collected. Only 1 shows as collected.
                                status = Integer.valueOf(String.valueOf(collectionData.get("collectStatus")));
                            } catch (Exception e) {
                            }
                            if (status != 1) {
                                _colletion_txt.setText("收藏");
                                _colletion_img.setBackgroundResource(R.mipmap.collection1);
                            } else {
                                _colletion_img.setBackgroundResource(R.mipmap.collection2);
                                _colletion_txt.setText("已收藏");
                            }

                            break;

                    }


                } catch (Exception e) {
                    Log.e("ShopJingDongInfoactivity", "----数据异步异常加载-----------");
                }
                return false;
            }
        });
    }

    @OnClick(R.id.copy_bu)
    public void copyDes() {
        // Continues only when ClickUtils.isFastClick() returns true; otherwise the tap is dropped.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        ClipboardUtil.copeValue(this, des);
    }

    private void initWebViewSettings() {
        // Settings for the embedded detail page: JavaScript and DOM storage on, so the page script
        // and the hideTitle injection can run, and zoom off.
        WebSettings webSetting = shopdetailsfragment_webveiw.getSettings();

        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);

        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSavePassword(true);
        webSetting.setSaveFormData(true);
        shopdetailsfragment_webveiw.requestFocus();
        shopdetailsfragment_webveiw.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                if (s.contains("http://") || s.contains("https://")) {
                    return super.shouldOverrideUrlLoading(webView, s);
                } else {
                    return true;
                }
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
            }
        });

        shopdetailsfragment_webveiw.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void preloadImg() {
        // Does nothing before initGoodsData(HashMap) has set shareGoods. Missing product fields
        // reach getShareImage as the text "null".
        if (shareGoods != null) {
            String coupon_url = shortURL;
            String origin_id = String.valueOf(shareGoods.get("origin_id"));
            String title = String.valueOf(shareGoods.get("title"));
            String src = String.valueOf(shareGoods.get("thumb"));
            String price = String.valueOf(shareGoods.get("coupon_money"));
            String current_price = String.valueOf(shareGoods.get("coupon_price"));
            String original_price = String.valueOf(shareGoods.get("origin_price"));
            String userId = String.valueOf(SharedPreferencesUtils.get(ShopJingDongInfoactivity.this, "USERID", ""));
            String type = String.valueOf(shareGoods.get("type"));
            String shareUrl = GoodService.getInstance(ShopJingDongInfoactivity.this).getShareImage(origin_id, coupon_url, type, title, src, price, current_price, original_price, userId);
            Log.i("AAA", shareUrl);
            // The 10-second timeout applies to this Glide request. Storing the decoded resource on
            // disk lets a later load of the same share URL come from the cache.
            RequestOptions options = new RequestOptions().timeout(10000);
            Glide.with(this).applyDefaultRequestOptions(options).load(shareUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .preload();

        }


    }


    /**
     * Runs in order: read the product map, add the tabs, wire the views, start the network
     * requests, then render the map. Because onResume follows onCreate, the requests and the
     * rendering run again on first show and on every return to this page.
     */
    private void initData() {
        //初始化Intent数据
        Intent intent = getIntent();
        goodInfo = (HashMap) intent.getSerializableExtra("good");
        initTab();
        initView();
        initGoodsData();
        initGoodsData(goodInfo);

    }


    /**
     * The broadcast fragment is optional in the layout; when it isn't found, nothing is started.
     */
    private void initBobao(String origin_id) {
        ShopbuyDanmuFragment shopbuyDanmuFragment = (ShopbuyDanmuFragment) getSupportFragmentManager().findFragmentById(R.id.goods_bobao_fragment);
        if (shopbuyDanmuFragment != null) {
            shopbuyDanmuFragment.initData(origin_id);
        }
    }


    private RecommendGoodsFrafment recommendGoodsFrafment;


    /**
     * Renders the product map into the page: banner, platform icons, sales, prices, coupon,
     * description, title and upgrade row. It also keeps the map as shareGoods and fills
     * commission_rate the first time it is found.
     */
    private void initGoodsData(HashMap data) {

        shareGoods = data;
        //初始化推荐商品
        recommendGoodsFrafment = (RecommendGoodsFrafment) getSupportFragmentManager().findFragmentById(R.id.recommendgoodsfrafment_layout);
        // Passes platform code "21" and the title to the recommendation fragment; a missing
        // fragment would throw here.
        recommendGoodsFrafment.initData("21", String.valueOf(goodInfo.get("title")));
        if (TextUtils.isEmpty(commission_rate) || "null".equals(commission_rate)) {
            // A missing commission_rate becomes the text "null", which keeps collentionGoods
            // returning early until a later render finds a real value.
            commission_rate = String.valueOf(data.get("commission_rate"));
        }
        //轮播图的图片集合
        ArrayList<String> lunbotu = new ArrayList<>();
        String good_image = "";
        try {
            // Falls back to "good_image" when "thumb" is missing, because toString on null throws.
            // With neither key the banner isn't set up.
            good_image = data.get("thumb").toString();
        } catch (Exception e) {
            try {
                good_image = data.get("good_image").toString();
            } catch (Exception e2) {
            }

        }

        if (!TextUtils.isEmpty(good_image)) {
            lunbotu.add(good_image);
            initBarnerData(lunbotu);
        }
        //平台（11淘宝，12天猫，21京东，31拼多多）

        Double type = Double.valueOf(String.valueOf(data.get("type")));
        // The type may be text like "21" or "21.0"; parsing through Double turns both into 21.
        // Codes other than 11, 12, 21 and 31 get the default icon.
        switch (type.intValue()) {
            case 11:
                good_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                shopLogo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
            case 12:
                good_from_logo.setBackgroundResource(R.mipmap.tianmao_icon);
                shopLogo.setBackgroundResource(R.mipmap.tianmao_icon);
                break;
            case 21:
                good_from_logo.setBackgroundResource(R.mipmap.jidong_icon);
                shopLogo.setBackgroundResource(R.mipmap.jidong_icon);
                break;
            case 31:
                good_from_logo.setBackgroundResource(R.mipmap.pinduoduo_icon);
                shopLogo.setBackgroundResource(R.mipmap.pinduoduo_icon);
                break;
            default:
                good_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                shopLogo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
        }

        String volume_num = "";
        try {
            // Same fallback pattern: "volume", then "sales_num", then "0".
            volume_num = data.get("volume").toString();
        } catch (Exception e) {
            try {
                volume_num = data.get("sales_num").toString();
            } catch (Exception e2) {
                volume_num = "0";
            }

        }
        //销量
        volume.setText(volume_num + "人已购买");
        shopinfo_jiage_x.setText(String.valueOf(data.get("coupon_price")));
        String xianjia = "0";
        try {
            xianjia = String.valueOf(data.get("zk_final_price"));
        } catch (Exception e) {
            try {
                xianjia = String.valueOf(data.get("zk_final_price"));
            } catch (Exception e2) {
                xianjia = "0";
            }

        }
        shopinfo_jiage_y.setText("￥" + xianjia);
        // The strike-through flag marks the pre-discount price as crossed out.
        shopinfo_jiage_y.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        yujishouyi.setText("预估收益￥" + data.get("commission_money"));


        //优惠券
        String quan = String.valueOf(data.get("coupon_money"));
        zigou_zhuan.setText("领券￥" + quan);
        // Only the texts "0", "0.0" and "0.00" count as no coupon. A missing amount becomes "null"
        // and counts as a coupon, as does "5.0".
        if (!"0.0".equals(quan) && !"0".equals(quan) && !"0.00".equals(quan)) {
            HAVEQUAN = true;
            ongetyhqlayout.setVisibility(View.VISIBLE);
        } else {
            HAVEQUAN = false;
            // With no coupon the layout stays visible but switches to the no-coupon background,
            // hides the amount and period, and the button reads as a plain order button.
            ongetyhqlayout.setVisibility(View.VISIBLE);
            ongetyhqlayout.setBackgroundResource(R.mipmap.no_quan);
            shopinfo_yhq_num.setVisibility(View.GONE);
            coupon_at_time.setVisibility(View.GONE);
            noquna_txt.setVisibility(View.GONE);
            zigou_zhuan.setText("立即下单");
        }
        shopinfo_yhq_num.setText("领券￥" + PriceUtils.RemoveZero(quan));
        //期限
        String couponStartAt = String.valueOf(data.get("coupon_start_at"));
        if (!TextUtils.isEmpty(couponStartAt) && !"null".equals(couponStartAt)) {
            // Each hyphen in both dates becomes a dot, and the two dates are joined by a single
            // hyphen.
            String at_time = "使用期限：" + String.valueOf(data.get("coupon_start_at")).replace("-", ".") + "-" + String.valueOf(data.get("coupon_end_at")).replace("-", ".");
            coupon_at_time.setText(at_time);
        } else {
            coupon_at_time.setText("");
        }
        des = String.valueOf(data.get("description"));
        if (!TextUtils.isEmpty(des) && !"null".equals(des)) {
            description.setVisibility(View.VISIBLE);
            // The img src carries the drawable resource id as decimal text, and the ImageGetter
            // parses it back. An img inside the description whose src is not an integer, such as
            // a web address, shows nothing.
            String descriptionHtml = "<div><img src='" + R.mipmap.tuijianliyou + "'><span style='color:#ff0000'><big>" + "推荐理由:</big></span>" + des + "</div>";
            description.setText(Html.fromHtml(descriptionHtml, new Html.ImageGetter() {
                @SuppressLint("DefaultLocale")
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public Drawable getDrawable(String source) {
                    if (!source.matches("\\d+")) return null;
                    int id = Integer.parseInt(source);
                    Drawable drawable = getResources().getDrawable(id, null);
                    // The icon is sized to 14 dp square, with its top edge 5 px above the line's
                    // origin.
                    drawable.setBounds(0, -5, ScreenTools.instance(ShopJingDongInfoactivity.this).dip2px(14), ScreenTools.instance(ShopJingDongInfoactivity.this).dip2px(14));
                    return drawable;
                }
            }, null));
            copy_bu.setVisibility(View.VISIBLE);
        } else {
            description.setVisibility(View.GONE);
            copy_bu.setVisibility(View.GONE);
        }

        //goodName
        int platformIcon = 2;
        switch (type.intValue()) {
            case 11:
                platformIcon = R.mipmap.taobao_icon;
                break;
            case 12:
                platformIcon = R.mipmap.tianmao_icon;
                break;
            case 21:
                platformIcon = R.mipmap.jidong_icon;
                break;
            case 31:
                platformIcon = R.mipmap.pinduoduo_icon;
                break;
            default:
                platformIcon = R.mipmap.taobao_icon;
                break;
        }
        // Every switch branch, including default, sets platformIcon, so the HTML always carries a
        // resource id, which the getter below parses back. The title is placed into the HTML as it
        // is, so any markup in it is interpreted.
        String name = "<img src='" + platformIcon + "'>  " + data.get("title");
        goodName.setText(Html.fromHtml(name, new Html.ImageGetter() {
            @SuppressLint("DefaultLocale")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public Drawable getDrawable(String source) {
                int id = Integer.parseInt(source);
                //根据id从资源文件中获取Drawable对象
                Drawable drawable = getResources().getDrawable(id, null);
                drawable.setBounds(0, 0, ScreenTools.instance(ShopJingDongInfoactivity.this).dip2px(17), ScreenTools.instance(ShopJingDongInfoactivity.this).dip2px(17));

                return drawable;
            }
        }, null));
        //长按标题复制
        goodName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String title = String.valueOf(data.get("title"));
                //获取系统剪贴板
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                //复制到剪贴板
                ClipData clipData = ClipData.newPlainText("text", title);
                //传递clipData对象.
                clipboard.setPrimaryClip(clipData);
                ToastUtils.showCenter(getApplicationContext(), "复制了标题");
                // Returning false means the long click isn't marked consumed.
                return false;
            }
        });

        String levelName = String.valueOf(data.get("level_name"));
        // This text can be replaced in showShengjizhuang, which writes the same sentence when the
        // upgrade amount is nonzero.
        shengjizhuan.setText("现在升级" + levelName + "，最高获得" + data.get("level_commission_money") + "佣金");
        share_zhuan.setText("分享赚￥" + data.get("commission_money"));

        showShengjizhuang(levelName);
    }

    @BindView(R.id.yugushouyi_layout)
    public LinearLayout yugushouyi_layout;
    @BindView(R.id.noquna_txt)
    public TextView noquna_txt;

    /**
     * Reads goodInfo, not the map passed to initGoodsData; they are the same object whenever
     * initGoodsData(goodInfo) is the caller.
     */
    private void showShengjizhuang(String levelName) {
        if (goodInfo == null) {
            return;
        }
        String level_commission_money = String.valueOf(goodInfo.get("level_commission_money"));
        String commission_money = String.valueOf(goodInfo.get("commission_money"));
        Double level_commission_money_value = 0.0;
        try {
            level_commission_money_value = Double.valueOf(level_commission_money);
        } catch (Exception e) {
        }

        // A missing or non-number amount stays 0.0 and hides the row.
        if (level_commission_money_value == 0.0 || TextUtils.isEmpty(levelName)) {
            rl_shengji.setVisibility(View.GONE);
        } else {
            rl_shengji.setVisibility(View.VISIBLE);
        }

        // This check runs last, so its visibility is the one that stands. For example, the text
        // "3.5" shows the row even when levelName is empty.
        if ("0".equals(level_commission_money) || "0.0".equals(level_commission_money) || "0.00".equals(level_commission_money) || TextUtils.isEmpty(level_commission_money) || "null".equals(level_commission_money)) {
            rl_shengji.setVisibility(View.GONE);
        } else {
            rl_shengji.setVisibility(View.VISIBLE);
            shengjizhuan.setText("现在升级" + levelName + "，最高获得" + level_commission_money + "佣金");
        }

    }

    @BindView(R.id._colletion_img)
    public ImageView _colletion_img;
    @BindView(R.id._colletion_txt)
    public TextView _colletion_txt;

    @OnClick(R.id.collection_layout)
    public void _colletion_layout() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
            startActivity(new Intent(this, LoginSelectActivity.class));
        } else {
            collentionGoods("1");
        }

    }

    @OnClick(R.id.gohome)
    public void gohome() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // The page closes first. Then either the tab described by BottonTabUtils.isOneTab opens
        // through ActivityManager, or the main tab screen opens with the "/home" extra.
        finish();
        LinkedTreeMap map = BottonTabUtils.isOneTab();
        if (map != null) {
            ActivityManager.getInstance().startActivity(this, map);
        } else {
            Intent intent = new Intent(this, MainTabAcitivity.class);
            intent.putExtra("gohome", "/home");
            startActivity(intent);
        }
    }

    /**
     * Sends the product's fields with the given type to the collection endpoint. The reply's
     * "data" goes to the Handler as code 3. Failures are ignored, so the icon keeps its last
     * state.
     */
    private void collentionGoods(String type) {
        if (TextUtils.isEmpty(commission_rate)) {
            return;
        }
        if ("null".equals(commission_rate)) {
            return;
        }
        String origin_id = String.valueOf(goodInfo.get("origin_id"));
        String coupon_money = String.valueOf(goodInfo.get("coupon_money"));
        String src = String.valueOf(goodInfo.get("thumb"));
        String volume = "0";
        try {
            // Integer.valueOf rejects text like "120.0", so such a volume falls back to
            // "sales_num" and then to "0".
            volume = String.valueOf(Integer.valueOf(String.valueOf(goodInfo.get("volume"))));
        } catch (Exception e) {
            try {
                volume = String.valueOf(Integer.valueOf(String.valueOf(goodInfo.get("sales_num"))));
            } catch (Exception e2) {
                volume = "0";
            }

        }
        // With no short link yet, the literal text "null" is sent as the coupon url.
        String coupon_url = "null";
        if (!TextUtils.isEmpty(this.shortURL)) {
            coupon_url = this.shortURL;
        }
        String current_price = String.valueOf(goodInfo.get("coupon_price"));
        String original_price = String.valueOf(goodInfo.get("origin_price"));
        String level_commission_money = String.valueOf(goodInfo.get("level_commission_money"));
        String commission_money = String.valueOf(goodInfo.get("commission_money"));
        String title = String.valueOf(goodInfo.get("title"));
        // Used when the product type can't be parsed as a number.
        int collection_goods_type = 21;
        try {
            Double goods_platform = Double.valueOf(String.valueOf(goodInfo.get("type")));
            collection_goods_type = goods_platform.intValue();
        } catch (Exception e) {
            Log.e(TAG, "=============");
        }
        GoodService.getInstance(this).collection(origin_id, commission_rate, type, coupon_money, src, volume, coupon_url, current_price, original_price, level_commission_money, commission_money, title, collection_goods_type + "", new OnLoadLifefulListener(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                if (map.get("data") != null) {
                    Message message = new Message();
                    message.obj = map.get("data");
                    message.what = 3;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap map) {

            }
        }, ShopJingDongInfoactivity.this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        initGoodsData();
        initGoodsData(goodInfo);
    }


    private void initView() {
        // Clicks on the buy layout go to this activity's onClick, which calls startApp.
        purchase_btn.setOnClickListener(this);
        gotoTop_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //go to the parent top
                try {
                    // NestedScrollView.fullScroll treats any direction other than FOCUS_DOWN as
                    // up, so 0 scrolls to the top.
                    shopinfo_scrollView.fullScroll(0);
                    shopinfo_scrollView.fullScroll(0);
                } catch (Exception exception) {

                    Log.i(TAG, "-------java.lang.IllegalArgumentException---------ShopJingDongInfoactivity.java:666--");
                }

            }
        });

        //初始化背景图片
        if (TextUtils.isEmpty(AppApplication.GOODINFOLINGQUANBG)) {
            ongetyhqlayout.setBackgroundResource(R.drawable.shopinfo_yhq);
        } else {
            // The coupon background image loads async. When it arrives it is applied only if
            // HAVEQUAN is still true, so the no-coupon background set during rendering is kept.
            Glide.with(this).load(AppApplication.GOODINFOLINGQUANBG).skipMemoryCache(true).error(R.drawable.shopinfo_yhq).fallback(R.drawable.shopinfo_yhq).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (HAVEQUAN) {
                                ongetyhqlayout.setBackground(resource);
                            }

                        }
                    }
            );
        }
        // Reveals the detail page that was loading hidden, and runs hideTitle in it, removing the
        // nav-mesg elements 200 ms later.
        tv_detail_more.setOnClickListener(view -> {
            if (!ClickUtils.isFastClick()) {
                return;
            }
            tv_detail_more.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);
            shopdetailsfragment_webveiw.setVisibility(View.VISIBLE);
            shopdetailsfragment_webveiw.loadUrl("javascript:" + hideTitle);
        });

    }

    /**
     * Starts the work that needs the product id: the broadcast fragment, the detail page, and two
     * requests whose replies reach the Handler as code 2 (short link) and code 1 (shop name).
     * Nothing happens when goodInfo is null.
     */
    private void initGoodsData() {

        if (goodInfo != null) {
            item_id = String.valueOf(goodInfo.get("origin_id"));
            //转链
            String extras = "";
            try {
                // The coupon url sits inside a nested "extras" map. If that map is missing the
                // cast or the get throws and extras stays ""; a missing key gives "null".
                extras = String.valueOf(((HashMap) goodInfo.get("extras")).get("coupon_url"));
            } catch (Exception e) {

            }
            initBobao(item_id);
            shopdetailsfragment_webveiw.loadUrl(Url.getInstance().JD_DETAIL + item_id);
            GoodService.getInstance(this).getJdUri(item_id, extras, new OnLoadLifefulListener(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap map) {
                    // A reply without "data" sends a null obj, which the Handler's catch block
                    // logs.
                    HashMap data = (HashMap) map.get("data");
                    Message message_two = new Message();
                    message_two.what = 2;
                    message_two.obj = data;
                    handler.sendMessage(message_two);
                }

                @Override
                public void fail(HashMap map) {

                }
            }, ShopJingDongInfoactivity.this));
            //获取店铺名称

            GoodService.getInstance(ShopJingDongInfoactivity.this).get_jd_ShopNameFromId(item_id, new OnLoadLifefulListener(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap map) {
                    HashMap data = (HashMap) map.get("data");
                    android.os.Message message2 = new android.os.Message();
                    message2.what = 1;
                    message2.obj = data;
                    handler.sendMessage(message2);
                }

                @Override
                public void fail(HashMap map) {

                }
            }, ShopJingDongInfoactivity.this));
        }
    }

    @OnClick(R.id.shegnjiyunyingshang)
    public void shegnjiyunyingshang() {
        if (!ClickUtils.isFastClick()) {
            return;
        }


        // The map gives ActivityManager a url, a type and a label for the page to open, the same
        // shape of map that gohome gets from BottonTabUtils.
        LinkedTreeMap linkedTreeMap = new LinkedTreeMap();
        linkedTreeMap.put("url", Url.getInstance().NEW_RIGHTSCONTER);
        linkedTreeMap.put("type", "12.0");
        linkedTreeMap.put("label", "权益中心");
        ActivityManager.getInstance().startActivity(this, linkedTreeMap);
    }

    @OnClick(R.id.startApp)
    public void startApp() {
        if (!ClickUtils.isFastClick()) {
            return;
        }

        //点击直接购买 判断手机号是否绑定
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
            Intent intent = new Intent();
            intent.setClass(ShopJingDongInfoactivity.this, LoginSelectActivity.class);
            startActivity(intent);
        } else if (TextUtils.isEmpty(UserInfoUtils.getInstance(this).getMobile())) {
            ToastUtils.showCenter(this, "您还未绑定手机号，赶快去设置吧~");
            // One-tap binding is used only when JVerification reports it can verify and the user
            // config's PHONE_LOGIN_MODE is "1" or "2"; otherwise the mobile binding screen opens
            // with jumping disabled.
            if (JVerificationInterface.checkVerifyEnable(this) && AppApplication.USER_CONFIG != null && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                JpushLoginUtils.getInstance(this).bindPhone_jpush("", UserInfoUtils.getInstance(this).getToken());
            } else {
                Intent intent = new Intent(this, MyLoginMobileActivity.class);
                intent.putExtra("isAllowJump", false);
                intent.putExtra("isBind", true);
                startActivity(intent);
            }

        } else {
            if (!TextUtils.isEmpty(shortURL)) {
                // Only a callback with loaderType 0 opens the link. The open is posted to the
                // Handler so it runs on the main thread, whatever thread calls back.
                kamiUtils.changeReduceMonney(item_id, "21", new KamiUtils.CheckKamiLister() {


                    @Override
                    public void checkOverLister(int loaderType) {
                        if (loaderType == 0) {
                            ShopJingDongInfoactivity.this.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    KaipuleUtils.getInstance(ShopJingDongInfoactivity.this).openUrlToApp(shortURL);
                                }
                            });
                        }
                    }
                });
            } else {
                ToastUtils.showCenter(this, "商品链接获取失败，请重新加载...");
            }
        }
    }

    @OnClick(R.id.gotoShop)
    public void gotoShop() {
        long nowTime = System.currentTimeMillis();
        // Accepts a click only when more than 1000 ms have passed since the last accepted one.
        // Clicks at 0 ms and 800 ms: the second is dropped; one at 1200 ms goes through.
        if (nowTime - mLastClickTime > 1000) {
            mLastClickTime = nowTime;
            if (!TextUtils.isEmpty(shopUrl)) {
                Intent intent = new Intent();
                if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
                    intent.setClass(ShopJingDongInfoactivity.this, LoginSelectActivity.class);
                } else {
                    intent.setClass(this, AutoTitleWebViewActiuvity.class);
                    intent.putExtra("url", shopUrl.contains("http") ? shopUrl : "https://" + shopUrl);
                }
                startActivity(intent);
            } else {
                ToastUtils.showCenter(this, "获取店铺地址失败");
            }
        }
    }

    /**
     * Fills the image and title lists before the null check, so they hold the new URLs even when
     * the banner view is missing. Each image gets an empty title, keeping both lists the same
     * length.
     */
    private void initBarnerData(ArrayList<String> imageUrls) {

        //初始化 顶部Banner
        banner_top_images.clear();
        banner_top_titles.clear();
        if (imageUrls != null) {
            for (int i = 0; i < imageUrls.size(); i++) {
                banner_top_images.add(String.valueOf(imageUrls.get(i)));
                banner_top_titles.add("");
            }
        }
        if (shopinfo_banner == null) {
            return;
        }
        //宽高都设为屏幕宽度
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ScreenTools.instance(this).getScreenWidth(), ScreenTools.instance(this).getScreenWidth());
        shopinfo_banner.setLayoutParams(linearParams);
//设置banner样式
        shopinfo_banner.setBannerStyle(2);
//设置图片加载器
        shopinfo_banner.setImageLoader(new GlideImageLoader());
//设置图片集合
        shopinfo_banner.setImages(banner_top_images);
//设置banner动画效果
        shopinfo_banner.setBannerAnimation(Transformer.Default);
//设置标题集合（当banner样式有显示title时）
        shopinfo_banner.setBannerTitles(banner_top_titles);

//设置轮播间隔时间
        shopinfo_banner.isAutoPlay(true);
        shopinfo_banner.setDelayTime(3000);
//设置指示器位置（当banner模式中有指示器时）
        shopinfo_banner.setIndicatorGravity(7);

        // The preview list is rebuilt from the same images so a tapped banner position opens the
        // matching picture.
        mThumbViewInfoList.clear();
        for (int i = 0; i < banner_top_images.size(); i++) {
            mThumbViewInfoList.add(new UserViewInfo(banner_top_images.get(i)));
        }
        shopinfo_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                GPreviewBuilder.from(ShopJingDongInfoactivity.this)
                .to(CustomImageActivity.class)
                .setData(mThumbViewInfoList)
                .setCurrentIndex(position)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
            }
        });
//banner设置方法全部调用完毕时最后调用
        shopinfo_banner.start();

    }

    /**
     * Opens one image URL in the full-screen image screen.
     */
    private void openImage(String image) {
        Intent intent = new Intent(this, FullImageActivity.class);
        intent.putExtra("url", image);
        startActivity(intent);
    }


    /**
     * Two tabs: 0 for the product and 1 for the detail page. Selecting one scrolls there, and
     * scrolling selects the matching tab in onScrollChange.
     */
    private void initTab() {
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("宝贝"), 0);
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("详情"), 1);
        shopinfo_tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i(TAG, "------" + tab.getPosition());
                // A selection that onScrollChange makes while the flag is raised follows the
                // user's own scroll and moves nothing.
                if (isClickSmoot) return;
                isClickSmoot = true;
                switch (tab.getPosition()) {
                    case 0:

                        // Reuses the back-to-top button's listener to scroll to the top.
                        gotoTop_btn.performClick();
                        break;
                    case 1:

                        try {
                            // Scrolls so the detail WebView's top edge meets the top of the view.
                            // Any exception is swallowed and the position stays.
                            shopinfo_scrollView.scrollTo(0, (int) shopdetailsfragment_webveiw.getView().getY());
                        } catch (Exception e) {

                        }
                        break;
                }
                // Lowered again right after the scroll call, so scroll events reported later still
                // update the tab.
                isClickSmoot = false;

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        // Tapping the product tab again while it is selected scrolls to the top
                        // once more.
                        gotoTop_btn.performClick();
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the buy layout is handled; other views registered with this listener do nothing.
        switch (view.getId()) {
            case R.id.purchase_btn:
                startApp();
                break;
        }
    }


    @TargetApi(Build.VERSION_CODES.M)
    @Override
    @SuppressLint("RestrictedApi")
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        // scrollY is the new vertical scroll offset. Past 5 px the title bar turns white and the tabs
        // show; past 1000 px the back-to-top button shows.
        if (scrollY > 5) {
            superTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            shopinfo_tablayout.setVisibility(View.VISIBLE);
        } else {
            superTitleLayout.setBackgroundColor(Color.TRANSPARENT);
            shopinfo_tablayout.setVisibility(View.GONE);
        }
        if (scrollY > 1000) {
            gotoTop_btn.setVisibility(View.VISIBLE);
        } else {
            gotoTop_btn.setVisibility(View.GONE);
        }
        // With the detail WebView's top at 2400 px, a scrollY of 2500 selects tab 1 and a scrollY
        // of 2000 selects tab 0. A tab is selected only when it isn't already, and the flag makes
        // onTabSelected skip its own scrolling.
        if (!isClickSmoot) {
            if (scrollY > shopdetailsfragment_webveiw.getView().getY()) {
                if (shopinfo_tablayout.getSelectedTabPosition() != 1) {
                    isClickSmoot = true;
                    shopinfo_tablayout.getTabAt(1).select();
                    isClickSmoot = false;
                }
            } else {
                if (shopinfo_tablayout.getSelectedTabPosition() != 0) {
                    isClickSmoot = true;
                    shopinfo_tablayout.getTabAt(0).select();
                    isClickSmoot = false;
                }
            }
        }
    }

    @OnClick(R.id.shareOnClick)
    public void shareOnClick() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Unlike startApp, the mobile check here reads the saved "MOBILE" preference rather than
        // UserInfoUtils.
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
            startActivity(new Intent(this, LoginSelectActivity.class));
        } else {
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "MOBILE", "")))) {
                ToastUtils.showCenter(this, "您还未绑定手机号，赶快去设置吧~");
                if (JVerificationInterface.checkVerifyEnable(this) && AppApplication.USER_CONFIG != null && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                    JpushLoginUtils.getInstance(this).bindPhone_jpush("", UserInfoUtils.getInstance(this).getToken());
                } else {
                    Intent intent = new Intent(this, MyLoginMobileActivity.class);
                    intent.putExtra("isAllowJump", false);
                    intent.putExtra("isBind", true);
                    startActivity(intent);
                }

            } else {
                try {
                    Intent intent = new Intent(this, ShareActivityV3_2.class);
                    // Adds the short link and product id into shareGoods before passing it on;
                    // since it is goodInfo's map, these keys stay in goodInfo too. Any exception,
                    // such as a null shareGoods, is swallowed and nothing opens.
                    shareGoods.put("coupon_url", this.shortURL);
                    shareGoods.put("goodid", this.item_id);
                    intent.putExtra("obj", shareGoods);
                    intent.putExtra("type", 1);
                    intent.putExtra("goodurl", this.shortURL);
                    startActivity(intent);
                } catch (Exception e) {

                }
            }
        }
    }

    @OnClick(R.id.onBackClick)
    public void onBackClick() {
        finish();
    }


    @Override
    protected void onDestroy() {
        // Unregisters from the default EventBus before the base class tears down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
