/*
 * Fetches the detail lines for one dream entry from a remote query service and shows them as a
 * plain list. initView takes the entry id from the "id" extra, initDate creates the adapter over
 * mengList, and only then does setViewDate send the GET request. The request's callback refills
 * mengList and notifies the adapter. A network error and an unreadable answer both hide the
 * waiting indicator and show the same net_failed toast.
 */
package com.brivirel.tan.tan.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseActivity;
import com.brivirel.tan.tan.bean.MengDesBean;
import com.brivirel.tan.tan.utils.SingleToast;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MengDesActivity extends BaseActivity {
    @BindView(R.id.rv_home)
    RecyclerView rvHome;

    private String id;
    /**
     * Shared by the adapter and the response callback. It is cleared and refilled in place, never
     * replaced, because the adapter keeps this reference.
     */
    private List<String> mengList=new ArrayList<>();
    private CommonAdapter<String> madapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dgzr);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        // Read here so it is set before setViewDate appends it to the query string.
        id = getIntent().getStringExtra("id");
        initTitleBar(R.id.titlebar, titleName);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome.setLayoutManager(layout);
    }

    @Override
    protected void initDate() {
        initMengList();
    }

    @Override
    protected void setViewDate() {
        baseShowWaiting();
        OkHttpUtils.get().url("http://v.juhe.cn/dream/queryid?key=YOUR_JUHE_API_KEY&id="+id)
                .build()
                .execute(new StringCallback() {
                    // The callback's id parameter hides the field of the same name. It is the HTTP
                    // library's request id, not the dream entry id.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        baseDismissWaiting();
                        SingleToast.toast(MengDesActivity.this, getString(R.string.net_failed));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        baseDismissWaiting();
                        try {
                            Gson gson = new Gson();
                            MengDesBean mengBean = gson.fromJson(response, MengDesBean.class);
                            // If Gson returns null, as it does for an empty body, this call throws
                            // NullPointerException, and the catch below turns that into the
                            // failure toast.
                            MengDesBean.ResultBean result = mengBean.getResult();
                            if (result != null) {
                                List<String> list = result.getList();
                                // A missing or empty list leaves mengList as it was, so on a first
                                // load the screen stays blank.
                                if (list != null && list.size() > 0) {
                                    mengList.clear();
                                    mengList.addAll(list);
                                    madapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            // An empty answer or one that is not JSON, such as an error page.
                            SingleToast.toast(MengDesActivity.this, getString(R.string.net_failed));
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initMengList() {
        madapter = new CommonAdapter<String>(this, R.layout.item_text2, mengList) {
            @Override
            protected void convert(ViewHolder holder, String resultBean, int position) {
                // Each line is shown as-is in the tv_time view of item_text2.
                holder.setText(R.id.tv_time, resultBean);
            }
        };
        rvHome.setAdapter(madapter);
    }
}
