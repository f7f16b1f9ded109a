/*
 * Shows one question received from XlcsActivity, lets the user pick one answer, and reveals that
 * answer's content when tv_show is tapped. initView reads the Serializable DataBean from the
 * "resData" extra and takes its detail list. initDate fills the title views from the same object,
 * and setViewDate builds an adapter over the detail list. Tapping a row records its index in
 * select and its content in res. onViewClicked then shows res, or asks for a choice when res is
 * empty.
 */
package com.brivirel.tan.tan.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseActivity;
import com.brivirel.tan.tan.bean.XlcsBean;
import com.brivirel.tan.tan.utils.SingleToast;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class XlcsDesActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rvHome;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.tv_res)
    TextView tvRes;
    private CommonAdapter<XlcsBean.DataBean.DetailBean> adapter;
    private XlcsBean.DataBean resData;
    private List<XlcsBean.DataBean.DetailBean> list;
    /**
     * Content of the chosen answer. It stays empty until a row is tapped, and onViewClicked checks
     * for that.
     */
    private String res = "";
    /**
     * Index of the highlighted row, compared with each row's position in convert. It starts at 10
     * and changes only when a row is tapped.
     */
    private int select = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xlcs_des);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        // Must run before initDate and setViewDate, which both read resData or the list taken from
        // it.
        resData = (XlcsBean.DataBean) getIntent().getSerializableExtra("resData");
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome.setLayoutManager(layout);
        list = resData.getDetail();
    }

    @Override
    protected void initDate() {
        initTitleBar(R.id.titlebar, "心理测试");
        tvTitle.setText(resData.getTitle());
        tvName.setText(resData.getQuestion());
    }


    @Override
    protected void setViewDate() {
        adapter = new CommonAdapter<XlcsBean.DataBean.DetailBean>(this, R.layout.item_answer, list) {
            @Override
            protected void convert(ViewHolder holder, XlcsBean.DataBean.DetailBean detailBean, int position) {
                holder.setText(R.id.tv_gid, detailBean.getGid());
                holder.setText(R.id.tv_title, detailBean.getGval());
                // Only the row whose position equals select gets the highlight colour. Every other
                // row is reset to white, because a recycled holder may still carry an old
                // highlight.
                if (position == select) {
                    holder.setBackgroundRes(R.id.ll_ans, R.color.lan);
                } else {
                    holder.setBackgroundRes(R.id.ll_ans, R.color.white);
                }
            }
        };
        rvHome.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                select = position;
                res = list.get(position).getContent();
                // Rebinds all rows, so the previous highlight is cleared and the new one is drawn.
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    @OnClick(R.id.tv_show)
    public void onViewClicked() {
        // Before any tap, res is empty, so a toast asks for a choice. A tapped answer whose
        // content is empty also lands in this branch.
        if (TextUtils.isEmpty(res)) {
            SingleToast.toast(getBaseContext(), "请选择一个选项！");
        } else {
            tvRes.setText(res);
        }
    }
}
