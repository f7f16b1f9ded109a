/*
 * Lists the questions of one category loaded from a bundled JSON asset, and opens XlcsDesActivity
 * for the tapped question. The intent's pos extra picks a category name from nameList and a logo
 * from img; the name is also the asset file name. initView builds the adapter over mList first,
 * then getNewData fills mList and notifies the adapter. The click listener reads from that same
 * mList. initDate and setViewDate do nothing because all setup happens in initView.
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

import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseActivity;
import com.brivirel.tan.tan.bean.XlcsBean;
import com.brivirel.tan.tan.utils.ConvertUtils;
import com.brivirel.tan.tan.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class XlcsActivity extends BaseActivity {

    @BindView(R.id.rv_chart)
    RecyclerView rvHome;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    /**
     * Created once in initAdapter and reused; getNewData only notifies it of changes.
     */
    private CommonAdapter<XlcsBean.DataBean> adapter;
    /**
     * Category names, one per index 0 to 7. Each name plus ".json" is the asset to load, and entry
     * i belongs with img[i].
     */
    private String[] nameList = {"人生", "工作", "性格", "感情", "生活", "社交", "财富", "综合"};
    private Integer[] img = {R.drawable.rensheng, R.drawable.gongzuo, R.drawable.xingge, R.drawable.ganqing,
            R.drawable.shenghuo, R.drawable.shejiao, R.drawable.caifu, R.drawable.zonghe};
    /**
     * Overwritten in initView from nameList, so this starting value holds only until then.
     */
    private String name = "人生";
    /**
     * The one list instance shared by the adapter and the click listener. It is refilled in place
     * rather than replaced, so the adapter keeps seeing the current data.
     */
    private ArrayList<XlcsBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xlcs);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        // Defaults to 0 when the extra is absent. For example, pos 2 sets name to nameList[2] and
        // loads the asset named nameList[2] + ".json".
        int pos = getIntent().getIntExtra("pos", 0);
        name = nameList[pos];
        ivLogo.setImageResource(img[pos]);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome.setLayoutManager(layout);
        rvHome.addItemDecoration(new MyItemDecoration(this, LinearLayoutManager.VERTICAL));
        // initAdapter must run before getNewData, because getNewData calls
        // adapter.notifyDataSetChanged and the adapter would otherwise be null.
        initAdapter();
        getNewData(name);
    }

    @Override
    protected void initDate() {

    }


    @Override
    protected void setViewDate() {

    }

    private void initAdapter() {
        adapter = new CommonAdapter<XlcsBean.DataBean>(this, R.layout.item_question, mList) {
            @Override
            protected void convert(ViewHolder holder, XlcsBean.DataBean listBean, int position) {
                holder.setText(R.id.tv_title, listBean.getTitle());
            }
        };
        rvHome.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(XlcsActivity.this, XlcsDesActivity.class);
                // DataBean is Serializable. XlcsDesActivity reads the object back under the key
                // "resData".
                intent.putExtra("resData", mList.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void getNewData(String name) {
        baseShowWaiting();

        try {
            String json = ConvertUtils.toString(getAssets().open(name + ".json"));
            Gson gson = new Gson();
            XlcsBean xlcsBean = gson.fromJson(json, XlcsBean.class);
            if (xlcsBean != null) {
                List<XlcsBean.DataBean> list = xlcsBean.getData();
                if (list != null && list.size() > 0) {
                    // Clearing and refilling keeps the same list object the adapter holds. A null
                    // or empty parsed list leaves mList and the rows unchanged.
                    mList.clear();
                    mList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
            // Reached on success; the catch below dismisses the indicator when the asset cannot be
            // opened or read.
            baseDismissWaiting();
        } catch (IOException e) {
            e.printStackTrace();
            baseDismissWaiting();
        }
    }
}
