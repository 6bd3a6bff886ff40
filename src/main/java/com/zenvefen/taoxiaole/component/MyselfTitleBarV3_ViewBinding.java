/*
 * Wires a MyselfTitleBarV3 to its child views: the constructor looks up eleven required views by
 * id, stores them in the target's fields, and puts debounced click listeners on three views that
 * all forward to target.onViewClicked. The three clickable views are also kept in this object's
 * own fields so that unbind can take their listeners off later. unbind works once: it clears the
 * target's fields and the listeners, and a second call throws.
 */
package com.zenvefen.taoxiaole.component;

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
import com.zenvefen.taoxiaole.base.RoundImageView;

/** Hand-written in the shape of ButterKnife's generated binding: MyselfTitleBarV3's fields and clicks. */
public class MyselfTitleBarV3_ViewBinding implements Unbinder {
  /**
   * The bound title bar; set to null by unbind, which is how a repeated unbind is detected.
   */
  private MyselfTitleBarV3 target;

  /**
   * Views that got a click listener here, kept so unbind can remove the listeners even for fuzhi
   * and btn_join, which have no field in the target.
   */
  private View view_fuzhi;
  private View view_btn_join;
  private View view_ll_usrifo;

  @UiThread
  public MyselfTitleBarV3_ViewBinding(MyselfTitleBarV3 target) {
    // The title bar itself is the view tree searched, since it is the root that holds the child
    // ids.
    this(target, target);
  }

  @UiThread
  public MyselfTitleBarV3_ViewBinding(final MyselfTitleBarV3 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another class; the
    // quoted text names the field in that error.
    target.userLogo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'userLogo'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserYqm = Utils.findRequiredViewAsType(source, R.id.tv_user_yqm, "field 'tvUserYqm'", TextView.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", LinearLayout.class);
    target.ivLeveImg = Utils.findRequiredViewAsType(source, R.id.iv_leve_img, "field 'ivLeveImg'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.yqmLayout = Utils.findRequiredViewAsType(source, R.id.yqm_layout, "field 'yqmLayout'", RelativeLayout.class);
    target.yaoqingmaLayout = Utils.findRequiredViewAsType(source, R.id.yaoqingma_layout, "field 'yaoqingmaLayout'", LinearLayout.class);
    target.rlUpgrade = Utils.findRequiredViewAsType(source, R.id.rl_upgrade, "field 'rlUpgrade'", RelativeLayout.class);
    // Only a click handler is bound for this id, so the view goes into view_fuzhi rather than into
    // a target field.
    view = Utils.findRequiredView(source, R.id.fuzhi, "method");
    view_fuzhi = view;
    // ButterKnife's debouncing listener ignores clicks that come right after one it has handled,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners make the same call, so onViewClicked has to tell the views apart by
        // p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_join, "method");
    view_btn_join = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_usrifo is both a field and a click target, so it is looked up once and then cast into the
    // field.
    view = Utils.findRequiredView(source, R.id.ll_usrifo, "field 'llUsrifo' and method");
    target.llUsrifo = Utils.castView(view, R.id.ll_usrifo, "field 'llUsrifo'", LinearLayout.class);
    view_ll_usrifo = view;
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
    MyselfTitleBarV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as spent from here on and a repeated unbind throws
    // above.
    this.target = null;

    target.userLogo = null;
    target.tvName = null;
    target.tvUserYqm = null;
    target.llUsrifo = null;
    target.loginLayout = null;
    target.ivLeveImg = null;
    target.tvLevel = null;
    target.llLevel = null;
    target.yqmLayout = null;
    target.yaoqingmaLayout = null;
    target.rlUpgrade = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the title bar is no
    // longer reachable through these views.
    view_fuzhi.setOnClickListener(null);
    view_fuzhi = null;
    view_btn_join.setOnClickListener(null);
    view_btn_join = null;
    view_ll_usrifo.setOnClickListener(null);
    view_ll_usrifo = null;
  }
}
