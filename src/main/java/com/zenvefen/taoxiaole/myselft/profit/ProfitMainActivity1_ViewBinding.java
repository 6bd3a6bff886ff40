/*
 * Wires ProfitMainActivity1 to its inflated layout. The constructor looks up each required view by
 * id, stores it in the activity's public fields, and attaches click listeners that forward to the
 * activity's @OnClick methods. ButterKnife.bind in the activity creates this object after
 * setContentView, so every id must already be in the inflated layout. Views that carry listeners
 * are also kept in fields of their own so unbind can detach them. unbind reverses the work once:
 * it clears the activity's fields and the listeners, and a second call throws.
 */
package com.zenvefen.taoxiaole.myselft.profit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvefen.taoxiaole.R;

public class ProfitMainActivity1_ViewBinding implements Unbinder {
  /**
   * The bound activity; set in the constructor and cleared by unbind, whose null check uses it to
   * reject a repeat call.
   */
  private ProfitMainActivity1 target;

  /**
   * This and the following View fields hold the twelve views given click listeners, one field per
   * view, so unbind can remove exactly those listeners.
   */
  private View view2131231781;

  private View view2131232172;

  private View view2131232120;

  private View view2131231390;

  private View view2131231674;

  private View view2131231755;

  private View view2131231756;

  private View view2131231757;

  private View view2131231758;

  private View view2131231759;

  private View view2131231760;

  private View view2131231761;

  @UiThread
  public ProfitMainActivity1_ViewBinding(ProfitMainActivity1 target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitMainActivity1_ViewBinding(final ProfitMainActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, and this description, which names both the
    // field and the click method that depend on the view, goes into that error message; castView
    // then checks that the view is a LinearLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'onMingxiBtnClick'");
    target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    view2131231781 = view;
    // The anonymous listener captures target, which is why unbind must clear it from the view;
    // doClick forwards the tap to onMingxiBtnClick, where the activity's own ClickUtils check
    // still applies.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMingxiBtnClick();
      }
    });
    // findRequiredViewAsType does lookup and cast in one step, for views that need only a field
    // and no listener.
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.credit3 = Utils.findRequiredViewAsType(source, R.id.credit3, "field 'credit3'", TextView.class);
    target.sum_price = Utils.findRequiredViewAsType(source, R.id.sum_price, "field 'sum_price'", TextView.class);
    target.withdraw = Utils.findRequiredViewAsType(source, R.id.withdraw, "field 'withdraw'", TextView.class);
    target.unliquidated = Utils.findRequiredViewAsType(source, R.id.unliquidated, "field 'unliquidated'", TextView.class);
    target.tb_sum_price = Utils.findRequiredViewAsType(source, R.id.tb_sum_price, "field 'tb_sum_price'", TextView.class);
    target.jd_sum_price = Utils.findRequiredViewAsType(source, R.id.jd_sum_price, "field 'jd_sum_price'", TextView.class);
    target.pdd_sum_price = Utils.findRequiredViewAsType(source, R.id.pdd_sum_price, "field 'pdd_sum_price'", TextView.class);
    target.last_month_Settlement = Utils.findRequiredViewAsType(source, R.id.last_month_Settlement, "field 'last_month_Settlement'", TextView.class);
    target.thismonth_settlement = Utils.findRequiredViewAsType(source, R.id.thismonth_settlement, "field 'thismonth_settlement'", TextView.class);
    target.last_month_payment = Utils.findRequiredViewAsType(source, R.id.last_month_payment, "field 'last_month_payment'", TextView.class);
    target.today_payment = Utils.findRequiredViewAsType(source, R.id.today_payment, "field 'today_payment'", TextView.class);
    target.today_payment_share = Utils.findRequiredViewAsType(source, R.id.today_payment_share, "field 'today_payment_share'", TextView.class);
    target.yesterday_payment = Utils.findRequiredViewAsType(source, R.id.yesterday_payment, "field 'yesterday_payment'", TextView.class);
    target.yesterday_share = Utils.findRequiredViewAsType(source, R.id.yesterday_share, "field 'yesterday_share'", TextView.class);
    target.tb_checked = Utils.findRequiredViewAsType(source, R.id.tb_checked, "field 'tb_checked'", LinearLayout.class);
    target.jd_checked = Utils.findRequiredViewAsType(source, R.id.jd_checked, "field 'jd_checked'", LinearLayout.class);
    target.pdd_checked = Utils.findRequiredViewAsType(source, R.id.pdd_checked, "field 'pdd_checked'", LinearLayout.class);
    // tixianBtn has no field in the activity, so only the matching view field here keeps it, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tixianBtn, "method 'onTixianClick'");
    view2131232172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTixianClick();
      }
    });
    // The three tab layouts share one handler; the clicked view p0 is passed on because
    // onTbJdPddClick chooses the platform type from its id.
    view = Utils.findRequiredView(source, R.id.tb_layout, "method 'onTbJdPddClick'");
    view2131232120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTbJdPddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jd_layout, "method 'onTbJdPddClick'");
    view2131231390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTbJdPddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pdd_layout, "method 'onTbJdPddClick'");
    view2131231674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTbJdPddClick(p0);
      }
    });
    // The seven remind views likewise share onRemindClick, which picks the pop-up title and the
    // remindN text from p0's id.
    view = Utils.findRequiredView(source, R.id.remind1, "method 'onRemindClick'");
    view2131231755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind2, "method 'onRemindClick'");
    view2131231756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind3, "method 'onRemindClick'");
    view2131231757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind4, "method 'onRemindClick'");
    view2131231758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind5, "method 'onRemindClick'");
    view2131231759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind6, "method 'onRemindClick'");
    view2131231760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind7, "method 'onRemindClick'");
    view2131231761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitMainActivity1 target = this.target;
    // A second unbind finds target already null and throws instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this binder no longer holds the activity.
    this.target = null;

    // Nulling the activity's fields drops its references to the views; after this, any use of
    // those fields in the activity would meet null.
    target.right_text_layout = null;
    target.right_text = null;
    target.credit3 = null;
    target.sum_price = null;
    target.withdraw = null;
    target.unliquidated = null;
    target.tb_sum_price = null;
    target.jd_sum_price = null;
    target.pdd_sum_price = null;
    target.last_month_Settlement = null;
    target.thismonth_settlement = null;
    target.last_month_payment = null;
    target.today_payment = null;
    target.today_payment_share = null;
    target.yesterday_payment = null;
    target.yesterday_share = null;
    target.tb_checked = null;
    target.jd_checked = null;
    target.pdd_checked = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // anonymous listener holds through target; the stored field is then cleared as well.
    view2131231781.setOnClickListener(null);
    view2131231781 = null;
    view2131232172.setOnClickListener(null);
    view2131232172 = null;
    view2131232120.setOnClickListener(null);
    view2131232120 = null;
    view2131231390.setOnClickListener(null);
    view2131231390 = null;
    view2131231674.setOnClickListener(null);
    view2131231674 = null;
    view2131231755.setOnClickListener(null);
    view2131231755 = null;
    view2131231756.setOnClickListener(null);
    view2131231756 = null;
    view2131231757.setOnClickListener(null);
    view2131231757 = null;
    view2131231758.setOnClickListener(null);
    view2131231758 = null;
    view2131231759.setOnClickListener(null);
    view2131231759 = null;
    view2131231760.setOnClickListener(null);
    view2131231760 = null;
    view2131231761.setOnClickListener(null);
    view2131231761 = null;
  }
}
