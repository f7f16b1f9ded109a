/*
 * Builds a dream lookup screen: a four-column grid of ten dream categories, a keyword search whose
 * results fill a second list, and tiles that open other screens. The grid is driven by two
 * parallel arrays, jmNameList and jmpic, read at the same position, and its adapter is built in
 * requestServerData once jmpicList has been filled. The result list's adapter is built in initView
 * over mengList, which stays empty until a search succeeds. initMengData sends the keyword to a
 * remote dream query endpoint through OkHttpUtils and, on a non-empty result, replaces mengList
 * and refreshes the list. A click in either list starts a detail activity for the chosen entry.
 */
package com.brivirel.tan.tan.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.activity.JMActivity;
import com.brivirel.tan.tan.activity.JRDQActivity;
import com.brivirel.tan.tan.activity.KYLFActivity;
import com.brivirel.tan.tan.activity.MLActivity;
import com.brivirel.tan.tan.activity.MengDesActivity;
import com.brivirel.tan.tan.activity.SXXGActivity;
import com.brivirel.tan.tan.activity.ZXJXActivity;
import com.brivirel.tan.tan.base.BaseFragment;
import com.brivirel.tan.tan.bean.MengBean;
import com.brivirel.tan.tan.utils.SingleToast;
import com.brivirel.tan.tan.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Fragment2 extends BaseFragment {
    @BindView(R.id.ll_mlfx)
    LinearLayout llMlfx;
    @BindView(R.id.ll_mxfx)
    LinearLayout llMxfx;
    @BindView(R.id.ll_zxfx)
    LinearLayout llZxfx;
    @BindView(R.id.ll_kylf)
    LinearLayout llKylf;
    @BindView(R.id.ll_jrdq)
    LinearLayout llJrdq;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.bt_check)
    Button btCheck;
    @BindView(R.id.rv_jm)
    RecyclerView rvJm;
    @BindView(R.id.rv_meng)
    RecyclerView rvMeng;
    /**
     * Starts empty and is given the ten ids of jmpic in requestServerData; the grid adapter reads
     * this list.
     */
    private ArrayList<Integer> jmpicList = new ArrayList<>();
    /**
     * Parallel to jmpic: names and images line up by index, so one grid position picks both, and
     * the two arrays must keep the same length and order.
     */
    private String[] jmNameList = new String[]{"生活类", "情爱类", "人物类", "身体类", "鬼神类", "动物类", "植物类", "建筑类", "物品类", "自然类"};
    private Integer[] jmpic = new Integer[]{
            R.drawable.dr_shl,
            R.drawable.dr_qal,
            R.drawable.dr_rwl,
            R.drawable.dr_stl,
            R.drawable.dr_gsl,
            R.drawable.dr_dwl,
            R.drawable.dr_zwl,
            R.drawable.dr_jzl,
            R.drawable.dr_wpl,
            R.drawable.dr_zrl
    };
    /**
     * Created in initMengList during initView, so it exists before any search can notify it.
     */
    private CommonAdapter<MengBean.ResultBean> madapter;

    private List<MengBean.ResultBean> mengList = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_2, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {
        // Four columns, so the ten categories fill three rows, the last holding two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rvJm.setLayoutManager(gridLayoutManager);
        rvJm.setNestedScrollingEnabled(false);

        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvMeng.setLayoutManager(layout);
        rvMeng.addItemDecoration(new MyItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        rvMeng.setNestedScrollingEnabled(false);


        initMengList();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestServerData() {
        // Copies the array into the list the grid reads and then builds its adapter; the grid
        // shows nothing until this runs.
        for (int i = 0; i < jmpic.length; i++) {
            jmpicList.add(jmpic[i]);
        }

        initJMadapter();
    }

    private void initJMadapter() {
        CommonAdapter<Integer> jmadapter = new CommonAdapter<Integer>(getActivity(), R.layout.item_pic3, jmpicList) {
            @Override
            protected void convert(ViewHolder holder, Integer pic, int position) {
                ImageView imageView = holder.getView(R.id.iv_pic);
                Glide.with(getActivity())
                        .load(pic)
                        .into(imageView);
                // The name comes from jmNameList at the image's position, e.g. position 3 shows
                // dr_stl with 身体类.
                holder.setText(R.id.tv_name, jmNameList[position]);
            }
        };
        rvJm.setAdapter(jmadapter);
        jmadapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // JMActivity gets the category name under "titleName" and its index, 0 to 9, under
                // "pos".
                Intent intent = new Intent(getActivity(), JMActivity.class);
                intent.putExtra("titleName", jmNameList[position]);
                intent.putExtra("pos", position);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @OnClick({R.id.bt_check, R.id.ll_mlfx, R.id.ll_mxfx, R.id.ll_zxfx, R.id.ll_kylf, R.id.ll_jrdq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_check:
                // Trimmed, so input made only of spaces counts as empty and is stopped with a
                // toast before any request or waiting dialog.
                String keyword = etNum.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    SingleToast.toast(getActivity(), "请输入需要查询的关键字");
                    return;
                }
                initMengData(keyword);
                break;
            case R.id.ll_mlfx:
                startActivity(MLActivity.class);
                break;
            case R.id.ll_mxfx:
                // SXXGActivity is reused here with its own "title" extra; Fragment1 opens the same
                // activity with a different title.
                Intent intent = new Intent(getActivity(), SXXGActivity.class);
                intent.putExtra("title", "面相分析");
                startActivity(intent);
                break;
            case R.id.ll_zxfx:
                startActivity(ZXJXActivity.class);
                break;
            case R.id.ll_kylf:
                startActivity(KYLFActivity.class);
                break;
            case R.id.ll_jrdq:
                startActivity(JRDQActivity.class);
                break;
        }
    }

    private void initMengList() {

        // Each row shows a result's title and description.
        madapter = new CommonAdapter<MengBean.ResultBean>(getActivity(), R.layout.item_meng, mengList) {
            @Override
            protected void convert(ViewHolder holder, MengBean.ResultBean resultBean, int position) {
                holder.setText(R.id.tv_title, resultBean.getTitle());
                holder.setText(R.id.tv_des, resultBean.getDes());
            }
        };
        rvMeng.setAdapter(madapter);
        madapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Passes the clicked result's id and title on; position indexes mengList in
                // display order.
                Intent intent = new Intent(getActivity(), MengDesActivity.class);
                intent.putExtra("id", mengList.get(position).getId());
                intent.putExtra("titleName", mengList.get(position).getTitle());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    /**
     * Runs one query for the keyword. The spinner is dismissed first in both callbacks, or with
     * the view once the user has left, so it never outlives the request.
     */
    private void initMengData(String keyword) {
        baseShowWaiting();
        OkHttpUtils
                .get()
                .url("http://v.juhe.cn/dream/query?key=YOUR_JUHE_API_KEY&q=" + Uri.encode(keyword))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The user has left the screen: there is nothing left to show the answer on.
                        if (getActivity() == null) {
                            return;
                        }
                        baseDismissWaiting();
                        SingleToast.toast(getActivity(), getString(R.string.net_failed));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The user has left the screen: there is nothing left to show the answer on.
                        if (getActivity() == null) {
                            return;
                        }
                        baseDismissWaiting();
                        // Hidden before the body is parsed, so the keyboard closes even when
                        // parsing fails or nothing is found.
                        hide_keyboard();
                        try {
                            Gson gson = new Gson();
                            MengBean mengBean = gson.fromJson(response, MengBean.class);
                            List<MengBean.ResultBean> result = mengBean.getResult();
                            // A null or empty result gives a "nothing found" toast and leaves the
                            // earlier results on screen.
                            if (result != null && result.size() > 0) {
                                SingleToast.toast(getActivity(), "查询成功");
                                // Replaces rather than appends, so each search shows only its own
                                // results.
                                mengList.clear();
                                mengList.addAll(result);
                                madapter.notifyDataSetChanged();
                            }else{
                                SingleToast.toast(getActivity(), "没有查到相关数据");
                            }
                        } catch (Exception e) {
                            // An empty answer or one that is not JSON, such as an error page.
                            SingleToast.toast(getActivity(), getString(R.string.net_failed));
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 隐藏键盘
     */
    public void hide_keyboard() {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's window token hides the keyboard whichever view holds focus; flag 0 adds
        // no extra conditions on hiding.
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }
}
