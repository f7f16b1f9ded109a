/*
 * Shows a fixed vertical list of tool images and opens the web page that matches a tapped row in
 * Web2Activity. The image ids in img are copied into imglist by initListener. requestServerData
 * then builds the adapter over imglist, and the click handler maps a row position straight to
 * urlList. Both arrays are read by position, so they must stay the same length and in the same
 * order.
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

import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.activity.Web2Activity;
import com.brivirel.tan.tan.base.BaseFragment;
import com.brivirel.tan.tan.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class ToolsFragment extends BaseFragment {

    @BindView(R.id.as_title)
    TextView tvTitle;
    @BindView(R.id.rv_chart)
    RecyclerView rvHome;

    private CommonAdapter<Integer> adapter;
    /**
     * Drawable ids, one per row, in the same order as urlList.
     */
    private Integer[] img = new Integer[]{R.drawable.qqhm,
            R.drawable.ytjx,
            R.drawable.zwjx,
            R.drawable.sfzhm,
            R.drawable.sxsm1,
            R.drawable.smls,
            R.drawable.cgsm};

    /**
     * The page opened for each row; entry i belongs to image i.
     */
    private String[] urlList = new String[]{"http://fortune-tools.example/sm/selfhtml/qqtest.html?uid=YOUR_UID",
            "http://fortune-tools.example/sm/selfhtml/eyejump.html?uid=YOUR_UID",
            "http://fortune-tools.example/sm/selfhtml/fingerprint.html?uid=YOUR_UID",
            "http://fortune-tools.example/sm/selfhtml/idcard.html?uid=YOUR_UID",
            "http://fortune-tools.example/sm/selfhtml/shxfortune.html?uid=YOUR_UID",
            "http://fortune-tools.example/sm/selfhtml/vitanum.html?uid=YOUR_UID",
            "http://fortune-tools.example/sm/selfhtml/fortune.html?uid=YOUR_UID"

    };
    /**
     * Backing list for the adapter, filled from img by initListener; every call appends another
     * copy of all seven ids.
     */
    private ArrayList<Integer> imglist = new ArrayList<>();


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout parameters are not applied
        // against the container.
        View rootView = inflater.inflate(R.layout.fragment_xlcs, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {
        tvTitle.setText("其他工具");
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome.setLayoutManager(layout);
        // Only the layout manager and divider are set here; the adapter is attached later in
        // initAdapter.
        rvHome.addItemDecoration(new MyItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));


    }

    /**
     * The adapter keeps a reference to imglist rather than a copy of the images, so the rows show
     * whatever initListener has put into that list.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<Integer>(getActivity(), R.layout.item_img, imglist) {
            @Override
            protected void convert(ViewHolder holder, Integer pic, int position) {
                // Each item is a drawable resource id, set directly on the row's ImageView.
                holder.setImageResource(R.id.iv_pic, pic);
            }
        };
        rvHome.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), Web2Activity.class);
                // The clicked position indexes urlList directly; for example, the third row
                // (position 2) opens the third URL, the one that goes with the third image.
                intent.putExtra("url", urlList[position]);
                startActivity(intent);


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initListener() {

        // Copies each drawable id into imglist in array order, which keeps row i aligned with
        // urlList[i].
        for (int i = 0; i < img.length; i++) {
            imglist.add(img[i]);
        }


    }

    @Override
    protected void requestServerData() {
        initAdapter();

    }
}
