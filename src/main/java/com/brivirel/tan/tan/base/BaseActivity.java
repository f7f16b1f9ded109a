/*
 * Base for the app's activities. onCreate stores the titleName extra before a subclass's own
 * setup, and subclasses then call initView, initDate and setViewDate themselves. The show and
 * dismiss helpers share one lazily created waiting dialog, which onDestroy also dismisses.
 */
package com.brivirel.tan.tan.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.brivirel.tan.tan.views.TitleBar;

/**
 * Base of every screen: reads the titleName extra, sets up the title bar and shows one waiting
 * dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected String titleName;
    private ProgressDialog waitingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleName = getIntent().getStringExtra("titleName");
    }

    protected abstract void initView();

    protected abstract void initDate();

    protected abstract void setViewDate();

    /**
     * Returns quietly when the layout has no view with that id, so screens without a title bar can
     * still call it; otherwise its back button finishes the activity.
     */
    protected void initTitleBar(int titleBarId, String title) {
        TitleBar titleBar = findViewById(titleBarId);
        if (titleBar == null) {
            return;
        }
        titleBar.setTitle(title);
        titleBar.backBN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void baseShowWaiting() {
        baseShowWaiting("正在加载...");
    }

    protected void baseShowWaiting(String message) {
        // Showing a dialog from a finishing activity can fail because its window is going away, so
        // the call is skipped.
        if (isFinishing()) {
            return;
        }
        // Created once and reused; later calls only change the message, and show is skipped while
        // it is already on screen.
        if (waitingDialog == null) {
            waitingDialog = new ProgressDialog(this);
            waitingDialog.setCancelable(true);
        }
        waitingDialog.setMessage(message);
        if (!waitingDialog.isShowing()) {
            waitingDialog.show();
        }
    }

    protected void baseDismissWaiting() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog does not outlive the activity's window.
        baseDismissWaiting();
        super.onDestroy();
    }
}
