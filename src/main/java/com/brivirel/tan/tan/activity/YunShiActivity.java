/*
 * Shows fortune data for one entry: a two-column grid of labelled values and a vertical list of
 * labelled paragraphs, both loaded from a bundled JSON asset. The intent's pos extra picks the
 * background from xzbg, while titleName sets the title and names the asset. The call order in
 * onCreate matters. initDate loads the asset into dataBean, and setViewDate then reads dataBean's
 * ul and cont lists to build the two adapters.
 */
package com.brivirel.tan.tan.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseActivity;
import com.brivirel.tan.tan.bean.YunShiBean;
import com.brivirel.tan.tan.utils.ConvertUtils;
import com.brivirel.tan.tan.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.List;

public class YunShiActivity extends BaseActivity {
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    /**
     * Index into xzbg, read in initView. Valid values are 0 to 11, since xzbg has 12 entries.
     */
    private int pos;
    /**
     * Filled by getNewData and read by setViewDate. It stays null if the parsed bean is null or
     * the asset cannot be read.
     */
    private YunShiBean.DataBean dataBean;
    private Integer[] xzbg = {R.drawable.byz_bg, R.drawable.cnz_bg, R.drawable.jnz_bg, R.drawable.jxz_bg,
    R.drawable.mxz_bg, R.drawable.ssz_bg, R.drawable.szz_bg, R.drawable.syz_bg,
    R.drawable.sziz_bg, R.drawable.spz_bg, R.drawable.tpz_bg, R.drawable.txz_bg};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_shi);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        // Defaults to 0 when the extra is absent, which selects xzbg[0].
        pos = getIntent().getIntExtra("pos", 0);
        initTitleBar(R.id.titlebar, titleName + "运势");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rv1.setLayoutManager(gridLayoutManager);
        // Both lists have nested scrolling turned off, so they do not take part in nested
        // scrolling with a parent view.
        rv1.setNestedScrollingEnabled(false);

        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rv2.setLayoutManager(layout);
        rv2.addItemDecoration(new MyItemDecoration(this, LinearLayoutManager.VERTICAL));
        rv2.setNestedScrollingEnabled(false);
        ivBg.setBackgroundResource(xzbg[pos]);
        tvTitle.setText(titleName);
    }

    @Override
    protected void initDate() {
        // Must run before setViewDate, which reads the dataBean this call sets.
        getNewData(titleName);
    }

    @Override
    protected void setViewDate() {
        // ul feeds the grid in rv1, and cont feeds the list in rv2.
        List<YunShiBean.DataBean.UlBean> ul = dataBean.getUl();
        List<YunShiBean.DataBean.ContBean> cont = dataBean.getCont();
        CommonAdapter<YunShiBean.DataBean.UlBean> adapter1 = new CommonAdapter<YunShiBean.DataBean.UlBean>(this, R.layout.item_xz1, ul) {
            @Override
            protected void convert(ViewHolder holder, YunShiBean.DataBean.UlBean ulBean, int position) {
                // A colon is appended to each grid label, so a label "A" shows as "A:". The list
                // labels in rv2 get no colon.
                holder.setText(R.id.tv_label, ulBean.getLabel() + ":");
                holder.setText(R.id.tv_value, ulBean.getValue());
            }
        };
        rv1.setAdapter(adapter1);

        CommonAdapter<YunShiBean.DataBean.ContBean> adapter2 = new CommonAdapter<YunShiBean.DataBean.ContBean>(this, R.layout.item_xz2, cont) {
            @Override
            protected void convert(ViewHolder holder, YunShiBean.DataBean.ContBean contBean, int position) {
                holder.setText(R.id.tv_label, contBean.getLabel());
                holder.setText(R.id.tv_value, contBean.getValue());
            }
        };
        rv2.setAdapter(adapter2);
    }

    private void getNewData(String name) {
        baseShowWaiting();

        try {
            // The asset name is the passed name with "1.json" appended; for a name "X" it opens
            // "X1.json".
            String json = ConvertUtils.toString(getAssets().open(name+"1.json"));
            Gson gson = new Gson();
            YunShiBean yunShiBean = gson.fromJson(json, YunShiBean.class);
            if (yunShiBean != null) {
                dataBean = yunShiBean.getData();
            }
            // Dismissed here on success, and in the catch below on an IOException.
            baseDismissWaiting();
        } catch (IOException e) {
            e.printStackTrace();
            baseDismissWaiting();
        }
    }
}
