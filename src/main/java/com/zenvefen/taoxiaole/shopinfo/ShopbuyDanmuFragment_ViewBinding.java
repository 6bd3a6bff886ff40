/*
 * Binds the purchase ticker fragment's layout, two text views and avatar image by id, and clears
 * them again on unbind. Each lookup throws if the id is missing or the view is not of the stated
 * type.
 */
package com.zenvefen.taoxiaole.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.RoundImageView;

public class ShopbuyDanmuFragment_ViewBinding implements Unbinder {
  private ShopbuyDanmuFragment target;

  @UiThread
  public ShopbuyDanmuFragment_ViewBinding(ShopbuyDanmuFragment target, View source) {
    this.target = target;

    target.show_buy_info_layout = Utils.findRequiredViewAsType(source, R.id.show_buy_info_layout, "field 'show_buy_info_layout'", RelativeLayout.class);
    target.show_content_v = Utils.findRequiredViewAsType(source, R.id.show_content_v, "field 'show_content_v'", TextView.class);
    target.show_content = Utils.findRequiredViewAsType(source, R.id.show_content, "field 'show_content'", TextView.class);
    target.userlogo = Utils.findRequiredViewAsType(source, R.id.userlogo, "field 'userlogo'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopbuyDanmuFragment target = this.target;
    // A second unbind throws here; after the first, the fragment's four view fields are null,
    // which the ticker's posted steps check for or swallow.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.show_buy_info_layout = null;
    target.show_content_v = null;
    target.show_content = null;
    target.userlogo = null;
  }
}
