/*
 * Lists dream-interpretation entries from an asset named after the inherited titleName. Each row
 * gets the same icon, picked by the "pos" extra, and a tap opens JMDes2Activity with the entry's
 * title and content. initView reads pos and sets up the RecyclerView, and setViewDate parses the
 * JSON into list before calling initAdapter. The adapter and the click handler both read that same
 * list field.
 */
package com.brivirel.tan.tan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseActivity;
import com.brivirel.tan.tan.bean.JMBean;
import com.brivirel.tan.tan.utils.ConvertUtils;
import com.brivirel.tan.tan.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.List;

/**
 * 解梦
 */
public class JMActivity extends BaseActivity {

    @BindView(R.id.rv_home)
    RecyclerView rvHome;

    /**
     * Shared by the adapter rows and the click handler, which indexes it by the tapped position.
     */
    private List<JMBean.DataBean> list;
    private CommonAdapter<JMBean.DataBean> adapter;

    /**
     * Ten category icons. pos selects one of them for every row in this screen.
     */
    private Integer[] jmpic = {
            R.drawable.dr_shl,
            R.drawable.dr_qal,
            R.drawable.dr_rwl,
            R.drawable.dr_stl,
            R.drawable.dr_gsl,
            R.drawable.dr_dwl,
            R.drawable.dr_zwl,
            R.drawable.dr_jzl,
            R.drawable.dr_wpl,
            R.drawable.dr_zrl,

    };

    /**
     * Set once in initView from the intent and read in every convert call. It defaults to 0 when
     * the extra is missing.
     */
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_dgzr layout, which supplies the rv_home and titlebar ids used below.
        setContentView(R.layout.activity_dgzr);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        // titleName comes from BaseActivity and also names the asset read in setViewDate.
        initTitleBar(R.id.titlebar, titleName);

        pos = getIntent().getIntExtra("pos", 0);

        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome.setLayoutManager(layout);
        rvHome.addItemDecoration(new MyItemDecoration(this, LinearLayoutManager.VERTICAL));


    }

    @Override
    protected void initDate() {


    }

    @Override
    protected void setViewDate() {

        baseShowWaiting();

        try {

            // A titleName of "X" reads "X.json". An IOException leaves list unset.
            String json = ConvertUtils.toString(getAssets().open(titleName + ".json"));
            Gson gson = new Gson();
            JMBean jmBean = gson.fromJson(json, JMBean.class);
            if (jmBean != null) {
                list = jmBean.getData();
            }

            baseDismissWaiting();

        } catch (IOException e) {
            e.printStackTrace();
            baseDismissWaiting();
        }

        // Runs after the try/catch, so the adapter is built on both the success and the
        // IOException paths.
        initAdapter();
    }

    private void initAdapter() {

         adapter = new CommonAdapter<JMBean.DataBean>(this, R.layout.item_jm_list, list) {
            @Override
            protected void convert(ViewHolder holder, JMBean.DataBean dataBean, int position) {

                holder.setText(R.id.tv_title, dataBean.getTitle());
                ImageView imageView = holder.getView(R.id.iv_logo);

                // The icon depends only on pos, not on position, so all rows show the same image.
                Glide.with(JMActivity.this).load(jmpic[pos]).into(imageView);
            }
        };

        rvHome.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {


                Intent intent = new Intent(JMActivity.this, JMDes2Activity.class);
                // Only title and content travel to the detail screen. JMDes2Activity reads them
                // back under the same keys.
                intent.putExtra("title", list.get(position).getTitle());
                intent.putExtra("content", list.get(position).getContent());
                startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long presses are left unconsumed.
                return false;
            }
        });
    }

}
