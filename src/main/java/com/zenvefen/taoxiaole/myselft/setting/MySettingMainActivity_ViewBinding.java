/*
 * Wires MySettingMainActivity's settings screen. Seven display views and the setting-IP row are
 * looked up from the source view and stored in the activity's fields. Twelve rows or buttons get a
 * debounced click listener that forwards every click to the one onViewClicked(View), which must
 * tell them apart by view id. Each clickable view is also kept in a private field of this binding
 * so unbind() can detach its listener. Every lookup is required and throws if an id is absent, so
 * the layout must be set before binding, and unbind() may run only once.
 */
package com.zenvefen.taoxiaole.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvefen.taoxiaole.R;

public class MySettingMainActivity_ViewBinding implements Unbinder {
  private MySettingMainActivity target;

  /**
   * References held only so unbind() can remove the listeners; apart from rlSettingIp, none of
   * these clickable views is exposed on the activity.
   */
  private View rlSettingIpView;
  private View rlNicknameView;
  private View rlRealnameView;
  private View rlAddressView;
  private View rlAccountnumberView;
  private View rlWeixinView;
  private View rlNoticeView;
  private View rlPrivacyView;
  private View rlFeedbackView;
  private View rlVersionView;
  private View tvClearView;
  private View exitLoginView;

  @UiThread
  public MySettingMainActivity_ViewBinding(MySettingMainActivity target) {
    // The one-argument form searches the whole window, so it must run after setContentView, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySettingMainActivity_ViewBinding(final MySettingMainActivity target, View source) {
    this.target = target;

    View view;
    target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvUserid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tvUserid'", TextView.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.tvWeixinNumber = Utils.findRequiredViewAsType(source, R.id.tv_weixin_number, "field 'tvWeixinNumber'", TextView.class);
    target.tvVersionValue = Utils.findRequiredViewAsType(source, R.id.tv_version_value, "field 'tvVersionValue'", TextView.class);
    target.tvCacheValue = Utils.findRequiredViewAsType(source, R.id.tv_cache_value, "field 'tvCacheValue'", TextView.class);
    // The rl_setting_ip row is both a field and a click target, so it is found once as a plain
    // View and then cast; the description names both uses so that a missing-id error says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.rl_setting_ip, "field 'rlSettingIp' and method 'onViewClicked'");
    target.rlSettingIp = Utils.castView(view, R.id.rl_setting_ip, "field 'rlSettingIp'", RelativeLayout.class);
    rlSettingIpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on each view is click-only: it is found, remembered for unbind, and given a
    // listener, but never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onViewClicked'");
    rlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_realname, "method 'onViewClicked'");
    rlRealnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_accountnumber, "method 'onViewClicked'");
    rlAccountnumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weixin, "method 'onViewClicked'");
    rlWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice, "method 'onViewClicked'");
    rlNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onViewClicked'");
    rlPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onViewClicked'");
    rlVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_login, "method 'onViewClicked'");
    exitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySettingMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views are nulled in the activity so it no longer holds references into the layout after
    // unbinding.
    target.ivUserLogo = null;
    target.tvNickname = null;
    target.tvUserid = null;
    target.tvRealname = null;
    target.tvWeixinNumber = null;
    target.tvVersionValue = null;
    target.tvCacheValue = null;
    target.rlSettingIp = null;

    // Listeners are removed before the references are dropped; these views are non-null here
    // because the constructor's required lookups would have thrown otherwise.
    rlSettingIpView.setOnClickListener(null);
    rlSettingIpView = null;
    rlNicknameView.setOnClickListener(null);
    rlNicknameView = null;
    rlRealnameView.setOnClickListener(null);
    rlRealnameView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlAccountnumberView.setOnClickListener(null);
    rlAccountnumberView = null;
    rlWeixinView.setOnClickListener(null);
    rlWeixinView = null;
    rlNoticeView.setOnClickListener(null);
    rlNoticeView = null;
    rlPrivacyView.setOnClickListener(null);
    rlPrivacyView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;
  }
}
