/*
 * Attaches ChangePWDActivity to its layout. Three EditText fields and the getYzmBtn TextView are
 * found by id, and clicks on getYzmBtn and submit are passed to the activity. The clicked views
 * are kept so that unbind can remove their listeners after nulling the activity's four fields. A
 * second unbind throws.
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

public class ChangePWDActivity_ViewBinding implements Unbinder {
  private ChangePWDActivity target;

  private View view2131231158;

  private View view2131232087;

  @UiThread
  public ChangePWDActivity_ViewBinding(ChangePWDActivity target) {
    // Binds against the window's decor view, which is why the activity calls ButterKnife.bind
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePWDActivity_ViewBinding(final ChangePWDActivity target, View source) {
    this.target = target;

    View view;
    // The field name differs from its id: userOldPhone is filled from R.id.userPhone, so renaming
    // either side must keep this pairing.
    target.userOldPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userOldPhone'", EditText.class);
    target.userYZM = Utils.findRequiredViewAsType(source, R.id.userYZM, "field 'userYZM'", EditText.class);
    target.userNewPWD = Utils.findRequiredViewAsType(source, R.id.userNewPWD, "field 'userNewPWD'", EditText.class);
    // A missing view makes this lookup throw, and the quoted text names the field and method in
    // the error message.
    view = Utils.findRequiredView(source, R.id.getYzmBtn, "field 'getYzmBtn' and method 'getYzmBtn'");
    target.getYzmBtn = Utils.castView(view, R.id.getYzmBtn, "field 'getYzmBtn'", TextView.class);
    view2131231158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike submit, getYzmBtn takes the clicked view, which is passed through as p0.
        target.getYzmBtn(p0);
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
    ChangePWDActivity target = this.target;
    // target doubles as the bound flag; it is cleared before the fields, so a repeated call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userOldPhone = null;
    target.userYZM = null;
    target.userNewPWD = null;
    target.getYzmBtn = null;

    view2131231158.setOnClickListener(null);
    view2131231158 = null;
    view2131232087.setOnClickListener(null);
    view2131232087 = null;
  }
}
