/*
 * Lists festivals in two tabbed groups, reading each group from a JSON asset named after the
 * selected tab label and opening a detail screen when a row is tapped. onCreate builds the list
 * and its adapter first, then adds the tabs and their listener, then loads the first group. The
 * tab listener and the first load both go through getNetData, which refills the shared mlist that
 * the adapter draws from. A row tap passes that row's name and file name to JRDQDesActivity.
 */
package com.brivirel.tan.tan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseActivity;
import com.brivirel.tan.tan.bean.JRBean;
import com.brivirel.tan.tan.utils.ConvertUtils;
import com.brivirel.tan.tan.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class JRDQActivity extends BaseActivity {

    /**
     * Tab labels in tab order. Each label is also the base name of the asset read for that tab, so
     * changing a label needs a matching asset file.
     */
    private String[] nameList = new String[]{"阳历", "农历"};
    private String type = "阳历";//农历   阳历
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    private CommonAdapter<JRBean.ListBean> adapter;
    /**
     * The adapter holds this list by reference. getNetData clears and refills it in place, so the
     * adapter shows the new rows after notifyDataSetChanged without being rebuilt.
     */
    private ArrayList<JRBean.ListBean> mlist = new ArrayList<>();
    private int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qm1);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        initTitleBar(R.id.titlebar, "节日大全");
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome.setLayoutManager(layout);
        rvHome.addItemDecoration(new MyItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The adapter is created here, before initDate and setViewDate run, because getNetData
        // calls notifyDataSetChanged on it.
        initAdapter();
    }

    @Override
    protected void initDate() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < nameList.length; i++) {
            titles.add(nameList[i]);
        }
        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        // The listener is set after the tabs are added. TabLayout selects the first tab as it goes
        // into an empty layout, so no callback fires then, and setViewDate does the first load
        // instead.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pos = tab.getPosition();
                // Tabs were added in nameList order, so the tab position indexes it directly:
                // selecting the second tab gives "农历" and opens "农历.json".
                type = nameList[pos];
                getNetData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void getNetData() {
        baseShowWaiting();
        try {
            InputStream myjson = getAssets().open(type + ".json");
            String str = ConvertUtils.toString(myjson);
            Gson gson = new Gson();
            JRBean jrBean = gson.fromJson(str, JRBean.class);
            if (jrBean != null) {
                List<JRBean.ListBean> list = jrBean.getList();
                // A missing or empty list leaves the previous tab's rows on screen instead of
                // clearing them.
                if (list != null && list.size() > 0) {
                    mlist.clear();
                    mlist.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
            baseDismissWaiting();
        } catch (IOException e) {
            e.printStackTrace();
            baseDismissWaiting();
        }
    }

    @Override
    protected void setViewDate() {
        getNetData();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<JRBean.ListBean>(this, R.layout.item_jr2, mlist) {
            @Override
            protected void convert(ViewHolder holder, JRBean.ListBean jrBean, int position) {
                holder.setText(R.id.tv_title, jrBean.getName());
                holder.setText(R.id.tv_time, jrBean.getDate());
            }
        };
        rvHome.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(JRDQActivity.this, JRDQDesActivity.class);
                intent.putExtra("titleName", mlist.get(position).getName());
                intent.putExtra("file", mlist.get(position).getFile());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
