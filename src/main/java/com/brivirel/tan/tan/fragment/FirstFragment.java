/*
 * Builds a home screen of a rotating banner, four image shortcuts, a two-column grid of tool
 * pictures and a vertical news list, each of which opens a web or detail screen when tapped. The
 * news list is read from a bundled JSON asset and parsed with Gson, not fetched from the network.
 * The tool grid pairs its i-th picture in img with the i-th address in urlList, so both arrays
 * must keep the same length and order. A lot-drawing button waits two seconds on a Handler before
 * it opens a random result page.
 */
package com.brivirel.tan.tan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.activity.SMDesActivity;
import com.brivirel.tan.tan.activity.Web2Activity;
import com.brivirel.tan.tan.activity.Web3Activity;
import com.brivirel.tan.tan.activity.WebActivity;
import com.brivirel.tan.tan.base.BaseFragment;
import com.brivirel.tan.tan.bean.SMNewsBean;
import com.brivirel.tan.tan.config.Constant;
import com.brivirel.tan.tan.loader.GlideImageLoader;
import com.brivirel.tan.tan.utils.ConvertUtils;
import com.brivirel.tan.tan.utils.SingleToast;
import com.brivirel.tan.tan.views.MyItemDecoration;
import com.youth.banner.Banner;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FirstFragment extends BaseFragment {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.rv_chart)
    RecyclerView rvHome;
    @BindView(R.id.rv_tool)
    RecyclerView rvTool;
    private ArrayList<Integer> bannerList = new ArrayList<>();
    /**
     * Four tool pictures; index i must line up with urlList[i], because the grid's click handler
     * looks up urlList by the tapped position.
     */
    private Integer[] img = new Integer[]{R.drawable.sxsm, R.drawable.laohuangli, R.drawable.jhzr,
            R.drawable.jscx};
    private String[] urlList = new String[]{"http://aliyun.zhanxingfang.com/zxf/m/shouxiangsuanming/cs_sxgq.html",
            "http://aliyun.zhanxingfang.com/zxf/web_free/lhl.php",
            "http://aliyun.zhanxingfang.com/zxf/web_free/jhzr.php",
            "http://aliyun.zhanxingfang.com/zxf/web_free/jscx.php"};


    /**
     * Set only when the asset parses; the item click listener reads it by position, so it must be
     * the same list the adapter was given.
     */
    private List<SMNewsBean.DBean.ListBaseBean> list;
    private CommonAdapter<SMNewsBean.DBean.ListBaseBean> adapter;

    private CommonAdapter<Integer> adapter1;
    /**
     * Filled from img in initView and handed by reference to adapter1, which keeps reading this
     * same list.
     */
    private ArrayList<Integer> imglist = new ArrayList<>();


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_first, null);
        // Fills every @BindView field and wires the @OnClick method from rootView; those fields
        // stay null until this runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {

        // Vertical news list with a divider decoration; nested scrolling is turned off so the list
        // does not consume scroll gestures itself.
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome.setLayoutManager(layout);
        rvHome.addItemDecoration(new MyItemDecoration
                (getActivity(),
                        LinearLayoutManager.VERTICAL));
        rvHome.setNestedScrollingEnabled(false);

        // Two columns, so the four tool pictures form two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvTool.setLayoutManager(gridLayoutManager);
        rvTool.addItemDecoration(new MyItemDecoration
                (getActivity(),
                        LinearLayoutManager.VERTICAL));
        rvTool.setNestedScrollingEnabled(false);


        // Copies the array into imglist because CommonAdapter takes a List.
        for (int i = 0; i < img.length; i++) {
            imglist.add(img[i]);
        }
    }

    /**
     * All four shortcut images route through here, passing the address to Web2Activity in the
     * "url" extra.
     */
    private void goToWeb(String url) {
        Intent intent = new Intent(getActivity(), Web2Activity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }


    @Override
    protected void initListener() {
        // Four fixed drawables, shown in this order; start() comes last so the banner begins with
        // its images and loader already set.
        bannerList.add(R.drawable.banner1);
        bannerList.add(R.drawable.banner2);
        bannerList.add(R.drawable.banner3);
        bannerList.add(R.drawable.banner4);
        banner.setImages(bannerList).setImageLoader(new GlideImageLoader()).start();
    }


    @Override
    protected void requestServerData() {

        // The tool grid is built first and does not use the asset, so it still appears if reading
        // or parsing below fails.
        initAdapter2();
        try {
            // Reads the whole bundled asset into a string; a missing asset throws and lands in the
            // catch below.
            String json = ConvertUtils.toString(getActivity().getAssets().open("算命资讯.json"));
            Gson gson = new Gson();
            SMNewsBean smNewsBean = gson.fromJson(json, SMNewsBean.class);
            if (smNewsBean != null) {
                // If getD() returns null this line throws, and the catch below handles it like any
                // other failure.
                list = smNewsBean.getD().getListBase();
                // An empty or absent list leaves rvHome without an adapter, so nothing is shown
                // and no error appears.
                if (list != null && list.size() > 0) {

                    adapter = new CommonAdapter<SMNewsBean.DBean.ListBaseBean>(getActivity(), R.layout
                            .item_news2, list) {
                        @Override
                        protected void convert(ViewHolder holder, SMNewsBean.DBean.ListBaseBean
                                listBean, int position) {
                            holder.setText(R.id.tv_title, listBean.getTitle());
                            // The subtitle slot shows the item's creation text rather than a
                            // summary.
                            holder.setText(R.id.tv_subTitle, listBean.getCreated());
                            ImageView imageView = holder.getView(R.id.iv_logo);
                            // The thumbnail path from the JSON is appended to a fixed base address
                            // with no separator added between them.
                            Glide.with(getActivity()).load("http://admin.yiqibazi.com/Content/Images" +
                                    listBean.getThumbImage()).into(imageView);
                        }
                    };
                    rvHome.setAdapter(adapter);
                    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            Intent intent = new Intent(getActivity(), SMDesActivity.class);
                            // Reads the title from list by the clicked position, which matches the
                            // adapter's order since both use the same list.
                            intent.putExtra("title", list.get(position).getTitle());
                            // The name extra is the fixed prefix followed by a one-based number:
                            // position 0 gives the prefix followed by 1.
                            intent.putExtra("name", "详情" + (position + 1));
                            startActivity(intent);
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int
                                position) {
                            // Returning false leaves long presses unhandled.
                            return false;
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Any failure while reading, parsing or binding the asset shows the same failure
            // toast; the tool grid built above stays in place.
            SingleToast.toast(getActivity(), getString(R.string.net_failed));
            e.printStackTrace();
        }
    }


    @OnClick({R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv_cou})
    public void onViewClicked(View view) {
        // iv1 to iv4 each open one fixed page in Web2Activity; iv_cou instead draws a random lot.
        switch (view.getId()) {
            case R.id.iv1:
                goToWeb("http://aliyun.zhanxingfang.com/zxf/web_free/car.php");

                break;
            case R.id.iv2:
                goToWeb("http://aliyun.zhanxingfang.com/zxf/web_free/mobile.php");

                break;
            case R.id.iv3:
                goToWeb("http://sm.ddznzj.com/sm/selfhtml/shengxiao.html?uid=YOUR_UID");

                break;
            case R.id.iv4:
                goToWeb("http://sm.ddznzj.com/sm/selfhtml/constell.html?uid=YOUR_UID");
                break;
            case R.id.iv_cou:
                // The waiting indicator stays up for the 2000 ms delay and is dismissed just
                // before the result screen opens, or with the view once the user has left.
                baseShowWaiting("正在摇签");
                // Created inside a click handler on the main thread, so the delayed runnable also
                // runs on the main thread and may touch the UI.
                Handler handler = new Handler();

                // Picks a random lot (1..100) after a short delay
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The user has left the screen while the lot was drawn: nothing to open it from.
                        if (getActivity() == null) {
                            return;
                        }
                        // For example, Math.random() returning 0.537 gives 53.7 + 1 = 54.7, which
                        // the cast truncates to id 54.
                        int id = (int) (Math.random() * 100 + 1);
                        baseDismissWaiting();
                        Intent intent = new Intent(getActivity(), Web3Activity.class);
                        // The page address is Constant.GYLQ followed by the number and ".txt", so
                        // id 54 gives GYLQ + "54.txt".
                        intent.putExtra("url", Constant.GYLQ + id + ".txt");
                        startActivity(intent);
                    }
                };
                // Nothing in this class removes the posted runnable once it is queued.
                handler.postDelayed(runnable, 2000);
                break;
        }

    }


    /**
     * Binds adapter1 to imglist by reference and never notifies it, so imglist must already be
     * filled when this runs or the grid starts empty.
     */
    private void initAdapter2() {
        adapter1 = new CommonAdapter<Integer>(getActivity(), R.layout.item_img,
                imglist) {
            @Override
            protected void convert(ViewHolder holder, Integer s, int position) {
                // Each item is a drawable resource id, set directly on the image view.
                holder.setImageResource(R.id.iv_pic, s);
            }
        };
        rvTool.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // The position picks the matching address, so tapping the third picture opens
                // urlList[2]; the tool grid opens WebActivity, unlike the shortcuts.
                intent.putExtra("url", urlList[position]);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
