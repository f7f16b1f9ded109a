/*
 * Connects a OneFragment to the views under a layout root. The constructor looks up each id under
 * source, stores the typed view in the fragment's field, and gives four text views a click
 * listener that calls the fragment's onViewClicked. unbind reverses this: it nulls every field and
 * detaches the four listeners, and it may run only once per binding. The binding keeps its own
 * references to the clickable views so it can still reach them after the fragment's fields are
 * cleared.
 */
package com.brivirel.tan.tan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivirel.tan.tan.R;
import com.youth.banner.Banner;

public class OneFragment_ViewBinding implements Unbinder {
  private OneFragment target;

  /**
   * Raw references to the four clickable views, kept here because unbind nulls the fragment's
   * fields before it removes the listeners from these views.
   */
  private View tvJqView;
  private View tvYjView;
  private View tvSxxgView;
  private View tvSxyqView;

  @UiThread
  public OneFragment_ViewBinding(final OneFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the description text, such as field 'rvSx', when the
    // id is missing under source or the view has another type, so a layout change shows up at bind
    // time rather than as a later null field.
    target.rvSx = Utils.findRequiredViewAsType(source, R.id.rv_sx, "field 'rvSx'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.luckcolor = Utils.findRequiredViewAsType(source, R.id.luckcolor, "field 'luckcolor'", TextView.class);
    target.lucknumber = Utils.findRequiredViewAsType(source, R.id.lucknumber, "field 'lucknumber'", TextView.class);
    target.luckyflower = Utils.findRequiredViewAsType(source, R.id.luckyflower, "field 'luckyflower'", TextView.class);
    target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", TextView.class);
    target.ivSx = Utils.findRequiredViewAsType(source, R.id.iv_sx, "field 'ivSx'", ImageView.class);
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
    // Clickable views are fetched untyped first because the same view is both cast into the typed
    // field and kept raw for its listener; the description names both the field and the method, so
    // an error for a missing view points at both.
    view = Utils.findRequiredView(source, R.id.tv_jq, "field 'tvJq' and method 'onViewClicked'");
    target.tvJq = Utils.castView(view, R.id.tv_jq, "field 'tvJq'", TextView.class);
    tvJqView = view;
    // The debouncing listener ignores a repeat click that arrives in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views call the same method, so onViewClicked must tell them apart by the id of
        // p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yj, "field 'tvYj' and method 'onViewClicked'");
    target.tvYj = Utils.castView(view, R.id.tv_yj, "field 'tvYj'", TextView.class);
    tvYjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sxxg, "field 'tvSxxg' and method 'onViewClicked'");
    target.tvSxxg = Utils.castView(view, R.id.tv_sxxg, "field 'tvSxxg'", TextView.class);
    tvSxxgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sxyq, "field 'tvSxyq' and method 'onViewClicked'");
    target.tvSxyq = Utils.castView(view, R.id.tv_sxyq, "field 'tvSxyq'", TextView.class);
    tvSxyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneFragment target = this.target;
    // target is nulled right after this check, so a second call to unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSx = null;
    target.banner = null;
    target.mTabLayout = null;
    target.luckcolor = null;
    target.lucknumber = null;
    target.luckyflower = null;
    target.wx = null;
    target.ivSx = null;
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
    target.tvJq = null;
    target.tvYj = null;
    target.tvSxxg = null;
    target.tvSxyq = null;

    // The anonymous listeners hold the fragment passed to the constructor, so removing them breaks
    // the link from the views back to the fragment.
    tvJqView.setOnClickListener(null);
    tvJqView = null;
    tvYjView.setOnClickListener(null);
    tvYjView = null;
    tvSxxgView.setOnClickListener(null);
    tvSxxgView = null;
    tvSxyqView.setOnClickListener(null);
    tvSxyqView = null;
  }
}
