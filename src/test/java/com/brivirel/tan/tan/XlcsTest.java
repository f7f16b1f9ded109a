/*
 * Starts XlcsActivity directly with a pos extra of 2, taps a test row and follows into
 * XlcsDesActivity, then checks its question, its answers, the toast for an empty pick and the
 * result text after choosing B.
 */
package com.brivirel.tan.tan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brivirel.tan.tan.activity.XlcsActivity;
import com.brivirel.tan.tan.activity.XlcsDesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** XlcsActivity (started by intent, nothing in the app opens it) and XlcsDesActivity. */
public class XlcsTest extends AppTestBase {

    /** With pos 2: 性格.json's tests → tap → question and answers; no pick → toast; a pick → its result. */
    @Test
    public void categoryTestQuestionAndResult() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), XlcsActivity.class).putExtra("pos", 2);
        // setup() takes the activity through create, start and resume, so its list is filled
        // before the test reads it.
        XlcsActivity list = Robolectric.buildActivity(XlcsActivity.class, in).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_chart);
        assertEquals(2, rv.getAdapter().getItemCount());
        tapRow(rv, 1);
        // Row 0 is still read after row 1 was tapped, so the tap leaves the list's rows in place.
        assertEquals("你的性格底色", text(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)));
        XlcsDesActivity des = follow(list);
        assertEquals("你是急性子吗", text(des.findViewById(R.id.tv_title)));
        assertEquals("排队时前面很慢，你会？", text(des.findViewById(R.id.tv_name)));
        RecyclerView answers = des.findViewById(R.id.rv);
        assertEquals(3, answers.getAdapter().getItemCount());
        // This first tv_show click comes before any answer is tapped.
        des.findViewById(R.id.tv_show).performClick();
        idle();
        assertEquals("请选择一个选项！", toast());
        tapRow(answers, 1);
        // The holder is read after tapRow, so its label and text belong to the option that was
        // just picked.
        View row = answers.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("B", text(row.findViewById(R.id.tv_gid)));
        assertEquals("耐心等", text(row.findViewById(R.id.tv_title)));
        des.findViewById(R.id.tv_show).performClick();
        idle();
        assertEquals("你性格沉稳，很有耐心。", text(des.findViewById(R.id.tv_res)));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
