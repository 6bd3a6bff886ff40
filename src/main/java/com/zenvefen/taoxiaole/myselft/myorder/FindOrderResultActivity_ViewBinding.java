/*
 * Connects FindOrderResultActivity's eleven view fields and its getOrderBtn and reGetOrder clicks
 * to the layout, and undoes this in unbind. The one-argument constructor uses the window's decor
 * view as the search root, so it must run after setContentView. Each lookup uses
 * Utils.findRequiredViewAsType or findRequiredView, which fail at bind time if an id is absent or
 * has the wrong type. Both clicks go through DebouncingOnClickListener, and unbind nulls every
 * field, detaches both listeners, and throws if called twice.
 */
package com.zenvefen.taoxiaole.myselft.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvefen.taoxiaole.R;

public class FindOrderResultActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null here means the bindings were already released.
     */
    private FindOrderResultActivity target;

    /**
     * Holds the getOrderBtn view so that unbind can detach its listener.
     */
    private View view2131231157;

    /**
     * Holds the reGetOrder view so that unbind can detach its listener.
     */
    private View view2131231738;

    @UiThread
    public FindOrderResultActivity_ViewBinding(FindOrderResultActivity target) {
        // The decor view contains the content set by setContentView, which is why
        // ButterKnife.bind(this) in onCreate comes after it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindOrderResultActivity_ViewBinding(final FindOrderResultActivity target, View source) {
        this.target = target;

        View view;
        // Every view field is assigned before any click listener is attached, so the click
        // handlers can rely on them.
        target.nomessage_layout_result = Utils.findRequiredViewAsType(source, R.id.nomessage_layout_result, "field 'nomessage_layout_result'", LinearLayout.class);
        target.order_info_layout = Utils.findRequiredViewAsType(source, R.id.order_info_layout, "field 'order_info_layout'", LinearLayout.class);
        target.nomessage_txt = Utils.findRequiredViewAsType(source, R.id.nomessage_txt, "field 'nomessage_txt'", TextView.class);
        target.nomessage_logo = Utils.findRequiredViewAsType(source, R.id.nomessage_logo, "field 'nomessage_logo'", ImageView.class);
        target.order_id_txt = Utils.findRequiredViewAsType(source, R.id.order_id_txt, "field 'order_id_txt'", TextView.class);
        target.order_state = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'order_state'", TextView.class);
        target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
        target.yujishouyi = Utils.findRequiredViewAsType(source, R.id.yujishouyi, "field 'yujishouyi'", TextView.class);
        target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
        target.goodName = Utils.findRequiredViewAsType(source, R.id.goodName, "field 'goodName'", TextView.class);
        target.goodImg = Utils.findRequiredViewAsType(source, R.id.goodImg, "field 'goodImg'", ImageView.class);
        // The same local variable is reused for each clickable view, and each one is also saved in
        // its own field.
        view = Utils.findRequiredView(source, R.id.getOrderBtn, "method 'getOrderBtn'");
        view2131231157 = view;
        // The debouncing wrapper drops repeat clicks that arrive too quickly, and then getOrderBtn
        // applies its own ClickUtils throttle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getOrderBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.reGetOrder, "method 'reGetOrder'");
        view2131231738 = view;
        // The wrapper forwards to reGetOrder, which repeats the lookup with the original intent
        // extra.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reGetOrder();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindOrderResultActivity target = this.target;
        // unbind is allowed once; a second call finds target null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eleven fields are set to null, so any later use of them in the activity throws
        // NullPointerException.
        target.nomessage_layout_result = null;
        target.order_info_layout = null;
        target.nomessage_txt = null;
        target.nomessage_logo = null;
        target.order_id_txt = null;
        target.order_state = null;
        target.jiage = null;
        target.yujishouyi = null;
        target.create_time = null;
        target.goodName = null;
        target.goodImg = null;
        // Both listeners are detached so neither view keeps a reference to the activity after
        // unbind.
        view2131231157.setOnClickListener(null);
        view2131231157 = null;
        view2131231738.setOnClickListener(null);
        view2131231738 = null;
    }
}
