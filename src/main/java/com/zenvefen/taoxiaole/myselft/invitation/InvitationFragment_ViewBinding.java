/*
 * Connects InvitationFragment's view fields to views in its inflated layout and attaches click
 * listeners that call down_img and shareClick. ButterKnife.bind in the fragment's onCreateView
 * creates this object; unbind clears every field and listener set here.
 */
package com.zenvefen.taoxiaole.myselft.invitation;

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
import com.zenvefen.taoxiaole.base.gallery.views.AutoHeightBannerViewPager;

public class InvitationFragment_ViewBinding implements Unbinder {


    /**
     * Set to null in unbind, which is how a second unbind is detected.
     */
    private InvitationFragment target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View downImgView;
    private View shareUrlView;
    private View shareImageView;
    @UiThread
    public InvitationFragment_ViewBinding(InvitationFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has the
        // wrong type, and the message names the field.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", AutoHeightBannerViewPager.class);
        target.tishi_content = Utils.findRequiredViewAsType(source, R.id.tishi_content, "field 'tishi_content'", TextView.class);
        target.invisible_content = Utils.findRequiredViewAsType(source, R.id.invisible_content, "field 'invisible_content'", RelativeLayout.class);
        target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
        target.titlebar_layout = Utils.findRequiredViewAsType(source, R.id.titlebar_layout, "field 'titlebar_layout'", LinearLayout.class);
        target.down_share_layout = Utils.findRequiredViewAsType(source, R.id.down_share_layout, "field 'down_share_layout'", LinearLayout.class);

        // down_img is both a bound field and a click target, so it is found once, cast for the
        // field, and kept for its listener.
        View viewInterval = Utils.findRequiredView(source, R.id.down_img, "field 'down_img' and method 'down_img'");
        target.down_img = Utils.castView(viewInterval, R.id.down_img, "field 'down_img'", ImageView.class);
        downImgView = viewInterval;
        // DebouncingOnClickListener drops a click that arrives before its reset posts on the main
        // thread, so a double tap starts one save, not two.
        viewInterval.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.down_img();
            }
        });

        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        target.rightTextLayout = Utils.findRequiredViewAsType(source, R.id.right_text_layout, "field 'rightTextLayout'", LinearLayout.class);
        View view;
        // share_url and share_image bind no fields; both route to shareClick, which switches on
        // the clicked view's id.
        view = Utils.findRequiredView(source, R.id.share_url, "method 'shareClick'");
        shareUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_image, "method 'shareClick'");
        shareImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationFragment target = this.target;
        // The target is cleared first, so a second call fails here instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.tishi_content = null;
        target.invisible_content = null;
        target.bottom_layout = null;
        target.titlebar_layout = null;
        target.down_share_layout = null;
        target.down_img = null;
        target.rightText = null;
        target.rightTextLayout = null;


        // Listeners are removed because the views may outlive the binding and would otherwise keep
        // calling the fragment.
        downImgView.setOnClickListener(null);
        downImgView = null;
        shareUrlView.setOnClickListener(null);
        shareUrlView = null;
        shareImageView.setOnClickListener(null);
        shareImageView = null;
    }
}
