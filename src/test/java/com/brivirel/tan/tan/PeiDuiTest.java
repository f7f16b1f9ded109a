/*
 * Opens PeiDuiActivity from the shortcuts ll_xzpd and ll_sxpd on tab 2. Each side is picked from
 * the list dialog its field opens, and bt_save is pressed. open, pick and save idle the main
 * looper after clicking, so dialogs and starts have happened before the next step. The sign test
 * checks the toast for a missing side and the three result fields. The animal test checks the
 * asset page that the started Web3Activity loads.
 */
package com.brivirel.tan.tan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivirel.tan.tan.activity.MainActivity;
import com.brivirel.tan.tan.activity.PeiDuiActivity;
import com.brivirel.tan.tan.activity.Web3Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** PeiDuiActivity's 星座 and 生肖 pairings, reached from Fragment1's shortcuts. */
public class PeiDuiTest extends AppTestBase {

    /**
     * The man's sign picked first, the woman's last, shows the man's file's entry for
     * the woman's sign (the sign picked last would pair 双鱼座 with itself); one side missing → "请选择".
     */
    @Test
    public void signPairingReadsTheMansFile() {
        PeiDuiActivity pd = open(R.id.ll_xzpd);
        save(pd);
        // Neither side has been picked yet.
        assertEquals("请选择", toast());
        pick(pd, R.id.et_lan, 0);
        // Clears the earlier toast so the next assertion sees only this save's toast.
        ShadowToast.reset();
        save(pd);
        assertEquals("请选择", toast());
        pick(pd, R.id.et_nv, 7);
        // Items 0 and 7 of the dialogs give these labels, man first and woman second.
        assertEquals("白羊座", ((TextView) pd.findViewById(R.id.et_lan)).getText().toString());
        assertEquals("双鱼座", ((TextView) pd.findViewById(R.id.et_nv)).getText().toString());
        save(pd);
        assertEquals("配对评分:60", text(pd, R.id.tv_pt));
        assertEquals("解析:白羊座男与双鱼座女水火相克，性格差异较大。", text(pd, R.id.tv_res));
        assertEquals("建议:多些包容，少些争执。", text(pd, R.id.tv_des));
    }

    /** Two animals → Web3Activity with the asset page sxpd/<man's><woman's>.html. */
    @Test
    public void animalPairingOpensItsPage() throws Exception {
        // Items 2 and 9 give 虎 and 鸡, joined man first into the page name.
        PeiDuiActivity pd = open(R.id.ll_sxpd);
        pick(pd, R.id.et_lan, 2);
        pick(pd, R.id.et_nv, 9);
        save(pd);
        Web3Activity web = follow(pd);
        assertEquals("file:///android_asset/sxpd/虎鸡.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // open throws if the asset is missing, so the page named in the URL exists.
        web.getAssets().open("sxpd/虎鸡.html").close();
    }

    private static PeiDuiActivity open(int shortcut) {
        MainActivity main = startMain();
        showTab(main, 2).getView().findViewById(shortcut).performClick();
        idle();
        return follow(main);
    }

    private static void pick(Activity a, int field, int i) {
        a.findViewById(field).performClick();
        idle();
        ListView lv = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The row view, position and id taken from the dialog's own adapter mimic a tap on item i
        // and reach the dialog's item listener.
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, lv.getAdapter().getItemId(i));
        idle();
    }

    private static void save(Activity a) {
        a.findViewById(R.id.bt_save).performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
