/*
 * Shows the city, province and operator for a phone number the user types in. Tapping tv_show
 * reads and trims the EditText, rejects empty input, checks an 11-digit mobile pattern, then sends
 * a GET to Constant.SJGSD with the number appended. The JSON reply is parsed by Gson into
 * MobileBean, and its three values fill three labelled TextViews. Input that fails the pattern
 * clears the field and sends nothing.
 */
package com.brivirel.tan.tan.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseFragment;
import com.brivirel.tan.tan.bean.MobileBean;
import com.brivirel.tan.tan.config.Constant;
import com.brivirel.tan.tan.utils.SingleToast;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * 手机归属地
 */

public class MobileFragment extends BaseFragment {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_operator)
    TextView tvOperator;

    /**
     * Holds the last trimmed input; reset to an empty string when the format check fails.
     */
    private String phoneNum;

    protected View createView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_mobile ,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }
    @Override
    protected void requestServerData() {

    }
    @OnClick(R.id.tv_show)
    public void onViewClicked() {
        // Trimming first lets " 13812345678 " still match, since the pattern allows no spaces.
        phoneNum= etPhone.getText().toString().trim();
        // Covers an empty or all-space entry; only a toast is shown and no request starts.
        if (TextUtils.isEmpty(phoneNum)){
            SingleToast.toast(getActivity(),"手机号码不能为空");
        }else {
            // Exactly 11 digits: a 1, then 3 to 9, then nine more digits. "13812345678" and
            // "17012345678" pass; "12812345678" and "1381234567" (10 digits) fail.
            Pattern p = Pattern.compile("^[1][3-9][0-9]{9}$");
            Matcher m = p.matcher(phoneNum);
            if (!m.matches()){
                SingleToast.toast(getActivity(),"请输入正确的11位手机号码");
                // Both the field and phoneNum are cleared so the user starts over from an empty
                // box.
                etPhone.setText("");
                phoneNum="";
            }else {
                baseShowWaiting();
                // The pattern guarantees only 11 digits are appended, for example the prefix
                // followed by "13812345678", so no escaping is needed.
                OkHttpUtils.get().url(Constant.SJGSD + phoneNum).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The user has left the screen: there is nothing left to show the answer on.
                        if (getActivity() == null) {
                            return;
                        }
                        SingleToast.toast(getActivity(), getString(R.string.server_interface_error));
                        baseDismissWaiting();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The user has left the screen: there is nothing left to show the answer on.
                        if (getActivity() == null) {
                            return;
                        }
                        // Dismissed before parsing, so a failure inside the try block still leaves
                        // the indicator closed.
                        baseDismissWaiting();
                        try {
                            Gson gson=new Gson();
                            MobileBean mobileBean = gson.fromJson(response, MobileBean.class);
                            // A null bean, which Gson gives for an empty body, or a missing result
                            // throws here and ends in the net_failed toast.
                            MobileBean.ResultBean result = mobileBean.getResult();
                            // String concatenation turns a missing value into the text "null"
                            // after the label rather than failing.
                            tvCity.setText("所在城市:"+result.getCity());
                            tvProvince.setText("所在省份:"+result.getProvince());
                            tvOperator.setText("卡类型:"+result.getOperator());
                        }catch (Exception e){
                            SingleToast.toast(getActivity(), getString(R.string.net_failed));
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }
}
