/*
 * Connects FszsActivity's rvHome field to the RecyclerView with id rv_chart when constructed, and
 * nulls that field on unbind. The binding keeps its target until unbind, which may run only once.
 */
package com.brivirel.tan.tan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivirel.tan.tan.R;

public class FszsActivity_ViewBinding implements Unbinder {
  private FszsActivity target;

  @UiThread
  public FszsActivity_ViewBinding(FszsActivity target) {
    // The single-argument form searches the activity window's decor view, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FszsActivity_ViewBinding(FszsActivity target, View source) {
    this.target = target;

    // The view with id rv_chart is assigned to the field rvHome. findRequiredViewAsType throws if
    // the id is absent or the view is not a RecyclerView.
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'rvHome'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FszsActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHome = null;
  }
}
