/*
 * Shows an image and an HTML-formatted description taken from a bundled JSON asset named by the
 * "name" extra, with the "title" extra as header. initDate parses the file and keeps the content
 * list of the first listBase entry. setViewDate then uses that list's third item as HTML text and
 * its second item as the image source for Glide, so initDate must run first.
 */
package com.brivirel.tan.tan.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseActivity;
import com.brivirel.tan.tan.bean.SMDesBean;
import com.brivirel.tan.tan.utils.ConvertUtils;

import java.io.IOException;
import java.util.List;

public class SMDesActivity extends BaseActivity {

    private String title;
    private String name;
    private int id;

    private List<SMDesBean.DBean.ListBaseBean.ContentBean> list;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_des)
    TextView tvDes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jmdes);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        name = getIntent().getStringExtra("name");
        initTitleBar(R.id.titlebar,title);
    }

    @Override
    protected void initDate() {
        baseShowWaiting();
        try {
            String json = ConvertUtils.toString(getAssets().open(name+".json"));
            Gson gs = new Gson();
            SMDesBean bean = gs.fromJson(json, SMDesBean.class);
            if(bean!=null){
                // Needs d and at least one listBase entry; setViewDate also needs the content list
                // to hold at least three items.
                list = bean.getD().getListBase().get(0).getContent();
            }
            baseDismissWaiting();
        } catch (IOException e) {
            e.printStackTrace();
            baseDismissWaiting();
        }
    }

    @Override
    protected void setViewDate() {
        // The detail of index 2 holds the description markup, rendered by Html.fromHtml.
        tvDes.setText(Html.fromHtml(list.get(2).getDetail()));
        // The detail of index 1 is handed to Glide as the image to load into ivLogo.
        Glide.with(this).load(list.get(1).getDetail()).into(ivLogo);
    }
}
