/*
 * Hosts the app's tab screens in a ViewPager driven by a tab strip. The titles array sets both the
 * tab count and the tab labels, and newFragment maps each tab position to its screen in that same
 * order. setViewDate installs the pager adapter and then links the tabs to it, so labels come from
 * getPageTitle. No data is loaded here.
 */
package com.brivirel.tan.tan.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseActivity;
import com.brivirel.tan.tan.fragment.FirstFragment;
import com.brivirel.tan.tan.fragment.FourFragment;
import com.brivirel.tan.tan.fragment.Fragment1;
import com.brivirel.tan.tan.fragment.Fragment2;
import com.brivirel.tan.tan.fragment.Fragment3;
import com.brivirel.tan.tan.fragment.Fragment4;
import com.brivirel.tan.tan.fragment.Fragment5;
import com.brivirel.tan.tan.fragment.HomeFragment;
import com.brivirel.tan.tan.fragment.HotListFragment;
import com.brivirel.tan.tan.fragment.JRNewsFragment;
import com.brivirel.tan.tan.fragment.JieMengFragment;
import com.brivirel.tan.tan.fragment.MobileFragment;
import com.brivirel.tan.tan.fragment.OneFragment;
import com.brivirel.tan.tan.fragment.SMNewsFragment;
import com.brivirel.tan.tan.fragment.ThreeFragment;
import com.brivirel.tan.tan.fragment.ToolsFragment;
import com.brivirel.tan.tan.fragment.TwoFragment;
import com.brivirel.tan.tan.fragment.XZNewsFragment;

/**
 * Start screen: a scrollable tab strip over a pager holding every tab screen of the app.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Eighteen labels; index i must match case i in newFragment, so adding, removing or reordering
     * a label needs the same change in the switch.
     */
    private final String[] titles = {"首页", "星座", "黄历", "解梦", "周公", "起名", "生肖起名", "运势", "生肖",
            "命理", "新闻", "热点", "财经", "梦境", "手机", "算命", "工具", "星闻"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        // Scrollable mode lets eighteen tabs keep readable widths instead of being squeezed into
        // the screen width.
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    protected void initDate() {
    }

    @Override
    protected void setViewDate() {
        // FragmentPagerAdapter calls getItem only when the fragment manager does not already hold
        // the fragment for a position, so newFragment need not cache instances.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return newFragment(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Called after setAdapter so the tab strip is built from the adapter's count and page
        // titles.
        tabs.setupWithViewPager(viewPager);
    }

    /** Tab screen at position, in the order of titles. */
    private Fragment newFragment(int position) {
        // Example: position 12, labelled "财经", returns JRNewsFragment.
        switch (position) {
            case 0: return new FirstFragment();
            case 1: return new FourFragment();
            case 2: return new Fragment1();
            case 3: return new Fragment2();
            case 4: return new ThreeFragment();
            case 5: return new Fragment3();
            case 6: return new TwoFragment();
            case 7: return new Fragment4();
            case 8: return new Fragment5();
            case 9: return new OneFragment();
            case 10: return new HomeFragment();
            case 11: return new HotListFragment();
            case 12: return new JRNewsFragment();
            case 13: return new JieMengFragment();
            case 14: return new MobileFragment();
            case 15: return new SMNewsFragment();
            case 16: return new ToolsFragment();
            // Position 17 ("星闻") falls through to the default; any larger position would too,
            // though getCount never produces one.
            default: return new XZNewsFragment();
        }
    }
}
