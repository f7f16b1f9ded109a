/*
 * Shows a list of news items from the server for one of five categories chosen with tabs, and
 * opens a detail screen when an item is tapped. Each tab position maps to the same position in
 * subcatCode. Selecting a tab stores that code in code and calls getNewData, which requests page 1
 * of that category. On a non-empty answer, getNewData replaces the contents of mList and refreshes
 * the adapter. mList is the one list the adapter draws from and the click handler reads, so it is
 * changed in place rather than reassigned.
 */
package com.brivirel.tan.tan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.activity.NewsDetailActivity;
import com.brivirel.tan.tan.base.BaseFragment;
import com.brivirel.tan.tan.bean.HomeNewsBean;
import com.brivirel.tan.tan.config.Constant;
import com.brivirel.tan.tan.utils.SingleToast;
import com.brivirel.tan.tan.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 资讯
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.rv_chart)
    RecyclerView rvHome;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;

    private CommonAdapter<HomeNewsBean.ListBean> adapter;
    /**
     * Tab titles. Entry i belongs with subcatCode[i], so both arrays must keep the same length and
     * order; for example, the second tab sends subcat 760.
     */
    private String[] NewsList = {"地产", "金融", "商业", "宏观", "证券"};
    private String[] subcatCode = {"813", "760", "756", "759", "764"};
    /**
     * Category of the current tab, starting with the first one; requestServerData asks for it
     * again.
     */
    private String code = "813";

    /**
     * Backing list handed to the adapter in initAdapter. It is only cleared and refilled, never
     * replaced.
     */
    private ArrayList<HomeNewsBean.ListBean> mList = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {

        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome.setLayoutManager(layout);
        rvHome.addItemDecoration(new MyItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        /**
         * 适配器初始化
          */
        initAdapter();
        /**
         * 更新数据
         */
        getNewData(code);

    }

    /**
     * Builds the single adapter over mList and sets the row click handler. It has to run before
     * any response arrives, since onResponse calls adapter.notifyDataSetChanged.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<HomeNewsBean.ListBean>(getActivity(), R.layout.item_news, mList) {
            @Override
            protected void convert(final ViewHolder holder, HomeNewsBean.ListBean listBean, int position) {

                holder.setText(R.id.tv_title, listBean.getTitle());
                holder.setText(R.id.tv_subTitle, listBean.getUpdatetime());
                // Loaded into the row's own ImageView, so a recycled row drops its earlier load.
                ImageView imageView = holder.getView(R.id.iv_logo);
                Glide.with(getActivity())
                        .load(listBean.getList_thumb())
                        .asBitmap()
                        .into(imageView);
            }
        };
        rvHome.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mList, which matches the rows because the adapter draws from
                // that same list. The extras carry the item's description, title, time and api
                // value to NewsDetailActivity.
                Intent intent=new Intent(getActivity(), NewsDetailActivity.class);
                intent.putExtra("titleName",mList.get(position).getDescription());
                intent.putExtra("title",mList.get(position).getTitle());
                intent.putExtra("time",mList.get(position).getUpdatetime());
                intent.putExtra("api",mList.get(position).getApi());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    protected void initListener() {
        // Tabs are added before the listener is set, so adding them triggers no request; the first
        // category is loaded by initView and requestServerData.
        List<String> titles = new ArrayList<>();
        for (String title : NewsList) {
            titles.add(title);
        }
        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);//设置滑动模式 tabs过多，可以滑动
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                                @Override
                                                public void onTabSelected(TabLayout.Tab tab) {
                                                    int position = tab.getPosition();
                                                    // For example, position 4 sets code to 764 before
                                                    // the request.
                                                    code = subcatCode[position];
                                                    getNewData(code);
                                                }

                                                @Override
                                                public void onTabUnselected(TabLayout.Tab tab) {
                                                    //不选中之后的处理
                                                }

                                                @Override
                                                public void onTabReselected(TabLayout.Tab tab) {
                                                    //重新选中之后的处理
                                                }
                                            }
        );
    }

    @Override
    protected void requestServerData() {
        /**
         * 更新数据
         */
        getNewData(code);
    }

    /**
     * Requests page 1 of the given category. An error shows a toast and closes the waiting dialog.
     * A response closes the dialog and parses the JSON; only if the list is present and non-empty
     * is it swapped into mList, so an empty answer keeps the previous items on screen.
     */
    private void getNewData(String subcat) {
        //1、显示对话框
        baseShowWaiting();
        //2、请求服务器数据
        OkHttpUtils.get()
                .url(Constant.HOME_NEWS)
                .addParams("subcat", subcat)
                .addParams("page", "1")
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
                            // Malformed JSON makes fromJson throw, and the catch below handles it
                            // by showing the network-failed toast.
                            HomeNewsBean homeNewsBean = gson.fromJson(response, HomeNewsBean.class);
                            if (homeNewsBean != null) {
                                List<HomeNewsBean.ListBean> list = homeNewsBean.getList();
                                if (list != null && list.size() > 0) {
                                    // Calling clear and then addAll keeps mList the same object
                                    // that the adapter holds.
                                    mList.clear();
                                    mList.addAll(list);
                                    // Redraws every row, since the whole list has changed.
                                    adapter.notifyDataSetChanged();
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
