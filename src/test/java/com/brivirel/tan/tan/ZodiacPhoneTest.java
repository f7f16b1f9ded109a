/*
 * Checks the zodiac detail tabs 8 and 9 through one shared helper, OneFragment's banner and grid
 * pictures, and the phone owner lookup on tab 14. Results that arrive later, from picture loads or
 * the lookup, are awaited with waitFor polling a condition instead of a single idle(). Each helper
 * reads TextViews and the started WebView by id, so the tests depend on the layouts' ids and not
 * on the view order.
 */
package com.brivirel.tan.tan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirel.tan.tan.activity.MainActivity;
import com.brivirel.tan.tan.activity.Web2Activity;
import com.youth.banner.Banner;

import org.junit.Test;

/** Fragment5, OneFragment (zodiac tabs and shortcuts) and MobileFragment (phone owner). */
public class ZodiacPhoneTest extends AppTestBase {

    /** Both zodiac tabs show 生肖解析.json's entry and picture of the selected animal. */
    @Test
    public void zodiacTabsShowTheirEntry() {
        MainActivity main = startMain();
        checkZodiacTabs(showTab(main, 8).getView());
        checkZodiacTabs(showTab(main, 9).getView());
    }

    private static void checkZodiacTabs(View root) {
        // Before any tab is selected the entry shown has 蓝色 as its lucky colour; selecting tab 10
        // must replace every field below with the 戌狗 entry and swap the picture.
        assertEquals("幸运色:蓝色", text(root, R.id.luckcolor));
        ((TabLayout) root.findViewById(R.id.tabs)).getTabAt(10).select();
        idle();
        assertEquals("幸运色:红色", text(root, R.id.luckcolor));
        assertEquals("幸运数字:3、4", text(root, R.id.lucknumber));
        assertEquals("五行:土", text(root, R.id.wx));
        assertEquals("本命佛:阿弥陀佛", text(root, R.id.bmf));
        assertEquals("不适合的颜色:蓝色", text(root, R.id.badcolor));
        assertEquals("优点：忠诚可靠。", text(root, R.id.advantage));
        assertEquals("字源：戌狗对应地支戌，戌属五行之土。", text(root, R.id.wordformationcause));
        ImageView pic = root.findViewById(R.id.iv_sx);
        // getCreatedFromResId tells which drawable resource the ImageView's picture was built
        // from, so no pixel comparison is needed.
        assertEquals(R.drawable.img_gou, shadowOf(pic.getDrawable()).getCreatedFromResId());
    }

    /** OneFragment's banner and zodiac grid show their Glide-loaded pictures; grid → Web2Activity (shortcuts: ShortcutScreensTest, ZodiacTabsTest). */
    @Test
    public void oneFragmentBannerAndGrid() throws Exception {
        MainActivity main = startMain();
        View root = showTab(main, 9).getView();
        Banner banner = root.findViewById(R.id.banner);
        // The banner's first child is its ViewPager, whose adapter must hold four pages.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(4, pages.getAdapter().getCount());
        RecyclerView grid = root.findViewById(R.id.rv_sx);
        tapRow(grid, 3);
        ImageView cell = grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_pic);
        // Glide loads pictures off the main thread, so the test polls until both the first banner
        // page and the tapped grid cell have a drawable.
        waitFor(() -> ((ImageView) pages.getChildAt(0)).getDrawable() != null && cell.getDrawable() != null);
        Web2Activity web = follow(main);
        // Grid position 3 must lead to the rabbit page.
        assertEquals("https://cal.mycolordiary.com/html/zodiac/index.html#/rabbit",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** A number → city, province, card type; empty, malformed (field clears) and unknown-prefix errors. */
    @Test
    public void phoneOwnerLookupAndErrors() throws Exception {
        MainActivity main = startMain();
        View root = showTab(main, 14).getView();
        EditText phone = root.findViewById(R.id.et_phone);
        phone.setText("13812345678");
        click(root);
        // The city field is polled because the answer only arrives after the click has returned.
        waitFor(() -> "所在城市:南京".equals(text(root, R.id.tv_city)));
        assertEquals("所在省份:江苏", text(root, R.id.tv_province));
        assertEquals("卡类型:移动", text(root, R.id.tv_operator));

        // A number made only of spaces counts as empty.
        phone.setText("  ");
        click(root);
        assertEquals("手机号码不能为空", toast());
        // Eleven digits starting with 12 are rejected as malformed, and the field is emptied as
        // well as the toast shown.
        phone.setText("12812345678");
        click(root);
        assertEquals("请输入正确的11位手机号码", toast());
        assertEquals("", phone.getText().toString());
        phone.setText("15812345678");
        click(root);
        // For this number the lookup fails; the fields keep the earlier answer, so tv_city still
        // shows 南京 afterwards.
        waitFor(() -> main.getString(R.string.net_failed).equals(toast()));
        assertEquals("所在城市:南京", text(root, R.id.tv_city));
        phone.setText("17712345678");
        click(root);
        // A lookup after a failed one must still update the fields, here to 南宁.
        waitFor(() -> "所在城市:南宁".equals(text(root, R.id.tv_city)));
    }

    /** A lookup answered (error or error page) only after the user has left the app is dropped without a crash. */
    @Test
    public void lookupAnsweredAfterLeavingIsDropped() throws Exception {
        // Runs the same steps once for each status through leaveBeforeAnswer: on tab 14 a number
        // is typed and tv_show clicked.
        for (int status : new int[]{200, 502}) {
            leaveBeforeAnswer(14, status, root -> {
                ((EditText) root.findViewById(R.id.et_phone)).setText("13812345678");
                click(root);
            });
        }
    }

    private static void click(View root) {
        root.findViewById(R.id.tv_show).performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
