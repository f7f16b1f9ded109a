/*
 * Shows a fixed set of entries read from a JSON file bundled in the app's assets, as a two-column
 * staggered grid with each entry's name and info. requestServerData reads and parses the asset
 * with Gson into list, then calls initAdapter in every case, which builds the adapter on list and
 * wires a click handler that opens JMDesActivity with the tapped entry's ID. No network is
 * involved.
 */
package com.brivirel.tan.tan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.activity.JMDesActivity;
import com.brivirel.tan.tan.base.BaseFragment;
import com.brivirel.tan.tan.bean.JMListBean;
import com.brivirel.tan.tan.utils.ConvertUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.List;

public class JieMengFragment extends BaseFragment {
    @BindView(R.id.rv_chart)
    RecyclerView rvHome;
    @BindView(R.id.as_title)
    TextView tvTitle;
    private CommonAdapter<JMListBean.ResultBean> adapter;
    private List<JMListBean.ResultBean> list;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_xlcs ,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void initView() {
        tvTitle.setText("周公解梦");
        // Two vertical columns; each cell takes its own height, so an entry with longer info text
        // does not stretch the cell beside it.
        StaggeredGridLayoutManager recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvHome.setLayoutManager(recyclerViewLayoutManager);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestServerData() {
        baseShowWaiting();
        try {
            // The asset is read on the calling thread, so showing and dismissing the waiting
            // indicator both happen inside this single call.
            String json = ConvertUtils.toString(getActivity().getAssets().open("解梦列表.json"));
            Gson gson=new Gson();
            JMListBean jmListBean = gson.fromJson(json, JMListBean.class);
            // A null parse result, as Gson gives for an empty file, leaves list as it was.
            if (jmListBean!=null){
                list=jmListBean.getResult();
            }
            baseDismissWaiting();
        } catch (IOException e) {
            e.printStackTrace();
            baseDismissWaiting();
        }
        // Runs whether the read succeeded or not, so the adapter is built on whatever list holds
        // at this point.
        initAdapter();
    }
    private void initAdapter() {
        adapter = new CommonAdapter<JMListBean.ResultBean>(getActivity(), R.layout.item_jm, list) {
            @Override
            protected void convert(ViewHolder holder, JMListBean.ResultBean resultBean, int position) {
                holder.setText(R.id.tv_label,resultBean.getName());
                holder.setText(R.id.tv_value,resultBean.getInfo());
            }
        };
        rvHome.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent=new Intent(getActivity(),JMDesActivity.class);
                // The position indexes the same list the adapter was built on, so the tapped cell
                // and the ID passed under "ID" belong to one entry.
                intent.putExtra("ID",list.get(position).getID());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
