/*
 * Connects the withdrawal fragment's views to its fields and click handlers using ButterKnife's
 * lookup helpers, and later removes those links. The constructor finds each required view in the
 * source hierarchy and stores it, cast to its type, in a field of the target. For five views it
 * also installs a DebouncingOnClickListener that calls a handler method on the target. Those five
 * views are kept in this class's own fields so that unbind can detach their listeners. unbind may
 * run only once after construction: it nulls the target's fields and clears the listeners, and a
 * second call throws IllegalStateException.
 */
package com.zenvefen.taoxiaole.myselft.extract.jifenbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvefen.taoxiaole.R;

public class ExtractCashFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind, so a null here means the bindings were
     * already cleared.
     */
    private ExtractCashFragment target;
    /**
     * Each of these view fields holds a view that received a click listener, so that unbind can
     * remove the listener later.
     */
    private View view2131231781;
    private View view2131230928;
    private View view2131232087;
    private View view2131232144;
    private View view2131232714;

    @UiThread
    public ExtractCashFragment_ViewBinding(final ExtractCashFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is not in source. The same
        // view then serves both as a field and as a click source.
        view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'right_text_layout'");
        target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
        view2131231781 = view;
        // The debouncing listener drops rapid repeat clicks before they reach the handler. The
        // anonymous class captures the final target, which is why unbind must later clear it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.right_text_layout();
            }
        });
        target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
        target.jifenbaoNum = Utils.findRequiredViewAsType(source, R.id.jifenbaoNum, "field 'jifenbaoNum'", TextView.class);
        target.ketixian = Utils.findRequiredViewAsType(source, R.id.ketixian, "field 'ketixian'", TextView.class);
        target.tixianzhong = Utils.findRequiredViewAsType(source, R.id.tixianzhong, "field 'tixianzhong'", TextView.class);
        target.zhifubao_logo = Utils.findRequiredViewAsType(source, R.id.zhifubao_logo, "field 'zhifubao_logo'", ImageView.class);
        target.zhifuName = Utils.findRequiredViewAsType(source, R.id.zhifuName, "field 'zhifuName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.changedZhiFuType, "field 'changedZhiFuType' and method 'changedZhiFuType'");
        target.changedZhiFuType = Utils.castView(view, R.id.changedZhiFuType, "field 'changedZhiFuType'", TextView.class);
        view2131230928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changedZhiFuType();
            }
        });
        target.tixian_guize = Utils.findRequiredViewAsType(source, R.id.tixian_guize, "field 'tixian_guize'", TextView.class);
        target.tishi_guize = Utils.findRequiredViewAsType(source, R.id.tishi_guize, "field 'tishi_guize'", TextView.class);
        target.zhanghao = Utils.findRequiredViewAsType(source, R.id.zhanghao, "field 'zhanghao'", TextView.class);
        target.tixian_edt = Utils.findRequiredViewAsType(source, R.id.tixian_edt, "field 'tixian_edt'", EditText.class);
        target.jifenbaoNum_txt = Utils.findRequiredViewAsType(source, R.id.jifenbaoNum_txt, "field 'jifenbaoNum_txt'", TextView.class);
        target.ketixian_txt = Utils.findRequiredViewAsType(source, R.id.ketixian_txt, "field 'ketixian_txt'", TextView.class);
        target.tixianzhong_txt = Utils.findRequiredViewAsType(source, R.id.tixianzhong_txt, "field 'tixianzhong_txt'", TextView.class);
        // submit, tiquAll_layout and zhifu_layout get only a click handler and no target field, so
        // the local view fields are the only references kept to them.
        view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
        view2131232087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tiquAll_layout, "method 'onAllClick'");
        view2131232144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.zhifu_layout, "method 'zhifuLayoutClick'");
        view2131232714 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zhifuLayoutClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local variable lets this.target be cleared first while the target's fields
        // are still nulled through the copy.
        ExtractCashFragment target = this.target;
        // A second unbind call fails here instead of dereferencing null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.right_text_layout = null;
        target.right_text = null;
        target.jifenbaoNum = null;
        target.ketixian = null;
        target.tixianzhong = null;
        target.zhifubao_logo = null;
        target.zhifuName = null;
        target.changedZhiFuType = null;
        target.tixian_guize = null;
        target.tishi_guize = null;
        target.zhanghao = null;
        target.tixian_edt = null;
        target.jifenbaoNum_txt = null;
        target.ketixian_txt = null;
        target.tixianzhong_txt = null;

        // Removing each listener releases the anonymous class that captured the fragment, so these
        // views no longer keep it reachable.
        view2131231781.setOnClickListener(null);
        view2131231781 = null;
        view2131230928.setOnClickListener(null);
        view2131230928 = null;
        view2131232087.setOnClickListener(null);
        view2131232087 = null;
        view2131232144.setOnClickListener(null);
        view2131232144 = null;
        view2131232714.setOnClickListener(null);
        view2131232714 = null;
    }
}
