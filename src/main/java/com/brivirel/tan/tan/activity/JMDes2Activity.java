/*
 * Shows a dream entry's title and its HTML content, both taken from the "title" and "content"
 * string extras that JMActivity sends. All of the work happens in initDate, and setViewDate has no
 * body.
 */
package com.brivirel.tan.tan.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseActivity;

public class JMDes2Activity extends BaseActivity {

    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jm);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        initTitleBar(R.id.titlebar, "梦境详解");
    }

    @Override
    protected void initDate() {

        tvTitle.setText(getIntent().getStringExtra("title"));

        // Html.fromHtml turns the content's HTML tags into styled text rather than showing them
        // literally.
        tvDes.setText(Html.fromHtml(getIntent().getStringExtra("content")));

    }

    @Override
    protected void setViewDate() {

    }
}
