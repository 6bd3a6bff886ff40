/*
 * Connects a withdrawal fragment's layout to its fields and click methods. The constructor looks
 * up each required view under the given root, stores it in the target's field, and attaches
 * debounced click listeners that call the target's handler methods. Six clickable views are also
 * kept here, two of them only here because the target has no field for them, so unbind() can
 * detach their listeners after clearing the target's fields. The target reference doubles as the
 * "still bound" flag, so unbind() works once per binding.
 */
package com.zenvefen.taoxiaole.myselft.extract.jifenbao.tixian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvefen.taoxiaole.R;

public class ExtractCash_tx_Fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). Null means the bindings are gone, and a second
   * unbind() then throws.
   */
  private ExtractCash_tx_Fragment target;

  /**
   * These six references are held so unbind() can remove each view's click listener.
   */
  private View rightTextLayoutView;
  private View gobingWxView;
  private View gobingZfbView;
  private View submitView;
  private View showGuizeLayoutView;
  private View tiquAllLayoutView;

  @UiThread
  public ExtractCash_tx_Fragment_ViewBinding(final ExtractCash_tx_Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The description string names the field
    // and the method in that error message.
    view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'right_text_layout'");
    // castView checks that the found view really is a LinearLayout before the assignment, and
    // fails with a descriptive error otherwise.
    target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    rightTextLayoutView = view;
    // DebouncingOnClickListener drops repeated clicks that land before it re-enables itself on the
    // main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right_text_layout();
      }
    });
    // Views with a field but no click method use findRequiredViewAsType, which finds the view and
    // checks its type in one call.
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.ketixian = Utils.findRequiredViewAsType(source, R.id.ketixian, "field 'ketixian'", TextView.class);
    target.tixian_guize = Utils.findRequiredViewAsType(source, R.id.tixian_guize, "field 'tixian_guize'", TextView.class);
    target.cash_number = Utils.findRequiredViewAsType(source, R.id.cash_number, "field 'cash_number'", EditText.class);
    target.zhifubao_num_txt = Utils.findRequiredViewAsType(source, R.id.zhifubao_num_txt, "field 'zhifubao_num_txt'", TextView.class);
    target.zhifubao_layout = Utils.findRequiredViewAsType(source, R.id.zhifubao_layout, "field 'zhifubao_layout'", RelativeLayout.class);
    target.weixin_layout = Utils.findRequiredViewAsType(source, R.id.weixin_layout, "field 'weixin_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gobing_wx, "field 'gobing_wx' and method 'gobing_wxClick'");
    target.gobing_wx = Utils.castView(view, R.id.gobing_wx, "field 'gobing_wx'", TextView.class);
    gobingWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobing_wxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gobing_zfb, "field 'gobing_zfb' and method 'gobing_zfbClick'");
    target.gobing_zfb = Utils.castView(view, R.id.gobing_zfb, "field 'gobing_zfb'", TextView.class);
    gobingZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobing_zfbClick();
      }
    });
    target.check_zfb = Utils.findRequiredViewAsType(source, R.id.check_zfb, "field 'check_zfb'", CheckBox.class);
    target.check_wx = Utils.findRequiredViewAsType(source, R.id.check_wx, "field 'check_wx'", CheckBox.class);
    target.weixin_num_txt = Utils.findRequiredViewAsType(source, R.id.weixin_num_txt, "field 'weixin_num_txt'", TextView.class);
    target.tixian_name = Utils.findRequiredViewAsType(source, R.id.tixian_name, "field 'tixian_name'", TextView.class);
    // The submit button's clicks go to tixian(), a handler whose name differs from the field it
    // also fills.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'tixian'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tixian();
      }
    });
    // show_guize_layout and tiquAll_layout bind only a click method, so the reference kept here is
    // the sole handle unbind() has on them.
    view = Utils.findRequiredView(source, R.id.show_guize_layout, "method 'showGuizeClick'");
    showGuizeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGuizeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tiquAll_layout, "method 'tiquAll_layout'");
    tiquAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tiquAll_layout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractCash_tx_Fragment target = this.target;
    // This guards against a second unbind(). The target is cleared first, which marks the binding
    // as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor filled, so the fragment holds no views after
    // unbinding.
    target.right_text_layout = null;
    target.right_text = null;
    target.ketixian = null;
    target.tixian_guize = null;
    target.cash_number = null;
    target.zhifubao_num_txt = null;
    target.zhifubao_layout = null;
    target.weixin_layout = null;
    target.gobing_wx = null;
    target.gobing_zfb = null;
    target.check_zfb = null;
    target.check_wx = null;
    target.weixin_num_txt = null;
    target.tixian_name = null;
    target.submit = null;

    // Listeners are removed before each reference is dropped. The anonymous listeners capture the
    // target, so leaving them attached would keep the fragment reachable from its views.
    rightTextLayoutView.setOnClickListener(null);
    rightTextLayoutView = null;
    gobingWxView.setOnClickListener(null);
    gobingWxView = null;
    gobingZfbView.setOnClickListener(null);
    gobingZfbView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    showGuizeLayoutView.setOnClickListener(null);
    showGuizeLayoutView = null;
    tiquAllLayoutView.setOnClickListener(null);
    tiquAllLayoutView = null;
  }
}
