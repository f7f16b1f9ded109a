/*
 * Shows a news item. The title, time and a summary come from intent extras and appear at once. The
 * full body is then fetched from Constant.HOME_DES joined with the "api" extra, and replaces the
 * summary as rendered HTML. initView reads the api value and initDate fills the three text views,
 * both before setViewDate starts the request.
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
import com.brivirel.tan.tan.bean.NewsDesBean;
import com.brivirel.tan.tan.config.Constant;
import com.brivirel.tan.tan.utils.SingleToast;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class NewsDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ptime)
    TextView tvPtime;
    @BindView(R.id.tv_event)
    TextView tvEvent;

    /**
     * Suffix added as-is to Constant.HOME_DES to form the request URL. It is read from the "api"
     * extra in initView.
     */
    private String api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        initView();
        initDate();
        // initDate fills tvEvent with the summary the callers put under "titleName". It stays
        // visible until a successful response overwrites it.
        setViewDate();
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titlebar,titleName);
        api = getIntent().getStringExtra("api");
    }

    @Override
    protected void setViewDate() {
        baseShowWaiting();
        OkHttpUtils.get().url(Constant.HOME_DES+api)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a server_interface_error toast appears. The text views keep what
                        // initDate put in them.
                        SingleToast.toast(getBaseContext(), getString(R.string.server_interface_error));
                        baseDismissWaiting();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        baseDismissWaiting();
                        try {
                            Gson gson = new Gson();
                            NewsDesBean newsDesBean = gson.fromJson(response, NewsDesBean.class);
                            if (newsDesBean!=null){
                                // Html.fromHtml turns the body's markup into styled text, so tags
                                // in the content are rendered instead of shown literally.
                                tvEvent.setText(Html.fromHtml(newsDesBean.getContent()));
                            }
                        } catch (Exception e) {
                            // A parse failure is only logged, and no toast is shown for it.
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void initDate() {
        // Each extra goes straight into its view. A missing extra gives null, which shows as empty
        // text.
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvPtime.setText(getIntent().getStringExtra("time"));
        tvEvent.setText(getIntent().getStringExtra("titleName"));
    }
}
