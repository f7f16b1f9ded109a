package com.brivirel.tan.tan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirel.tan.tan.activity.ExpertDesActivity;
import com.brivirel.tan.tan.activity.MainActivity;
import com.brivirel.tan.tan.activity.NewsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** HomeFragment, HotListFragment, ExpertDesActivity: lists → NewsDetailActivity; the summary passed to it. */
public class NewsDetailTest extends AppTestBase {

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String row(RecyclerView rv, int pos, int id) {
        return text(rv.findViewHolderForAdapterPosition(pos).itemView, id);
    }

    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Opens the detail screen started from {@code from}: intent fields shown, then the service's body replaces the summary. */
    private static void checkDetail(Activity from, String title, String time, String summary) throws Exception {
        Intent i = nextStarted(from);
        assertEquals(NewsDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(summary, i.getStringExtra("titleName"));
        final Activity d = Robolectric.buildActivity(NewsDetailActivity.class, i).setup().get();
        assertEquals(title, text(d.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(time, text(d.getWindow().getDecorView(), R.id.tv_ptime));
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.tv_event).contains("发布时间")
                && text(d.getWindow().getDecorView(), R.id.tv_event).contains(title));
    }

    /** Page 1 of the default category, then of the tab picked; tap → detail with the body from the service. */
    @Test
    public void homeTabsListNewsAndOpenDetail() throws Exception {
        MainActivity main = startMain();
        View v = showTab(main, 10).getView();
        final RecyclerView rv = v.findViewById(R.id.rv_chart);
        waitFor(() -> count(rv) == 3);
        assertEquals("地产政策解读", row(rv, 0, R.id.tv_title));
        TabLayout tabs = v.findViewById(R.id.tabs);
        assertEquals(5, tabs.getTabCount());
        tabs.getTabAt(4).select();
        waitFor(() -> row(rv, 0, R.id.tv_title).startsWith("证券"));
        tapRow(rv, 1);
        checkDetail(main, "证券市场观察", "2024-05-02 10:00", "证券板块市场观察摘要。");
    }

    /** The hot list shows author and title; tap → detail. */
    @Test
    public void hotListOpensDetail() throws Exception {
        MainActivity main = startMain();
        final RecyclerView rv = showTab(main, 11).getView().findViewById(R.id.rv_chart);
        waitFor(() -> count(rv) == 5);
        tapRow(rv, 1);
        assertEquals("周先生", row(rv, 1, R.id.tv_title));
        assertEquals("家居风水小常识", row(rv, 1, R.id.tv_subTitle));
        checkDetail(main, "家居风水小常识", "2024-05-12 09:00", "周先生谈家居风水小常识。");
    }

    /** Started for an author the hot-list service returns (易师傅): introduction, photo, articles → detail. */
    @Test
    public void expertShowsAuthorAndArticles() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.application, ExpertDesActivity.class).putExtra("titleName", "易师傅");
        Activity e = Robolectric.buildActivity(ExpertDesActivity.class, i).setup().get();
        View v = e.getWindow().getDecorView();
        assertEquals("易师傅", text(v, R.id.tv_label));
        assertTrue(text(v, R.id.tv_des).startsWith("易师傅，研习周易"));
        final ImageView head = v.findViewById(R.id.iv_head);
        waitFor(() -> head.getDrawable() != null);
        RecyclerView rv = v.findViewById(R.id.rv_news);
        assertEquals(3, count(rv));
        tapRow(rv, 2);
        assertEquals("择日的讲究", row(rv, 2, R.id.tv_title));
        checkDetail(e, "择日的讲究", "2024-05-15 09:00", "易师傅谈择日的讲究。");
    }

    /** The summary under "titleName" shows, and stays when the detail service fails. */
    @Test
    public void summaryStaysWhenDetailFails() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.application, NewsDetailActivity.class)
                .putExtra("titleName", "摘要").putExtra("title", "标题").putExtra("time", "2024-01-01")
                .putExtra("api", "9999");
        final Activity d = Robolectric.buildActivity(NewsDetailActivity.class, i).setup().get();
        final String err = d.getString(R.string.server_interface_error);
        waitFor(() -> err.equals(toast()));
        View v = d.getWindow().getDecorView();
        assertEquals("摘要", text(v, R.id.tv_event));
        assertEquals("标题", text(v, R.id.tv_title));
        assertEquals("2024-01-01", text(v, R.id.tv_ptime));
    }

    /** News lists answered (error or error page) only after the user has left the app are dropped without a crash. */
    @Test
    public void listsAnsweredAfterLeavingAreDropped() throws Exception {
        for (int status : new int[]{200, 502}) {
            leaveBeforeAnswer(11, status, v -> { });
        }
    }
}
