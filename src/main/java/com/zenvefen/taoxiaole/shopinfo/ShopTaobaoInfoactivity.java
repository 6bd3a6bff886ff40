/*
 * The page first draws the intent's map through show, then fetches the full item by origin_id and
 * draws again with that detail. The same success stores coupon_url and asks for the favourite
 * state. couponUrl is the state that buying and sharing depend on: it is empty until that detail
 * load succeeds. onCreate also feeds origin_id to the ticker fragment and to a WebView of the
 * detail page, and type and title to the recommendations. A purchase passes its checks in order:
 * click guard, login, bound phone, Taobao authorisation flag, a coupon link, then the card-code
 * check. Only then does it open the Taobao app or an in-app web page.
 */
package com.zenvefen.taoxiaole.shopinfo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.internal.LinkedTreeMap;
import com.previewlibrary.GPreviewBuilder;
import com.tencent.smtt.sdk.WebView;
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
import com.zenvefen.taoxiaole.base.baichuan.BaiChuanUtils;
import com.zenvefen.taoxiaole.base.banner.Banner;
import com.zenvefen.taoxiaole.base.banner.Transformer;
import com.zenvefen.taoxiaole.base.banner.listener.OnBannerListener;
import com.zenvefen.taoxiaole.base.dialog.TaoBaoQuanDaoDialog;
import com.zenvefen.taoxiaole.base.utils.ToastUtils;
import com.zenvefen.taoxiaole.component.util.BottonTabUtils;
import com.zenvefen.taoxiaole.login.LoginSelectActivity;
import com.zenvefen.taoxiaole.login.MyLoginMobileActivity;
import com.zenvefen.taoxiaole.model.UserInfoUtils;
import com.zenvefen.taoxiaole.service.GoodService;
import com.zenvefen.taoxiaole.shopinfo.img.CustomImageActivity;
import com.zenvefen.taoxiaole.shopinfo.img.UserViewInfo;
import com.zenvefen.taoxiaole.webview.google.AutoTitleWebViewActiuvity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The Taobao/Tmall product page (extra "good", the goods map), the counterpart of the JD and
 * Pinduoduo pages on the same services and helpers: banner, prices, coupon, earnings, description,
 * purchase ticker, recommendations and the detail page; buying through the login, phone, Taobao
 * authorisation and card-code gates; favourite, share, rights centre, home, back.
 */
