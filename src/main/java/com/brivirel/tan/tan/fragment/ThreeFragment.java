/*
 * Shows three lists on one screen: a four-column grid of ten categories, a three-column grid of
 * six shortcuts that each open another activity, and a list of results from a keyword search sent
 * over HTTP. initView sets up the layouts and attaches the result adapter to mengList while that
 * list is still empty. requestServerData boxes the drawable ids and attaches the two grid
 * adapters. The check button validates the keyword and starts the request, whose response replaces
 * mengList's contents in place and refreshes the adapter, so the adapter, its click listener and
 * the response handler all share one list object.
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
import android.widget.TextView;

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
import com.brivirel.tan.tan.activity.QQDSActivity;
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

public class ThreeFragment extends BaseFragment {

    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.bt_check)
    Button btCheck;
    @BindView(R.id.as_title)
    TextView asTitle;
    @BindView(R.id.rv_jm)
    RecyclerView rvJm;
    @BindView(R.id.rv_list)
    RecyclerView rvlist;
    @BindView(R.id.rv_meng)
    RecyclerView rvMeng;
    /**
     * Boxed copies of jmpic and typepic that the grid adapters bind to; requestServerData appends
     * to them without clearing them first.
     */
    private ArrayList<Integer> jmpicList = new ArrayList<Integer>();
    private ArrayList<Integer> typepicList = new ArrayList<Integer>();

    /**
     * Parallel to jmpic: index i names the category whose picture is jmpic[i]. convert and the
     * click handler index this array by row position, so both arrays need the same length, ten
     * here.
     */
    private String[] jmNameList = new String[]{"生活类", "情爱类", "人物类", "身体类", "鬼神类", "动物类",
            "植物类", "建筑类", "物品类", "自然类"};
    private Integer[] jmpic = new Integer[]{R.drawable.dr_shl, R.drawable.dr_qal, R.drawable.dr_rwl, R.drawable.dr_stl, R.drawable.dr_gsl, R.drawable.dr_dwl,
            R.drawable.dr_zwl, R.drawable.dr_jzl, R.drawable.dr_wpl, R.drawable.dr_zrl};

    /**
     * Parallel to typepic, with six entries each; the switch in initTypeadapter maps positions 0
     * to 5 in this same order to their activities, so reordering one means reordering all three.
     */
    private String[] typeNameList = new String[]{"求签断事", "开运灵符", "痣相解析", "节日大全", "命理", "面相分析"};
    private Integer[] typepic = new Integer[]{R.drawable.type_qqds, R.drawable.type_kylf, R.drawable.type_zxfx, R.drawable.type_jrdq, R.drawable.type_ml, R.drawable.type_mxfx};

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_three, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    protected void initView() {
        // Four columns: the ten category tiles lay out as rows of 4, 4 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rvJm.setLayoutManager(gridLayoutManager);
        // Turning off nested scrolling leaves scrolling to an enclosing nested-scrolling parent,
        // so the grids and the result list move together rather than each on its own.
        rvJm.setNestedScrollingEnabled(false);
        // Three columns: the six shortcut tiles make two full rows.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 3);
        rvlist.setLayoutManager(gridLayoutManager1);
        rvlist.setNestedScrollingEnabled(false);
        rvlist.addItemDecoration(new MyItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL));

        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvMeng.setLayoutManager(layout);
        rvMeng.addItemDecoration(new MyItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        rvMeng.setNestedScrollingEnabled(false);
        // madapter is created here; onResponse calls notifyDataSetChanged on it and would fail if
        // it were still null.
        initMengList();
    }


    private CommonAdapter<MengBean.ResultBean> madapter;

    private void initMengList() {
        // mengList is initialised at its declaration further down, and field initialisers run
        // before any method, so the adapter gets a non-null, empty list here.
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
                Intent intent = new Intent(getActivity(), MengDesActivity.class);
                // The id and title are read from mengList at click time, so they come from the
                // latest search.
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

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestServerData() {

        // Copies the ten and six drawable ids one by one, boxing each int into the lists that the
        // grid adapters use.
        for (int i = 0; i < jmpic.length; i++) {
            jmpicList.add(jmpic[i]);
        }
        for (int i = 0; i < typepic.length; i++) {
            typepicList.add(typepic[i]);
        }
        initJMadapter();
        initTypeadapter();

    }

    private void initJMadapter() {
        CommonAdapter<Integer> adapter = new CommonAdapter<Integer>(getActivity(), R.layout.item_pic3, jmpicList) {

            @Override
            protected void convert(ViewHolder holder, Integer s, int position) {
                ImageView imageView = holder.getView(R.id.iv_pic);
                // s is a drawable resource id, which Glide loads like any other source.
                Glide.with(getActivity()).load(s).into(imageView);
                holder.setText(R.id.tv_name, jmNameList[position]);
            }
        };
        rvJm.setAdapter(adapter);//设置适配器
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // JMActivity gets the category label and its index, 0 to 9, as "pos".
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

    private void initTypeadapter() {
        CommonAdapter<Integer> adapter = new CommonAdapter<Integer>(getActivity(), R.layout.item_pic2, typepicList) {
            @Override
            protected void convert(ViewHolder holder, Integer s, int position) {
                ImageView imageView = holder.getView(R.id.iv_pic);
                Glide.with(getActivity()).load(s).into(imageView);
                holder.setText(R.id.tv_name, typeNameList[position]);
            }
        };
        rvlist.setAdapter(adapter);//设置适配器
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Positions follow typeNameList; the grid has only six rows, so no position falls
                // outside the cases.
                switch (position) {
                    case 0:// 求签断事
                        startActivity(QQDSActivity.class);
                        break;
                    case 1:// 开运灵符
                        startActivity(KYLFActivity.class);
                        break;
                    case 2:// 痣相解析
                        startActivity(ZXJXActivity.class);
                        break;
                    case 3:// 节日大全
                        startActivity(JRDQActivity.class);
                        break;
                    case 4:// 命理
                        startActivity(MLActivity.class);
                        break;
                    case 5:// 面相分析
                        // The last shortcut reuses SXXGActivity and sets its title through the
                        // "title" extra instead of opening an activity of its own.
                        Intent intent = new Intent(getActivity(), SXXGActivity.class);
                        intent.putExtra("title","面相分析");
                        startActivity(intent);
                        break;

                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }




    @OnClick(R.id.bt_check)
    public void onViewClicked() {
        // Trimming first means input of only spaces counts as empty and just shows a prompt, with
        // no request sent.
        String keyword = etNum.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            SingleToast.toast(getActivity(), "请输入需要查询的关键字");
        } else {
            initMengData(keyword);
        }

    }

    private List<MengBean.ResultBean> mengList = new ArrayList<>();

    private void initMengData(String keyword) {
        baseShowWaiting();
        // Uri.encode percent-encodes the keyword so that spaces, & or non-ASCII text cannot break
        // the query string; for example, a b&c becomes a%20b%26c.
        OkHttpUtils.get().url("http://v.juhe.cn/dream/query?key=YOUR_JUHE_API_KEY&q=" + Uri.encode(keyword)).build().
                execute(new StringCallback() {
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
                        // The keyboard is hidden only once an answer arrives, not on error.
                        hide_keyboard();
                        try {
                            Gson gson = new Gson();
                            MengBean mengBean = gson.fromJson(response, MengBean.class);
                            List<MengBean.ResultBean> result = mengBean.getResult();
                            // An answer with no results leaves the earlier results on screen and
                            // only shows a message.
                            if (result != null && result.size() > 0) {
                                SingleToast.toast(getActivity(), "查询成功");
                                // The list is cleared and refilled in place rather than replaced,
                                // because madapter and the click listener hold this same object;
                                // assigning a new list would leave them showing the old one.
                                mengList.clear();
                                mengList.addAll(result);
                                madapter.notifyDataSetChanged();
                            } else {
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

    public void hide_keyboard() {
        // Using the decor view's window token hides the keyboard no matter which view in the
        // window has focus. It needs the fragment to be attached, which onResponse checks just
        // before calling it.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }
}
