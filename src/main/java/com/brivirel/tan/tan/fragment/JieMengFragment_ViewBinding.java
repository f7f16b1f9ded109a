/*
 * Finds the fragment's RecyclerView (rv_chart) and title TextView (as_title) in the inflated view
 * and assigns them to its fields, then on unbind nulls those fields and its own reference to the
 * fragment.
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

public class JieMengFragment_ViewBinding implements Unbinder {
  private JieMengFragment target;

  @UiThread
  public JieMengFragment_ViewBinding(JieMengFragment target, View source) {
    this.target = target;

    // Throws, naming the quoted field in the message, if the id is absent from the layout or the
    // view has another type.
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'rvHome'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.as_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JieMengFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHome = null;
    target.tvTitle = null;
  }
}
