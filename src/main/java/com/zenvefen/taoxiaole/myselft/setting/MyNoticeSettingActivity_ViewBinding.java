/*
 * Binds MyNoticeSettingActivity's three views, found under the window's decor view or a given
 * source view, into the activity's fields, and clears them again in unbind(); no click listeners
 * are attached here.
 */
package com.zenvefen.taoxiaole.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvefen.taoxiaole.R;

public class MyNoticeSettingActivity_ViewBinding implements Unbinder {
  private MyNoticeSettingActivity target;

  @UiThread
  public MyNoticeSettingActivity_ViewBinding(MyNoticeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNoticeSettingActivity_ViewBinding(MyNoticeSettingActivity target, View source) {
    this.target = target;

    target.tv_is_accept = Utils.findRequiredViewAsType(source, R.id.tv_is_accept, "field 'tv_is_accept'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNoticeSettingActivity target = this.target;
    // A second unbind() throws because target was cleared to null on the first call, so each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_is_accept = null;
    target.tv_des = null;
    target.llLayout = null;
  }
}
