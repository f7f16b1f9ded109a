/*
 * Lets the user pick two signs, one for each of two fields, from a dialog list and then shows how
 * the pair matches. The intent's "type" extra chooses both the list offered and the way the result
 * is found. For 星座 it uses twelve signs: the first pick names a JSON asset, that asset's entries
 * are searched for the second pick, and the score, analysis and advice go into the result panel.
 * For any other type it uses twelve animals, and a bundled HTML page named by both picks opens in
 * Web3Activity.
 */
package com.brivirel.tan.tan.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseActivity;
import com.brivirel.tan.tan.bean.PeiDuiBean;
import com.brivirel.tan.tan.utils.ConvertUtils;
import com.brivirel.tan.tan.utils.SingleToast;

import java.io.IOException;
import java.util.List;

public class PeiDuiActivity extends BaseActivity {

    @BindView(R.id.et_lan)
    EditText etLan;
    @BindView(R.id.et_nv)
    EditText etNv;
    @BindView(R.id.ll_res)
    LinearLayout llRes;
    @BindView(R.id.tv_pt)
    TextView tvPt;
    @BindView(R.id.tv_res)
    TextView tvRes;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.bt_save)
    Button btSave;


    /**
     * Choices offered when type is 星座; each entry is used verbatim in the asset file name and
     * compared with entry titles, so the spelling must match the assets exactly.
     */
    private String[] xzlist = {"白羊座","处女座","金牛座","巨蟹座","摩羯座",
            "射手座","狮子座","双鱼座","双子座","水瓶座","天秤座","天蝎座"};

    /**
     * Choices for any other type; the two picks are joined to form the page name, e.g. 鼠 then 牛
     * gives 鼠牛.html.
     */
    private String[] sxlist = {"鼠" ,"牛" ,"虎", "兔" ,"龙" ,"蛇","马", "羊", "猴","鸡","狗", "猪"};

    /**
     * Current picks from the etLan and etNv dialogs; they stay empty until chosen, which the save
     * button checks before doing anything.
     */
    private String XzNan = "";
    private String XzNv = "";
    /**
     * Last item tapped in either dialog, copied into XzNan or XzNv.
     */
    private String XzName = "";

    private String type = "星座";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pei_dui);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        // This extra drives the title, the list offered and which result path runs; both later
        // comparisons call equals on it.
        type = getIntent().getStringExtra("type");
        initTitleBar(R.id.titlebar, type + "配对");
    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void setViewDate() {

    }

    @OnClick({R.id.bt_save, R.id.et_lan, R.id.et_nv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                // Both picks are required; with either missing only a toast is shown.
                if(TextUtils.isEmpty(XzNan) || TextUtils.isEmpty(XzNv)){
                    SingleToast.toast(getBaseContext(), "请选择");
                }else{
                    if(type.equals("星座")){
                        baseShowWaiting();
                        try {
                            // The man's sign names the file. For example, a man's pick of "白羊座"
                            // opens peidui白羊座.json.
                            String json = ConvertUtils.toString(getAssets().open("peidui" + XzNan + ".json"));
                            Gson gs = new Gson();
                            PeiDuiBean peiduiBean = gs.fromJson(json, PeiDuiBean.class);
                            baseDismissWaiting();
                            // Linear search by title: the first entry equal to XzNv is shown and
                            // the loop stops. If none matches, the panel is still made visible but
                            // keeps whatever text it had before.
                            List<PeiDuiBean.ContentBean> list = peiduiBean.getContent();
                            llRes.setVisibility(View.VISIBLE);
                            for(int i =0;i<list.size();i++){
                                if(list.get(i).getTitle().equals(XzNv)){
                                    tvPt.setText("配对评分:"+list.get(i).getPoint());
                                    tvRes.setText("解析:"+list.get(i).getResult());
                                    tvDes.setText("建议:"+list.get(i).getProposal());
                                    break;
                                }
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }else{
                        Intent intent = new Intent(PeiDuiActivity.this,Web3Activity.class);
                        // The etLan pick comes first in the page name, so swapping the two picks
                        // opens a different page.
                        intent.putExtra("url","file:///android_asset/sxpd/"+XzNan+XzNv+".html");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.et_lan:
                if(type.equals("星座")){
                    // true routes the dialog's choice to XzNan and etLan; false, in the next case,
                    // routes it to XzNv and etNv.
                    Show(type+"选择",xzlist,true);
                }else{
                    Show(type+"选择",sxlist,true);
                }
                break;
            case R.id.et_nv:
                if(type.equals("星座")){
                    Show(type+"选择",xzlist,false);
                }else{
                    Show(type+"选择",sxlist,false);
                }
                break;
        }
    }

    /**
     * Builds and shows a single-choice dialog over list with no item preselected (-1); the first
     * tap stores the choice and closes the dialog, so there is no confirm step.
     */
    private void Show(String title,String[] list,final boolean isNan) {
        //创建dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(PeiDuiActivity.this);
        //设置标题
        builder.setTitle(title);
        //设置列表显示，注意设置了列表显示就不要设置builder.setMessage()了，否则列表不能显示
        builder.setSingleChoiceItems(list, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index of the tapped row in the array passed in, so it is always in
                // range for list.
                XzName = list[which];
                if(isNan){
                    XzNan = XzName;
                    etLan.setText(XzNan);
                }else{
                    XzNv = XzName;
                    etNv.setText(XzNv);
                }
                dialog.dismiss();
            }
        });

        //使用builder创建出对话框对象
        AlertDialog dialog = builder.create();
        //显示对话框
        dialog.show();
    }
}
