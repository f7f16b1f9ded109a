/*
 * Builds a screen with a banner, a four-column grid of twelve signs, a tab strip of five article
 * categories and a vertical article list under it. Selecting a tab reads a bundled JSON asset
 * named after that category, parses it with Gson and copies its items into mlist, the list
 * xzbkadapter displays. getNetData therefore depends on initXZBKadapter having run first. The sign
 * grid pairs xzlist with xzicon by index and passes the tapped name and position to
 * YunShiActivity, while two text links open other screens directly.
 */
package com.brivirel.tan.tan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.activity.CGLMActivity;
import com.brivirel.tan.tan.activity.SSCYActivity;
import com.brivirel.tan.tan.activity.Web2Activity;
import com.brivirel.tan.tan.activity.YunShiActivity;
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
import java.util.ArrayList;
import java.util.List;

public class FourFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_xzbk)
    RecyclerView rvXzbk;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.tv_cy)
    TextView tvCy;
    @BindView(R.id.tv_lm)
    TextView tvLm;

    private CommonAdapter<XZBKBean.DataBean.NewsBean> xzbkadapter;
    /**
     * Twelve names in the same order as xzicon; index i of both arrays describes one grid cell.
     */
    private String[] xzlist = new String[]{"白羊座", "处女座", "金牛座", "巨蟹座", "摩羯座", "射手座", "狮子座",
            "双鱼座", "双子座", "水瓶座", "天秤座", "天蝎座"};
    /**
     * Serves as tab labels and as asset base names: tab i loads the asset xzbklist[i] + ".json".
     */
    private String[] xzbklist = new String[]{"爱情", "八卦", "百科", "趣事", "职场"};
    /**
     * The first category, loaded by requestServerData before any tab is tapped.
     */
    private String xzbkname = xzbklist[0];
    private Integer[] xzicon = new Integer[]{R.drawable.byz_icon, R.drawable.cnz_icon, R.drawable
            .jnz_icon, R.drawable.jxz_icon, R.drawable.mxz_icon, R.drawable.ssz_icon, R.drawable
            .szz_icon, R.drawable.syz_icon, R.drawable.sziz, R.drawable.spz_icon, R.drawable
            .tpz_icon, R.drawable.txz_icon};

    private ArrayList<Integer> xzpicList = new ArrayList<>();
    /**
     * Shared with xzbkadapter, which keeps this exact list, so updates change it in place rather
     * than replacing it.
     */
    private List<XZBKBean.DataBean.NewsBean> mlist = new ArrayList<>();
    private ArrayList<Integer> bannerList = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_four, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {
        // Four columns, so the twelve signs form three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setNestedScrollingEnabled(false);
        rvList.addItemDecoration(new MyItemDecoration
                (getActivity(),
                        LinearLayoutManager.HORIZONTAL));

        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvXzbk.setLayoutManager(layout);
        rvXzbk.setNestedScrollingEnabled(false);
        rvXzbk.addItemDecoration(new MyItemDecoration
                (getActivity(),
                        LinearLayoutManager.VERTICAL));

    }


    @Override
    protected void initListener() {
        bannerList.add(R.drawable.banner1);
        bannerList.add(R.drawable.banner2);
        bannerList.add(R.drawable.banner3);
        bannerList.add(R.drawable.banner4);
        banner.setImages(bannerList).setImageLoader(new GlideImageLoader()).start();
        // Icons are copied before initXZadapter, which hands xzpicList to the grid adapter.
        for (int i = 0; i < xzicon.length; i++) {
            xzpicList.add(xzicon[i]);
        }
        initXZadapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < xzbklist.length; i++) {
            titles.add(xzbklist[i]);
        }

        // Tabs are added before the listener is attached, so the automatic selection of the first
        // added tab triggers no load; the first category comes from requestServerData instead.
        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                // The position maps straight into xzbklist: tapping the third tab loads
                // xzbklist[2].
                getNetData(xzbklist[pos]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the already selected tab does not reload its articles.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Created last here; getNetData calls notifyDataSetChanged on this adapter and would throw
        // if it ran before this line.
        initXZBKadapter();
    }

    private void getNetData(String name) {
        // Shown while the asset is read and parsed synchronously on the calling thread.
        baseShowWaiting();
        try {
            // For example, the name xzbklist[0] reads the asset with that name plus ".json".
            String json = ConvertUtils.toString(getActivity().getAssets().open(name + ".json"));
            Gson gson = new Gson();
            XZBKBean xzbkBean = gson.fromJson(json, XZBKBean.class);
            if (xzbkBean != null) {
                List<XZBKBean.DataBean.NewsBean> list = xzbkBean.getData().getNews();
                // An empty or missing news list keeps the previous category's items on screen.
                if (list != null && list.size() > 0) {
                    // Cleared and refilled in place so the adapter, which holds mlist, sees the
                    // new items.
                    mlist.clear();
                    mlist.addAll(list);
                    xzbkadapter.notifyDataSetChanged();
                }
            }
            // Dismissed on both handled paths: here after a read and in the catch after an I/O
            // failure.
            baseDismissWaiting();
        } catch (IOException e) {
            // Only I/O errors from opening or reading the asset are caught here.
            e.printStackTrace();
            baseDismissWaiting();
        }
    }

    @Override
    protected void requestServerData() {
        // Loads the first category; relies on xzbkadapter already having been created in
        // initListener.
        getNetData(xzbkname);
    }


    private void initXZadapter() {
        CommonAdapter<Integer> adapter = new CommonAdapter<Integer>(getActivity(), R.layout
                .item_pic2, xzpicList) {
            @Override
            protected void convert(ViewHolder holder, Integer s, int position) {
                ImageView imageView = holder.getView(R.id.iv_pic);
                // Glide loads the drawable resource id directly into the cell's image view.
                Glide.with(getActivity()).load(s).into(imageView);
                // The label comes from xzlist at the same position, keeping icon and name paired.
                holder.setText(R.id.tv_name, xzlist[position]);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), YunShiActivity.class);
                // The sign name and its index both go to YunShiActivity; the index follows xzlist
                // order, so position 0 means xzlist[0].
                intent.putExtra("titleName", xzlist[position]);
                intent.putExtra("pos", position);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int
                    position) {
                return false;
            }
        });
    }

    private void initXZBKadapter() {
        xzbkadapter = new CommonAdapter<XZBKBean.DataBean.NewsBean>(getActivity(), R.layout
                .item_news, mlist) {
            @Override
            protected void convert(ViewHolder holder, XZBKBean.DataBean.NewsBean mbean, int
                    position) {
                ImageView imageView = holder.getView(R.id.iv_logo);
                // Loads the tag image from the address given in each article item.
                Glide.with(getActivity()).load(mbean.getTagImgUrl()).into(imageView);
                holder.setText(R.id.tv_title, mbean.getNewsTitle());
                holder.setText(R.id.tv_subTitle, mbean.getNewsShowDetail());
            }
        };
        rvXzbk.setAdapter(xzbkadapter);
        xzbkadapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), Web2Activity.class);
                // Looks up mlist by position at click time, so after a tab switch it reads the new
                // category's item.
                intent.putExtra("url", mlist.get(position).getNewsUrl());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int
                    position) {
                return false;
            }
        });
    }




    @OnClick({R.id.tv_cy, R.id.tv_lm})
    public void onViewClicked(View view) {
        // Each text link opens its own screen through a startActivity overload that takes an
        // activity class rather than an Intent.
        switch (view.getId()) {
            case R.id.tv_cy:
                startActivity(SSCYActivity.class);
                break;
            case R.id.tv_lm:
                startActivity(CGLMActivity.class);
                break;
        }
    }
}
