/*
 * Finds ThreeFragment's views by id in an inflated layout, assigns them to the fragment's fields,
 * and sends check-button clicks to the fragment's onViewClicked; unbind undoes both. The
 * constructor has to run before the fragment reads those fields. The button is also kept in
 * btCheckView so that unbind can still detach its listener after the fragment's own field is
 * nulled. Unbinding works only once: target is cleared first, and a second call throws.
 */
package com.brivirel.tan.tan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivirel.tan.tan.R;

public class ThreeFragment_ViewBinding implements Unbinder {
  private ThreeFragment target;

  private View btCheckView;

  @UiThread
  public ThreeFragment_ViewBinding(final ThreeFragment target, View source) {
    this.target = target;

    View view;
    target.rvlist = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvlist'", RecyclerView.class);
    target.rvJm = Utils.findRequiredViewAsType(source, R.id.rv_jm, "field 'rvJm'", RecyclerView.class);
    target.asTitle = Utils.findRequiredViewAsType(source, R.id.as_title, "field 'asTitle'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    // The untyped view is fetched first because it is used twice: once cast into the fragment's
    // field, and once as the object that gets the click listener.
    view = Utils.findRequiredView(source, R.id.bt_check, "field 'btCheck' and method 'onViewClicked'");
    target.btCheck = Utils.castView(view, R.id.bt_check, "field 'btCheck'", Button.class);
    btCheckView = view;
    // ButterKnife's debouncing listener drops repeated taps that come in quick succession, so one
    // burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvMeng = Utils.findRequiredViewAsType(source, R.id.rv_meng, "field 'rvMeng'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvlist = null;
    target.rvJm = null;
    target.asTitle = null;
    target.etNum = null;
    target.btCheck = null;
    target.rvMeng = null;

    // The listener is cleared on the saved view, not through target.btCheck, which was nulled just
    // above.
    btCheckView.setOnClickListener(null);
    btCheckView = null;
  }
}
