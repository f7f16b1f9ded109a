/*
 * Lists picture-and-name rows for the asset chosen by the "type" intent extra. initView reads the
 * extra, which names both the title and the asset, and sets up the list. initDate splits the
 * parsed entries into two index-aligned arrays of names and picture URLs. setViewDate binds a row
 * per URL and takes the name at the same index. onCreate runs the three in that order, so the
 * arrays are filled before the adapter reads them.
 */
package com.brivirel.tan.tan.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseActivity;
import com.brivirel.tan.tan.bean.JRDesBean;
import com.brivirel.tan.tan.utils.ConvertUtils;
import com.brivirel.tan.tan.utils.LocalJsonResolutionUtils;
import com.brivirel.tan.tan.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Picture-and-name rows of one type (24节气, 指纹分析 or 大德符运, the "type" extra), read from the
 * bundled "<type>.json" asset.
 */
public class JieQiActivity extends BaseActivity {
    @BindView(R.id.rv_chart)
    RecyclerView rvHome;

    private String type;
    /** Names, parallel to JqPic. */
    private String[] Jieqi = new String[0];
    /**
     * Both arrays start empty so that, if the asset can't be read, setViewDate still builds an
     * adapter with zero rows.
     */
    private String[] JqPic = new String[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jie_qi);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        initTitleBar(R.id.titlebar, type);
        rvHome.setLayoutManager(new LinearLayoutManager(this));
        rvHome.addItemDecoration(new MyItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    protected void initDate() {
        try {
            // The asset name is the extra plus ".json": type "24节气" opens "24节气.json".
            String json = ConvertUtils.toString(getAssets().open(type + ".json"));
            ArrayList<JRDesBean> list = LocalJsonResolutionUtils.parseNoHeaderJArray(json, JRDesBean.class);
            // Sized to the parsed list so index i of each array holds entry i's title and URL.
            Jieqi = new String[list.size()];
            JqPic = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                Jieqi[i] = list.get(i).getTitle();
                JqPic[i] = list.get(i).getUrl();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setViewDate() {
        // Rows follow JqPic; the position passed to convert is also the index into Jieqi, which
        // holds because the arrays have equal length.
        rvHome.setAdapter(new CommonAdapter<String>(this, R.layout.item_pic4, Arrays.asList(JqPic)) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                ImageView imageView = holder.getView(R.id.iv_pic);
                // Glide loads each URL into the row's image view, with the request tied to this
                // activity's lifecycle.
                Glide.with(JieQiActivity.this).load(s).into(imageView);
                holder.setText(R.id.tv_name, Jieqi[position]);
            }
        });
    }
}
