/*
 * Loads the bundled asset 董公择日.json with Gson into a JieMengBean and shows each result entry as a
 * title/context row in a vertical RecyclerView. onCreate binds the views and calls initView,
 * initDate and setViewDate in that order, so the layout manager from initDate is in place before
 * setViewDate attaches the adapter. The base class's waiting indicator spans the asset read and is
 * dismissed on success and on IOException.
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
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.List;

public class DGZRActivity extends BaseActivity {


    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    /**
     * Result entries from the parsed bean. The field is set only when Gson returns a non-null
     * bean.
     */
    private List<JieMengBean.ResultBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dgzr);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        initTitleBar(R.id.titlebar, "董公择日");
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

            // The asset name is fixed. A missing asset throws IOException, and no adapter is
            // attached.
            String json = ConvertUtils.toString(getAssets().open("董公择日.json"));
            Gson gson = new Gson();
            // JieMengBean is reused here as the shape of this file's JSON, with title and context
            // per entry.
            JieMengBean jieMengBean = gson.fromJson(json, JieMengBean.class);
            if (jieMengBean != null) {
                list = jieMengBean.getResult();

                CommonAdapter<JieMengBean.ResultBean> adapter = new CommonAdapter<JieMengBean.ResultBean>(
                        this, R.layout.item_text, list) {
                    @Override
                    protected void convert(ViewHolder holder, JieMengBean.ResultBean resultBean, int position) {

                        // The tv_time view holds the entry's title, and tv_des holds its context
                        // text.
                        holder.setText(R.id.tv_time, resultBean.getTitle());
                        holder.setText(R.id.tv_des, resultBean.getContext());
                    }
                };
                rvHome.setAdapter(adapter);
            }


            // Dismissed on the normal path whether or not the bean was null. The catch below
            // covers the IOException path.
            baseDismissWaiting();

        } catch (IOException e) {
            e.printStackTrace();
            baseDismissWaiting();
        }

    }
}
