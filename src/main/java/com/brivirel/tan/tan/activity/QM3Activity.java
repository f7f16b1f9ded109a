/*
 * Shows pairs of names with their pinyin in a vertical list with dividers, read from a bundled
 * JSON asset named after the screen title. setViewDate opens titleName plus .json, parses it into
 * SBTQMBean and binds its content list once; nothing is loaded again.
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
import com.brivirel.tan.tan.bean.SBTQMBean;
import com.brivirel.tan.tan.utils.ConvertUtils;
import com.brivirel.tan.tan.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.List;

public class QM3Activity extends BaseActivity {

    private List<SBTQMBean.ContentBean> list;
    @BindView(R.id.rv_home)
    RecyclerView rvHome;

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
        initTitleBar(R.id.titlebar,titleName);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome.setLayoutManager(layout);
        // Draws a divider between rows.
        rvHome.addItemDecoration(new MyItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void setViewDate() {
        baseShowWaiting();
        try {
            // The asset name is the title plus .json, so the two must match exactly; a missing
            // file goes to the catch and leaves the list without an adapter.
            String json = ConvertUtils.toString(getAssets().open(titleName+".json"));
            Gson gs = new Gson();
            SBTQMBean bean = gs.fromJson(json, SBTQMBean.class);
            if(bean!=null){
                list = bean.getContent();

                CommonAdapter<SBTQMBean.ContentBean> adapter
                        = new CommonAdapter<SBTQMBean.ContentBean>(this, R.layout.item_qm3, list) {
                    @Override
                    protected void convert(ViewHolder holder, SBTQMBean.ContentBean resultBean, int position) {
                        // Each row shows first and last name side by side, each with its own
                        // pinyin line.
                        holder.setText(R.id.tv_name1,resultBean.getFirstName());
                        holder.setText(R.id.tv_name2,resultBean.getLastName());
                        holder.setText(R.id.tv_py1,"拼音:"+resultBean.getFirstPinYin());
                        holder.setText(R.id.tv_py2,"拼音:"+resultBean.getLastPinYin());
                    }
                };
                rvHome.setAdapter(adapter);
            }
            // The waiting dialog is dismissed on success and in the catch alike.
            baseDismissWaiting();
        } catch (IOException e) {
            e.printStackTrace();
            baseDismissWaiting();
        }
    }
}
