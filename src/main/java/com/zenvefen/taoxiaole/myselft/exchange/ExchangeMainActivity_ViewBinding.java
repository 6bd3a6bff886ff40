/*
 * Wires ExchangeMainActivity's views and click handlers. The constructor finds each required view
 * under the source view, assigns it to the activity's public field and attaches debouncing
 * listeners that call the activity's handlers. unbind reverses this by nulling the fields and
 * detaching both listeners, and it can succeed only once per binding.
 */
package com.zenvefen.taoxiaole.myselft.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvefen.taoxiaole.R;

public class ExchangeMainActivity_ViewBinding implements Unbinder {
  private ExchangeMainActivity target;

  /**
   * These two fields keep the right_text_layout and sm_layout views so that unbind can detach
   * their click listeners.
   */
  private View view2131231781;

  private View view2131232062;

  @UiThread
  public ExchangeMainActivity_ViewBinding(ExchangeMainActivity target) {
    // For an activity, the window's decor view is the search root, so any view in the content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeMainActivity_ViewBinding(final ExchangeMainActivity target, View source) {
    this.target = target;

    View view;
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    // right_text_layout is looked up once and serves both as a field and as a click target. The
    // description names both uses so that a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'onExchangeRecordClick'");
    target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    view2131231781 = view;
    // Taps pass through a debouncing listener before reaching onExchangeRecordClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExchangeRecordClick();
      }
    });
    target.kami_edit = Utils.findRequiredViewAsType(source, R.id.kami_edit, "field 'kami_edit'", EditText.class);
    target.balance_txt = Utils.findRequiredViewAsType(source, R.id.balance_txt, "field 'balance_txt'", TextView.class);
    // sm_layout has no field, only a click handler, so it is found but never cast to a specific
    // type.
    view = Utils.findRequiredView(source, R.id.sm_layout, "method 'smClick'");
    view2131232062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeMainActivity target = this.target;
    // Because target is cleared right after this check, a second unbind fails fast with this
    // exception instead of touching already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_text = null;
    target.right_text_layout = null;
    target.kami_edit = null;
    target.balance_txt = null;

    view2131231781.setOnClickListener(null);
    view2131231781 = null;
    view2131232062.setOnClickListener(null);
    view2131232062 = null;
  }
}
