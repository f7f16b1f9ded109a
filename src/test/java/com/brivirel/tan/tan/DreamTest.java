package com.brivirel.tan.tan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirel.tan.tan.activity.JMActivity;
import com.brivirel.tan.tan.activity.JRDQActivity;
import com.brivirel.tan.tan.activity.KYLFActivity;
import com.brivirel.tan.tan.activity.MLActivity;
import com.brivirel.tan.tan.activity.MainActivity;
import com.brivirel.tan.tan.activity.QQDSActivity;
import com.brivirel.tan.tan.activity.SXXGActivity;
import com.brivirel.tan.tan.activity.ZXJXActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The dream screens Fragment2 (tab 3) and ThreeFragment (tab 4): categories, keyword search, shortcuts. */
public class DreamTest extends AppTestBase {

    /** A category cell → JMActivity rows of that category's asset with its icon → JMDes2Activity. */
    @Test
    public void categoryOpensDreamListAndDetail() throws Exception {
        MainActivity main = startMain();
        // Each pair is {tab index, grid cell}: cell 0 of tab 3 and cell 9 of tab 4, expected to
        // open the category named in names with the icon in icons at the same index.
        int[][] tabCell = {{3, 0}, {4, 9}};
        String[] names = {"生活类", "自然类"};
        int[] icons = {R.drawable.dr_shl, R.drawable.dr_zrl};
        Activity jm = null;
        for (int k = 0; k < 2; k++) {
            View f = showTab(main, tabCell[k][0]).getView();
            tapRow((RecyclerView) f.findViewById(R.id.rv_jm), tabCell[k][1]);
            // follow takes the oldest intent started from main and builds that activity, removing
            // the intent from the queue.
            jm = follow(main);
            assertEquals(JMActivity.class, jm.getClass());
            assertEquals(names[k], title(jm));
            RecyclerView rows = jm.findViewById(R.id.rv_home);
            assertEquals(2, rows.getAdapter().getItemCount());
            tapRow(rows, 1);
            // The row icon is checked through the Glide request held by the view, because no
            // bitmap is decoded under Robolectric.
            assertEquals(icons[k], glideModel(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_logo)));
            // After the first round, one more intent is drained from main so that the second
            // round's follow(main) gets the intent from the tab-4 cell tap and not one queued
            // before it.
            if (k == 0) {
                nextStarted(main);
            }
        }
        // jm now holds the second round's list, so the detail checked belongs to the row tapped
        // under 自然类.
        Activity des = follow(jm);
        assertEquals("梦境详解", title(des));
        assertEquals("梦见太阳", text(des, R.id.tv_title));
        assertTrue(text(des, R.id.tv_des).startsWith("梦见太阳：表示前途光明，事业兴旺。\n"));
        // The detail must be plain text: the check fails if any angle bracket is left in it.
        assertFalse(text(des, R.id.tv_des).contains("<"));
    }

    /** Keyword search in both tabs: empty → toast, no hit → toast, hit → rows → MengDesActivity lines. */
    @Test
    public void searchListsDreamsAndOpensDetail() throws Exception {
        MainActivity main = startMain();
        // search runs the full keyword sequence on each tab but only tab 4's list is kept for the
        // rest of the test.
        search(main, 3);
        RecyclerView rv = search(main, 4);
        tapRow(rv, 0);
        final Activity des = follow(main);
        assertEquals("梦见猫", title(des));
        final RecyclerView lines = des.findViewById(R.id.rv_home);
        // Detail lines arrive over HTTP on another thread, so the test polls the main looper until
        // all three are bound.
        waitFor(() -> lines.getAdapter().getItemCount() == 3);
        tapRow(lines, 2);
        assertEquals("梦见白猫，表示困扰即将过去。",
                ((TextView) lines.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_time)).getText());
    }

    /** A broken dream service: an error page in answer to either search or the detail says net_failed. */
    @Test
    public void errorPageAnswersShowNetFailed() throws Exception {
        MainActivity main = startMain();
        String failed = main.getString(R.string.net_failed);
        // Tapping a result here queues a detail intent on main, which is followed later once the
        // service is broken.
        tapRow(search(main, 3), 0);
        // Opening the gate at once makes every request answered immediately with status 200 and an
        // HTML body, a successful status carrying no JSON.
        try (ErrorPage page = new ErrorPage(200)) {
            page.open();
            for (int tab = 3; tab <= 4; tab++) {
                View f = showTab(main, tab).getView();
                ((EditText) f.findViewById(R.id.et_num)).setText("猫");
                // Clearing toasts first stops a toast left from an earlier search from satisfying
                // the wait.
                ShadowToast.reset();
                click(f.findViewById(R.id.bt_check));
                waitFor(() -> failed.equals(toast()));
            }
            ShadowToast.reset();
            Activity des = follow(main);
            waitFor(() -> failed.equals(toast()));
            // The failure must leave the detail list empty rather than partly filled.
            assertEquals(0, ((RecyclerView) des.findViewById(R.id.rv_home)).getAdapter().getItemCount());
        }
    }

    /** A search answered only after the user has left the app is dropped without a crash. */
    @Test
    public void searchAnsweredAfterLeavingIsDropped() throws Exception {
        // Each tab and status pair starts the app afresh; 502 covers an HTTP error status and 200
        // a success status with an HTML body, both delivered after the activity is destroyed.
        for (int tab = 3; tab <= 4; tab++) {
            for (int status : new int[]{200, 502}) {
                leaveBeforeAnswer(tab, status, f -> {
                    ((EditText) f.findViewById(R.id.et_num)).setText("猫");
                    click(f.findViewById(R.id.bt_check));
                });
            }
        }
    }

    private RecyclerView search(MainActivity main, int tab) throws Exception {
        View f = showTab(main, tab).getView();
        EditText et = f.findViewById(R.id.et_num);
        final RecyclerView rv = f.findViewById(R.id.rv_meng);
        // Spaces alone count as empty: they must trigger the prompt toast and start no screen.
        et.setText("  ");
        click(f.findViewById(R.id.bt_check));
        assertEquals("请输入需要查询的关键字", toast());
        assertNull(nextStarted(main));
        // A keyword with no hits must toast and leave the list at zero rows.
        et.setText("飞机");
        click(f.findViewById(R.id.bt_check));
        waitFor(() -> "没有查到相关数据".equals(toast()));
        assertEquals(0, rv.getAdapter().getItemCount());
        et.setText("猫");
        click(f.findViewById(R.id.bt_check));
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("查询成功", toast());
        tapRow(rv, 0);
        Intent i = nextStarted(main);
        assertEquals("101", i.getStringExtra("id"));
        assertEquals("梦见猫", i.getStringExtra("titleName"));
        assertEquals("猫象征身边的小人与暗中的算计。",
                ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_des)).getText());
        return rv;
    }

    /** Fragment2's shortcuts and ThreeFragment's type grid open their screens; 面相分析 shows its page. */
    @Test
    public void shortcutsOpenTheirScreens() throws Exception {
        MainActivity main = startMain();
        View f = showTab(main, 3).getView();
        int[] ids = {R.id.ll_mlfx, R.id.ll_mxfx, R.id.ll_zxfx, R.id.ll_kylf, R.id.ll_jrdq};
        Class<?>[] to = {MLActivity.class, SXXGActivity.class, ZXJXActivity.class, KYLFActivity.class, JRDQActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(f.findViewById(ids[i]));
            if (i == 1) {
                Activity mx = follow(main);
                assertEquals("面相分析", title(mx));
                String url = shadowOf((WebView) mx.findViewById(R.id.web_view)).getLastLoadedUrl();
                assertEquals("file:///android_asset/sxxg/面相分析.html", url);
                main.getAssets().open("sxxg/面相分析.html").close();
            } else {
                assertEquals(to[i].getName(), nextStarted(main).getComponent().getClassName());
            }
        }
        RecyclerView types = showTab(main, 4).getView().findViewById(R.id.rv_list);
        Class<?>[] grid = {QQDSActivity.class, KYLFActivity.class, ZXJXActivity.class, JRDQActivity.class,
                MLActivity.class, SXXGActivity.class};
        assertEquals(6, types.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            tapRow(types, i);
            Intent in = nextStarted(main);
            assertEquals(grid[i].getName(), in.getComponent().getClassName());
            assertEquals(i == 5 ? "面相分析" : null, in.getStringExtra("title"));
        }
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    /**
     * The title text is child 1 of TitleBar, after the back button at index 0.
     */
    static String title(Activity a) {
        return ((TextView) ((ViewGroup) a.findViewById(R.id.titlebar)).getChildAt(1)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** What the app asked Glide to show in the image (Glide's own decoding does not run under Robolectric). */
    static Object glideModel(ImageView iv) throws Exception {
        // Glide keeps its request as the view's tag; the model field inside holds what load() was
        // given, a resource id or a string.
        Object request = iv.getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }
}
