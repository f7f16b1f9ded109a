/*
 * Shows eight fixed, numbered headings. A tap opens SXXGActivity with the heading as its title and
 * the location of a text asset named after that heading. initDate fills NameList before
 * setViewDate builds the adapter over it, and the click handler reads the same list by position.
 */
package com.brivirel.tan.tan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseActivity;
import com.brivirel.tan.tan.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class MLActivity extends BaseActivity {

    @BindView(R.id.rv_home)
    RecyclerView rvHome;

    /**
     * Order here is display order. Each entry is both the label shown and the asset file's base
     * name, so renaming one means renaming the matching file under the assets ml folder.
     */
    private ArrayList<String> NameList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses a layout whose RecyclerView has the id rv_home, which matches the field bound
        // above.
        setContentView(R.layout.activity_dgzr);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        initTitleBar(R.id.titlebar, "命理");
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome.setLayoutManager(layout);
        rvHome.addItemDecoration(new MyItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    protected void initDate() {
        NameList.add("1.创造与自信");
        NameList.add("2.表达与敏锐");
        NameList.add("3.稳定与程序");
        NameList.add("4.自由与规范");
        NameList.add("5.完美与接纳");
        NameList.add("6.信赖与坦诚");
        NameList.add("7.富足与权威");
        NameList.add("8.和平与智慧");
    }

    @Override
    protected void setViewDate() {
        CommonAdapter adapter = new CommonAdapter<String>(this, R.layout.item_jr_news, NameList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_title, s);
            }
        };
        rvHome.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(MLActivity.this, SXXGActivity.class);
                intent.putExtra("title", NameList.get(position));
                // The asset location is built from the label itself: tapping the first row gives
                // the file ml/1.创造与自信.txt in the app's assets, passed under the "url" extra.
                intent.putExtra("url", "file:///android_asset/ml/" + NameList.get(position) + ".txt");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
