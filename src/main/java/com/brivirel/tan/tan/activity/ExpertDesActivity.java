/*
 * Shows an author profile and that author's article list. All of the data comes from an asset file
 * named after the titleName inherited from BaseActivity. setViewDate parses the file with Gson
 * into an ExpertBean, then fills the introduction text and the photo, and lists the articles in a
 * divided vertical RecyclerView. Tapping a row opens NewsDetailActivity with that article's fields
 * as extras. The whole load sits in one catch-all, so any exception is printed and stops the
 * remaining setup at that point.
 */
package com.brivirel.tan.tan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseActivity;
import com.brivirel.tan.tan.bean.ExpertBean;
import com.brivirel.tan.tan.utils.ConvertUtils;
import com.brivirel.tan.tan.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ExpertDesActivity extends BaseActivity {

    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;

    /**
     * Kept as a field because the click listener looks up the tapped article by adapter position
     * in this same list.
     */
    private List<ExpertBean.ListBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_des);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {

        // titleName serves as the title bar text and the label, and also as the asset file name in
        // setViewDate.
        initTitleBar(R.id.titlebar, titleName);
        tvLabel.setText(titleName);
    }

    @Override
    protected void initDate() {

        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvNews.setLayoutManager(layout);
        // Adds the row divider. It must be set up before the adapter so every row gets it.
        rvNews.addItemDecoration(new MyItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    protected void setViewDate() {

        try {

            // A titleName of "X" reads the asset "X.json". A missing file throws, and the catch
            // below leaves the views empty.
            String json = ConvertUtils.toString(getAssets().open(titleName + ".json"));

            Gson gson = new Gson();
            ExpertBean expertBean = gson.fromJson(json, ExpertBean.class);
            // The author block is used before the list. If getAuthor returns null, the resulting
            // exception skips the list setup entirely.
            ExpertBean.AuthorBean author = expertBean.getAuthor();
            tvDes.setText(author.getIntroduce());
            // Glide loads the photo value, such as a URL, asynchronously into iv_head.
            Glide.with(this).load(author.getPhoto()).into(ivHead);

            mList = expertBean.getList();
            CommonAdapter<ExpertBean.ListBean> adapter = new CommonAdapter<ExpertBean.ListBean>(
                    ExpertDesActivity.this, R.layout.item_news, mList) {
                @Override
                protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ExpertBean.ListBean listBean, int position) {


                    holder.setText(R.id.tv_title, listBean.getTitle());
                    holder.setText(R.id.tv_subTitle, listBean.getUpdatetime());

                    // Loaded as a bitmap straight into the holder's iv_logo, so a recycled row
                    // drops its earlier load.
                    ImageView imageView = holder.getView(R.id.iv_logo);
                    Glide.with(ExpertDesActivity.this)
                            .load(listBean.getList_thumb())
                            .asBitmap()
                            .into(imageView);

                }
            };
            rvNews.setAdapter(adapter);

            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                    Intent intent = new Intent(ExpertDesActivity.this, NewsDetailActivity.class);
                    // The article's description is passed under the key "titleName", and "time"
                    // carries its update time.
                    intent.putExtra("titleName", mList.get(position).getDescription());
                    intent.putExtra("title", mList.get(position).getTitle());
                    intent.putExtra("time", mList.get(position).getUpdatetime());
                    // The "api" extra is passed on unchanged for NewsDetailActivity to use.
                    intent.putExtra("api", mList.get(position).getApi());
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning false leaves long presses unconsumed.
                    return false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
