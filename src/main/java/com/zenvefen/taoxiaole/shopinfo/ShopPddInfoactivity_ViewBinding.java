/*
 * Connects the product-detail activity to its layout's views: the price, coupon and description
 * texts, the shop name and icon, three pairs of score texts, and seven clickable areas. The
 * constructor looks up each view under a root, checks its type and stores it in an activity field.
 * It also attaches debouncing listeners that call activity methods. unbind reverses all of this
 * exactly once, and calling it again throws.
 */
package com.zenvefen.taoxiaole.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.banner.Banner;

public class ShopPddInfoactivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while the binding is active. unbind sets it to null and checks that null to
   * reject a second call.
   */
  private ShopPddInfoactivity target;

  /**
   * These fields are kept only so unbind can remove each listener. A listener that stayed attached
   * would keep the captured activity reachable through its view.
   */
  private View onGetYhqLayoutClickView;
  private View shegnjiyunyingshangClickView;
  private View copyBuClickView;
  private View colletionLayoutClickView;
  private View homeLayoutClickView;
  private View shareLayoutClickView;
  private View backLayoutClickView;

  /**
   * Searches the window's decor view, so the activity must call setContentView before this runs.
   * Otherwise the first required lookup throws.
   */
  @UiThread
  public ShopPddInfoactivity_ViewBinding(ShopPddInfoactivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are resolved one by one, and any missing id or wrong view class throws
   * IllegalStateException at that step. Fields assigned earlier remain set. The quoted strings
   * only word the error message.
   */
  @UiThread
  public ShopPddInfoactivity_ViewBinding(final ShopPddInfoactivity target, View source) {
    this.target = target;

    // This local is reused for each view that gets a click listener. The raw View is needed for
    // the listener and the unbind bookkeeping as well as for the cast field.
    View view;
    target.good_from_logo = Utils.findRequiredViewAsType(source, R.id.good_from_logo, "field 'good_from_logo'", ImageView.class);
    // This is a second logo image, separate from good_from_logo. Both ids must exist in the
    // layout, or construction stops here.
    target.shopcomment_from_logo = Utils.findRequiredViewAsType(source, R.id.shopcomment_from_logo, "field 'shopcomment_from_logo'", ImageView.class);
    target.shopinfo_tablayout = Utils.findRequiredViewAsType(source, R.id.shopinfo_tablayout, "field 'shopinfo_tablayout'", TabLayout.class);
    target.shopinfo_banner = Utils.findRequiredViewAsType(source, R.id.shopinfo_banner, "field 'shopinfo_banner'", Banner.class);
    target.superTitleLayout = Utils.findRequiredViewAsType(source, R.id.superTitleLayout, "field 'superTitleLayout'", RelativeLayout.class);
    target.shopinfo_scrollView = Utils.findRequiredViewAsType(source, R.id.shopinfo_scrollView, "field 'shopinfo_scrollView'", NestedScrollView.class);
    target.gotoTop_btn = Utils.findRequiredViewAsType(source, R.id.gotoTop_btn, "field 'gotoTop_btn'", FloatingActionButton.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", TextView.class);
    target.shopinfo_jiage_x = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_x, "field 'shopinfo_jiage_x'", TextView.class);
    target.yujishouyi = Utils.findRequiredViewAsType(source, R.id.yujishouyi, "field 'yujishouyi'", TextView.class);
    target.shopinfo_jiage_y = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_y, "field 'shopinfo_jiage_y'", TextView.class);
    target.shopinfo_yhq_num = Utils.findRequiredViewAsType(source, R.id.shopinfo_yhq_num, "field 'shopinfo_yhq_num'", TextView.class);
    target.coupon_at_time = Utils.findRequiredViewAsType(source, R.id.coupon_at_time, "field 'coupon_at_time'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.share_zhuan = Utils.findRequiredViewAsType(source, R.id.share_zhuan, "field 'share_zhuan'", TextView.class);
    target.zigou_zhuan = Utils.findRequiredViewAsType(source, R.id.zigou_zhuan, "field 'zigou_zhuan'", TextView.class);
    target.noquna_txt = Utils.findRequiredViewAsType(source, R.id.noquna_txt, "field 'noquna_txt'", TextView.class);
    target.shengjizhuan = Utils.findRequiredViewAsType(source, R.id.shengjizhuan, "field 'shengjizhuan'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.shopIcon = Utils.findRequiredViewAsType(source, R.id.shopIcon, "field 'shopIcon'", ImageView.class);
    // The three score values and their three label texts are bound as separate TextViews. All six
    // ids must be present in the layout.
    target.score_1 = Utils.findRequiredViewAsType(source, R.id.score_1, "field 'score_1'", TextView.class);
    target.score_2 = Utils.findRequiredViewAsType(source, R.id.score_2, "field 'score_2'", TextView.class);
    target.score_3 = Utils.findRequiredViewAsType(source, R.id.score_3, "field 'score_3'", TextView.class);
    target.score_1_txt = Utils.findRequiredViewAsType(source, R.id.score_1_txt, "field 'score_1_txt'", TextView.class);
    target.score_2_txt = Utils.findRequiredViewAsType(source, R.id.score_2_txt, "field 'score_2_txt'", TextView.class);
    target.score_3_txt = Utils.findRequiredViewAsType(source, R.id.score_3_txt, "field 'score_3_txt'", TextView.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.goodName, "field 'goodName'", TextView.class);
    target.purchase_btn = Utils.findRequiredViewAsType(source, R.id.purchase_btn, "field 'purchase_btn'", LinearLayout.class);
    target._colletion_img = Utils.findRequiredViewAsType(source, R.id._colletion_img, "field '_colletion_img'", ImageView.class);
    target._colletion_txt = Utils.findRequiredViewAsType(source, R.id._colletion_txt, "field '_colletion_txt'", TextView.class);
    // The id is onGetYhqLayout, but the field is named ongetyhqlayout, and a tap calls startApp.
    // The description string names both the field and the method, so a failure reports both.
    view = Utils.findRequiredView(source, R.id.onGetYhqLayout, "field 'ongetyhqlayout' and method 'startApp'");
    target.ongetyhqlayout = Utils.castView(view, R.id.onGetYhqLayout, "field 'ongetyhqlayout'", LinearLayout.class);
    onGetYhqLayoutClickView = view;
    // Calls doClick, then drops further clicks until a re-enable task runs on the main thread.
    // Because the flag is shared by every such listener, rapid taps on any of these views produce
    // one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startApp();
      }
    });
    target.rl_shengji = Utils.findRequiredViewAsType(source, R.id.rl_shengji, "field 'rl_shengji'", RelativeLayout.class);
    target.shops_down_layout = Utils.findRequiredViewAsType(source, R.id.shops_down_layout, "field 'shops_down_layout'", LinearLayout.class);
    target.yugushouyi_layout = Utils.findRequiredViewAsType(source, R.id.yugushouyi_layout, "field 'yugushouyi_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shegnjiyunyingshang, "field 'shegnjiyunyingshang' and method 'shegnjiyunyingshang'");
    target.shegnjiyunyingshang = Utils.castView(view, R.id.shegnjiyunyingshang, "field 'shegnjiyunyingshang'", TextView.class);
    shegnjiyunyingshangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shegnjiyunyingshang();
      }
    });
    // Found and cast separately so the uncast View can also be kept in copyBuClickView for unbind.
    view = Utils.findRequiredView(source, R.id.copy_bu, "field 'copy_bu' and method 'copyDes'");
    target.copy_bu = Utils.castView(view, R.id.copy_bu, "field 'copy_bu'", TextView.class);
    copyBuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyDes();
      }
    });
    // The remaining four views are bound only for clicks and are not placed in any activity field.
    // Their *ClickView field is the only reference kept to each.
    view = Utils.findRequiredView(source, R.id._colletion_layout, "method '_colletion_layout'");
    colletionLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target._colletion_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_layout, "method 'gohome'");
    homeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gohome();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_layout, "method 'shareOnClick'");
    shareLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onBackClick'");
    backLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPddInfoactivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared first, so a repeated call fails at the check instead of
    // running the cleanup again.
    this.target = null;

    target.good_from_logo = null;
    target.shopcomment_from_logo = null;
    target.shopinfo_tablayout = null;
    target.shopinfo_banner = null;
    target.superTitleLayout = null;
    target.shopinfo_scrollView = null;
    target.gotoTop_btn = null;
    target.volume = null;
    target.shopinfo_jiage_x = null;
    target.yujishouyi = null;
    target.shopinfo_jiage_y = null;
    target.shopinfo_yhq_num = null;
    target.coupon_at_time = null;
    target.description = null;
    target.share_zhuan = null;
    target.zigou_zhuan = null;
    target.noquna_txt = null;
    target.shengjizhuan = null;
    target.shopName = null;
    target.shopIcon = null;
    target.score_1 = null;
    target.score_2 = null;
    target.score_3 = null;
    target.score_1_txt = null;
    target.score_2_txt = null;
    target.score_3_txt = null;
    target.goodName = null;
    target.purchase_btn = null;
    target._colletion_img = null;
    target._colletion_txt = null;
    target.ongetyhqlayout = null;
    target.rl_shengji = null;
    target.shops_down_layout = null;
    target.yugushouyi_layout = null;
    target.shegnjiyunyingshang = null;
    target.copy_bu = null;

    // After the fields are cleared, the views still hold listeners that captured the activity.
    // Setting each listener to null drops that last link.
    onGetYhqLayoutClickView.setOnClickListener(null);
    onGetYhqLayoutClickView = null;
    shegnjiyunyingshangClickView.setOnClickListener(null);
    shegnjiyunyingshangClickView = null;
    copyBuClickView.setOnClickListener(null);
    copyBuClickView = null;
    colletionLayoutClickView.setOnClickListener(null);
    colletionLayoutClickView = null;
    homeLayoutClickView.setOnClickListener(null);
    homeLayoutClickView = null;
    shareLayoutClickView.setOnClickListener(null);
    shareLayoutClickView = null;
    backLayoutClickView.setOnClickListener(null);
    backLayoutClickView = null;
  }
}
