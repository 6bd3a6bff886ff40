/*
 * Binds ProfitRecordActivity's fields to the views in its layout and wires the date filter,
 * confirm and cancel controls to selectDate, confirm and cancel; unbind clears those fields and
 * detaches the listeners. Construction throws if any id is missing or has the wrong view type, and
 * unbind throws if it is called twice.
 */
package com.zenvefen.taoxiaole.myselft.profit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvefen.taoxiaole.R;

public class ProfitRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ProfitRecordActivity target;

  /**
   * Views with click listeners, kept only so unbind can detach them; confirm and cancel have no
   * field on the activity.
   */
  private View rightTextLayoutView;

  private View confirmView;

  private View cancelView;

  @UiThread
  public ProfitRecordActivity_ViewBinding(ProfitRecordActivity target) {
    // Uses the decor view, so the layout must already be set, as onCreate does by calling
    // setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitRecordActivity_ViewBinding(final ProfitRecordActivity target, View source) {
    this.target = target;

    View view;
    // right_text_layout is both a field and the click source for selectDate.
    view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'selectDate'");
    target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    rightTextLayoutView = view;
    // Debounced: a tap that arrives before an earlier debounced click has been re-enabled is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.profit_record_listview = Utils.findRequiredViewAsType(source, R.id.profit_record_listview, "field 'profit_record_listview'", RecyclerView.class);
    target.selectDate = Utils.findRequiredViewAsType(source, R.id.selectDate, "field 'selectDate'", CalendarView.class);
    target.selectDate_layout = Utils.findRequiredViewAsType(source, R.id.selectDate_layout, "field 'selectDate_layout'", LinearLayout.class);
    target.nomessage_layout = Utils.findRequiredViewAsType(source, R.id.nomessage_layout, "field 'nomessage_layout'", LinearLayout.class);
    target.nomessage_txt = Utils.findRequiredViewAsType(source, R.id.nomessage_txt, "field 'nomessage_txt'", TextView.class);
    // nomessage_logo is package-private in the activity, and this class can set it because it sits
    // in the same package.
    target.nomessage_logo = Utils.findRequiredViewAsType(source, R.id.nomessage_logo, "field 'nomessage_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of detaching the listeners twice.
    ProfitRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_text_layout = null;
    target.right_text = null;
    target.profit_record_listview = null;
    target.selectDate = null;
    target.selectDate_layout = null;
    target.nomessage_layout = null;
    target.nomessage_txt = null;
    target.nomessage_logo = null;

    // Removing the listeners drops their captured references to the activity.
    rightTextLayoutView.setOnClickListener(null);
    rightTextLayoutView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
