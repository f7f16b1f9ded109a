/*
 * Opens tabs 1, 2, 7 and 9 of MainActivity and follows their sign lists, article tabs, zodiac grid
 * and shortcut texts into the screens they start. Each opened screen is checked by its title,
 * background resource, row counts and the text in chosen rows, and web pages by the URL their
 * WebView last loaded. The text helper lays each RecyclerView out before reading a holder, while
 * count only reads the adapter and needs no layout.
 */
package com.brivirel.tan.tan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivirel.tan.tan.activity.CGLMActivity;
import com.brivirel.tan.tan.activity.MainActivity;
import com.brivirel.tan.tan.activity.SSCYActivity;
import com.brivirel.tan.tan.activity.Web2Activity;
import com.brivirel.tan.tan.activity.YunShiActivity;

import org.junit.Test;

/** FourFragment, Fragment4 and the list screens they and their sibling tabs open. */
public class ZodiacTabsTest extends AppTestBase {

    /** Sign → its YunShi file, article tab → Web2Activity, 三世财运 and 称骨论命 rows. */
    @Test
    public void fourFragmentOpensFortuneArticlesAndLists() {
        MainActivity main = startMain();
        View v = showTab(main, 1).getView();
        // The banner's first child is its ViewPager, whose adapter must hold four pages.
        assertEquals(4, ((ViewPager) ((ViewGroup) v.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());

        // Row 5 of the sign list opens 射手座; the background resource and the first value of rv2
        // confirm that the matching data was loaded, not only the title.
        tapRow((RecyclerView) v.findViewById(R.id.rv_list), 5);
        Activity ys = follow(main);
        assertEquals(YunShiActivity.class, ys.getClass());
        assertEquals("射手座运势", title(ys));
        assertEquals(R.drawable.ssz_bg, shadowOf(ys.findViewById(R.id.iv_bg).getBackground()).getCreatedFromResId());
        assertEquals(4, count(ys, R.id.rv1));
        // rv1 holds four rows, the first labelled 综合指数:, while rv2's first row is the overall
        // fortune text.
        assertEquals("综合指数:", text(ys.findViewById(R.id.rv1), 0, R.id.tv_label));
        assertEquals("整体运势", text(ys.findViewById(R.id.rv2), 0, R.id.tv_label));
        assertEquals(true, text(ys.findViewById(R.id.rv2), 0, R.id.tv_value).startsWith("射手座"));

        RecyclerView articles = v.findViewById(R.id.rv_xzbk);
        // Row 0 of the article tab shown first leads to 爱情1.
        assertEquals("https://www.example.com/xzbk/爱情1.html", tapUrl(main, articles, 0));
        ((TabLayout) v.findViewById(R.id.tabs)).getTabAt(4).select();
        idle();
        // After tab 4 is selected the same RecyclerView holds three articles, so row 2 is its
        // last.
        assertEquals(3, articles.getAdapter().getItemCount());
        assertEquals("https://www.example.com/xzbk/职场3.html", tapUrl(main, articles, 2));

        v.findViewById(R.id.tv_cy).performClick();
        // The tv_cy screen is followed right after performClick without idle(), unlike the click
        // helper in the next test.
        Activity cy = follow(main);
        assertEquals("三世财运", title(cy));
        assertEquals(3, count(cy, R.id.rv_home));
        // The first row's tv_val reads 甲子年.
        assertEquals("甲子年", text(cy.findViewById(R.id.rv_home), 0, R.id.tv_val));
        v.findViewById(R.id.tv_lm).performClick();
        Activity lm = follow(main);
        assertEquals(3, count(lm, R.id.rv_home));
        // The first 称骨论命 row pairs the weight 2.1两 with its verse in tv_ming.
        assertEquals("2.1两", text(lm.findViewById(R.id.rv_home), 0, R.id.tv_val));
        assertEquals("短命非业谓大空", text(lm.findViewById(R.id.rv_home), 0, R.id.tv_ming));
    }

    /** Last sign → 天蝎座 file and background, zodiac tile → its page, tv_cy / tv_lm screens. */
    @Test
    public void fragment4OpensFortuneZodiacPageAndLists() {
        MainActivity main = startMain();
        View v = showTab(main, 7).getView();
        // Row 11 opens 天蝎座 here, while FourFragment's row 5 opens 射手座.
        tapRow((RecyclerView) v.findViewById(R.id.rv_list), 11);
        Activity ys = follow(main);
        // This screen's heading is read from tv_title and not from the titlebar's second child
        // that title uses.
        assertEquals("天蝎座", ((TextView) ys.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(R.drawable.txz_bg, shadowOf(ys.findViewById(R.id.iv_bg).getBackground()).getCreatedFromResId());
        assertEquals(true, text(ys.findViewById(R.id.rv2), 0, R.id.tv_value).startsWith("天蝎座"));

        // Grid position 4 leads to the dragon page; in ZodiacPhoneTest, OneFragment's position 3
        // leads to rabbit.
        assertEquals("https://cal.mycolordiary.com/html/zodiac/index.html#/dragon",
                tapUrl(main, (RecyclerView) v.findViewById(R.id.rv_sx), 4));
        click(v, R.id.tv_cy);
        // Only the started Intent's target class is checked; the rows of these screens are checked
        // in fourFragmentOpensFortuneArticlesAndLists.
        assertEquals(SSCYActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(v, R.id.tv_lm);
        assertEquals(CGLMActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /** 董公择日 (OneFragment tv_sxxg) and 节气时间表 (Fragment1 ll_jqsjb) show their asset rows. */
    @Test
    public void dgzrAndJq24ShowTheirRows() {
        MainActivity main = startMain();
        // The 节气时间表 shortcut lives on Fragment1 (tab 2), not on the tab this test opens next.
        showTab(main, 2).getView().findViewById(R.id.ll_jqsjb).performClick();
        Activity jq = follow(main);
        assertEquals(24, count(jq, R.id.rv_home));
        RecyclerView rv = jq.findViewById(R.id.rv_home);
        assertEquals("立春", text(rv, 0, R.id.tv_time));
        // Row 0 splits one term into three fields: name in tv_time, date in tv_date, description
        // in tv_des.
        assertEquals("2月4日", text(rv, 0, R.id.tv_date));
        assertEquals("春季开始", text(rv, 0, R.id.tv_des));

        // Tab 9 is shown on the same MainActivity, and its tv_sxxg text opens 董公择日.
        showTab(main, 9).getView().findViewById(R.id.tv_sxxg).performClick();
        Activity dg = follow(main);
        assertEquals("董公择日", title(dg));
        assertEquals(3, count(dg, R.id.rv_home));
        assertEquals("正月建寅", text(dg.findViewById(R.id.rv_home), 0, R.id.tv_time));
        assertEquals("寅日为建，宜出行、上任，忌动土。", text(dg.findViewById(R.id.rv_home), 0, R.id.tv_des));
    }

    /**
     * Taps a row, then follows main into the opened screen, requires it to be Web2Activity and
     * returns the URL its WebView last loaded.
     */
    private static String tapUrl(MainActivity main, RecyclerView rv, int pos) {
        tapRow(rv, pos);
        Activity web = follow(main);
        assertEquals(Web2Activity.class, web.getClass());
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /**
     * Clicks and runs idle() without following, for checks that read only the started Intent.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static int count(Activity a, int rvId) {
        return ((RecyclerView) a.findViewById(rvId)).getAdapter().getItemCount();
    }

    private static String title(Activity a) {
        return ((TextView) ((ViewGroup) a.findViewById(R.id.titlebar)).getChildAt(1)).getText().toString();
    }

    /**
     * Measures at 1080 px wide with unbounded height and lays out at that height before each read,
     * so rows below the first screen have holders and findViewHolderForAdapterPosition does not
     * return null.
     */
    private static String text(View rv, int pos, int id) {
        RecyclerView r = (RecyclerView) rv;
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        r.layout(0, 0, 1080, r.getMeasuredHeight());
        return ((TextView) r.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }
}
