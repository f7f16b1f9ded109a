/*
 * Robolectric tests for the six screens of the tab 4 type grid, each opened by tapping a cell and
 * following the started intent. They check what a user would see: a running animation with a timed
 * answer, a charm list, a swapped face picture, a holiday list with tabs and a detail page, and
 * topic rows that open bundled pages. Pictures are identified by the resource id a background was
 * created from or by the model handed to Glide, since no image is decoded under Robolectric.
 */
package com.brivirel.tan.tan;

import static com.brivirel.tan.tan.DreamTest.glideModel;
import static com.brivirel.tan.tan.DreamTest.text;
import static com.brivirel.tan.tan.DreamTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirel.tan.tan.activity.MainActivity;
import com.brivirel.tan.tan.views.TitleBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The screens of ThreeFragment's type grid (tab 4). */
public class DreamToolsTest extends AppTestBase {

    /**
     * Set by open so a test can reach MainActivity's assets after the grid screen has started.
     */
    private MainActivity main;

    /** Taps cell {@code cell} of the type grid and returns the screen it opens. */
    private Activity open(int cell) {
        // Each call starts a fresh MainActivity, so every test begins with an empty queue of
        // started intents.
        main = startMain();
        tapRow((RecyclerView) showTab(main, 4).getView().findViewById(R.id.rv_list), cell);
        return follow(main);
    }

    /** Row {@code pos} laid out, not tapped. */
    private static View row(RecyclerView rv, int pos) {
        // Like tapRow but without the click: measuring 1080 px wide with unbounded height lays
        // rows out so findViewHolderForAdapterPosition finds rows that would be off a real screen.
        idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String rowText(RecyclerView rv, int pos, int id) {
        return ((TextView) row(rv, pos).findViewById(id)).getText().toString();
    }

    private static int resId(View v) {
        // Reads which drawable resource the view's background was created from, a check that needs
        // no drawing.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** The yao animation runs; a tap opens AnswerActivity after 2 s with answer picture 1..6. */
    @Test
    public void qqdsAnswersAfterTwoSeconds() {
        Activity qq = open(0);
        ImageView start = qq.findViewById(R.id.iv_start);
        AnimationDrawable yao = (AnimationDrawable) start.getBackground();
        assertTrue(yao.isRunning());
        assertEquals(3, yao.getNumberOfFrames());
        start.performClick();
        // At 1900 ms nothing has been started yet while a dialog is showing; the next 100 ms reach
        // the 2 s mark, when the answer screen is started.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(nextStarted(qq));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // peek reads the pos extra without removing the intent, so follow below still finds it.
        int pos = shadowOf(qq).peekNextStartedActivity().getIntExtra("pos", -1);
        Activity answer = follow(qq);
        assertEquals("解析答案", title(answer));
        Integer[] pics = {R.drawable.answer1, R.drawable.answer2, R.drawable.answer3, R.drawable.answer4,
                R.drawable.answer5, R.drawable.answer6};
        // pos indexes pics, so it must lie in 0..5, and the answer background must be the picture
        // at that index; for example pos 2 expects answer3.
        assertTrue(pos >= 0 && pos < 6);
        assertEquals((int) pics[pos], resId(answer.findViewById(R.id.iv_bg)));
    }

    /** 17 charms, each a picture and a name. */
    @Test
    public void kylfListsSeventeenCharms() throws Exception {
        Activity k = open(1);
        assertEquals("开运灵符", title(k));
        RecyclerView rv = k.findViewById(R.id.rv_chart);
        assertEquals(17, rv.getAdapter().getItemCount());
        assertEquals("爱情符", rowText(rv, 0, R.id.tv_name));
        // Index 16 is the last of the 17 rows.
        assertEquals("壮胆符", rowText(rv, 16, R.id.tv_name));
        assertEquals(R.drawable.aqf, glideModel((ImageView) row(rv, 0).findViewById(R.id.iv_pic)));
        assertEquals(R.drawable.zdf, glideModel((ImageView) row(rv, 16).findViewById(R.id.iv_pic)));
    }

    /** The right title button "切换性别" swaps the boy and girl face charts. */
    @Test
    public void zxjxSwitchesGender() {
        Activity z = open(2);
        View face = z.findViewById(R.id.iv_pic);
        Button right = ((TitleBar) z.findViewById(R.id.titlebar)).rightBN;
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("切换性别", right.getText().toString());
        assertEquals(R.drawable.boy_face, resId(face));
        // Each click toggles the chart, so two clicks bring back the boy chart.
        right.performClick();
        assertEquals(R.drawable.girl_face, resId(face));
        right.performClick();
        assertEquals(R.drawable.boy_face, resId(face));
    }

    /** Tabs 阳历/农历 refill the list; a row opens JRDQDesActivity with its file's picture, title, text. */
    @Test
    public void jrdqTabsRefillAndOpenHoliday() throws Exception {
        Activity j = open(3);
        RecyclerView rv = j.findViewById(R.id.rv_home);
        // The first tab is shown at start, with three rows.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("元旦", rowText(rv, 0, R.id.tv_title));
        TabLayout tabs = j.findViewById(R.id.tabs);
        // Selecting tab 1 refills the same list view, so rv shows the new rows; selecting tab 0
        // later must bring the first list back.
        tabs.getTabAt(1).select();
        idle();
        assertEquals("春节", rowText(rv, 0, R.id.tv_title));
        assertEquals("五月初五", rowText(rv, 1, R.id.tv_time));
        tapRow(rv, 1);
        Activity d = follow(j);
        assertEquals("端午节", title(d));
        assertEquals("端午节（五月初五）", text(d, R.id.tv_title));
        assertTrue(text(d, R.id.tv_des).startsWith("端午节有赛龙舟"));
        // The holiday picture is given to Glide as an asset path string, not a resource id.
        assertEquals("file:///android_asset/img/holiday.png", glideModel((ImageView) d.findViewById(R.id.iv_pic)));
        tabs.getTabAt(0).select();
        idle();
        assertEquals("元旦", rowText(rv, 0, R.id.tv_title));
    }

    /** Each of the 8 topics opens SXXGActivity on its bundled ml/<topic>.txt page. */
    @Test
    public void mlTopicsOpenTheirPages() throws Exception {
        Activity ml = open(4);
        RecyclerView rv = ml.findViewById(R.id.rv_home);
        assertEquals(8, rv.getAdapter().getItemCount());
        String[] seen = new String[8];
        for (int i = 0; i < 8; i++) {
            seen[i] = rowText(rv, i, R.id.tv_title);
            tapRow(rv, i);
            String url = nextStarted(ml).getStringExtra("url");
            // The page address is built from the row title as shown, number prefix included.
            assertEquals("file:///android_asset/ml/" + seen[i] + ".txt", url);
            // read() returns -1 on an empty file, so a positive first byte shows the asset exists
            // and has content.
            assertTrue(main.getAssets().open("ml/" + seen[i] + ".txt").read() > 0);
        }
        // Row order is fixed: topics 1 to 8 in sequence.
        assertEquals("[1.创造与自信, 2.表达与敏锐, 3.稳定与程序, 4.自由与规范, 5.完美与接纳, 6.信赖与坦诚, 7.富足与权威, 8.和平与智慧]",
                Arrays.toString(seen));
        // Following the last row's intent checks that the page screen itself loads that address
        // into its web view.
        tapRow(rv, 7);
        Activity page = follow(ml);
        assertEquals("8.和平与智慧", title(page));
        assertEquals("file:///android_asset/ml/8.和平与智慧.txt",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
