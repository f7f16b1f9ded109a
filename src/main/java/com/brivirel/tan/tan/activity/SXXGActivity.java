package com.brivirel.tan.tan.activity;

import com.brivirel.tan.tan.R;

/**
 * Shows the page of the "url" extra, or else the bundled sxxg/<title>.html page, under the
 * "title" extra.
 */
public class SXXGActivity extends WebActivity {

    @Override
    protected void initView() {
        super.initView();
        initTitleBar(R.id.titlebar, getIntent().getStringExtra("title"));
    }

    @Override
    protected void setViewDate() {
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            url = "file:///android_asset/sxxg/" + getIntent().getStringExtra("title") + ".html";
        }
        webView.loadUrl(url);
    }
}
