/*
 * Connects Fragment3 to its inflated layout. The constructor finds each annotated view and stores
 * it in the fragment's fields, then routes clicks on the check button to onViewClicked. unbind
 * reverses this by nulling every field and detaching the listener, and it may only be called once.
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

public class Fragment3_ViewBinding implements Unbinder {
  private Fragment3 target;

  /**
   * Kept separately so unbind can still remove the click listener after the fragment's btCheck
   * field has been nulled.
   */
  private View btCheckView;

  @UiThread
  public Fragment3_ViewBinding(final Fragment3 target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, and the
    // message names the field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.bt_check, "field 'btCheck' and method 'onViewClicked'");
    target.btCheck = Utils.castView(view, R.id.bt_check, "field 'btCheck'", Button.class);
    btCheckView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been released
    // on the main thread, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv_1'", TextView.class);
    target.mTv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv_2'", TextView.class);
    target.mTv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv_3'", TextView.class);
    target.mTv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mTv_4'", TextView.class);
    target.mTv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'mTv_5'", TextView.class);
    target.mTv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'mTv_6'", TextView.class);
    target.mTv_7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'mTv_7'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment3 target = this.target;
    // A second call fails at once, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.etNum = null;
    target.btCheck = null;
    target.mTv_1 = null;
    target.mTv_2 = null;
    target.mTv_3 = null;
    target.mTv_4 = null;
    target.mTv_5 = null;
    target.mTv_6 = null;
    target.mTv_7 = null;

    // The listener is detached after the fields are cleared, so the button no longer holds the
    // fragment through it.
    btCheckView.setOnClickListener(null);
    btCheckView = null;
  }
}
