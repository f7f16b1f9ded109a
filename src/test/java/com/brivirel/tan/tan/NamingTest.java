/*
 * Exercises the naming tabs 5 (Fragment3) and 6 (TwoFragment) of MainActivity. Grid cells and
 * entries are followed into the QM1, QM2 and QM3 screens, whose rv_home lists are read through
 * text. The character lookup is driven by lookup and checked by checkLookup on both tabs. An
 * ErrorPage answer must raise the net_failed toast, and answers arriving after the user leaves
 * must be dropped. Lists that load asynchronously are polled with waitFor over text, which lays
 * the list out on each call so rows can appear.
 */
package com.brivirel.tan.tan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivirel.tan.tan.activity.MainActivity;
import com.brivirel.tan.tan.activity.QM1Activity;
import com.brivirel.tan.tan.activity.QM2Activity;
import com.brivirel.tan.tan.activity.QM3Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The naming tabs Fragment3 and TwoFragment, their naming screens and the dictionary lookup. */
public class NamingTest extends AppTestBase {

    /** Fragment3's grid opens QM1 (单, boy/girl tabs), QM2 with the fields of each title, QM3 and SXQM. */
    @Test
    public void fragment3GridOpensNamingScreens() throws Exception {
        MainActivity main = startMain();
        RecyclerView grid = showTab(main, 5).getView().findViewById(R.id.rv_list);
        tapRow(grid, 0);
        QM1Activity qm1 = follow(main);
        RecyclerView rv = qm1.findViewById(R.id.rv_home);
        // text returns null until row 0 is bound, so the comparison stays false while loading
        // instead of throwing.
        waitFor(() -> "轩".equals(text(rv, 0, R.id.tv_name)));
        assertEquals(10, rv.getAdapter().getItemCount());
        ((TabLayout) qm1.findViewById(R.id.tabs)).getTabAt(1).select();
        // Selecting the second tab must reload the list, so its first name changes.
        waitFor(() -> "婷".equals(text(rv, 0, R.id.tv_name)));

        // Each pair holds the expected tv_meaning and tv_fate of row 0 for grid cells 2 to 6,
        // reached through i + 2. A null fate means the fate view must be GONE, as for cell 3.
        String[][] qm2 = {{"含义:高大强壮", "命运:意志坚定，事业有成"}, {"含义:小巧可爱，健康结实", null},
                {"诗词:有美一人，清扬婉兮。——《诗经》", "八字得分:92"}, {"诗词:见贤思齐焉。——《论语》", "八字得分:91"},
                {"五行:土土水土", "拼音:ōu yáng zǐ xuān"}};
        for (int i = 0; i < qm2.length; i++) {
            tapRow(grid, i + 2);
            RecyclerView list = follow(main).findViewById(R.id.rv_home);
            assertEquals(qm2[i][0], text(list, 0, R.id.tv_meaning));
            View fate = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_fate);
            assertEquals(qm2[i][1] == null ? View.GONE : View.VISIBLE, fate.getVisibility());
            if (qm2[i][1] != null) {
                assertEquals(qm2[i][1], ((TextView) fate).getText().toString());
            }
        }

        // Cell 7 opens QM3, whose rows show paired names.
        tapRow(grid, 7);
        QM3Activity qm3 = follow(main);
        RecyclerView twins = qm3.findViewById(R.id.rv_home);
        assertEquals("思远", text(twins, 0, R.id.tv_name1));
        assertEquals("拼音:sī qí", text(twins, 0, R.id.tv_py2));

