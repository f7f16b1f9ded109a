/*
 * Reads the bundled asset 称骨论命.json with Gson into a CGLMBean and lists its content entries in a
 * vertical RecyclerView. onCreate binds the views and then calls initView (title), initDate
 * (layout manager) and setViewDate (load and adapter) in that order, so the layout manager exists
 * before the adapter is attached. A waiting indicator from the base class covers the load. It is
 * dismissed both after a normal load and after an IOException.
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
import com.brivirel.tan.tan.bean.CGLMBean;
import com.brivirel.tan.tan.utils.ConvertUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.List;

public class CGLMActivity extends BaseActivity {


    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    /**
     * Holds the parsed content entries that back the adapter. It is filled only when parsing
     * yields a non-null bean.
     */
    private List<CGLMBean.ContentBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cglm);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        initTitleBar(R.id.titlebar, "称骨论命");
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

            // The asset name is fixed. If it cannot be opened, the IOException skips the rest of
            // the block, so no adapter is attached and the list shows nothing.
            String json = ConvertUtils.toString(getAssets().open("称骨论命.json"));
            Gson gson = new Gson();
            CGLMBean cglmBean = gson.fromJson(json, CGLMBean.class);
            // Gson returns null for empty JSON input. In that case no adapter is set, but the
            // indicator is still dismissed below.
            if (cglmBean != null) {
                list = cglmBean.getContent();

                CommonAdapter<CGLMBean.ContentBean> adapter = new CommonAdapter<CGLMBean.ContentBean>(
                        this, R.layout.item_text3, list) {
                    @Override
                    protected void convert(ViewHolder holder, CGLMBean.ContentBean resultBean, int position) {

                        // The "两" suffix is appended to the val value, so a val of "2.1" shows as
                        // "2.1两".
                        holder.setText(R.id.tv_val, resultBean.getVal() + "两");
                        holder.setText(R.id.tv_ming, resultBean.getMing());
                        holder.setText(R.id.tv_pz, resultBean.getPizhu());
                        holder.setText(R.id.tv_zj, resultBean.getZhujie());
                    }
                };
                rvHome.setAdapter(adapter);
            }


            // Reached after both the null and non-null bean cases, so the indicator never stays up
            // after a normal read.
            baseDismissWaiting();

        } catch (IOException e) {
            e.printStackTrace();
            baseDismissWaiting();
        }

    }
}
