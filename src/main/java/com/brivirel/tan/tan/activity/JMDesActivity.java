/*
 * Shows the content of one entry from 解梦.json, selected by the int extra "ID". onCreate's fixed
 * call order carries the flow: initView reads the id, initDate parses the asset into list under a
 * waiting indicator, and setViewDate then searches list. Because setViewDate runs last, both the
 * id and the list are in place before the search.
 */
package com.brivirel.tan.tan.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseActivity;
import com.brivirel.tan.tan.bean.JieMengBean;
import com.brivirel.tan.tan.utils.ConvertUtils;

import java.io.IOException;
import java.util.List;

public class JMDesActivity extends BaseActivity {

    @BindView(R.id.tv_des)
    TextView tvDes;

    private List<JieMengBean.ResultBean> list;
    /**
     * Read in initView before the search. It defaults to 0 when the extra is absent.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jmdes);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        id = getIntent().getIntExtra("ID", 0);
    }

    @Override
    protected void initDate() {

        baseShowWaiting();

        try {

            String json = ConvertUtils.toString(getAssets().open("解梦.json"));
            Gson gson = new Gson();
            JieMengBean jieMengBean = gson.fromJson(json, JieMengBean.class);
            if (jieMengBean != null) {
                list = jieMengBean.getResult();

            }


            baseDismissWaiting();

        } catch (IOException e) {
            e.printStackTrace();
            baseDismissWaiting();
        }

    }

    @Override
    protected void setViewDate() {

        // Linear scan that stops at the first entry whose ID equals id. With no match, neither the
        // text nor the title bar is set.
        for (int i = 0; i < list.size(); i++) {
            int Myid = list.get(i).getID();

            if (Myid == id) {
                // The entry's context is HTML, which fromHtml renders as styled text.
                tvDes.setText(Html.fromHtml(list.get(i).getContext()));

                // The title bar is initialized only here, so it takes the matched entry's title.
                initTitleBar(R.id.titlebar, list.get(i).getTitle());
                break;
            }
        }
    }
}
