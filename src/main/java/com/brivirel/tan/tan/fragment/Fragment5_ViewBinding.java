/*
 * Connects the seventeen view fields of Fragment5 to the views of its inflated layout, and later
 * disconnects them. The constructor looks up each id in source and casts the view to the field's
 * type. unbind sets every one of those fields back to null, so the two lists must stay in step
 * when a view is added or removed.
 */
package com.brivirel.tan.tan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivirel.tan.tan.R;

public class Fragment5_ViewBinding implements Unbinder {
  private Fragment5 target;

  /**
   * Runs on the UI thread; source is the root view that Fragment5.createView passes to
   * ButterKnife.bind.
   */
  @UiThread
  public Fragment5_ViewBinding(Fragment5 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is of another type; the
    // quoted field name goes into that error message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.ivSx = Utils.findRequiredViewAsType(source, R.id.iv_sx, "field 'ivSx'", ImageView.class);
    target.luckcolor = Utils.findRequiredViewAsType(source, R.id.luckcolor, "field 'luckcolor'", TextView.class);
    target.lucknumber = Utils.findRequiredViewAsType(source, R.id.lucknumber, "field 'lucknumber'", TextView.class);
    target.luckyflower = Utils.findRequiredViewAsType(source, R.id.luckyflower, "field 'luckyflower'", TextView.class);
    target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", TextView.class);
    target.totallifeyunshi = Utils.findRequiredViewAsType(source, R.id.totallifeyunshi, "field 'totallifeyunshi'", TextView.class);
    target.badcolor = Utils.findRequiredViewAsType(source, R.id.badcolor, "field 'badcolor'", TextView.class);
    target.badnumber = Utils.findRequiredViewAsType(source, R.id.badnumber, "field 'badnumber'", TextView.class);
    target.bmf = Utils.findRequiredViewAsType(source, R.id.bmf, "field 'bmf'", TextView.class);
    target.advantage = Utils.findRequiredViewAsType(source, R.id.advantage, "field 'advantage'", TextView.class);
    target.health = Utils.findRequiredViewAsType(source, R.id.health, "field 'health'", TextView.class);
    target.jobs = Utils.findRequiredViewAsType(source, R.id.jobs, "field 'jobs'", TextView.class);
    target.love = Utils.findRequiredViewAsType(source, R.id.love, "field 'love'", TextView.class);
    target.shortcomings = Utils.findRequiredViewAsType(source, R.id.shortcomings, "field 'shortcomings'", TextView.class);
    target.wealth = Utils.findRequiredViewAsType(source, R.id.wealth, "field 'wealth'", TextView.class);
    target.wordformationcause = Utils.findRequiredViewAsType(source, R.id.wordformationcause, "field 'wordformationcause'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment5 target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches every repeat call.
    this.target = null;

    // After this point, any use of these fields in Fragment5 meets null until a new binding is
    // made.
    target.mTabLayout = null;
    target.ivSx = null;
    target.luckcolor = null;
    target.lucknumber = null;
    target.luckyflower = null;
    target.wx = null;
    target.totallifeyunshi = null;
    target.badcolor = null;
    target.badnumber = null;
    target.bmf = null;
    target.advantage = null;
    target.health = null;
    target.jobs = null;
    target.love = null;
    target.shortcomings = null;
    target.wealth = null;
    target.wordformationcause = null;
  }
}
