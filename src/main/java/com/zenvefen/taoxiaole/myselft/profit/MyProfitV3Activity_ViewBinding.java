/*
 * Binds the views of a MyProfitV3Activity layout into the activity's fields, sends clicks on five
 * of them to its onViewClicked method, and later undoes all of this in unbind. The two-argument
 * constructor looks up each id under the given root view through ButterKnife's Utils.findRequired*
 * helpers, which throw when an id is absent or has the wrong view type. It also keeps each
 * clickable view in a field so that unbind can detach its listener. unbind may be called only once
 * per instance, because it clears target and a second call then throws IllegalStateException.
 */
package com.zenvefen.taoxiaole.myselft.profit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvefen.taoxiaole.R;

public class MyProfitV3Activity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind treats a null here as proof that the
   * bindings were already cleared.
   */
  private MyProfitV3Activity target;

  /**
   * Keeps the tv_cash view so unbind can remove the listener set on it; the next four fields do
   * the same for tv_ckxq_01, tv_ckxq_02, tv_ckxq_03 and tv_mx.
   */
  private View view2131232344;

  private View view2131232345;

  private View view2131232346;

  private View view2131232347;

  private View view2131232435;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups throw.
   */
  @UiThread
  public MyProfitV3Activity_ViewBinding(MyProfitV3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfitV3Activity_ViewBinding(final MyProfitV3Activity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched once as a plain View, cast for the field,
    // stored in its view field, and then given a listener.
    View view;
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.tvTopPrice = Utils.findRequiredViewAsType(source, R.id.tv_top_price, "field 'tvTopPrice'", TextView.class);
    // The description names both the field and the click method, so a lookup failure reports both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onViewClicked'");
    target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
    view2131232344 = view;
    // ButterKnife's DebouncingOnClickListener forwards a click to doClick, but ignores clicks that
    // arrive while a click just handled is still being suppressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked, so that method has to tell the views
        // apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.tvLjdzValue = Utils.findRequiredViewAsType(source, R.id.tv_ljdz_value, "field 'tvLjdzValue'", TextView.class);
    target.tvYtxValue = Utils.findRequiredViewAsType(source, R.id.tv_ytx_value, "field 'tvYtxValue'", TextView.class);
    target.tvDjsValue = Utils.findRequiredViewAsType(source, R.id.tv_djs_value, "field 'tvDjsValue'", TextView.class);
    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.titleBar_back, "field 'titleBarBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ckxq_01, "field 'tvCkxq01' and method 'onViewClicked'");
    target.tvCkxq01 = Utils.castView(view, R.id.tv_ckxq_01, "field 'tvCkxq01'", TextView.class);
    view2131232345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYgsyValue01 = Utils.findRequiredViewAsType(source, R.id.tv_ygsy_value_01, "field 'tvYgsyValue01'", TextView.class);
    target.tvZcygyjValue01 = Utils.findRequiredViewAsType(source, R.id.tv_zcygyj_value_01, "field 'tvZcygyjValue01'", TextView.class);
    target.tvXjygyjValue01 = Utils.findRequiredViewAsType(source, R.id.tv_xjygyj_value_01, "field 'tvXjygyjValue01'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ckxq_02, "field 'tvCkxq02' and method 'onViewClicked'");
    target.tvCkxq02 = Utils.castView(view, R.id.tv_ckxq_02, "field 'tvCkxq02'", TextView.class);
    view2131232346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYgsyValue02 = Utils.findRequiredViewAsType(source, R.id.tv_ygsy_value_02, "field 'tvYgsyValue02'", TextView.class);
    target.tvZcygyjValue02 = Utils.findRequiredViewAsType(source, R.id.tv_zcygyj_value_02, "field 'tvZcygyjValue02'", TextView.class);
    target.tvXjygyjValue02 = Utils.findRequiredViewAsType(source, R.id.tv_xjygyj_value_02, "field 'tvXjygyjValue02'", TextView.class);
    target.tvTdygyjValue02 = Utils.findRequiredViewAsType(source, R.id.tv_tdygyj_value_02, "field 'tvTdygyjValue02'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ckxq_03, "field 'tvCkxq03' and method 'onViewClicked'");
    target.tvCkxq03 = Utils.castView(view, R.id.tv_ckxq_03, "field 'tvCkxq03'", TextView.class);
    view2131232347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYgsyValue03 = Utils.findRequiredViewAsType(source, R.id.tv_ygsy_value_03, "field 'tvYgsyValue03'", TextView.class);
    target.tvZcygyjValue03 = Utils.findRequiredViewAsType(source, R.id.tv_zcygyj_value_03, "field 'tvZcygyjValue03'", TextView.class);
    target.tvXjygyjValue03 = Utils.findRequiredViewAsType(source, R.id.tv_xjygyj_value_03, "field 'tvXjygyjValue03'", TextView.class);
    target.tvTdygyjValue03 = Utils.findRequiredViewAsType(source, R.id.tv_tdygyj_value_03, "field 'tvTdygyjValue03'", TextView.class);
    target.tvBtygyjValue03 = Utils.findRequiredViewAsType(source, R.id.tv_btygyj_value_03, "field 'tvBtygyjValue03'", TextView.class);
    // tv_mx is bound only for its click and has no field in the activity, so the description names
    // only the method.
    view = Utils.findRequiredView(source, R.id.tv_mx, "method 'onViewClicked'");
    view2131232435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local first so its fields can still be nulled after the shared reference
    // is cleared.
    MyProfitV3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a second call made during this one hits the guard
    // above.
    this.target = null;

    target.imageview = null;
    target.tvTopPrice = null;
    target.tvCash = null;
    target.tvLjdzValue = null;
    target.tvYtxValue = null;
    target.tvDjsValue = null;
    target.titleBarBack = null;
    target.tvTitle = null;
    target.tvCkxq01 = null;
    target.tvYgsyValue01 = null;
    target.tvZcygyjValue01 = null;
    target.tvXjygyjValue01 = null;
    target.tvCkxq02 = null;
    target.tvYgsyValue02 = null;
    target.tvZcygyjValue02 = null;
    target.tvXjygyjValue02 = null;
    target.tvTdygyjValue02 = null;
    target.tvCkxq03 = null;
    target.tvYgsyValue03 = null;
    target.tvZcygyjValue03 = null;
    target.tvXjygyjValue03 = null;
    target.tvTdygyjValue03 = null;
    target.tvBtygyjValue03 = null;

    // Each anonymous listener captures target. Detaching the listeners means these views no longer
    // keep the activity reachable after unbind.
    view2131232344.setOnClickListener(null);
    view2131232344 = null;
    view2131232345.setOnClickListener(null);
    view2131232345 = null;
    view2131232346.setOnClickListener(null);
    view2131232346 = null;
    view2131232347.setOnClickListener(null);
    view2131232347 = null;
    view2131232435.setOnClickListener(null);
    view2131232435 = null;
  }
}
