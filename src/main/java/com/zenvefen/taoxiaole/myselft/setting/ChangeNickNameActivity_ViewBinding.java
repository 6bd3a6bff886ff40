/*
 * Binds ChangeNickNameActivity's nickname EditText and its clearEdit container, and forwards
 * clicks on clearEdit and submit to the activity methods of the same names. Both clicked views are
 * kept so that unbind can remove their listeners. unbind also nulls the two activity fields and
 * refuses a second call.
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

public class ChangeNickNameActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the listeners below capture the constructor's final target instead of this
   * field.
   */
  private ChangeNickNameActivity target;

  private View view2131230944;

  private View view2131232087;

  @UiThread
  public ChangeNickNameActivity_ViewBinding(ChangeNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNickNameActivity_ViewBinding(final ChangeNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.userNickName = Utils.findRequiredViewAsType(source, R.id.userNickName, "field 'userNickName'", EditText.class);
    // clearEdit is both a field and a click target, so the single lookup is cast for the field and
    // reused for the listener. castView fails if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.clearEdit, "field 'clearEdit' and method 'clearEdit'");
    target.clearEdit = Utils.castView(view, R.id.clearEdit, "field 'clearEdit'", LinearLayout.class);
    view2131230944 = view;
    // DebouncingOnClickListener ignores a tap that arrives before the main thread has processed
    // the previous one.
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
    ChangeNickNameActivity target = this.target;
    // Clearing target first lets this check reject a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNickName = null;
    target.clearEdit = null;

    // Removing the listeners drops their hold on the activity captured in the constructor.
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    view2131232087.setOnClickListener(null);
    view2131232087 = null;
  }
}
