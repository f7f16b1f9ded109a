/*
 * Shows a titled list whose rows come from one bundled JSON asset. onCreate inflates the layout
 * and binds views. It then runs initView for the title bar, initDate for list layout and dividers,
 * and setViewDate to read, parse and attach the adapter, in that order. The title and asset fields
 * are read during those calls, so a subclass must set them before onCreate runs, as an instance
 * initializer does.
 */
package com.brivirel.tan.tan.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseActivity;
import com.brivirel.tan.tan.bean.JieMengBean;
import com.brivirel.tan.tan.utils.ConvertUtils;
import com.brivirel.tan.tan.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;

/**
 * Feng shui notes read from the bundled 风水知识.json asset as title and text rows.
 */
public class FszsActivity extends BaseActivity {

    @BindView(R.id.rv_chart)
    RecyclerView rvHome;
    /** Screen title and the asset it lists; YJ64Activity shows another asset the same way. */
    protected String title = "风水知识";
    protected String asset = "风水知识.json";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jie_qi);
        // Binding has to follow setContentView and come before initView, since rvHome is null
        // until then.
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        initTitleBar(R.id.titlebar, title);
    }

    @Override
    protected void initDate() {
        rvHome.setLayoutManager(new LinearLayoutManager(this));
        rvHome.addItemDecoration(new MyItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    protected void setViewDate() {
        // The asset is read and parsed on the main thread within this one call, and the dialog is
        // dismissed after the IOException handler.
        baseShowWaiting();
        try {
            String json = ConvertUtils.toString(getAssets().open(asset));
            JieMengBean bean = new Gson().fromJson(json, JieMengBean.class);
            // Gson gives null for an empty asset; then no adapter is set and the list stays blank,
            // as it does when opening the asset throws.
            if (bean != null) {
                rvHome.setAdapter(new CommonAdapter<JieMengBean.ResultBean>(this, R.layout.item_text, bean.getResult()) {
                    @Override
                    protected void convert(ViewHolder holder, JieMengBean.ResultBean resultBean, int position) {
                        // Each row puts the entry's title in tv_time and its context text in
                        // tv_des.
                        holder.setText(R.id.tv_time, resultBean.getTitle());
                        holder.setText(R.id.tv_des, resultBean.getContext());
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        baseDismissWaiting();
    }
}
