/*
 * Wires ChangeRealNameActivity to its layout. The constructor looks up the name field and the
 * clear button, stores them in the activity's fields, and sets debouncing click listeners that
 * call clearEdit() and submit(). The clicked views are kept in fields so unbind() can detach those
 * listeners and null the activity's view fields.
 */
package com.zenvefen.taoxiaole.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvefen.taoxiaole.R;

public class ChangeRealNameActivity_ViewBinding implements Unbinder {
  private ChangeRealNameActivity target;

  private View view2131230944;

  private View view2131232087;

  @UiThread
  public ChangeRealNameActivity_ViewBinding(ChangeRealNameActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeRealNameActivity_ViewBinding(final ChangeRealNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the message names
    // the field.
    target.userRealName = Utils.findRequiredViewAsType(source, R.id.userRealName, "field 'userRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearEdit, "field 'clearEdit' and method 'clearEdit'");
    target.clearEdit = Utils.castView(view, R.id.clearEdit, "field 'clearEdit'", LinearLayout.class);
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view2131232087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeRealNameActivity target = this.target;
    // A second unbind fails here because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userRealName = null;
    target.clearEdit = null;

    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    view2131232087.setOnClickListener(null);
    view2131232087 = null;
  }
}
