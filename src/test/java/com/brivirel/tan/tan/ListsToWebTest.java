/*
 * Opens four list tabs of MainActivity (12, 15, 16, 17), taps a row in each, and checks that the
 * started intent names the expected web activity. It then checks that this activity, built from
 * that intent, loads the row's URL in its WebView. list, count and title read each tab's rv_chart,
 * and tapOpens does the tap and both checks. Only the finance list is polled until filled; the
 * others are counted at once.
 */
package com.brivirel.tan.tan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivirel.tan.tan.activity.MainActivity;
import com.brivirel.tan.tan.activity.Web2Activity;
import com.brivirel.tan.tan.activity.WebActivity;
import com.brivirel.tan.tan.config.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

/** JRNewsFragment, SMNewsFragment, ToolsFragment, XZNewsFragment: list → tap → web screen with the row's URL. */
public class ListsToWebTest extends AppTestBase {

    private static RecyclerView list(MainActivity main, int tab) {
        return showTab(main, tab).getView().findViewById(R.id.rv_chart);
    }

    private static int count(RecyclerView rv) {
        // Returns 0 while no adapter is attached, so polling can start before the list is set up.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static String title(RecyclerView rv, int pos) {
        // Needs a laid-out view holder at pos; otherwise findViewHolderForAdapterPosition returns
        // null and this throws.
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Taps row {@code pos}; the screen started is {@code cls} and its WebView loads {@code url}. */
    private static void tapOpens(MainActivity main, RecyclerView rv, int pos, Class<? extends Activity> cls, String url) {
        tapRow(rv, pos);
        Intent i = nextStarted(main);
        // The component class name is compared before anything is built, so a wrong target fails
        // here rather than in buildActivity.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(cls, i).setup().get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** Finance-news service list → WebActivity with Constant.JR_DES + link. */
    @Test
    public void financeNewsOpensLink() throws Exception {
        MainActivity main = startMain();
        final RecyclerView rv = list(main, 12);
        // Polls until the five finance rows have arrived.
        waitFor(() -> count(rv) == 5);
        assertEquals("人民币汇率中间价最新动态", title(rv, 2));
        // Row index 2 (the third row) maps to Constant.JR_DES followed by jr3.html.
        tapOpens(main, rv, 2, WebActivity.class, Constant.JR_DES + "jr3.html");
    }

    /** Asset 命理.json → Web2Activity with the share URL. */
    @Test
    public void mingLiOpensShareUrl() {
        MainActivity main = startMain();
        RecyclerView rv = list(main, 15);
        assertEquals(3, count(rv));
        tapOpens(main, rv, 1, Web2Activity.class, "https://www.example.com/ml/2.html");
        // The title is read after the tap, from the row that was tapped.
        assertEquals("五行缺水该如何调理", title(rv, 1));
    }

    /** 7 tool images → Web2Activity with urlList[n]. */
    @Test
    public void toolsOpenTheirPages() {
        MainActivity main = startMain();
        RecyclerView rv = list(main, 16);
        assertEquals(7, count(rv));
        String base = "http://fortune-tools.example/sm/selfhtml/";
        // Index 0 and index 6 are the first and last of the seven tools.
        tapOpens(main, rv, 0, Web2Activity.class, base + "qqtest.html?uid=YOUR_UID");
        tapOpens(main, rv, 6, Web2Activity.class, base + "fortune.html?uid=YOUR_UID");
    }

    /** Asset 星座.json → Web2Activity with the source URL. */
    @Test
    public void xingZuoOpensSourceUrl() {
        MainActivity main = startMain();
        RecyclerView rv = list(main, 17);
        assertEquals(3, count(rv));
        tapOpens(main, rv, 2, Web2Activity.class, "https://www.example.com/xz/3.html");
        assertEquals("水逆期间注意什么", title(rv, 2));
    }
}
