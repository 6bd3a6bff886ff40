/*
 * Wires a ShareActivity_2 to its views by resolving 25 views by id under a root view into the
 * activity's fields and registering listeners on 12 views that call back into the activity.
 * References to those 12 views are held privately here. After nulling the activity's fields,
 * unbind uses those references to detach every listener. A binding is used once: construct it,
 * then call unbind at most one time, since a second call throws.
 */
package com.zenvefen.taoxiaole.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvefen.taoxiaole.R;

public class ShareActivity_2_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set at construction and cleared at the start of unbind, which is
     * how a repeated unbind is detected.
     */
    private ShareActivity_2 target;

    /**
     * Only view2131230978 is also exposed to the activity, as cope_tkl. The rest are check boxes
     * and clickable layouts, stored solely so their listeners can be detached later.
     */
    private View view2131230978;

    /**
     * This field and the next three hold the check boxes; unbind casts them back to CompoundButton
     * to clear their change listeners.
     */
    private View view2131232047;

    private View view2131232045;

    private View view2131232050;

    private View view2131232048;

    /**
     * This field and the next five hold the share entries, and the last field holds the copy
     * button; all of them carry click listeners.
     */
    private View view2131230839;

    private View view2131231715;

    private View view2131232653;

    private View view2131231721;

    private View view2131231722;

    private View view2131231057;

    private View view2131230983;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window. The content view must already be set, or the required lookups throw.
     */
    @UiThread
    public ShareActivity_2_ViewBinding(ShareActivity_2 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in the order written. If a required id is missing, or its view is not of the
     * requested class, Utils throws an IllegalStateException whose message includes the quoted
     * description, for example field 'listView'. Lookups that already succeeded remain on the
     * activity.
     */
    @UiThread
    public ShareActivity_2_ViewBinding(final ShareActivity_2 target, View source) {
        this.target = target;

        View view;
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tv_before_price = Utils.findRequiredViewAsType(source, R.id.tv_before_price, "field 'tv_before_price'", TextView.class);
        target.tv_after_price = Utils.findRequiredViewAsType(source, R.id.tv_after_price, "field 'tv_after_price'", TextView.class);
        target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
        target.coupon_money_txt = Utils.findRequiredViewAsType(source, R.id.coupon_money_txt, "field 'coupon_money_txt'", TextView.class);
        target.top_coupon_money_layout = Utils.findRequiredViewAsType(source, R.id.top_coupon_money_layout, "field 'top_coupon_money_layout'", RelativeLayout.class);
        target.zaisheng_left_txt = Utils.findRequiredViewAsType(source, R.id.zaisheng_left_txt, "field 'zaisheng_left_txt'", TextView.class);
        target.zaisheng_txt = Utils.findRequiredViewAsType(source, R.id.zaisheng_txt, "field 'zaisheng_txt'", TextView.class);
        // A single findRequiredView followed by castView lets the same Button serve both the
        // cope_tkl field and its click handler, which is why the description names both uses.
        view = Utils.findRequiredView(source, R.id.cope_tkl, "field 'cope_tkl' and method 'cope_tkl'");
        target.cope_tkl = Utils.castView(view, R.id.cope_tkl, "field 'cope_tkl'", Button.class);
        view2131230978 = view;
        // A click reaches cope_tkl only when the debouncing listener's shared enabled flag is set.
        // Accepting a click clears the flag and posts its reset, so further taps on any debounced
        // view before that reset runs are ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cope_tkl();
            }
        });
        target.downloadpath_left_txt = Utils.findRequiredViewAsType(source, R.id.downloadpath_left_txt, "field 'downloadpath_left_txt'", TextView.class);
        target.downloadpath_txt = Utils.findRequiredViewAsType(source, R.id.downloadpath_txt, "field 'downloadpath_txt'", TextView.class);
        target.show_path_box_layout = Utils.findRequiredViewAsType(source, R.id.show_path_box_layout, "field 'show_path_box_layout'", LinearLayout.class);
        target.lingquan_txt = Utils.findRequiredViewAsType(source, R.id.lingquan_txt, "field 'lingquan_txt'", TextView.class);
        target.tuijian_txt = Utils.findRequiredViewAsType(source, R.id.tuijian_txt, "field 'tuijian_txt'", TextView.class);
        target.zaisheng_layout = Utils.findRequiredViewAsType(source, R.id.zaisheng_layout, "field 'zaisheng_layout'", LinearLayout.class);
        target.downloadpath_layout = Utils.findRequiredViewAsType(source, R.id.downloadpath_layout, "field 'downloadpath_layout'", LinearLayout.class);
        target.tishi_layout = Utils.findRequiredViewAsType(source, R.id.tishi_layout, "field 'tishi_layout'", LinearLayout.class);
        target.tuijian_layout = Utils.findRequiredViewAsType(source, R.id.tuijian_layout, "field 'tuijian_layout'", LinearLayout.class);
        target.quanxuan_layout = Utils.findRequiredViewAsType(source, R.id.quanxuan_layout, "field 'quanxuan_layout'", LinearLayout.class);
        target.quanxuan_box = Utils.findRequiredViewAsType(source, R.id.quanxuan_box, "field 'quanxuan_box'", CheckBox.class);
        target.scrollview_layout = Utils.findRequiredViewAsType(source, R.id.scrollview_layout, "field 'scrollview_layout'", ScrollView.class);
        target.tkl_checkbox_layout = Utils.findRequiredViewAsType(source, R.id.tkl_checkbox_layout, "field 'tkl_checkbox_layout'", LinearLayout.class);
        target.show_tjwa_box_layout = Utils.findRequiredViewAsType(source, R.id.show_tjwa_box_layout, "field 'show_tjwa_box_layout'", LinearLayout.class);
        target.selectImg_txt = Utils.findRequiredViewAsType(source, R.id.selectImg_txt, "field 'selectImg_txt'", TextView.class);
        // None of these four boxes is stored on the activity. Each box is cast to CompoundButton,
        // and all share onCheckBoxCheckedChanged, which gets the toggled box and its new checked
        // value. These events are not debounced, and a box's initial state from the layout does
        // not trigger them.
        view = Utils.findRequiredView(source, R.id.show_shouyi_box, "method 'onCheckBoxCheckedChanged'");
        view2131232047 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckBoxCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_path_box, "method 'onCheckBoxCheckedChanged'");
        view2131232045 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckBoxCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_tkl_box, "method 'onCheckBoxCheckedChanged'");
        view2131232050 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckBoxCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_tjwa_box, "method 'onCheckBoxCheckedChanged'");
        view2131232048 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckBoxCheckedChanged(p0, p1);
            }
        });
        // Six layouts share shareLayoutClick and pass the clicked view along; that view is the
        // handler's only way to know which entry was tapped.
        view = Utils.findRequiredView(source, R.id.bc_layout, "method 'shareLayoutClick'");
        view2131230839 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareLayoutClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pyq_layout, "method 'shareLayoutClick'");
        view2131231715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareLayoutClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.weinxin_layout, "method 'shareLayoutClick'");
        view2131232653 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareLayoutClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq_layout, "method 'shareLayoutClick'");
        view2131231721 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareLayoutClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qqkongjian_layout, "method 'shareLayoutClick'");
        view2131231722 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareLayoutClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.down_copy_wenan_layout, "method 'shareLayoutClick'");
        view2131231057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareLayoutClick(p0);
            }
        });
        // onFuzhiClick is called with no argument, so it cannot tell which view was clicked; only
        // the copy button routes to it.
        view = Utils.findRequiredView(source, R.id.copy_wenan_button, "method 'onFuzhiClick'");
        view2131230983 = view;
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
        ShareActivity_2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these 25 assignments, any code on the activity that still reads a bound field gets
        // null and must not assume the views exist.
        target.listView = null;
        target.title = null;
        target.tv_before_price = null;
        target.tv_after_price = null;
        target.tishi = null;
        target.coupon_money_txt = null;
        target.top_coupon_money_layout = null;
        target.zaisheng_left_txt = null;
        target.zaisheng_txt = null;
        target.cope_tkl = null;
        target.downloadpath_left_txt = null;
        target.downloadpath_txt = null;
        target.show_path_box_layout = null;
        target.lingquan_txt = null;
        target.tuijian_txt = null;
        target.zaisheng_layout = null;
        target.downloadpath_layout = null;
        target.tishi_layout = null;
        target.tuijian_layout = null;
        target.quanxuan_layout = null;
        target.quanxuan_box = null;
        target.scrollview_layout = null;
        target.tkl_checkbox_layout = null;
        target.show_tjwa_box_layout = null;
        target.selectImg_txt = null;

        // The listeners capture the activity through the final constructor parameter. Setting them
        // to null breaks that link from views that may outlive the activity, and clearing the
        // fields releases this object's own references as well.
        view2131230978.setOnClickListener(null);
        view2131230978 = null;
        ((CompoundButton) view2131232047).setOnCheckedChangeListener(null);
        view2131232047 = null;
        ((CompoundButton) view2131232045).setOnCheckedChangeListener(null);
        view2131232045 = null;
        ((CompoundButton) view2131232050).setOnCheckedChangeListener(null);
        view2131232050 = null;
        ((CompoundButton) view2131232048).setOnCheckedChangeListener(null);
        view2131232048 = null;
        view2131230839.setOnClickListener(null);
        view2131230839 = null;
        view2131231715.setOnClickListener(null);
        view2131231715 = null;
        view2131232653.setOnClickListener(null);
        view2131232653 = null;
        view2131231721.setOnClickListener(null);
        view2131231721 = null;
        view2131231722.setOnClickListener(null);
        view2131231722 = null;
        view2131231057.setOnClickListener(null);
        view2131231057 = null;
        view2131230983.setOnClickListener(null);
        view2131230983 = null;
    }
}
