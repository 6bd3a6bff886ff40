/*
 * Connects a CustomerServiceFragment to its inflated layout: the constructor looks up each
 * required view in source, stores six of them in the fragment's fields and attaches debounced
 * click listeners that call onIvCloseWinClicked, onBtnGoAddClicked and fuzhi. The three clicked
 * views are also kept here so unbind can detach their listeners later. unbind may run once; it
 * clears the fragment's view fields and this object's references, and a second call throws.
 */
package com.zenvefen.taoxiaole.myselft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.RoundImageView;

public class CustomerServiceFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is how a repeated unbind is
     * detected.
     */
    private CustomerServiceFragment target;

    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    private View ivCloseWinView;
    private View btnGoAddView;
    private View fuzhiView;

    @UiThread
    public CustomerServiceFragment_ViewBinding(final CustomerServiceFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from source or the view has another
        // type, and the quoted text names the field in that error.
        target.service_time = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'service_time'", TextView.class);
        target.service_weixin = Utils.findRequiredViewAsType(source, R.id.service_weixin, "field 'service_weixin'", TextView.class);
        target.rivImageview = Utils.findRequiredViewAsType(source, R.id.riv_imageview, "field 'rivImageview'", RoundImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_closeWin, "field 'ivCloseWin' and method 'onIvCloseWinClicked'");
        target.ivCloseWin = Utils.castView(view, R.id.iv_closeWin, "field 'ivCloseWin'", ImageView.class);
        ivCloseWinView = view;
        // The debounced listener forwards the click to the fragment's handler method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvCloseWinClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_goAdd, "field 'btnGoAdd' and method 'onBtnGoAddClicked'");
        target.btnGoAdd = Utils.castView(view, R.id.btn_goAdd, "field 'btnGoAdd'", Button.class);
        btnGoAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnGoAddClicked();
            }
        });
        target.rlPartA = Utils.findRequiredViewAsType(source, R.id.rl_partA, "field 'rlPartA'", RelativeLayout.class);
        // fuzhi is bound only as a click target; the fragment gets no field for this view.
        view = Utils.findRequiredView(source, R.id.fuzhi, "method 'fuzhi'");
        fuzhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fuzhi();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerServiceFragment target = this.target;
        // Read into a local first so the check and the clearing work on one value; a second unbind
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.service_time = null;
        target.service_weixin = null;
        target.rivImageview = null;
        target.ivCloseWin = null;
        target.btnGoAdd = null;
        target.rlPartA = null;

        // Listeners are removed so the views no longer call into the released fragment.
        ivCloseWinView.setOnClickListener(null);
        ivCloseWinView = null;
        btnGoAddView.setOnClickListener(null);
        btnGoAddView = null;
        fuzhiView.setOnClickListener(null);
        fuzhiView = null;
    }
}
