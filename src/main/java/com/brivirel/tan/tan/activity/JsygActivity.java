/*
 * Lists four fixed exercise names and opens the chosen one as a local HTML page. The names and
 * files arrays are constant and index-aligned, so initDate has nothing to load. setViewDate builds
 * the adapter over names and a click listener. The listener uses the clicked position to pick both
 * the title and the page file, then starts Web3Activity with them as extras.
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

import java.util.Arrays;

/**
 * Four exercise routines; each opens its bundled page under assets/jsyg in Web3Activity.
 */
public class JsygActivity extends BaseActivity {

    @BindView(R.id.rv_home)
    RecyclerView rvHome;

    /** Parallel to files: the name at index i opens jsyg/files[i]. */
    private String[] names = {"雷霆八架", "八段锦", "五禽戏", "易筋经"};
    private String[] files = {"leitingbajia.html", "baduanjin.html", "wuqinxi.html", "yijinjing.html"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_dgzr layout, which carries the rv_home list and title bar this
        // screen binds.
        setContentView(R.layout.activity_dgzr);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        initTitleBar(R.id.titlebar, "健身养功");
        rvHome.setLayoutManager(new LinearLayoutManager(this));
        rvHome.addItemDecoration(new MyItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    protected void initDate() {
    }

    @Override
    protected void setViewDate() {
        // Each row only shows the name in tv_title.
        CommonAdapter<String> adapter = new CommonAdapter<String>(this, R.layout.item_jr_news, Arrays.asList(names)) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_title, s);
            }
        };
        rvHome.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Web3Activity's base reads titleName in onCreate and WebActivity uses it for the
                // title bar, then loads the url extra.
                Intent intent = new Intent(JsygActivity.this, Web3Activity.class);
                intent.putExtra("titleName", names[position]);
                intent.putExtra("url", "file:///android_asset/jsyg/" + files[position]);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }
}
