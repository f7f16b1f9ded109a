/*
 * Shows one festival's picture, title and text, parsed from the JSON asset whose path arrives in
 * the "file" extra. onCreate reads that extra in initDate before setViewDate opens the asset, so
 * the two calls must stay in that order. The picture is fetched from the parsed URL through Glide.
 */
package com.brivirel.tan.tan.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseActivity;
import com.brivirel.tan.tan.bean.JRDesBean;
import com.brivirel.tan.tan.utils.ConvertUtils;

import java.io.IOException;
import java.io.InputStream;

public class JRDQDesActivity extends BaseActivity {

    private String file;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jrdqdes);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        initTitleBar(R.id.titlebar, titleName);
    }

    @Override
    protected void initDate() {
        file = getIntent().getStringExtra("file");
    }

    @Override
    protected void setViewDate() {
        baseShowWaiting();
        try {
            // The extra is used as a path relative to the assets root, exactly as the list screen
            // passed it from its parsed data.
            InputStream myjson = getAssets().open(file);
            String str = ConvertUtils.toString(myjson);
            Gson gson = new Gson();
            JRDesBean jrBean = gson.fromJson(str, JRDesBean.class);
            // A null bean, which Gson returns for an empty file, leaves the views unchanged.
            if (jrBean != null) {
                Glide.with(this).load(jrBean.getUrl()).into(ivPic);
                tvTitle.setText(jrBean.getTitle());
                tvDes.setText(jrBean.getContent());
            }
            baseDismissWaiting();
        } catch (IOException e) {
            e.printStackTrace();
            baseDismissWaiting();
        }
    }
}
