/*
 * Drives the home tab of MainActivity under Robolectric and checks where each entry leads: the
 * banner's page count, a shortcut and a tool row into web screens, a news row into SMDesActivity,
 * and the timed lot draw into Web3Activity. Web screens are judged by the last URL their WebView
 * loaded, read through loaded. The detail picture is judged by the model of the Glide request kept
 * as the ImageView's tag, read through glideModel. A second test destroys the activity while the
 * draw is pending and expects nothing to start.
 */
package com.brivirel.tan.tan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirel.tan.tan.activity.MainActivity;
import com.brivirel.tan.tan.activity.SMDesActivity;
import com.brivirel.tan.tan.activity.Web2Activity;
import com.brivirel.tan.tan.activity.Web3Activity;
import com.brivirel.tan.tan.activity.WebActivity;
import com.bumptech.glide.request.GenericRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** FirstFragment (首页) banner, shortcuts, tool grid, news list → SMDesActivity, 摇签. */
public class FirstFragmentTest extends AppTestBase {

    /** Every entry of the home tab opens its screen with the right content. */
    @Test
    public void homeTabOpensShortcutsToolsNewsAndLot() throws Exception {
        MainActivity main = startMain();
        Fragment f = showTab(main, 0);
        ViewGroup banner = f.getView().findViewById(R.id.banner);
        // The banner's first child is its ViewPager, so the adapter count is the number of banner
        // pages.
        assertEquals(4, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        f.getView().findViewById(R.id.iv3).performClick();
        Activity web = follow(main);
        assertTrue(web instanceof Web2Activity);
        assertEquals("http://sm.ddznzj.com/sm/selfhtml/shengxiao.html?uid=YOUR_UID", loaded(web));

        // Row positions are zero-based, so 3 is the fourth tool.
        tapRow((RecyclerView) f.getView().findViewById(R.id.rv_tool), 3);
        web = follow(main);
        // An exact class comparison, unlike the instanceof checks, so a subclass of WebActivity
        // would fail here.
        assertEquals(WebActivity.class, web.getClass());
        assertEquals("http://aliyun.zhanxingfang.com/zxf/web_free/jscx.php", loaded(web));

        tapRow((RecyclerView) f.getView().findViewById(R.id.rv_chart), 1);
        // The intent is checked before SMDesActivity is built from it, so the "name" extra is
        // tested as sent.
        Intent in = nextStarted(main);
        assertEquals("详情2", in.getStringExtra("name"));
        Activity des = Robolectric.buildActivity(SMDesActivity.class, in).setup().get();
        String text = ((TextView) des.findViewById(R.id.tv_des)).getText().toString();
        assertTrue(text, text.startsWith("八字中的五行平衡"));
        // A '<' left in the text would mean the description's HTML markup was shown raw instead of
        // rendered.
        assertTrue(text, !text.contains("<"));
        assertEquals("file:///android_asset/img/detail.png", glideModel((ImageView) des.findViewById(R.id.iv_logo)));

        f.getView().findViewById(R.id.iv_cou).performClick();
        // After 1900 ms nothing has started, and after another 100 ms the start is there, which
        // pins the draw delay between 1900 and 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(nextStarted(main));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        web = follow(main);
        assertTrue(web instanceof Web3Activity);
        Matcher m = Pattern.compile("file:///android_asset/gylq/(\\d+)\\.txt").matcher(loaded(web));
        assertTrue(m.matches());
        int k = Integer.parseInt(m.group(1));
        // The lot number parsed from the URL must lie in 1..100.
        assertTrue(k >= 1 && k <= 100);
        // Opening every file from gylq/1.txt to gylq/100.txt proves that any number the draw can
        // pick has an asset, since open throws on a missing one; each stream is closed at once.
        for (int i = 1; i <= 100; i++) {
            main.getAssets().open("gylq/" + i + ".txt").close();
        }
    }

    /** The user leaves the app while the lot is being drawn: the draw ends without a crash and opens nothing. */
    @Test
    public void lotDrawnAfterLeavingIsDropped() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        showTab(c.get(), 0).getView().findViewById(R.id.iv_cou).performClick();
        // Pausing, stopping and destroying before the clock moves mirrors the user leaving during
        // the draw.
        c.pause().stop().destroy();
        // 2000 ms covers the whole draw delay measured in the first test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(nextStarted(c.get()));
    }

    private static String loaded(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static Object glideModel(ImageView iv) throws Exception {
        // The private field is reached by reflection; get throws IllegalArgumentException if the
        // tag is not a GenericRequest.
        Field model = GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return model.get(iv.getTag());
    }
}
