/*
 * Builds a home screen with an image carousel, a row of shortcut tiles and a tabbed news list read
 * from JSON files bundled in the app's assets. Views are bound in createView. initView sets up the
 * carousel and the list layout. initListener adds one tab per entry of xzbklist and builds the
 * list adapter, and requestServerData loads the first category. getNetData is the one loader for
 * both the first load and every tab change: it reads the asset named after the tab label, parses
 * it with Gson and refills mlist, which both the adapter and the item click handler read.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.activity.FszsActivity;
import com.brivirel.tan.tan.activity.JQ24Activity;
import com.brivirel.tan.tan.activity.JieQiActivity;
import com.brivirel.tan.tan.activity.PeiDuiActivity;
import com.brivirel.tan.tan.activity.SXXGActivity;
import com.brivirel.tan.tan.activity.Web2Activity;
import com.brivirel.tan.tan.activity.Web3Activity;
import com.brivirel.tan.tan.base.BaseFragment;
import com.brivirel.tan.tan.bean.XZBKBean;
import com.brivirel.tan.tan.loader.GlideImageLoader;
import com.brivirel.tan.tan.utils.ConvertUtils;
import com.brivirel.tan.tan.views.MyItemDecoration;
import com.youth.banner.Banner;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Fragment1 extends BaseFragment {
    @BindView(R.id.iv_dgzr)
    ImageView ivDgzr;
    @BindView(R.id.iv_24jq)
    ImageView iv24jq;
    @BindView(R.id.iv_yj64)
    ImageView ivYj64;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_jqsjb)
    LinearLayout llJqsjb;
    @BindView(R.id.ll_sxpd)
    LinearLayout llSxpd;
    @BindView(R.id.ll_xzpd)
    LinearLayout llXzpd;
    @BindView(R.id.ll_sxyq)
    LinearLayout llSxyq;
    @BindView(R.id.ll_zwfx)
    LinearLayout llZwfx;

    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Created in initXZBKadapter; getNetData notifies it, so that method must have run before any
     * load.
     */
    private CommonAdapter<XZBKBean.DataBean.NewsBean> xzbkadapter;
    private ArrayList<Integer> bannerList = new ArrayList<>();
    /**
     * Tab labels in display order; a tab's position is used as an index into this array, and each
     * label is also the base name of an asset file.
     */
    private String[] xzbklist = new String[]{"百科", "爱情", "八卦", "趣事", "职场"};
    /**
     * Category loaded by requestServerData; it equals xzbklist[0], so the first load matches the
     * first tab.
     */
    private String xzbkname = "百科";
    /**
     * Rows shown in the list, in the reverse of their order in the asset; item clicks look up
     * their URL here by position.
     */
    private List<XZBKBean.DataBean.NewsBean> mlist = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and then bound, so the @BindView fields can be used only from
        // this point on.
        View rootView = inflater.inflate(R.layout.fragment_1, null);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    protected void initView() {
        // Drawable resource ids rather than URLs; GlideImageLoader is handed these ids to draw.
        bannerList.add(R.drawable.banner1);
        bannerList.add(R.drawable.banner2);
        bannerList.add(R.drawable.banner3);
        bannerList.add(R.drawable.banner4);
        banner.setImages(bannerList).setImageLoader(new GlideImageLoader()).start();

        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
        rvList.setNestedScrollingEnabled(false);
        rvList.addItemDecoration(new MyItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
    }

    @Override
    protected void initListener() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < xzbklist.length; i++) {
            titles.add(xzbklist[i]);
        }
        // Tabs are added in array order, so tab position i maps back to xzbklist[i].
        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }

        // The listener is set after the tabs are added, so the first tab being selected while tabs
        // are added starts no load; the first data comes from requestServerData.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: picking the third tab gives position 2 and label 八卦, which loads
                // 八卦.json. Reselecting the current tab does nothing, so it does not reload.
                int pos = tab.getPosition();
                getNetData(xzbklist[pos]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        initXZBKadapter();
    }

    private void initXZBKadapter() {
        xzbkadapter = new CommonAdapter<XZBKBean.DataBean.NewsBean>(getActivity(), R.layout.item_news2, mlist) {
            @Override
            protected void convert(ViewHolder holder, XZBKBean.DataBean.NewsBean mbean, int position) {
                ImageView imageView = holder.getView(R.id.iv_logo);
                Glide.with(getActivity()).load(mbean.getTagImgUrl()).into(imageView);
                holder.setText(R.id.tv_title, mbean.getNewsTitle());
                holder.setText(R.id.tv_subTitle, mbean.getNewsShowDetail());
            }
        };
        rvList.setAdapter(xzbkadapter);
        xzbkadapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the item's page under the "url" extra; position indexes mlist, which holds
                // the rows in display order.
                Intent intent = new Intent(getActivity(), Web2Activity.class);
                intent.putExtra("url", mlist.get(position).getNewsUrl());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @Override
    protected void requestServerData() {
        getNetData(xzbkname);
    }

    /**
     * Reads one category from the assets on the calling thread, with the waiting dialog up while
     * it runs.
     */
    private void getNetData(String name) {

        baseShowWaiting();
        try {
            // The file name is the tab label plus .json, for example 百科.json; a missing file ends
            // in the IOException branch.
            InputStream is = getActivity().getAssets().open(name + ".json");
            String json = ConvertUtils.toString(is);
            Gson gson = new Gson();
            XZBKBean xzbkBean = gson.fromJson(json, XZBKBean.class);
            if (xzbkBean != null) {
                List<XZBKBean.DataBean.NewsBean> list = xzbkBean.getData().getNews();
                // A null or empty list leaves mlist, and so the screen, showing the previous
                // category.
                if (list != null && list.size() > 0) {
                    mlist.clear();
                    // Copied back to front: a stored list [a, b, c] is shown as c, b, a.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        mlist.add(list.get(i));
                    }
                    xzbkadapter.notifyDataSetChanged();
                }
            }
            // Dismissed on both the normal path and the IOException path.
            baseDismissWaiting();
        } catch (IOException e) {
            e.printStackTrace();
            baseDismissWaiting();
        }
    }

    /**
     * One handler for eight views; several target activities are shared and told apart only by the
     * extra they receive.
     */
    @OnClick({R.id.iv_24jq, R.id.ll_jqsjb, R.id.ll_sxyq, R.id.ll_zwfx, R.id.ll_sxpd, R.id.ll_xzpd, R.id.iv_dgzr, R.id.iv_yj64})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_24jq:
                Intent intent5 = new Intent(getActivity(), Web3Activity.class);
                // Points Web3Activity at a page bundled in the assets folder, not at a web
                // address.
                intent5.putExtra("url", "file:///android_asset/jsyg/leitingbajia.html");
                startActivity(intent5);
                break;
            case R.id.ll_jqsjb:
                startActivity(JQ24Activity.class);
                break;
            case R.id.ll_sxyq:
                Intent intent6 = new Intent(getActivity(), SXXGActivity.class);
                intent6.putExtra("title", "生肖优缺");
                startActivity(intent6);
                break;
            case R.id.ll_zwfx:
                // JieQiActivity is opened from two tiles that differ only in their "type" extra;
                // PeiDuiActivity below is used the same way.
                Intent intent3 = new Intent(getActivity(), JieQiActivity.class);
                intent3.putExtra("type", "指纹分析");
                startActivity(intent3);
                break;
            case R.id.ll_sxpd:
                Intent intent1 = new Intent(getActivity(), PeiDuiActivity.class);
                intent1.putExtra("type", "生肖");
                startActivity(intent1);
                break;
            case R.id.ll_xzpd:
                Intent intent = new Intent(getActivity(), PeiDuiActivity.class);
                intent.putExtra("type", "星座");
                startActivity(intent);
                break;
            case R.id.iv_dgzr:
                startActivity(FszsActivity.class);
                break;
            case R.id.iv_yj64:
                Intent intent4 = new Intent(getActivity(), JieQiActivity.class);
                intent4.putExtra("type", "大德符运");
                startActivity(intent4);
                break;
        }
    }
}
