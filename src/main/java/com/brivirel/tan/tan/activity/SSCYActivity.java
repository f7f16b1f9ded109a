/*
 * Shows a fixed list of entries read from a bundled JSON asset in a vertical RecyclerView.
 * onCreate binds the views. initView then sets the title and background, and initDate attaches the
 * layout manager. setViewDate parses the asset with Gson and installs an adapter over the parsed
 * content list.
 */
package com.brivirel.tan.tan.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseActivity;
import com.brivirel.tan.tan.bean.SSCYBean;
import com.brivirel.tan.tan.utils.ConvertUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.List;

public class SSCYActivity extends BaseActivity {
    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    private List<SSCYBean.ContentBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cglm);
        ButterKnife.bind(this);
        initView();
        initDate();
        // setViewDate runs last because it sets the adapter on rvHome, which must already be bound
        // by ButterKnife and must already have its layout manager from initDate.
        setViewDate();
    }

    @Override
    protected void initView() {
        initTitleBar(R.id.titlebar, "三世财运");
        ivBg.setImageResource(R.drawable.bg_caishen);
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
        // The waiting indicator shown above is dismissed on both the success path and the
        // IOException path, so an asset that is missing or cannot be read still clears it.
        try {
            String json = ConvertUtils.toString(getAssets().open("三世财运.json"));
            Gson gson = new Gson();
            SSCYBean sscyBean = gson.fromJson(json, SSCYBean.class);
            // A null bean leaves rvHome without an adapter, so no rows are drawn.
            if (sscyBean != null) {
                list = sscyBean.getContent();
                CommonAdapter<SSCYBean.ContentBean> adapter1 = new CommonAdapter<SSCYBean.ContentBean>(this, R.layout.item_text4, list) {
                    @Override
                    protected void convert(ViewHolder holder, SSCYBean.ContentBean resultBean, int position) {
                        // Each row shows three fields of one ContentBean, taken from the same list
                        // instance stored in the list field.
                        holder.setText(R.id.tv_val, resultBean.getVal());
                        holder.setText(R.id.tv_ming, resultBean.getCaiYun());
                        holder.setText(R.id.tv_zj, resultBean.getJieShi());
                    }
                };
                rvHome.setAdapter(adapter1);
            }
            baseDismissWaiting();
        } catch (IOException e) {
            e.printStackTrace();
            baseDismissWaiting();
        }
    }

}
