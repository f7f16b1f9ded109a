/*
 * Shows one web page in a WebView. onCreate inflates the layout, then initView sets the title and
 * finds the view. initDate enables JavaScript and sets the client, and setViewDate loads the url
 * extra.
 */
package com.brivirel.tan.tan.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseActivity;

/**
 * Shows the page of the "url" extra in a WebView; links open inside the view.
 */
public class WebActivity extends BaseActivity {

    protected WebView webView;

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
        // titleName was read from the intent in BaseActivity.onCreate, which has already run;
        // without it the title falls back to "详情".
        initTitleBar(R.id.titlebar, titleName != null ? titleName : "详情");
        webView = findViewById(R.id.web_view);
    }

    @Override
    protected void initDate() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void setViewDate() {
        String url = getIntent().getStringExtra("url");
        // Without a url extra the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
