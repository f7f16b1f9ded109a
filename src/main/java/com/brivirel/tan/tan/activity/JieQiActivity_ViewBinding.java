/*
 * Binds the RecyclerView with id rv_chart to JieQiActivity's rvHome field and clears that field
 * again on unbind.
 */
package com.brivirel.tan.tan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivirel.tan.tan.R;

public class JieQiActivity_ViewBinding implements Unbinder {
  private JieQiActivity target;

  @UiThread
  public JieQiActivity_ViewBinding(JieQiActivity target) {
    // The window's decor view is the search root, so the view can only be found after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JieQiActivity_ViewBinding(JieQiActivity target, View source) {
    this.target = target;

    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'rvHome'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JieQiActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHome = null;
  }
}
