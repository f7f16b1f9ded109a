/*
 * Builds a zodiac page: an image banner, a four-column grid of twelve sign pictures that each open
 * a web page, a scrollable row of twelve named tabs that drive a detail panel, and four text
 * buttons that open other activities. The panel's data comes from a JSON asset parsed with Gson
 * into data, and showSXdata fills the panel both from initTabData and from the tab listener.
 * sxList, sxNameList, sxpic and sxlogo are parallel arrays in one sign order, and tab position,
 * grid position and data index are used interchangeably, so reordering one means reordering all of
 * them and the JSON entries too.
 */
package com.brivirel.tan.tan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.activity.DGZRActivity;
import com.brivirel.tan.tan.activity.JieQiActivity;
import com.brivirel.tan.tan.activity.JsygActivity;
import com.brivirel.tan.tan.activity.Web2Activity;
import com.brivirel.tan.tan.activity.YJ64Activity;
import com.brivirel.tan.tan.base.BaseFragment;
import com.brivirel.tan.tan.bean.SXJXBean;
import com.brivirel.tan.tan.loader.GlideImageLoader;
import com.brivirel.tan.tan.utils.ConvertUtils;
import com.youth.banner.Banner;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 命理
 */

public class OneFragment extends BaseFragment {

    @BindView(R.id.rv_sx)
    RecyclerView rvSx;
    @BindView(R.id.iv_sx)
    ImageView ivSx;
    @BindView(R.id.luckcolor)
    TextView luckcolor;
    @BindView(R.id.lucknumber)
    TextView lucknumber;
    @BindView(R.id.luckyflower)
    TextView luckyflower;
    @BindView(R.id.wx)
    TextView wx;
    @BindView(R.id.totallifeyunshi)
    TextView totallifeyunshi;
    @BindView(R.id.badcolor)
    TextView badcolor;
    @BindView(R.id.badnumber)
    TextView badnumber;
    @BindView(R.id.bmf)
    TextView bmf;
    @BindView(R.id.advantage)
    TextView advantage;
    @BindView(R.id.jobs)
    TextView jobs;
    @BindView(R.id.wealth)
    TextView wealth;
    @BindView(R.id.love)
    TextView love;
    @BindView(R.id.health)
    TextView health;
    @BindView(R.id.shortcomings)
    TextView shortcomings;
    @BindView(R.id.wordformationcause)
    TextView wordformationcause;
    Unbinder unbinder;

