/*
 * Shows a fixed vertical list of charm pictures with their names, built from two parallel arrays.
 * initDate copies the drawable ids into lfpicList. setViewDate then builds an adapter over that
 * list, and each row looks up its label in lfNameList by row position. Nothing is loaded from
 * outside or handled on click; all content comes from the arrays.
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
import com.brivirel.tan.tan.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class KYLFActivity extends BaseActivity {
    @BindView(R.id.rv_chart)
    RecyclerView rvHome;

    /**
     * Parallel to lfpic: the name at index i labels drawable i (17 each). If one array changes
     * without the other, labels shift, or convert throws ArrayIndexOutOfBounds when this array is
     * shorter.
     */
    private String[] lfNameList = new String[]{"爱情符", "安胎符",  "避免口舌符",
                                            "表白符",  "赌博必赢符", "断情符",
                                            "富贵幸运符", "考试符",  "利人缘符" ,
                                            "旅行平安符", "破邪符", "求子符",
                                            "去除噩梦符", "小儿止哭符", "心愿达成符",
                                            "招财进宝符", "壮胆符"};
    /**
     * Drawable resource ids in display order. Each id is passed straight to Glide, which loads it
     * as a local resource.
     */
    private Integer[] lfpic = {R.drawable.aqf, R.drawable.atf, R.drawable.bmksf,
            R.drawable.bbf, R.drawable.fdbsf, R.drawable.dqf,
            R.drawable.fgxyf, R.drawable.ksf, R.drawable.lryf,
            R.drawable.lxpaf, R.drawable.pxf, R.drawable.qzf,
            R.drawable.qcemf, R.drawable.xrzkf, R.drawable.xydcf,
            R.drawable.zcjbf, R.drawable.zdf};
    private ArrayList<Integer> lfpicList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain a RecyclerView with id rv_chart, because that is the id bound
        // to rvHome.
        setContentView(R.layout.activity_jie_qi);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        initTitleBar(R.id.titlebar, "开运灵符");
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome.setLayoutManager(layout);
        rvHome.addItemDecoration(new MyItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    protected void initDate() {
        // The item count comes from this list, so it follows lfpic's length, not lfNameList's.
        for (int i=0;i<lfpic.length;i++){
            lfpicList.add(lfpic[i]);
        }
    }

    @Override
    protected void setViewDate() {
        // Built after initDate, so the list already holds all 17 ids when the adapter first counts
        // its items.
        CommonAdapter adapter = new CommonAdapter<Integer>(this, R.layout.item_pic4, lfpicList) {
            @Override
            protected void convert(ViewHolder holder, Integer s, int position) {
                ImageView imageView = holder.getView(R.id.iv_pic);
                Glide.with(KYLFActivity.this).load(s).into(imageView);
                // The row position is also the index into lfNameList: row 0 shows the aqf drawable
                // with the label at index 0.
                holder.setText(R.id.tv_name,lfNameList[position]);
            }
        };
        rvHome.setAdapter(adapter);
    }
}
