/*
 * Binds MyselftFragment's views from a root view: nine fields are looked up by id and cast, two
 * more (user_logo, lv_layout) are both a field and a click target, and five views get debounced
 * click listeners that forward to the fragment's handlers. The constructor must finish before the
 * fragment reads any of those fields. unbind() reverses all of it once, nulling the fields and
 * detaching the listeners, and throws if called again.
 */
package com.zenvefen.taoxiaole.myselft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvefen.taoxiaole.R;

/** Hand-written in the shape of ButterKnife's generated binding: MyselftFragment's fields and clicks. */
public class MyselftFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can reach the fragment; null after unbind() marks the binding as cleared.
   */
  private MyselftFragment target;

  /**
   * The five click targets are kept only so unbind() can detach their listeners.
   */
  private View view_login_layout;
  private View view_user_logo;
  private View view_shezhi;
  private View view_lv_layout;
  private View view_fuzhi;

  @UiThread
  public MyselftFragment_ViewBinding(final MyselftFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is of another
    // type; the quoted text names the field in that error. The id is grounp while the field is
    // group.
    target.group = Utils.findRequiredViewAsType(source, R.id.grounp, "field 'group'", LinearLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.yqm_layout = Utils.findRequiredViewAsType(source, R.id.yqm_layout, "field 'yqm_layout'", RelativeLayout.class);
    target.user_yqm = Utils.findRequiredViewAsType(source, R.id.user_yqm, "field 'user_yqm'", TextView.class);
    target.user_level = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'user_level'", TextView.class);
    target.benyuyugu = Utils.findRequiredViewAsType(source, R.id.benyuyugu, "field 'benyuyugu'", TextView.class);
    target.shangyueyugu = Utils.findRequiredViewAsType(source, R.id.shangyueyugu, "field 'shangyueyugu'", TextView.class);
    target.shangyuejiesuan = Utils.findRequiredViewAsType(source, R.id.shangyuejiesuan, "field 'shangyuejiesuan'", TextView.class);
    target.jinriyugu = Utils.findRequiredViewAsType(source, R.id.jinriyugu, "field 'jinriyugu'", TextView.class);
    // "method" only describes the view in a lookup error; no field of the fragment holds this
    // view.
    view = Utils.findRequiredView(source, R.id.login_layout, "method");
    view_login_layout = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, so a double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    // login_layout and user_logo both call onLoginClick, and the tapped view is passed so the
    // handler can tell them apart.
    view = Utils.findRequiredView(source, R.id.user_logo, "field 'user_logo' and method");
    // castView checks the type of the view already found and throws with the field's description
    // if it differs.
    target.user_logo = Utils.castView(view, R.id.user_logo, "field 'user_logo'", ImageView.class);
    view_user_logo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shezhi, "method");
    view_shezhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick();
      }
    });
    // lv_layout is both a fragment field and the button that calls onProfitClick.
    view = Utils.findRequiredView(source, R.id.lv_layout, "field 'lv_layout' and method");
    target.lv_layout = Utils.castView(view, R.id.lv_layout, "field 'lv_layout'", LinearLayout.class);
    view_lv_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fuzhi, "method");
    view_fuzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFuzhiClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyselftFragment target = this.target;
    // A second unbind() fails here instead of running on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group = null;
    target.userName = null;
    target.lv_layout = null;
    target.yqm_layout = null;
    target.user_logo = null;
    target.user_yqm = null;
    target.user_level = null;
    target.benyuyugu = null;
    target.shangyueyugu = null;
    target.shangyuejiesuan = null;
    target.jinriyugu = null;

    // The anonymous listeners capture target, so each is removed to stop the views holding on to
    // the fragment once it is unbound.
    view_login_layout.setOnClickListener(null);
    view_login_layout = null;
    view_user_logo.setOnClickListener(null);
    view_user_logo = null;
    view_shezhi.setOnClickListener(null);
    view_shezhi = null;
    view_lv_layout.setOnClickListener(null);
    view_lv_layout = null;
    view_fuzhi.setOnClickListener(null);
    view_fuzhi = null;
  }
}
