/*
 * Connects FindOrderFragment's four view fields and its search_layout click to the inflated view,
 * and undoes this in unbind. Each id is looked up with Utils.findRequiredViewAsType or
 * findRequiredView, which fail at bind time if the view is absent. The click goes through a
 * DebouncingOnClickListener before it reaches onSearchClick.
 */
package com.zenvefen.taoxiaole.myselft.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvefen.taoxiaole.R;

public class FindOrderFragment_ViewBinding implements Unbinder {
    private FindOrderFragment target;

    /**
     * Holds the search_layout view so that unbind can remove its listener.
     */
    private View view2131231916;

    @UiThread
    public FindOrderFragment_ViewBinding(final FindOrderFragment target, View source) {
        this.target = target;

        View view;
        target.search_eit = Utils.findRequiredViewAsType(source, R.id.search_eit, "field 'search_eit'", EditText.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.search_layout, "method 'onSearchClick'");
        view2131231916 = view;
        // The debouncing wrapper drops repeat clicks that arrive too quickly, and then
        // onSearchClick applies its own throttle as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindOrderFragment target = this.target;
        // unbind is allowed once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search_eit = null;
        target.title = null;
        target.content = null;
        target.img = null;
        // The listener is removed so the view no longer holds a reference to the fragment after
        // unbind.
        view2131231916.setOnClickListener(null);
        view2131231916 = null;
    }
}
