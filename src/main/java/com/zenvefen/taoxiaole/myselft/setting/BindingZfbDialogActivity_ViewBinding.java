/*
 * Connects a BindingZfbDialogActivity to its layout. Four EditText fields and the getYzmBtn
 * TextView are looked up by id and assigned into the activity, and clicks on getYzmBtn and submit
 * are forwarded to getYzmClick and submit. The two clickable views are held here so that unbind
 * can later detach their listeners and clear the activity's fields.
 */
package com.zenvefen.taoxiaole.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvefen.taoxiaole.R;

public class BindingZfbDialogActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and cleared by unbind, so a null value marks the bindings as already
   * released.
   */
  private BindingZfbDialogActivity target;

  private View view2131231158;

  private View view2131232087;

  @UiThread
  public BindingZfbDialogActivity_ViewBinding(BindingZfbDialogActivity target) {
    // The lookup starts from the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingZfbDialogActivity_ViewBinding(final BindingZfbDialogActivity target, View source) {
    this.target = target;

    View view;
    target.zfb_username = Utils.findRequiredViewAsType(source, R.id.zfb_username, "field 'zfb_username'", EditText.class);
    target.zfb_number = Utils.findRequiredViewAsType(source, R.id.zfb_number, "field 'zfb_number'", EditText.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", EditText.class);
    target.userYZM = Utils.findRequiredViewAsType(source, R.id.userYZM, "field 'userYZM'", EditText.class);
    // getYzmBtn is looked up once as a plain View, so the same instance serves both the field cast
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.getYzmBtn, "field 'getYzmBtn' and method 'getYzmClick'");
    target.getYzmBtn = Utils.castView(view, R.id.getYzmBtn, "field 'getYzmBtn'", TextView.class);
    view2131231158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getYzmClick();
      }
    });
    // submit has no field on the activity, only a click handler, so the view is kept only in
    // view2131232087 for unbinding.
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
    BindingZfbDialogActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zfb_username = null;
    target.zfb_number = null;
    target.userPhone = null;
    target.userYZM = null;
    target.getYzmBtn = null;

    view2131231158.setOnClickListener(null);
    view2131231158 = null;
    view2131232087.setOnClickListener(null);
    view2131232087 = null;
  }
}
