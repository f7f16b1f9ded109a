/*
 * Looks up SMNewsFragment's list and title views under a layout root and stores them in its
 * fields, failing at bind time if either id is missing or has another view type; unbind clears
 * both fields.
 */
package com.brivirel.tan.tan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivirel.tan.tan.R;

public class SMNewsFragment_ViewBinding implements Unbinder {
  private SMNewsFragment target;

  @UiThread
  public SMNewsFragment_ViewBinding(SMNewsFragment target, View source) {
    this.target = target;

    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'rvHome'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.as_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SMNewsFragment target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHome = null;
    target.tvTitle = null;
  }
}