    @BindView(R.id.tv_yj)
    TextView tvYj;
    @BindView(R.id.tv_sxxg)
    TextView tvSxxg;
    @BindView(R.id.tv_sxyq)
    TextView tvSxyq;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.tv_jq)
    TextView tvJq;

    /**
     * One entry per sign, in tab order; null until initTabData parses the asset.
     */
    private List<SXJXBean.DataBean> data;

    /**
     * Name suffixes appended to the web page address on a grid tap; position 4 selects "dragon".
     */
    private String[] sxList = new String[]{"rat", "cow", "tiger", "rabbit", "dragon", "snake", "horse", "sheep", "monkey",
            "chicken", "dog", "pig"};
    /**
     * Tab labels; tab i shows data.get(i) and sxlogo[i].
     */
    private String[] sxNameList = new String[]{"子鼠", "丑牛", "寅虎", "卯兔", "辰龙", "巳蛇", "午马", "未羊",
            "申猴", "酉鸡", "戌狗", "亥猪"};
    private Integer[] sxpic = new Integer[]{
            R.drawable.rat, R.drawable.cow, R.drawable.tiger, R.drawable.rabbit, R.drawable.dragon, R.drawable.snake,
            R.drawable.horse, R.drawable.sheep, R.drawable.monkey, R.drawable.chicken, R.drawable.dog, R.drawable.pig};
    /**
     * Picture shown in ivSx for the selected tab, unlike sxpic, which feeds the grid.
     */
    private Integer[] sxlogo = new Integer[]{
            R.drawable.img_shu, R.drawable.img_niu, R.drawable.img_hu, R.drawable.img_tu, R.drawable.img_long, R.drawable.img_she,
            R.drawable.img_ma, R.drawable.img_yang, R.drawable.img_hou, R.drawable.img_ji, R.drawable.img_gou, R.drawable.img_zhu};
    private ArrayList<Integer> bannerList = new ArrayList<>();
    /**
     * Both lists are appended to and never cleared here, so each repeat of initListener or
     * requestServerData adds another four or twelve entries.
     */
    private ArrayList<Integer> sxpicList = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        // Four columns, so the twelve pictures form three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),4);
        rvSx.setLayoutManager(gridLayoutManager);
        // The grid stops taking part in nested scrolling, so a scrolling parent is not handed the
        // grid's scroll events.
        rvSx.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListener() {
        bannerList.add(R.drawable.banner1);
        bannerList.add(R.drawable.banner2);
        bannerList.add(R.drawable.banner3);
        bannerList.add(R.drawable.banner4);
        // The banner receives drawable ids, which GlideImageLoader loads, and starts cycling at
        // once.
        banner.setImages(bannerList).setImageLoader(new GlideImageLoader()).start();
        List<String> titles = new ArrayList<>();
        for (String title : sxNameList) {
            titles.add(title);
        }
        // Tabs are added in array order, so tab position i is also the index into sxNameList, data
        // and sxlogo.
        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        // Twelve tabs do not fit at a fixed width; scrollable mode lets the row pan sideways.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // TabLayout selects the first added tab by itself, without calling this listener, so the
        // opening panel for tab 0 comes from showSXdata(0) in initTabData; tapping tab 0 again
        // goes to onTabReselected and changes nothing.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // If the asset failed to load, data is null and this call throws.
                showSXdata(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void requestServerData() {
        for (int i = 0; i < sxpic.length; i++) {
            sxpicList.add(sxpic[i]);
        }
        // The grid is built before the asset is parsed, so it appears even when the asset read
        // fails.
        initSXadapter();
        initTabData();
    }

    /**
     * 生肖解析数据
     */
    private void initTabData() {
        baseShowWaiting();
        try {
            String json = ConvertUtils.toString(getActivity().getAssets().open("生肖解析.json"));
            Gson gson = new Gson();
            SXJXBean sxjxBean = gson.fromJson(json, SXJXBean.class);
            data = sxjxBean.getData();
            baseDismissWaiting();
            // Fills the panel for the first sign, matching the tab TabLayout already selected.
            showSXdata(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showSXdata(int i) {
        // i must be a valid index into both data and sxlogo; a JSON file with fewer than twelve
        // entries throws for the later tabs.
        SXJXBean.DataBean dataBean = data.get(i);
        luckcolor.setText("幸运色:" + dataBean.getLuckcolor());
        lucknumber.setText("幸运数字:" + dataBean.getLucknumber());
        luckyflower.setText("能带来好运的花:" + dataBean.getLuckyflower());
        wx.setText("五行:"+dataBean.getWx());
        totallifeyunshi.setText(dataBean.getTotallifeyunshi());

        ivSx.setImageResource(sxlogo[i]);

        badcolor.setText("不适合的颜色:" + dataBean.getBadcolor());
        badnumber.setText("不适合的数字:" + dataBean.getBadnumber());
        bmf.setText("本命佛:"+dataBean.getBmf());

        advantage.setText(dataBean.getAdvantage());
        jobs.setText(dataBean.getJobs());
        wealth.setText(dataBean.getWealth());
        love.setText(dataBean.getLove());
        health.setText(dataBean.getHealth());
        shortcomings.setText(dataBean.getShortcomings());
        wordformationcause.setText(dataBean.getWordformationcause());

    }

    /**
     * 生肖
     */
    private void initSXadapter() {
        CommonAdapter<Integer> adapter = new CommonAdapter<Integer>(getActivity(), R.layout.item_img, sxpicList) {
            @Override
            protected void convert(ViewHolder holder, Integer s, int position) {
                ImageView imageView = holder.getView(R.id.iv_pic);
                // s is a drawable resource id, which Glide loads like any other image source.
                Glide.with(getActivity()).load(s).into(imageView);
            }
        };
        rvSx.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), Web2Activity.class);
                // The grid position picks the suffix from sxList, so position 0 appends "rat".
                intent.putExtra("url", "https://cal.mycolordiary.com/html/zodiac/index.html#/" + sxList[position]);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick({R.id.tv_yj, R.id.tv_sxxg, R.id.tv_sxyq, R.id.tv_jq})
    public void onViewClicked(View view) {
        // startActivity(Class) is not a Fragment method, so it comes from BaseFragment; only the
        // tv_jq case builds its own Intent, so that it can pass the "type" extra.
        switch (view.getId()) {
            case R.id.tv_yj:
                startActivity(YJ64Activity.class);
                break;
            case R.id.tv_sxxg:
                startActivity(DGZRActivity.class);
                break;
            case R.id.tv_sxyq:
                startActivity(JsygActivity.class);
                break;
            case R.id.tv_jq:
                Intent intent = new Intent(getActivity(), JieQiActivity.class);
                intent.putExtra("type", "24节气");
                startActivity(intent);
                break;
        }
    }
}
