/*
 * Connects MyLoginSelectFragment's annotated fields and click handler to the inflated layout, and
 * tears that wiring down again. The constructor looks up each required view, assigns it to the
 * fragment, and, for clickable ones, installs a DebouncingOnClickListener that forwards to
 * onViewClicked. The view2131… fields keep those clickable views so unbind can detach their
 * listeners. The fragment's onCreateView creates the binding with ButterKnife.bind and keeps it as
 * its unbinder.
 */
package com.zenvefen.taoxiaole.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvefen.taoxiaole.R;

public class MyLoginSelectFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private MyLoginSelectFragment target;

    /**
     * Each of these eight fields holds one view that received a click listener, so unbind can
     * remove it. None of them is a fragment field.
     */
    private View view2131231831;
    private View view2131231854;
    private View view2131230915;
    private View view2131232428;
    private View view2131232570;
    private View view2131232574;
    private View view2131231474;
    private View view2131231319;

    @UiThread
    public MyLoginSelectFragment_ViewBinding(final MyLoginSelectFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception built from the description string when
        // the id is absent or the view has another type, so a layout missing any of these views
        // cannot be bound.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        // Views that are both fields and click targets are found once as plain Views, then cast
        // for the field. The same reference is kept for the listener.
        view = Utils.findRequiredView(source, R.id.rl_phone_login, "field 'rlPhoneLogin' and method 'onViewClicked'");
        target.rlPhoneLogin = Utils.castView(view, R.id.rl_phone_login, "field 'rlPhoneLogin'", RelativeLayout.class);
        view2131231831 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wx_login, "field 'rlWxLogin' and method 'onViewClicked'");
        target.rlWxLogin = Utils.castView(view, R.id.rl_wx_login, "field 'rlWxLogin'", RelativeLayout.class);
        view2131231854 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The checkbox gets a listener too, though onViewClicked has no case for its id.
        view = Utils.findRequiredView(source, R.id.cb_login_check, "field 'cbLoginCheck' and method 'onViewClicked'");
        target.cbLoginCheck = Utils.castView(view, R.id.cb_login_check, "field 'cbLoginCheck'", CheckBox.class);
        view2131230915 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_check, "field 'tvLoginCheck' and method 'onViewClicked'");
        target.tvLoginCheck = Utils.castView(view, R.id.tv_login_check, "field 'tvLoginCheck'", TextView.class);
        view2131232428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yhxy, "field 'tvYhxy' and method 'onViewClicked'");
        target.tvYhxy = Utils.castView(view, R.id.tv_yhxy, "field 'tvYhxy'", TextView.class);
        view2131232570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ysxy, "field 'tvYsxy' and method 'onViewClicked'");
        target.tvYsxy = Utils.castView(view, R.id.tv_ysxy, "field 'tvYsxy'", TextView.class);
        view2131232574 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvLoginBottomText and other_login_layout are fields only, with no click handling, so
        // they have no saved view reference.
        target.tvLoginBottomText = Utils.findRequiredViewAsType(source, R.id.tv_login_bottom_text, "field 'tvLoginBottomText'", TextView.class);
        target.other_login_layout = Utils.findRequiredViewAsType(source, R.id.other_login_layout, "field 'other_login_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_login_bottom, "field 'll_login_bottom' and method 'onViewClicked'");
        target.ll_login_bottom = Utils.castView(view, R.id.ll_login_bottom, "field 'll_login_bottom'", LinearLayout.class);
        view2131231474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The close button is only a click target; the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view2131231319 = view;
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
        MyLoginSelectFragment target = this.target;
        // Calling unbind a second time throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields drops its references to the old view hierarchy once the
        // view is released.
        target.ivBg = null;
        target.ivLogo = null;
        target.rlPhoneLogin = null;
        target.rlWxLogin = null;
        target.cbLoginCheck = null;
        target.tvLoginCheck = null;
        target.tvYhxy = null;
        target.tvYsxy = null;
        target.tvLoginBottomText = null;
        target.other_login_layout = null;
        target.ll_login_bottom = null;

        // Detaching each listener breaks the link from the view back to the fragment, since every
        // listener calls target.onViewClicked.
        view2131231831.setOnClickListener(null);
        view2131231831 = null;
        view2131231854.setOnClickListener(null);
        view2131231854 = null;
        view2131230915.setOnClickListener(null);
        view2131230915 = null;
        view2131232428.setOnClickListener(null);
        view2131232428 = null;
        view2131232570.setOnClickListener(null);
        view2131232570 = null;
        view2131232574.setOnClickListener(null);
        view2131232574 = null;
        view2131231474.setOnClickListener(null);
        view2131231474 = null;
        view2131231319.setOnClickListener(null);
        view2131231319 = null;
    }
}
