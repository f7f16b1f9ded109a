/*
 * Shows a single list of popular articles fetched from the server, and opens a detail screen when
 * one is tapped. requestServerData shows a waiting dialog and sends the request. On a non-empty
 * answer, it stores the list in list, builds a new adapter over it, attaches the adapter to the
 * RecyclerView and gives it a click handler. initView only sets the title and the list layout, so
 * the RecyclerView has no adapter until the first non-empty response.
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
import com.brivirel.tan.tan.activity.NewsDetailActivity;
import com.brivirel.tan.tan.base.BaseFragment;
import com.brivirel.tan.tan.bean.HotListBean;
import com.brivirel.tan.tan.config.Constant;
import com.brivirel.tan.tan.utils.SingleToast;
import com.brivirel.tan.tan.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class HotListFragment extends BaseFragment {

    @BindView(R.id.rv_chart)
    RecyclerView rvHome;
    @BindView(R.id.as_title)
    TextView tvTitle;

    /**
     * Replaced with a new instance on each non-empty response rather than updated.
     */
    private CommonAdapter<HotListBean.ListBean> adapter;
    /**
     * Reassigned on each non-empty response. The click handler reads this field, so it refers to the
     * list of the latest non-empty response, which is also the shown adapter's list.
     */
    private List<HotListBean.ListBean> list;

    /**
     * ButterKnife.bind sets rvHome and tvTitle through HotListFragment_ViewBinding; they stay null
     * before this call.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hot_list, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Prepares only the header text and the RecyclerView's layout and divider; no data is loaded
     * here.
     */
    @Override
    protected void initView() {

        tvTitle.setText("热文");
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome.setLayoutManager(layout);
        // The divider is added once here, while adapters are swapped later, so repeated responses
        // do not stack dividers.
        rvHome.addItemDecoration(new MyItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
    }

    private void initAdapter() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Sends one GET to HOT_LIST with no parameters. On error it shows a toast and closes the
     * dialog. On a response it closes the dialog first and then parses, so a parse failure still
     * leaves the dialog closed.
     */
    @Override
    protected void requestServerData() {
        //1、显示对话框
        baseShowWaiting();
        //2、请求服务器数据
        OkHttpUtils.get()
                .url(Constant.HOT_LIST)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The user has left the screen: there is nothing left to show the answer on.
                        if (getActivity() == null) {
                            return;
                        }
                        SingleToast.toast(getActivity(),getString(R.string.server_interface_error));
                        //3、取消对话框
                        baseDismissWaiting();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The user has left the screen: there is nothing left to show the answer on.
                        if (getActivity() == null) {
                            return;
                        }
                        //3、取消对话框
                        baseDismissWaiting();
                        try {
                            Gson gson = new Gson();
                            // fromJson throws on malformed JSON, which the catch below reports
                            // with the network-failed toast. An absent or empty list leaves the
                            // previous adapter, if any, in place.
                            HotListBean hotListBean = gson.fromJson(response, HotListBean.class);
                            if (hotListBean != null) {
                                List<HotListBean.ListBean> newList = hotListBean.getList();
                                if (newList != null && newList.size() > 0) {
                                    list = newList;
                                    // The adapter is built over newList itself, the same object
                                    // now held in list, so row positions and click positions
                                    // agree.
                                    adapter = new CommonAdapter<HotListBean.ListBean>(getActivity(), R.layout.item_hot_list, list) {
                                        @Override
                                        protected void convert(final ViewHolder holder, HotListBean.ListBean listBean, int position) {
                                            // The author fills the title view and the article
                                            // title fills the subtitle view, unlike the rows in
                                            // HomeFragment.
                                            holder.setText(R.id.tv_title, listBean.getAuthor());
                                            holder.setText(R.id.tv_subTitle, listBean.getTitle());
                                            holder.setText(R.id.tv_pos, listBean.getPosition());
                                            holder.setText(R.id.tv_time, listBean.getUpdatetime());
                                            // Loaded into the row's own ImageView, so a recycled row drops its
                                            // earlier load.
                                            ImageView imageView = holder.getView(R.id.iv_logo);
                                            Glide.with(getActivity())
                                                    .load(listBean.getPhoto())
                                                    .asBitmap()
                                                    .into(imageView);
                                        }
                                    };
                                    // Setting a new adapter replaces the old one and its click
                                    // handler wholesale.
                                    rvHome.setAdapter(adapter);
                                    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                            Intent intent=new Intent(getActivity(), NewsDetailActivity.class);
                                            // The extras carry the tapped item's description,
                                            // title, update time and api value to
                                            // NewsDetailActivity, under the same keys HomeFragment
                                            // uses.
                                            intent.putExtra("titleName",list.get(position).getDescription());
                                            intent.putExtra("title",list.get(position).getTitle());
                                            intent.putExtra("time",list.get(position).getUpdatetime());
                                            intent.putExtra("api",list.get(position).getApi());
                                            startActivity(intent);
                                        }

                                        @Override
                                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                            // Returning false leaves long presses unhandled.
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
                });
    }

}
