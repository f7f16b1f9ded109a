/*
 * Shows a three-column grid of baby names fetched from a server, with two tabs for boy and girl
 * names. The "type" extra chooses between the single and multi endpoints. The selected tab chooses
 * the boy or girl variant, stored in url, and sets pos, which also decides the text colour of
 * every cell. Each fetch replaces the contents of the shared mlist and refreshes the adapter.
 */
package com.brivirel.tan.tan.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseActivity;
import com.brivirel.tan.tan.bean.QM1Bean;
import com.brivirel.tan.tan.utils.LocalJsonResolutionUtils;
import com.brivirel.tan.tan.utils.SingleToast;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class QM1Activity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.rv_home)
    RecyclerView rvHome;

    /**
     * Tab labels in order; index 0 maps to the boy endpoints and index 1 to the girl ones in
     * onTabSelected.
     */
    private String[] nameList = {"男宝宝","女宝宝"};

    private String type;
    private CommonAdapter<QM1Bean> adapter;
    /**
     * Backing list handed to the adapter once; later responses are copied into this same instance
     * rather than replacing it, so the adapter sees them.
     */
    private ArrayList<QM1Bean> mlist = new ArrayList<>();
    private String url;
    /**
     * Index of the selected tab, read by the adapter at bind time to pick green for 0 and pink
     * otherwise.
     */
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
        type = getIntent().getStringExtra("type");
        initTitleBar(R.id.titlebar,titleName);
        // Starts on the boy endpoint to match tab 0; any type other than 单 uses the multi
        // endpoint.
        if(type.equals("单")){
            url = "http://203.0.113.10:8088/api/report/singleboyname?page=0";
        }else{
            url = "http://203.0.113.10:8088/api/report/multiboyname?page=0";
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvHome.setLayoutManager(gridLayoutManager);
        initAdapter();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<QM1Bean>(this, R.layout.item_qm1,mlist) {

            @Override
            protected void convert(ViewHolder holder, QM1Bean qm1Bean, int position) {
                holder.setText(R.id.tv_name,qm1Bean.getUserName());
                // pos is read when a cell binds and is not stored with the item, so colours follow
                // the tab current at the last rebind.
                if(pos == 0){
                    holder.setTextColorRes(R.id.tv_name,R.color.green);
                }else{
                    holder.setTextColorRes(R.id.tv_name,R.color.pink);
                }

            }
        };
        rvHome.setAdapter(adapter);
    }

    @Override
    protected void initDate() {
        List<String> titles = new ArrayList<>();
        for (String name : nameList){
            titles.add(name);
        }
        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        // The listener is attached after the tabs are added, so adding them triggers no fetch; the
        // first load comes from setViewDate.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pos = tab.getPosition();
                // Only the URL differs per tab; the same request and parse path serves all four
                // endpoints.
                switch (pos){
                    case 0:
                        if(type.equals("单")){
                            url = "http://203.0.113.10:8088/api/report/singleboyname?page=0";
                        }else{
                            url = "http://203.0.113.10:8088/api/report/multiboyname?page=0";
                        }
                        break;
                    case 1:
                        if(type.equals("单")){
                            url = "http://203.0.113.10:8088/api/report/singlegirlname?page=0";
                        }else{
                            url = "http://203.0.113.10:8088/api/report/multigirlname?page=0";
                        }
                        break;
                }
                getNetData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected does nothing, so it does not refetch.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void getNetData() {
        baseShowWaiting();
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The waiting dialog is dismissed first on both the error and the success
                        // path.
                        baseDismissWaiting();
                        SingleToast.toast(getBaseContext(),getString(R.string.net_failed));
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        baseDismissWaiting();
                        try {
                            ArrayList<QM1Bean> list = LocalJsonResolutionUtils.parseNoHeaderJArray(response,QM1Bean.class);
                            // A null or empty result leaves mlist and the grid unchanged.
                            if(list!=null && list.size()>0){
                                // Clear and add on the same list so the adapter, which holds this
                                // reference, sees the new rows.
                                mlist.clear();
                                mlist.addAll(list);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            // An empty answer or one that is not a JSON array, such as an error page.
                            SingleToast.toast(getBaseContext(),getString(R.string.net_failed));
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void setViewDate() {
        // Initial load, using the url set in initView.
        getNetData();
    }
}
