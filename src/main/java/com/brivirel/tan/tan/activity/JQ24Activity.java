/*
 * Reads the bundled asset 节气时间表.json with Gson into a JQ24Bean and shows each content entry as a
 * row in a vertical RecyclerView. onCreate binds the views and calls initView, initDate and
 * setViewDate in that order, so the layout manager is set before the adapter. The base class's
 * waiting indicator covers the read and is dismissed on success and on IOException.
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
import com.brivirel.tan.tan.bean.JQ24Bean;
import com.brivirel.tan.tan.utils.ConvertUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.List;

public class JQ24Activity extends BaseActivity {


    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    private List<JQ24Bean.ContentBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_dgzr layout for its rv_home and titlebar ids.
        setContentView(R.layout.activity_dgzr);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        initTitleBar(R.id.titlebar, "节气时间表");
    }

    @Override
    protected void initDate() {

        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome.setLayoutManager(layout);

    }

    @Override
    protected void setViewDate() {

        baseShowWaiting();

        try {

            // The asset name is fixed. An IOException leaves the list with no adapter.
            String json = ConvertUtils.toString(getAssets().open("节气时间表.json"));
            Gson gson = new Gson();
            JQ24Bean jq24Bean = gson.fromJson(json, JQ24Bean.class);
            // Gson yields null for empty input, and then no adapter is attached.
            if (jq24Bean != null) {
                list = jq24Bean.getContent();

                CommonAdapter<JQ24Bean.ContentBean> adapter = new CommonAdapter<JQ24Bean.ContentBean>(
                        this, R.layout.item_text, list) {
                    @Override
                    protected void convert(ViewHolder holder, JQ24Bean.ContentBean resultBean, int position) {

                        // The item_text row is filled as name into tv_time, content into tv_des,
                        // and time into tv_date.
                        holder.setText(R.id.tv_time, resultBean.getName());
                        holder.setText(R.id.tv_des, resultBean.getContent());
                        holder.setText(R.id.tv_date, resultBean.getTime());
                    }
                };
                rvHome.setAdapter(adapter);
            }


            // Dismissed on the normal path for both null and non-null beans.
            baseDismissWaiting();

        } catch (IOException e) {
            e.printStackTrace();
            baseDismissWaiting();
        }

    }
}
