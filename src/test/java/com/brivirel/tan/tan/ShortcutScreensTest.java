package com.brivirel.tan.tan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivirel.tan.tan.activity.FszsActivity;
import com.brivirel.tan.tan.activity.JQ24Activity;
import com.brivirel.tan.tan.activity.JieQiActivity;
import com.brivirel.tan.tan.activity.MainActivity;
import com.brivirel.tan.tan.activity.PeiDuiActivity;
import com.brivirel.tan.tan.activity.SXXGActivity;
import com.brivirel.tan.tan.activity.Web2Activity;
import com.brivirel.tan.tan.activity.Web3Activity;
import com.brivirel.tan.tan.activity.YJ64Activity;
import com.bumptech.glide.request.GenericRequest;

import org.junit.Test;

import java.lang.reflect.Field;

/** Fragment1 (news tabs, shortcuts) and the screens written for the app. */
public class ShortcutScreensTest extends AppTestBase {

    /** Reversed news tabs, every shortcut with its extras; Fszs, JieQi 指纹分析 / 大德符运, SXXG page. */
    @Test
    public void fragment1NewsAndShortcuts() throws Exception {
        MainActivity main = startMain();
        View v = showTab(main, 2).getView();
        assertEquals(4, ((ViewPager) ((ViewGroup) v.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        RecyclerView news = v.findViewById(R.id.rv_list);
        // Row 0 of the news tab that shows first; the URL is read from the WebView of the
        // Web2Activity that the tap opens.
        assertEquals("https://www.example.com/xzbk/百科2.html", tapUrl(main, news, 0, Web2Activity.class));
        ((TabLayout) v.findViewById(R.id.tabs)).getTabAt(4).select();
        // Row 2 is tapped only after idle(), so the tap lands on the rows of tab 4 and not on
        // those of the tab shown before.
        idle();
        assertEquals("https://www.example.com/xzbk/职场1.html", tapUrl(main, news, 2, Web2Activity.class));

        // click returns the screen it opened, so its title and loaded page can be checked one
        // after the other.
        Activity a = click(main, v, R.id.iv_24jq, Web3Activity.class);
        assertEquals("详情", title(a));
        assertPage(a, "file:///android_asset/jsyg/leitingbajia.html");
        // The JQ24Activity screen is only checked for its class here; ZodiacTabsTest checks its
        // rows.
        click(main, v, R.id.ll_jqsjb, JQ24Activity.class);
        a = click(main, v, R.id.ll_sxyq, SXXGActivity.class);
        assertEquals("生肖优缺", title(a));
        assertPage(a, "file:///android_asset/sxxg/生肖优缺.html");
        // ll_zwfx and iv_yj64 both open JieQiActivity, so only the title tells the two apart; both
        // lists hold 4 rows.
        a = click(main, v, R.id.ll_zwfx, JieQiActivity.class);
        assertEquals("指纹分析", title(a));
        assertEquals(4, count(a));
        assertEquals("斗形纹", text(a, 0, R.id.tv_name));
        a = click(main, v, R.id.iv_yj64, JieQiActivity.class);
        assertEquals("大德符运", title(a));
        assertEquals(4, count(a));
        a = click(main, v, R.id.iv_dgzr, FszsActivity.class);
        assertEquals("风水知识", title(a));
        assertEquals(3, count(a));
        // PeiDuiActivity is not followed: started reads the next started Intent, checks its target
        // class and returns it so the type extra can be compared.
        v.findViewById(R.id.ll_sxpd).performClick();
        idle();
        assertEquals("生肖", started(main, PeiDuiActivity.class).getStringExtra("type"));
        v.findViewById(R.id.ll_xzpd).performClick();
        idle();
        assertEquals("星座", started(main, PeiDuiActivity.class).getStringExtra("type"));
    }

    /** From OneFragment: YJ64 64 rows, Jsyg row → Web3 page, JieQi 24节气 pictures; SXXG url extra from 命理. */
    @Test
    public void oneFragmentShortcutScreens() throws Exception {
        MainActivity main = startMain();
        View v = showTab(main, 3).getView();
        // Passing null skips the class check; ml only serves as the screen whose rv_home row 2 is
        // tapped next.
        Activity ml = click(main, v, R.id.ll_mlfx, null);
        // Row 2 is the third entry, so both its title and its asset text file carry the 3. prefix.
        Activity a = tapOpen(ml, (RecyclerView) ml.findViewById(R.id.rv_home), 2, SXXGActivity.class);
        assertEquals("3.稳定与程序", title(a));
        assertPage(a, "file:///android_asset/ml/3.稳定与程序.txt");

        v = showTab(main, 9).getView();
        a = click(main, v, R.id.tv_yj, YJ64Activity.class);
        assertEquals(64, count(a));
        assertEquals("第1卦 乾为天", text(a, 0, R.id.tv_time));
        Activity jsyg = click(main, v, R.id.tv_sxyq, null);
        assertEquals("健身养功", title(jsyg));
        // Row 1's label is checked before the same row is tapped, so the label and the opened page
        // come from one entry.
        assertEquals("八段锦", text(jsyg, 1, R.id.tv_title));
        a = tapOpen(jsyg, (RecyclerView) jsyg.findViewById(R.id.rv_home), 1, Web3Activity.class);
        assertEquals("八段锦", title(a));
        assertPage(a, "file:///android_asset/jsyg/baduanjin.html");
        a = click(main, v, R.id.tv_jq, JieQiActivity.class);
        assertEquals("24节气", title(a));
        assertEquals(24, count(a));
        assertEquals("冬至", text(a, 21, R.id.tv_name));
        RecyclerView rv = a.findViewById(R.id.rv_chart);
        // The row ImageView's tag holds a Glide GenericRequest; its private model field, read by
        // reflection, is the String the picture was requested from.
        Field model = GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        String pic = (String) model.get(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic).getTag());
        // The same asset check as assertPage, applied to the picture path.
        a.getAssets().open(pic.substring("file:///android_asset/".length())).close();
    }

    /**
     * Checks only the class name of the started Intent's component and returns the Intent for
     * reading extras.
     */
    private static Intent started(Activity from, Class<?> cls) {
        Intent in = nextStarted(from);
        assertEquals(cls.getName(), in.getComponent().getClassName());
        return in;
    }

    /**
     * Clicks a view found under root, runs idle(), then returns the screen main opened; a null cls
     * skips the class check.
     */
    private static Activity click(MainActivity main, View root, int id, Class<?> cls) {
        root.findViewById(id).performClick();
        idle();
        return open(main, cls);
    }

    private static Activity tapOpen(Activity from, RecyclerView rv, int pos, Class<?> cls) {
        tapRow(rv, pos);
        return open(from, cls);
    }

    /**
     * Every screen opening in this class goes through here; cls is compared with the exact runtime
     * class, so a subclass does not match.
     */
    private static Activity open(Activity from, Class<?> cls) {
        Activity next = follow(from);
        if (cls != null) {
            assertEquals(cls, next.getClass());
        }
        return next;
    }

    private static String tapUrl(MainActivity main, RecyclerView rv, int pos, Class<?> cls) {
        return url(tapOpen(main, rv, pos, cls));
    }

    private static String url(Activity web) {
        // Robolectric's WebView shadow records the last URL given to loadUrl, so this reads what
        // the page was asked to load without rendering anything.
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static void assertPage(Activity web, String expected) throws Exception {
        assertEquals(expected, url(web));
        web.getAssets().open(expected.substring("file:///android_asset/".length())).close();
    }

    private static String title(Activity a) {
        // The title is taken as the titlebar layout's second child; a layout that reorders those
        // children breaks this lookup.
        return ((TextView) ((ViewGroup) a.findViewById(R.id.titlebar)).getChildAt(1)).getText().toString();
    }

    private static RecyclerView list(Activity a) {
        // Screens use either rv_chart or rv_home; rv_chart is chosen whenever the screen has one.
        RecyclerView r = a.findViewById(a.findViewById(R.id.rv_chart) != null ? R.id.rv_chart : R.id.rv_home);
        // Measuring at 1080 px wide with unbounded height and laying out at the measured height
        // binds rows below the first screen, so findViewHolderForAdapterPosition returns a holder
        // for them and not null.
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        r.layout(0, 0, 1080, r.getMeasuredHeight());
        return r;
    }

    private static int count(Activity a) {
        return list(a).getAdapter().getItemCount();
    }

    private static String text(Activity a, int pos, int id) {
        // Lays the list out again on each call, then reads the TextView with the given id inside
        // the holder at pos.
        return ((TextView) list(a).findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }
}
