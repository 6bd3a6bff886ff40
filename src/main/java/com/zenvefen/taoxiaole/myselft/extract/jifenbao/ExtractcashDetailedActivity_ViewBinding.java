/*
 * Binds ExtractcashDetailedActivity's tab layout and pager fields to views found by id, and nulls
 * them again on unbind. A repeated unbind throws IllegalStateException.
 */
package com.zenvefen.taoxiaole.myselft.extract.jifenbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.tablayout.SlidingTabLayout;

public class ExtractcashDetailedActivity_ViewBinding implements Unbinder {
  private ExtractcashDetailedActivity target;

  @UiThread
  public ExtractcashDetailedActivity_ViewBinding(ExtractcashDetailedActivity target) {
    // The window's decor view is the root of the whole activity window, so the lookups search
    // every view the activity shows.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractcashDetailedActivity_ViewBinding(ExtractcashDetailedActivity target, View source) {
    this.target = target;

    target.extract_detailed_tablayout = Utils.findRequiredViewAsType(source, R.id.extract_detailed_tablayout, "field 'extract_detailed_tablayout'", SlidingTabLayout.class);
    target.extract_detailed_viewpager = Utils.findRequiredViewAsType(source, R.id.extract_detailed_viewpager, "field 'extract_detailed_viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractcashDetailedActivity target = this.target;
    // target is cleared below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.extract_detailed_tablayout = null;
    target.extract_detailed_viewpager = null;
  }
}
