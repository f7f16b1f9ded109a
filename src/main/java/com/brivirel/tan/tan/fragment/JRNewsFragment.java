/*
 * Fetches a list of news items with one HTTP GET to Constant.JR_NEWS, parses the JSON body with
 * Gson into JRNewsBean and shows each item's title in a vertical RecyclerView. Tapping a row opens
 * WebActivity on Constant.JR_DES followed by that row's link. createView inflates the layout and
 * binds the two view fields, initView sets up the title and the list, and requestServerData starts
 * the request whose callback builds the adapter. The list field and the adapter are replaced
 * together, and only when a response carries a non-empty content list, so the click handler
 * indexes the same list the adapter shows.
 */
package com.brivirel.tan.tan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.activity.WebActivity;
import com.brivirel.tan.tan.base.BaseFragment;
import com.brivirel.tan.tan.bean.JRNewsBean;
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

/**
 * 金融资讯
 */

public class JRNewsFragment extends BaseFragment{

    @BindView(R.id.rv_chart)
    RecyclerView rvHome;
    @BindView(R.id.as_title)
    TextView tvTitle;


    /**
     * Items currently on screen; the click listener reads each link from here by adapter position,
     * so this must be the same list the adapter was built with.
     */
    private List<JRNewsBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean> list;
    private CommonAdapter<JRNewsBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean> adapter;

    protected View createView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_hot_list ,null);
        // Fills rvHome and tvTitle through JRNewsFragment_ViewBinding; both fields stay null until
        // this runs, so initView depends on it having happened.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void initView() {
        tvTitle.setText("金融资讯");
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome.setLayoutManager(layout);
        // The decoration gets the same vertical orientation as the layout manager set just above.
        rvHome.addItemDecoration(new MyItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
    }
    private void initAdapter() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestServerData() {
        // Every exit from the request dismisses this indicator: onError does it, and onResponse
        // does it before parsing; once the user has left, the destroyed view has closed it.
        baseShowWaiting();
        OkHttpUtils.get().url(Constant.JR_NEWS).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The user has left the screen: there is nothing left to show the answer on.
                if (getActivity() == null) {
                    return;
                }
                SingleToast.toast(getActivity(), getString(R.string.server_interface_error));
                baseDismissWaiting();
            }
            @Override
            public void onResponse(String response, int id) {
                // The user has left the screen: there is nothing left to show the answer on.
                if (getActivity() == null) {
                    return;
                }
                // Dismissed before parsing, so a malformed body that jumps to the catch block
                // still leaves the indicator closed.
                baseDismissWaiting();
                try {
                    Gson gson = new Gson();
                    JRNewsBean jrNewsBean = gson.fromJson(response, JRNewsBean.class);
                    // Gson returns null for an empty body, so an empty response passes straight by
                    // with no toast and no change.
                    if (jrNewsBean!=null){
                        // A null body, page or list object anywhere in this chain throws
                        // NullPointerException, which the catch below turns into the net_failed
                        // toast.
                        List<JRNewsBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean> newList = jrNewsBean.getShowapi_res_body().getPagebean().getContentlist();
                        // An empty or missing list keeps whatever list and adapter were shown
                        // before; nothing is cleared and no message appears.
                        if (newList != null && newList.size() > 0) {
                            list = newList;
                            // A new adapter is built for each successful response; each row binds
                            // only the item's title into tv_title of item_jr_news.
                            adapter = new CommonAdapter<JRNewsBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean>(getActivity(), R.layout.item_jr_news, list) {
                                @Override
                                protected void convert(ViewHolder holder, JRNewsBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean listBean, int position) {
                                    holder.setText(R.id.tv_title,listBean.getTitle());
                                }
                            };
                            rvHome.setAdapter(adapter);
                            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    Intent intent = new Intent(getActivity(), WebActivity.class);
                                    // The position is a row of the adapter backed by list, so
                                    // tapping row 3 opens JR_DES joined to the fourth item's link;
                                    // the link is appended as it is, with no encoding.
                                    intent.putExtra("url", Constant.JR_DES+list.get(position).getLink());
                                    startActivity(intent);
                                }

                                @Override
                                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    return false;
                                }
                            });
                        }
                    }

                }catch (Exception e){
                    // Reached on Gson syntax errors and on a null in the chain above; the
                    // indicator was already dismissed at the top of onResponse.
                    SingleToast.toast(getActivity(), getString(R.string.net_failed));
                    e.printStackTrace();
                }

            }
        });
    }
}
