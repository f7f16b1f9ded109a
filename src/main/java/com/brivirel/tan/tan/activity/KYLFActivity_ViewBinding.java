/*
 * Binds the RecyclerView with id rv_chart to KYLFActivity's rvHome field and releases it on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.brivirel.tan.tan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivirel.tan.tan.R;

public class KYLFActivity_ViewBinding implements Unbinder {
  private KYLFActivity target;

  @UiThread
  public KYLFActivity_ViewBinding(KYLFActivity target) {
    // The decor view is the lookup root, so this constructor only works after setContentView has
    // put rv_chart in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KYLFActivity_ViewBinding(KYLFActivity target, View source) {
    this.target = target;

    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'rvHome'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KYLFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHome = null;
  }
}
