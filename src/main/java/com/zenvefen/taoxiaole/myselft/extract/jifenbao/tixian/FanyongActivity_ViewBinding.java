/*
 * Binds three views of FanyongActivity by id. The one-argument constructor uses the window's decor
 * view as the root, so it must run after the activity has set its content. unbind() nulls the
 * three fields once and throws if called again.
 */
package com.zenvefen.taoxiaole.myselft.extract.jifenbao.tixian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvefen.taoxiaole.R;

/** Hand-written in the shape of ButterKnife's generated binding: FanyongActivity's three fields. */
public class FanyongActivity_ViewBinding implements Unbinder {
  private FanyongActivity target;

  @UiThread
  public FanyongActivity_ViewBinding(FanyongActivity target) {
    // The decor view only holds these views once the content is set; before that the lookups below
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FanyongActivity_ViewBinding(FanyongActivity target, View source) {
    this.target = target;

    // The field no_msg_layout comes from the id nomessage_layout.
    target.no_msg_layout = Utils.findRequiredViewAsType(source, R.id.nomessage_layout, "field 'no_msg_layout'", LinearLayout.class);
    target.nomessage_txt = Utils.findRequiredViewAsType(source, R.id.nomessage_txt, "field 'nomessage_txt'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FanyongActivity target = this.target;
    // A second unbind() fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_msg_layout = null;
    target.nomessage_txt = null;
    target.listview = null;
  }
}
