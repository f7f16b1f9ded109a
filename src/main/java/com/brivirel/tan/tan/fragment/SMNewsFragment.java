/*
 * Fills a vertical list from a JSON file bundled in the app's assets rather than from the network.
 * requestServerData reads the file, decodes it with Gson into an MLBean, and builds an adapter
 * that shows each entry's title, week text and picture. Tapping a row opens Web2Activity with that
 * entry's share url. Both initView and requestServerData rely on the two fields that createView
 * binds.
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
import com.brivirel.tan.tan.bean.MLBean;
import com.brivirel.tan.tan.utils.ConvertUtils;
import com.brivirel.tan.tan.utils.SingleToast;
import com.brivirel.tan.tan.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.InputStream;
import java.util.List;

public class SMNewsFragment extends BaseFragment {

    @BindView(R.id.rv_chart)
    RecyclerView rvHome;
    @BindView(R.id.as_title)
    TextView tvTitle;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hot_list, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Both stay null until requestServerData finds a non-empty content list; the adapter is built
     * on list itself, so row positions match indexes in list.
     */
    private CommonAdapter<MLBean.ContentBean> adapter;
    private List<MLBean.ContentBean> list;

    @Override
    protected void initView() {
        tvTitle.setText("命理");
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
        // The data is read synchronously from local assets, so any waiting indicator is dismissed
        // before the read rather than in a callback.
        baseDismissWaiting();
        try {
            InputStream open = getActivity().getAssets().open("命理.json");
            String results = ConvertUtils.toString(open);
            Gson gson = new Gson();
            MLBean mlBean = gson.fromJson(results, MLBean.class);
            // Gson can return null, for example for an empty file. A null bean or a null or empty
            // content list leaves the screen without an adapter and shows no message.
            if (mlBean != null) {
                list = mlBean.getContent();
                if (list != null && list.size() > 0) {
                    adapter = new CommonAdapter<MLBean.ContentBean>(getActivity(), R.layout.item_news, list) {
                        @Override
                        protected void convert(final ViewHolder holder, MLBean.ContentBean contentBean, int position) {
                            holder.setText(R.id.tv_title, contentBean.getAskTitle());
                            holder.setText(R.id.tv_subTitle, contentBean.getWeek());
                            // Loaded into the row's own ImageView, so a recycled row drops its
                            // earlier load.
                            ImageView imageView = holder.getView(R.id.iv_logo);
                            Glide.with(getActivity()).load(contentBean.getPhotoUrl()).asBitmap().into(imageView);
                        }
                    };
                    rvHome.setAdapter(adapter);
                    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // position indexes list directly because the adapter was built on that
                            // same list.
                            goToWeb(list.get(position).getShareurl());
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });


                }

            }
        } catch (Exception e) {
            // A missing asset, a read error or malformed JSON all end here and show the same
            // net_failed string that request errors use.
            SingleToast.toast(getActivity(), getString(R.string.net_failed));
            e.printStackTrace();
        }


    }


    /**
     * Web2Activity receives the address under the extra key "url"; a null share url is passed
     * through unchanged.
     */
    private void goToWeb(String url) {
        Intent intent = new Intent(getActivity(), Web2Activity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
