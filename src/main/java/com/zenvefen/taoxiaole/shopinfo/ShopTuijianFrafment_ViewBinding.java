/*
 * Binds the recommendation fragment's list view by id and clears it again on unbind.
 */
package com.zenvefen.taoxiaole.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvefen.taoxiaole.R;

public class ShopTuijianFrafment_ViewBinding implements Unbinder {
  private ShopTuijianFrafment target;

  @UiThread
  public ShopTuijianFrafment_ViewBinding(ShopTuijianFrafment target, View source) {
    this.target = target;

    target.shop_tuijian_listview = Utils.findRequiredViewAsType(source, R.id.shop_tuijian_listview, "field 'shop_tuijian_listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTuijianFrafment target = this.target;
    // Unbinding twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop_tuijian_listview = null;
  }
}
