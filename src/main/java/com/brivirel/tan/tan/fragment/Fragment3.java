/*
 * Shows a three-column grid of naming categories, each opening a naming screen, plus a box that
 * looks up one Chinese character in an online dictionary. Each tile takes its title from nameList
 * and its subtitle from codeList at the same index. The first eight tiles each open one of three
 * naming activities with fixed extras, and every later tile opens the zodiac naming screen with
 * its index shifted down by eight. A lookup runs from the check button through onViewClicked,
 * which validates the input, to getWordInfo, which sends an HTTP GET and writes the parsed fields
 * into seven text views.
 */
package com.brivirel.tan.tan.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.activity.QM1Activity;
import com.brivirel.tan.tan.activity.QM2Activity;
import com.brivirel.tan.tan.activity.QM3Activity;
import com.brivirel.tan.tan.activity.SXQMActivity;
import com.brivirel.tan.tan.base.BaseFragment;
import com.brivirel.tan.tan.bean.WordsBean;
import com.brivirel.tan.tan.utils.SingleToast;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class Fragment3 extends BaseFragment {


    /**
     * These fields are filled by the ButterKnife bind in createView and are null until that bind
     * has run.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.bt_check)
    Button btCheck;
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
     * Tile titles in display order; the click handler depends on this order, with the first eight
     * handled case by case and the last twelve matching sxNameList in the same order.
     */
    private String [] nameList={"单字取名","双字取名","英文取名","小名取名","诗词取名","论语取名","四字取名","双胞胎取名","子鼠取名","丑牛取名","寅虎取名","卯兔取名",
                                "辰龙取名","巳蛇取名","午马取名","未羊取名","申猴取名","酉鸡取名","戌狗取名","亥猪取名"};
    /**
     * Subtitles paired with nameList by index, so both arrays must keep the same length and order,
     * or convert shows mismatched text or reads past the end.
     */
    private String [] codeList={"word name","two name","english name","nick name","poetry name","analect name","four name","double name","rat name","cow name",
                                "tiger name","rabbit name","dragon name","snake name","horse name","sheep name","monkey name","chicken name","dog name","pig name"};
    /**
     * Backing list for the grid: initView fills it from nameList, and the adapter built in
     * initListener reads this same list.
     */
    private List<String> mList=new ArrayList<>();
    /**
     * Indexed by tile position minus eight, so tile 8 maps to index 0 and tile 19 to index 11.
     */
    private String[] sxNameList={"子鼠","丑牛","寅虎","卯兔","辰龙","巳蛇","午马","未羊","申猴","酉鸡","戌狗","亥猪"};
    private Integer[] sxpic =new Integer[]{
            R.drawable.sx_shu,R.drawable.sx_niu,R.drawable.sx_hu,R.drawable.sx_tu,
            R.drawable.sx_long,R.drawable.sx_she,R.drawable.sx_ma,R.drawable.sx_yang,
            R.drawable.sx_hou,R.drawable.sx_ji,R.drawable.sx_gou,R.drawable.sx_zhu};

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the root element's layout params are not
        // resolved against the container.
        View rootView = inflater.inflate(R.layout.fragment_3, null);
        // This fills every @BindView field; the returned Unbinder is not kept anywhere in this
        // class.
        ButterKnife.bind(this, rootView);
        return rootView;

    }


    @Override
    protected void initView() {
        // With three columns, the twenty tiles form six full rows plus a last row of two.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),3);
        rvList.setLayoutManager(gridLayoutManager);
        // Nested scrolling is turned off so the grid does not take part in a parent's nested
        // scrolling.
        rvList.setNestedScrollingEnabled(false);
        mList.addAll(Arrays.asList(nameList));

    }

    @Override
    protected void initListener() {
        // Each tile shows the title from mList and the subtitle from codeList at the same adapter
        // position.
        CommonAdapter<String> adapter=new CommonAdapter<String>(getActivity(),R.layout.item_qm,mList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_title,s);
                holder.setText(R.id.tv_name,codeList[position]);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Positions 0 and 1 both open QM1Activity and differ only in title and the
                // one-character type extra. Positions 2 to 6 open QM2Activity with only a title,
                // and 7 opens QM3Activity.
                if(position<=7){
                    switch (position){
                        case 0:
                            Intent in=new Intent(getActivity(),QM1Activity.class);
                            in.putExtra("titleName","单字取名");
                            in.putExtra("type","单");
                            startActivity(in);
                            break;
                        case 1:
                            Intent in1=new Intent(getActivity(),QM1Activity.class);
                            in1.putExtra("titleName","双字取名");
                            in1.putExtra("type","双");
                            startActivity(in1);
                            break;
                        case 2:
                            Intent in2=new Intent(getActivity(),QM2Activity.class);
                            in2.putExtra("titleName","英文取名");
                            startActivity(in2);
                            break;
                        case 3:
                            Intent in3=new Intent(getActivity(),QM2Activity.class);
                            in3.putExtra("titleName","小名取名");
                            startActivity(in3);
                            break;
                        case 4:
                            Intent in4=new Intent(getActivity(),QM2Activity.class);
                            in4.putExtra("titleName","诗词取名");
                            startActivity(in4);
                            break;
                        case 5:
                            Intent in5=new Intent(getActivity(),QM2Activity.class);
                            in5.putExtra("titleName","论语取名");
                            startActivity(in5);
                            break;
                        case 6:
                            Intent in6=new Intent(getActivity(),QM2Activity.class);
                            in6.putExtra("titleName","四字取名");
                            startActivity(in6);
                            break;
                        case 7:
                            Intent in7=new Intent(getActivity(),QM3Activity.class);
                            in7.putExtra("titleName","双胞胎取名");
                            startActivity(in7);
                            break;
                    }

                }else {
                    // Any position from 8 up is a zodiac tile. For example, position 10 sends
                    // title sxNameList[2] and position 2, so the receiving screen gets a 0-based
                    // sign index.
                    Intent in=new Intent(getActivity(),SXQMActivity.class);
                    in.putExtra("title",sxNameList[position-8]);
                    in.putExtra("position",position-8);
                    startActivity(in);
                }


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed, so long presses do nothing
                // here.
                return false;
            }
        });

    }

    /**
     * No data is loaded when the screen opens; the only request is the one the check button
     * starts.
     */
    @Override
    protected void requestServerData() {

    }


    /**
     * Hides the soft keyboard using the window token of the activity's decor view, so it works
     * whichever view has focus. It needs a live activity, and its one caller runs it only after
     * the null check in onResponse.
     */
    public void hide_keyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }


    @OnClick(R.id.bt_check)
    public void onViewClicked() {
        String word = etNum.getText().toString().trim();
        // This is a single character in the CJK unified ideograph range. Because matches() tests
        // the whole string, only input of exactly one such character passes, so two characters or
        // any Latin letter is rejected.
        String eL = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(eL);
        // Trimming happens first, so whitespace-only input gets the empty-input toast rather than
        // the not-Chinese toast.
        if (TextUtils.isEmpty(word)) {
            SingleToast.toast(getActivity(), "请输入需要查询的姓氏");
        } else {
            Matcher m = p.matcher(word);
            if (!m.matches()) {
                SingleToast.toast(getActivity(), "请输入汉字");
            } else {
                getWordInfo(word);
            }
        }
    }

    private void getWordInfo(String word) {
        // Every path through the callback must call baseDismissWaiting, or the waiting indicator
        // stays up; once the user has left, the destroyed view has closed it already.
        baseShowWaiting();
        OkHttpUtils.get().url("http://apicloud.mob.com/appstore/dictionary/query").addParams("key", "YOUR_MOB_APP_KEY")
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
                        // The keyboard is hidden only when a response arrives; after a network
                        // error it stays open.
                        hide_keyboard();
                        Gson gson = new Gson();
                        // Any runtime failure while parsing or reading the bean, such as malformed
                        // JSON or a missing msg, ends in the same throttling toast.
                        try {
                            WordsBean bean = gson.fromJson(response, WordsBean.class);
                            WordsBean.ResultBean result = bean.result;
                            // A null result leaves the seven views showing the previous lookup, if
                            // there was one.
                            if (result != null) {
                                mTv_1.setText(result.name);
                                mTv_2.setText(result.wubi);
                                mTv_3.setText(result.bushou);
                                // Appending an empty string turns bihua into text whatever its
                                // type; an int passed straight to setText would be read as a
                                // string resource id.
                                mTv_4.setText(result.bihua + "");
                                mTv_5.setText(result.pinyin);
                                mTv_6.setText(result.brief);
                                mTv_7.setText(result.detail);
                            }
                            // This check runs even after a result was shown, so any msg other than
                            // exactly "success" is toasted as received.
                            if (!bean.msg.equals("success")) {
                                SingleToast.toast(getActivity(), bean.msg);
                            }
                        } catch (RuntimeException e) {
                            SingleToast.toast(getActivity(), "请求数据频率过快");
                        }
                    }
                });
    }
}
