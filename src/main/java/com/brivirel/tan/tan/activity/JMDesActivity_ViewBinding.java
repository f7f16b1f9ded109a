/*
 * Connects JMDesActivity's tvDes field to the TextView with id tv_des when constructed, and clears
 * it on unbind. The binding holds its target until unbind, which works once.
 */
package com.brivirel.tan.tan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivirel.tan.tan.R;

public class JMDesActivity_ViewBinding implements Unbinder {
  private JMDesActivity target;

  @UiThread
  public JMDesActivity_ViewBinding(JMDesActivity target) {
    // Searches the activity window's decor view, so construction must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JMDesActivity_ViewBinding(JMDesActivity target, View source) {
    this.target = target;

    // Throws if the layout has no tv_des view or if that view is not a TextView.
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JMDesActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;
  }
}
