package com.brivirel.tan.tan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.brivirel.tan.tan.activity.MainActivity;
import com.brivirel.tan.tan.fragment.FirstFragment;

import org.junit.Test;

/** The launcher shows 18 tabs over the fragments, and every tab's screen opens. */
public class MainActivityTest extends AppTestBase {

    @Test
    public void showsAllTabsAndOpensEveryScreen() {
        MainActivity main = startMain();
        TabLayout tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(18, tabs.getTabCount());
        assertEquals(TabLayout.MODE_SCROLLABLE, tabs.getTabMode());
        assertTrue(fragmentAt(main, 0) instanceof FirstFragment);
        for (int i = 0; i < 18; i++) {
            Fragment f = showTab(main, i);
            assertNotNull(f.getView());
            assertEquals(i, pager.getCurrentItem());
        }
    }

    /** A tab whose view the pager dropped shows its list once more, not twice, when the user comes back. */
    @Test
    public void revisitedTabKeepsItsList() {
        MainActivity main = startMain();
        showTab(main, 16);
        showTab(main, 13);
        RecyclerView tools = showTab(main, 16).getView().findViewById(R.id.rv_chart);
        assertEquals(7, tools.getAdapter().getItemCount());
    }
}
