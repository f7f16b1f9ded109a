/*
 * Checks that each row of the dream list on tab 13 starts JMDesActivity for the entry carrying the
 * same ID. It indexes 解梦.json by ID and compares the title and rendered text.
 */
package com.brivirel.tan.tan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.TextView;

import com.brivirel.tan.tan.activity.JMDesActivity;
import com.brivirel.tan.tan.activity.MainActivity;
import com.brivirel.tan.tan.bean.JieMengBean;
import com.google.gson.Gson;

import org.junit.Test;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/** JieMengFragment (tab 13) lists 解梦列表.json; a tap shows the 解梦.json entry with the row's ID. */
public class JieMengTest extends AppTestBase {

    /** Every row, the last one included, opens its own entry, never the next one. */
    @Test
    public void everyRowShowsTheEntryWithItsId() throws Exception {
        MainActivity main = startMain();
        RecyclerView rv = showTab(main, 13).getView().findViewById(R.id.rv_chart);
        // Expectations come from the asset itself, so the check does not depend on row order; a
        // duplicate ID would keep the last entry read.
        Map<Integer, JieMengBean.ResultBean> byId = new HashMap<>();
        for (JieMengBean.ResultBean e : new Gson().fromJson(new InputStreamReader(
                main.getAssets().open("解梦.json"), "UTF-8"), JieMengBean.class).getResult()) {
            byId.put(e.getID(), e);
        }
        int n = rv.getAdapter().getItemCount();
        // At least two rows are needed before a mix-up with a neighbouring row could show.
        assertTrue(n >= 2);
        for (int i = 0; i < n; i++) {
            tapRow(rv, i);
            String name = ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_label))
                    .getText().toString();
            // The ID is peeked before follow uses the intent; a missing extra gives -1, no map
            // entry, and a NullPointerException at getTitle.
            int id = shadowOf(main).peekNextStartedActivity().getIntExtra("ID", -1);
            Activity des = follow(main);
            assertTrue(des instanceof JMDesActivity);
            JieMengBean.ResultBean entry = byId.get(id);
            assertEquals(name, entry.getTitle());
            assertEquals(entry.getTitle(), DreamTest.title(des));
            // Expected text is passed through Html.fromHtml, so the screen must show the entry's
            // HTML rendered.
            assertEquals(Html.fromHtml(entry.getContext()).toString(), DreamTest.text(des, R.id.tv_des));
        }
    }
}
