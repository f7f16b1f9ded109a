/*
 * Shows the news list from a JSON file bundled in the app's assets, not from the network. Each row
 * shows a title, a subtitle and a thumbnail, and a tap opens that item's source URL in
 * Web2Activity. requestServerData does the reading, parsing with Gson, and adapter setup all at
 * once. The parsed list is kept in a field so the click listener can look up the tapped item. Any
 * failure along the way is reported with the generic network-failure toast.
 */
package com.brivirel.tan.tan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.activity.Web2Activity;
import com.brivirel.tan.tan.base.BaseFragment;
import com.brivirel.tan.tan.bean.XZNewsBean;
import com.brivirel.tan.tan.utils.ConvertUtils;
import com.brivirel.tan.tan.utils.SingleToast;
import com.brivirel.tan.tan.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class XZNewsFragment extends BaseFragment {

    @BindView(R.id.as_title)
    TextView tvTitle;
    @BindView(R.id.rv_chart)
    RecyclerView rvHome;
    /**
     * Created only when the parsed list is non-empty; otherwise the RecyclerView has no adapter.
     */
    private CommonAdapter<XZNewsBean.ResultBean.ListBean> adapter;
    /**
     * Shared with the click listener, which reads the tapped item's source URL from it by
     * position.
     */
    private List<XZNewsBean.ResultBean.ListBean> list;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hot_list, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {
        tvTitle.setText("资讯");
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome.setLayoutManager(layout);
        rvHome.addItemDecoration(new MyItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
    }

    private void initAdapter() {


    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestServerData() {
        // No request is made, so the waiting indicator is dismissed before the asset is read.
        baseDismissWaiting();
        try {
            // An I/O error while opening or reading the asset goes to the catch block below.
            String json = ConvertUtils.toString(getActivity().getAssets().open("星座.json"));
            Gson gson = new Gson();
            XZNewsBean xzNewsBean = gson.fromJson(json, XZNewsBean.class);
            if (xzNewsBean != null) {
                // A missing result object throws here, and that exception is caught below.
                list = xzNewsBean.getResult().getList();
                // A null or empty list leaves the screen blank with no message.
                if (list != null && list.size() > 0) {
                    adapter = new CommonAdapter<XZNewsBean.ResultBean.ListBean>(getActivity(), R.layout.item_news, list) {
                        @Override
                        protected void convert(final ViewHolder holder, XZNewsBean.ResultBean.ListBean listBean, int position) {
                            holder.setText(R.id.tv_title, listBean.getTitle());
                            holder.setText(R.id.tv_subTitle, listBean.getSubTitle());
                            // The request is bound to the row's ImageView itself, so a recycled
                            // row drops its earlier load.
                            ImageView imageView = holder.getView(R.id.iv_logo);
                            Glide
                                    .with(getActivity())
                                    .load(listBean.getThumbnails())
                                    .asBitmap()
                                    .into(imageView);
                        }
                    };
                    rvHome.setAdapter(adapter);
                    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // The position indexes the same list the adapter was built on, so row
                            // i opens item i's source URL.
                            goToWeb(list.get(position).getSourceUrl());
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                }
            }

        } catch (Exception e) {
            SingleToast.toast(getActivity(), getString(R.string.net_failed));
            e.printStackTrace();
        }

    }

    /**
     * Opens Web2Activity with the URL passed in the "url" extra.
     */
    private void goToWeb(String url) {
        Intent intent = new Intent(getActivity(), Web2Activity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
