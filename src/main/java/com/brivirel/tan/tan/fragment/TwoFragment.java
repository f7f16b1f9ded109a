/*
 * Drives a naming screen in three ways. First, a four-column grid of the twelve zodiac signs opens
 * SXQMActivity for the tapped sign. Second, a set of buttons starts the naming activities, each
 * with a title extra. Third, a one-character query field fetches dictionary details for that
 * character and shows them in seven text views. The zodiac grid is filled in requestServerData,
 * which copies sxpic into sxpicList and then builds the adapter. The dictionary answer arrives in
 * an OkHttp callback, which checks that the fragment still has an activity before it touches the
 * views.
 */
package com.brivirel.tan.tan.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.brivirel.tan.tan.activity.QM1Activity;
import com.brivirel.tan.tan.activity.QM2Activity;
import com.brivirel.tan.tan.activity.QM3Activity;
import com.brivirel.tan.tan.activity.SXQMActivity;
import com.brivirel.tan.tan.base.BaseFragment;
import com.brivirel.tan.tan.bean.WordsBean;
import com.brivirel.tan.tan.utils.SingleToast;
import com.brivirel.tan.tan.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class TwoFragment extends BaseFragment {
    @BindView(R.id.as_title)
    TextView asTitle;
    @BindView(R.id.rv_sxqm)
    RecyclerView rvSxqm;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.bt_check)
    Button btCheck;
    @BindView(R.id.tv_ywqm)
    TextView tvYwqm;
    @BindView(R.id.tv_xmqm)
    TextView tvXmqm;
    @BindView(R.id.tv_scqm)
    TextView tvScqm;
    @BindView(R.id.tv_lyqm)
    TextView tvLyqm;
    @BindView(R.id.tv_sbtqm)
    TextView tvSbtqm;
    @BindView(R.id.tv_szqm)
    TextView tvSzqm;
    @BindView(R.id.tv_1)
    TextView mTv_1;
    @BindView(R.id.tv_2)
    TextView mTv_2;
    @BindView(R.id.tv_3)
    TextView mTv_3;
    @BindView(R.id.tv_4)
    TextView mTv_4;
    @BindView(R.id.tv_5)
    TextView mTv_5;
    @BindView(R.id.tv_6)
    TextView mTv_6;
    @BindView(R.id.tv_7)
    TextView mTv_7;

    /**
     * Adapter backing list, filled from sxpic in requestServerData; row i pairs with
     * sxNameList[i].
     */
    private ArrayList<Integer> sxpicList = new ArrayList<>();
    /**
     * Twelve names, indexed by grid position in the same order as the twelve sxpic drawables.
     */
    private String[] sxNameList = {"子鼠", "丑牛", "寅虎", "卯兔", "辰龙",
            "巳蛇", "午马", "未羊", "申猴", "酉鸡", "戌狗", "亥猪"};
    private Integer[] sxpic = new Integer[]{R.drawable.sx_shu,
            R.drawable.sx_niu,
            R.drawable.sx_hu,
            R.drawable.sx_tu,
            R.drawable.sx_long,
            R.drawable.sx_she,
            R.drawable.sx_ma,
            R.drawable.sx_yang,
            R.drawable.sx_hou,
            R.drawable.sx_ji,
            R.drawable.sx_gou,
            R.drawable.sx_zhu};


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_two, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {
        // Four columns turn the twelve signs into three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rvSxqm.setLayoutManager(gridLayoutManager);
        // The grid does not scroll by itself; it moves with the scrolling parent it sits in.
        rvSxqm.setNestedScrollingEnabled(false);
        rvSxqm.addItemDecoration(new MyItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL));

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestServerData() {
        // Each call appends all twelve ids to sxpicList again.
        for (int i = 0; i < sxpic.length; i++) {
            sxpicList.add(sxpic[i]);
        }
        initSXadapter();
    }

    /**
     * One handler serves all nine clickable ids and branches on the id of the view that was
     * clicked.
     */
    @OnClick({R.id.bt_check, R.id.tv_shuang, R.id.tv_dan, R.id.tv_ywqm, R.id.tv_xmqm, R.id.tv_scqm, R.id.tv_lyqm, R.id.tv_sbtqm, R.id.tv_szqm})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.bt_check:
                // Input is trimmed, so a value made only of spaces counts as empty.
                String word = etNum.getText().toString().trim();
                // matches() must cover the whole input, so exactly one character in U+4E00 to
                // U+9FA5 passes. For example, "张" is sent to getWordInfo, while "张三" or "a" get
                // the "请输入汉字" toast.
                Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
                if (TextUtils.isEmpty(word)) {
                    SingleToast.toast(getActivity(), "请输入需要查询的姓氏");
                    return;
                } else {
                    Matcher m = p.matcher(word);
                    if (m.matches()) {
                        getWordInfo(word);
                    } else {
                        SingleToast.toast(getActivity(), "请输入汉字");
                    }
                }
                break;
            // The single-character and two-character options open the same activity and differ
            // only in the title and the "type" extra.
            case R.id.tv_dan:
                intent = new Intent(getActivity(), QM1Activity.class);
                intent.putExtra("titleName", "单字取名");
                intent.putExtra("type", "单");
                startActivity(intent);
                break;
            case R.id.tv_shuang:
                intent = new Intent(getActivity(), QM1Activity.class);
                intent.putExtra("titleName", "双字取名");
                intent.putExtra("type", "双");
                startActivity(intent);
                break;
            // These QM2Activity entries pass only a title, so that title is what tells the naming
            // styles apart.
            case R.id.tv_ywqm:
                intent = new Intent(getActivity(), QM2Activity.class);
                intent.putExtra("titleName", "英文取名");
                startActivity(intent);
                break;
            case R.id.tv_xmqm:
                intent = new Intent(getActivity(), QM2Activity.class);
                intent.putExtra("titleName", "小名取名");
                startActivity(intent);
                break;
            case R.id.tv_scqm:
                intent = new Intent(getActivity(), QM2Activity.class);
                intent.putExtra("titleName", "诗词取名");
                startActivity(intent);
                break;
            case R.id.tv_lyqm:
                intent = new Intent(getActivity(), QM2Activity.class);
                intent.putExtra("titleName", "论语取名");
                startActivity(intent);
                break;
            // Twins naming is the only option that opens QM3Activity.
            case R.id.tv_sbtqm:
                intent = new Intent(getActivity(), QM3Activity.class);
                intent.putExtra("titleName", "双胞胎取名");
                startActivity(intent);
                break;
            case R.id.tv_szqm:
                intent = new Intent(getActivity(), QM2Activity.class);
                intent.putExtra("titleName", "四字取名");
                startActivity(intent);

                break;
        }
    }

    /**
     * Queries the dictionary endpoint for one character. The waiting indicator shown here is
     * dismissed in both callbacks, or with the view once the user has left.
     */
    private void getWordInfo(String word) {
        baseShowWaiting();
        OkHttpUtils
                .get()
                .url("http://apicloud.mob.com/appstore/dictionary/query")
                .addParams("key", "YOUR_MOB_APP_KEY")
                .addParams("name", word)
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
                        hide_keyboard();
                        // Each response is parsed into WordsBean; result and msg are handled
                        // separately, so fields may be filled and a message still shown.
                        Gson gson = new Gson();
                        try {
                            WordsBean bean = gson.fromJson(response, WordsBean.class);
                            WordsBean.ResultBean result = bean.result;
                            if (result != null) {
                                mTv_1.setText(result.name);
                                mTv_2.setText(result.wubi);
                                mTv_3.setText(result.bushou);
                                // Appending "" turns the stroke count into text, so setText gets a
                                // string rather than a number.
                                mTv_4.setText(result.bihua + "");
                                mTv_5.setText(result.pinyin);
                                mTv_6.setText(result.brief);
                                mTv_7.setText(result.detail);
                            }
                            // Any msg other than "success" is shown to the user as is.
                            if (!bean.msg.equals("success")) {
                                SingleToast.toast(getActivity(), bean.msg);
                            }
                        } catch (RuntimeException e) {
                            SingleToast.toast(getActivity(), "请求数据频率过快");
                        }
                    }
                });
    }

    private void initSXadapter() {
        CommonAdapter<Integer> adapter = new CommonAdapter<Integer>(getActivity(), R.layout.item_pic2, sxpicList) {
            @Override
            protected void convert(ViewHolder holder, Integer s, int position) {

                // Each item is a drawable id, and Glide loads it into the row's image view.
                ImageView imageView = holder.getView(R.id.iv_pic);
                Glide.with(getActivity())
                        .load(s)
                        .into(imageView);

                // The name is taken from sxNameList at the same position as the image.
                holder.setText(R.id.tv_name, sxNameList[position]);

            }
        };
        rvSxqm.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The detail screen receives both the sign's name and its 0–11 grid position.
                Intent intent = new Intent(getActivity(), SXQMActivity.class);
                intent.putExtra("title", sxNameList[position]);
                intent.putExtra("position", position);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    /**
     * Needs an attached activity: it reads the input manager and window token from getActivity().
     * onResponse calls it only after its null check.
     */
    public void hide_keyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }


}