public class ShopTaobaoInfoactivity extends BaseActivity {
    public ImageView good_from_logo;
    public TabLayout shopinfo_tablayout;
    public Banner shopinfo_banner;
    public RelativeLayout superTitleLayout;
    public NestedScrollView shopinfo_scrollView;
    public FloatingActionButton gotoTop_btn;
    public TextView volume;
    public TextView shopinfo_jiage_x;
    public TextView yujishouyi;
    public TextView shopinfo_jiage_y;
    public TextView shopinfo_yhq_num;
    public TextView coupon_at_time;
    public TextView description;
    public TextView shengjizhuan;
    public RelativeLayout rl_shengji;
    public TextView share_zhuan;
    public TextView zigou_zhuan;
    public LinearLayout shops_down_layout;
    public TextView goodName;
    public LinearLayout purchase_btn;
    public ImageView back_icon;
    public TextView copy_bu;
    public LinearLayout yugushouyi_layout;
    public TextView shegnjiyunyingshang;
    public ImageView _colletion_img;
    public TextView _colletion_txt;
    public LinearLayout baobei_content;
    public LinearLayout ongetyhqlayout;
    public TextView noquna_txt;
    public LinearLayout pl_webView_layout;
    public LinearLayout titleBar_back;
    public TextView titleBar_title;
    /**
     * The intent's map, which show, collect, the copy button and shareOnClick read. The detail
     * response is never merged into it, and shareOnClick writes coupon_url and goodid into it.
     */
    private HashMap goods;
    /**
     * Empty until the detail load succeeds. startApp refuses to buy while it is empty.
     */
    private String couponUrl = "";
    private KamiUtils kamiUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shoptaobaoinfoactivity_layout);
        unbinder = ButterKnife.bind(this);
        kamiUtils = new KamiUtils(this);
        goods = (HashMap) getIntent().getSerializableExtra("good");
        // Draws from the map passed in, so the page has content while the detail loads.
        show(goods);
        // These views send their clicks to onClick below.
        titleBar_back.setOnClickListener(this);
        copy_bu.setOnClickListener(this);
        purchase_btn.setOnClickListener(this);
        gotoTop_btn.setOnClickListener(this);
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("宝贝"));
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("详情"));
        shopinfo_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 scrolls to the item section and tab 1 to the detail WebView's container.
                // Reselecting a tab scrolls again, since onTabSelected does not fire for the
                // current tab.
                shopinfo_scrollView.scrollTo(0, tab.getPosition() == 0 ? baobei_content.getTop() : pl_webView_layout.getTop());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabSelected(tab);
            }
        });
        shopinfo_scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int x, int y, int oldX, int oldY) {
                // Past 5 px the title bar turns white and the tabs show, and past 1000 px the
                // go-to-top button appears. At y = 600, for example: white bar, tabs, no button.
                superTitleLayout.setBackgroundColor(y > 5 ? Color.WHITE : Color.TRANSPARENT);
                shopinfo_tablayout.setVisibility(y > 5 ? View.VISIBLE : View.GONE);
                gotoTop_btn.setVisibility(y > 1000 ? View.VISIBLE : View.GONE);
            }
        });
        // origin_id is the one item id used for the ticker, the detail page, the detail request,
        // favourites and the card-code check.
        String id = text(goods, "origin_id");
        ((ShopbuyDanmuFragment) getSupportFragmentManager().findFragmentById(R.id.goods_bobao_fragment)).initData(id);
        ((RecommendGoodsFrafment) getSupportFragmentManager().findFragmentById(R.id.recommendgoodsfrafment_layout))
                .initData(text(goods, "type"), text(goods, "title"));
        // The WebView gets a fixed height equal to the screen's, so the nested scroll view holds
        // the detail page as a block of known size.
        WebView details = new WebView(this);
        details.loadUrl(Url.getInstance().BASEURL + "/goods/item_detail?item_id=" + id);
        pl_webView_layout.addView(details, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenTools.instance(this).getScreenHeight()));
        GoodService.getInstance(this).getGoods_tb_DetailFromId(id, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                HashMap detail = (HashMap) msg.get("data");
                // From here on couponUrl holds the detail's link. It is still "" if the detail has
                // none.
                couponUrl = text(detail, "coupon_url");
                // Draws again with the detail map, overwriting the first draw. Fields missing from
                // the detail read as "".
                show(detail);
                // Runs only after couponUrl is set. Its answer sets the favourite icon.
                collect("2");
            }

            @Override
            public void fail(HashMap msg) {
                ToastUtils.showCenter(ShopTaobaoInfoactivity.this, String.valueOf(msg.get("msg")));
            }
        }, this));
    }

    private static String text(HashMap map, String key) {
        Object value = map.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    private void show(HashMap item) {
        // type is parsed as a double, so "12" and "12.0" both match. The value 12 picks the Tmall
        // logo and title; any other value picks Taobao.
        boolean tmall = Double.parseDouble(text(item, "type")) == 12;
        good_from_logo.setImageResource(tmall ? R.mipmap.tianmao_icon : R.mipmap.taobao_icon);
        titleBar_title.setText(tmall ? "天猫" : "淘宝");
        goodName.setText(text(item, "title"));
        volume.setText(text(item, "volume") + "人已购买");
        shopinfo_jiage_x.setText(text(item, "coupon_price"));
        shopinfo_jiage_y.setText("￥" + text(item, "zk_final_price"));
        yujishouyi.setText("预估收益￥" + text(item, "commission_money"));
        share_zhuan.setText("分享赚￥" + text(item, "commission_money"));
        zigou_zhuan.setText("自购省￥" + text(item, "commission_money"));
        // The coupon counts only when PriceUtils.RemoveZero leaves it neither empty nor "0".
        // Without one, the button reads "立即下单", the validity line is blank and noquna_txt is
        // hidden.
        String coupon = PriceUtils.RemoveZero(text(item, "coupon_money"));
        boolean hasCoupon = !coupon.isEmpty() && !"0".equals(coupon);
        shopinfo_yhq_num.setText(hasCoupon ? "领券￥" + coupon : "立即下单");
        // Each "-" in the two dates becomes ".", and the start and end dates are joined by a "-".
        coupon_at_time.setText(hasCoupon ? "使用期限：" + text(item, "coupon_start_at").replace("-", ".") + "-" + text(item, "coupon_end_at").replace("-", ".") : "");
        noquna_txt.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
        // With no description, the reason line is blank and the copy button is hidden, so onClick
        // never copies an empty text.
        description.setText(TextUtils.isEmpty(text(item, "description")) ? "" : "推荐理由：" + text(item, "description"));
        copy_bu.setVisibility(TextUtils.isEmpty(text(item, "description")) ? View.GONE : View.VISIBLE);
        String upgrade = text(item, "level_commission_money");
        // The upgrade row is hidden when level_commission_money is empty or reads "0" after
        // RemoveZero.
        rl_shengji.setVisibility(upgrade.isEmpty() || "0".equals(PriceUtils.RemoveZero(upgrade)) ? View.GONE : View.VISIBLE);
        shengjizhuan.setText("现在升级" + text(item, "level_name") + "，最高获得" + upgrade + "佣金");
        final List<String> images = new ArrayList<>();
        // small_images is used when it is a List. Otherwise the banner gets a single thumb entry,
        // even an empty one.
        if (item.get("small_images") instanceof List) for (Object image : (List) item.get("small_images")) images.add(String.valueOf(image));
        else images.add(text(item, "thumb"));
        final ArrayList<UserViewInfo> previews = new ArrayList<>();
        for (String image : images) previews.add(new UserViewInfo(image));
        int width = ScreenTools.instance(this).getScreenWidth();
        // Makes the banner a square as wide as the screen.
        shopinfo_banner.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        shopinfo_banner.setBannerStyle(2).setImageLoader(new GlideImageLoader()).setImages(images).setBannerAnimation(Transformer.Default)
                .isAutoPlay(true).setDelayTime(3000).setIndicatorGravity(7).setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // A tap opens the full-screen preview at the tapped index, over the same
                        // images in the same order.
                        GPreviewBuilder.from(ShopTaobaoInfoactivity.this).to(CustomImageActivity.class).setData(previews)
                                .setCurrentIndex(position).setSingleFling(true).setType(GPreviewBuilder.IndicatorType.Number).start();
                    }
                }).start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.titleBar_back) onBackClick();
        else if (v.getId() == R.id.copy_bu) ClipboardUtil.copeValue(this, text(goods, "description"));
        else if (v.getId() == R.id.purchase_btn) startApp();
        else if (v.getId() == R.id.gotoTop_btn) shopinfo_scrollView.fullScroll(View.FOCUS_UP);
    }

    /** True when logged in with a bound phone; else opens the login or the phone binding. */
    private boolean loggedInWithPhone() {
        // An empty stored TOKEN counts as logged out.
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
            startActivity(new Intent(this, LoginSelectActivity.class));
            return false;
        }
        if (TextUtils.isEmpty(UserInfoUtils.getInstance(this).getMobile())) {
            ToastUtils.showCenter(this, "您还未绑定手机号，赶快去设置吧~");
            startActivity(new Intent(this, MyLoginMobileActivity.class).putExtra("isAllowJump", false).putExtra("isBind", true));
            return false;
        }
        return true;
    }

    public void startApp() {
        // Continues only when ClickUtils.isFastClick returns true and the login and phone checks
        // pass.
        if (!ClickUtils.isFastClick() || !loggedInWithPhone()) return;
        // TBAUTH defaults to 1 when unset, so a user with no stored value is asked to authorise
        // first. Confirming starts BaiChuanUtils' auth with OAUTHURL. Either way, this tap ends
        // here.
        if ((Integer) SharedPreferencesUtils.get(this, "TBAUTH", 1) == 1) {
            new TaoBaoQuanDaoDialog(this, R.style.dialog, "购买淘宝商品前，需先完成淘宝渠道认证。", new TaoBaoQuanDaoDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) BaiChuanUtils.getInstance(ShopTaobaoInfoactivity.this).auth(AppApplication.OAUTHURL);
                }
            }).setTitle("淘宝渠道认证").show();
            return;
        }
        if (couponUrl.isEmpty()) {
            ToastUtils.showCenter(this, "商品链接获取失败，请重新加载...");
            return;
        }
        // Checks origin_id with the stored type, and only status 0 goes on. On a refusal,
        // KamiUtils shows the message and may open the exchange screen itself.
        kamiUtils.changeReduceMonney(text(goods, "origin_id"), text(goods, "type"), new KamiUtils.CheckKamiLister() {
            @Override
            public void checkOverLister(int status) {
                if (status != 0) return;
                if (PackageUtils.checkHasApp(ShopTaobaoInfoactivity.this, 1)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(couponUrl.replaceFirst("^https?://", "taobao://"))));
                } else {
                    startActivity(new Intent(ShopTaobaoInfoactivity.this, AutoTitleWebViewActiuvity.class).putExtra("url", couponUrl));
                }
            }
        });
    }

    public void shareOnClick() {
        if (!ClickUtils.isFastClick() || !loggedInWithPhone()) return;
        // These writes let ShareActivity_2 find coupon_url, and goodid, the id it asks its share
        // info by. It still prefers the "goodurl" extra for the link.
        goods.put("coupon_url", couponUrl);
        goods.put("goodid", text(goods, "origin_id"));
        startActivity(new Intent(this, ShareActivityV3_2.class).putExtra("obj", goods).putExtra("type", 1).putExtra("goodurl", couponUrl));
    }

    /**
     * Sends the intent map's fields together with the detail's couponUrl. type passes through
     * double to int, so "12.0" is sent as "12".
     */
    private void collect(String type) {
        GoodService.getInstance(this).collection(text(goods, "origin_id"), text(goods, "commission_rate"), type, text(goods, "coupon_money"),
                text(goods, "thumb"), text(goods, "volume"), couponUrl, text(goods, "coupon_price"), text(goods, "origin_price"),
                text(goods, "level_commission_money"), text(goods, "commission_money"), text(goods, "title"),
                String.valueOf((int) Double.parseDouble(text(goods, "type"))), new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap msg) {
                        // collectStatus "1" shows the item as favourited. The icon follows the
                        // server's answer rather than toggling locally.
                        boolean collected = "1".equals(String.valueOf(((HashMap) msg.get("data")).get("collectStatus")));
                        _colletion_img.setImageResource(collected ? R.mipmap.collection2 : R.mipmap.collection1);
                        _colletion_txt.setText(collected ? "已收藏" : "收藏");
                    }

                    @Override
                    public void fail(HashMap msg) {
                    }
                }, this));
    }

    /**
     * Favouriting needs only a login, not a bound phone.
     */
    public void _colletion_layout() {
        if (!ClickUtils.isFastClick()) return;
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
            startActivity(new Intent(this, LoginSelectActivity.class));
            return;
        }
        collect("1");
    }

    public void shegnjiyunyingshang() {
        if (!ClickUtils.isFastClick()) return;
        // Builds the url/type/label map that ActivityManager.startActivity takes, pointing at the
        // rights-centre address.
        LinkedTreeMap link = new LinkedTreeMap();
        link.put("url", Url.getInstance().NEW_RIGHTSCONTER);
        link.put("type", "12.0");
        link.put("label", "权益中心");
        ActivityManager.getInstance().startActivity(this, link);
    }

    public void gohome() {
        if (!ClickUtils.isFastClick()) return;
        // The page finishes first. If BottonTabUtils.isOneTab returns a tab map, ActivityManager
        // opens it; otherwise MainTabAcitivity starts with "gohome" set to "/home".
        finish();
        LinkedTreeMap tab = BottonTabUtils.isOneTab();
        if (tab != null) ActivityManager.getInstance().startActivity(this, tab);
        else startActivity(new Intent(this, MainTabAcitivity.class).putExtra("gohome", "/home"));
    }

    public void onBackClick() {
        finish();
    }
}
