package com.brivirel.tan.tan.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseActivity;

/**
 * Shows the page of the "url" extra, or else the bundled sxxg/<title>.html page, under the
 * "title" extra.
 */
public class SXXGActivity extends BaseActivity {

    private WebView webView;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        initTitleBar(R.id.titlebar, title);
        webView = (WebView) findViewById(R.id.web_view);
    }

    @Override
    protected void initDate() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void setViewDate() {
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            url = "file:///android_asset/sxxg/" + title + ".html";
        }
        webView.loadUrl(url);
    }
}