        // Cell 10 opens the zodiac topic list, loaded asynchronously.
        tapRow(grid, 10);
        RecyclerView topics = follow(main).findViewById(R.id.rv_home);
        waitFor(() -> "属虎宝宝取名宜用字".equals(text(topics, 0, R.id.tv_title)));
    }

    /** TwoFragment's entries: 双 → multi-name lists, zodiac tile → SXQM of that animal, title entries → QM2/QM3. */
    @Test
    public void twoFragmentEntriesOpenNamingScreens() throws Exception {
        MainActivity main = startMain();
        View root = showTab(main, 6).getView();
        root.findViewById(R.id.tv_shuang).performClick();
        QM1Activity qm1 = follow(main);
        RecyclerView rv = qm1.findViewById(R.id.rv_home);
        waitFor(() -> "轩浩".equals(text(rv, 0, R.id.tv_name)));
        ((TabLayout) qm1.findViewById(R.id.tabs)).getTabAt(1).select();
        waitFor(() -> "婷雨".equals(text(rv, 0, R.id.tv_name)));

        // Tile 11 is the twelfth zodiac tile; its topic list is checked at row 1.
        tapRow(root.findViewById(R.id.rv_sxqm), 11);
        RecyclerView topics = follow(main).findViewById(R.id.rv_home);
        waitFor(() -> "属猪宝宝取名忌用字".equals(text(topics, 1, R.id.tv_title)));

        // ids and titles are parallel arrays; only index 5 must open QM3, the rest QM2, each
        // carrying its title as "titleName".
        int[] ids = {R.id.tv_ywqm, R.id.tv_xmqm, R.id.tv_scqm, R.id.tv_lyqm, R.id.tv_szqm, R.id.tv_sbtqm};
        String[] titles = {"英文取名", "小名取名", "诗词取名", "论语取名", "四字取名", "双胞胎取名"};
        for (int i = 0; i < ids.length; i++) {
            root.findViewById(ids[i]).performClick();
            // Lets work posted by the click run before the started intent is read.
            idle();
            Intent in = nextStarted(main);
            assertEquals((i == 5 ? QM3Activity.class : QM2Activity.class).getName(),
                    in.getComponent().getClassName());
            assertEquals(titles[i], in.getStringExtra("titleName"));
        }
    }

    /** The one-character dictionary lookup of both tabs: result in tv_1..tv_7 and its three error paths. */
    @Test
    public void dictionaryLookupAndErrors() throws Exception {
        MainActivity main = startMain();
        checkLookup(showTab(main, 5).getView());
        checkLookup(showTab(main, 6).getView());
    }

    /** A broken naming service: an error page in answer to the name list or the zodiac topics says net_failed. */
    @Test
    public void errorPageAnswersShowNetFailed() throws Exception {
        MainActivity main = startMain();
        String failed = main.getString(R.string.net_failed);
        RecyclerView grid = showTab(main, 5).getView().findViewById(R.id.rv_list);
        // try-with-resources closes the ErrorPage after both cells; 200 is the status it answers
        // with.
        try (ErrorPage page = new ErrorPage(200)) {
            page.open();
            for (int cell : new int[]{0, 10}) {
                tapRow(grid, cell);
                // Resetting after each tap keeps the first cell's toast from satisfying the second
                // cell's wait.
                ShadowToast.reset();
                follow(main);
                waitFor(() -> failed.equals(toast()));
            }
        }
    }

    /** A lookup answered only after the user has left the app is dropped without a crash. */
    @Test
    public void lookupAnsweredAfterLeavingIsDropped() throws Exception {
        // Two tabs times two statuses gives four runs, each leaving before the lookup of "王" is
        // answered.
        for (int tab = 5; tab <= 6; tab++) {
            for (int status : new int[]{200, 502}) {
                leaveBeforeAnswer(tab, status, root -> lookup(root, "王"));
            }
        }
    }

    private static void checkLookup(View root) throws Exception {
        // The order matters: blank input, then two characters, then a known one, then one absent
        // from the data, each with its own toast or result.
        lookup(root, " ");
        assertEquals("请输入需要查询的姓氏", toast());
        lookup(root, "王李");
        assertEquals("请输入汉字", toast());
        lookup(root, "王");
        TextView[] tv = {root.findViewById(R.id.tv_1), root.findViewById(R.id.tv_4), root.findViewById(R.id.tv_5),
                root.findViewById(R.id.tv_7)};
        // The result arrives asynchronously, so tv_1 is awaited before tv_4, tv_5 and tv_7 are
        // read.
        waitFor(() -> "王".contentEquals(tv[0].getText()));
        assertEquals("4", tv[1].getText().toString());
        assertEquals("wáng", tv[2].getText().toString());
        assertEquals("王，指君主、帝王；也指同类中最突出的。又为姓氏。", tv[3].getText().toString());
        lookup(root, "赵");
        waitFor(() -> "未找到该汉字".equals(toast()));
    }

    private static void lookup(View root, String s) {
        ((EditText) root.findViewById(R.id.et_num)).setText(s);
        root.findViewById(R.id.bt_check).performClick();
        // Runs what the click posted to the main looper before the caller checks toasts.
        idle();
    }

    /** Text of view {@code id} in row {@code pos}, or null while the row is not there. */
    private static String text(RecyclerView rv, int pos, int id) {
        // Width is fixed at 1080 exactly and height left unspecified, so the list is not clipped
        // to a viewport and lower rows can get view holders too.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        return h == null ? null : ((TextView) h.itemView.findViewById(id)).getText().toString();
    }
}
