/*
 * Shows topics for one of twelve entries chosen by the caller, fetched over HTTP and listed in a
 * RecyclerView. The intent's position extra picks both the header image from sxpicbig and the
 * query value from codeList, so the two arrays must stay in the same order. setViewDate sends a
 * GET request. The callback then either shows a network-failure toast, or parses the body with
 * Gson and installs an adapter over the returned data list.
 */
package com.brivirel.tan.tan.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseActivity;
import com.brivirel.tan.tan.bean.SXQMBean;
import com.brivirel.tan.tan.utils.SingleToast;
import com.brivirel.tan.tan.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class SXQMActivity extends BaseActivity {
    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    /**
     * Index into sxpicbig and codeList, read in initView. Valid values are 0 to 11, since each
     * array has 12 entries.
     */
    private int position;
    private List<SXQMBean.DataBean> list;
    /**
     * Header images, one per index; entry i belongs with codeList[i].
     */
    private Integer[] sxpicbig = {R.drawable.sxd_shu_big, R.drawable.sxd_niu_big,
            R.drawable.sxd_hu_big, R.drawable.sxd_tu_big,
            R.drawable.sxd_long_big, R.drawable.sxd_she_big, R.drawable.sxd_ma_big,
            R.drawable.sxd_yang_big, R.drawable.sxd_hou_big,
            R.drawable.sxd_ji_big, R.drawable.sxd_gou_big, R.drawable.sxd_zhu_big};
    /**
     * Percent-encoded query values appended to the request URL, one per index, in the same order
     * as sxpicbig.
     */
    private String[] codeList = {"%E9%BC%A0", "%E7%89%9B", "%E8%99%8E", "%E5%85%94", "%E9%BE%99",
            "%E8%9B%87", "%E9%A9%AC", "%E7%BE%8A", "%E7%8C%B4", "%E9%B8%A1", "%E7%8B%97", "%E7%8C%AA"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sxqm);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        initTitleBar(R.id.titlebar, title);
        // Defaults to 0 when the extra is absent, so the first image and first query value are
        // used. For example, position 4 selects sxpicbig[4] here and codeList[4] in the request.
        position = getIntent().getIntExtra("position", 0);
        ivPic.setImageResource(sxpicbig[position]);
    }

    @Override
    protected void initDate() {
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome.setLayoutManager(layout);
        // MyItemDecoration draws the separators between the vertical rows.
        rvHome.addItemDecoration(new MyItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    protected void setViewDate() {
        // The waiting indicator stays up until one of the two callbacks below dismisses it.
        baseShowWaiting();
        // position must already be set by initView, because it picks the query value here.
        OkHttpUtils.get()
                .url("http://api.jiamingbaobao.com/index.php/api/tool/GetZodiacTopics?zodiac=" + codeList[position])
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                baseDismissWaiting();
                SingleToast.toast(getBaseContext(), getString(R.string.net_failed));
            }

            @Override
            public void onResponse(String response, int id) {
                // The indicator is dismissed before parsing, so it closes even when parsing throws
                // into the catch below.
                baseDismissWaiting();
                try {
                    Gson gson = new Gson();
                    SXQMBean sxqmBean = gson.fromJson(response, SXQMBean.class);
                    if (sxqmBean != null) {
                        list = sxqmBean.getData();
                        // A null or empty data list installs no adapter, which leaves the list
                        // blank and shows no message.
                        if (list != null && list.size() > 0) {
                            CommonAdapter<SXQMBean.DataBean> adapter1 = new CommonAdapter<SXQMBean.DataBean>(SXQMActivity.this, R.layout.item_sxqm, list) {
                                @Override
                                protected void convert(ViewHolder holder, SXQMBean.DataBean dataBean, int position) {
                                    holder.setText(R.id.tv_title, dataBean.getTitle());
                                    holder.setText(R.id.tv_des, dataBean.getBody());
                                }
                            };
                            rvHome.setAdapter(adapter1);
                        }

                    }
                } catch (Exception e) {
                    // An answer that is not JSON, such as an error page.
                    SingleToast.toast(getBaseContext(), getString(R.string.net_failed));
                    e.printStackTrace();
                }
            }
        });
    }
}
