/*
 * Shows a zodiac reading chosen from a scrollable row of twelve tabs. The readings come from a
 * JSON asset that initTabData parses with Gson into data, and the first entry is then shown. Each
 * later tab selection passes its position to showSXdata, which fills every text view from data at
 * that index and the image from sxlogo at the same index. The tab titles in sxNameList, the
 * drawables in sxlogo and the entries in data are matched by position alone, so their order must
 * agree.
 */
package com.brivirel.tan.tan.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseFragment;
import com.brivirel.tan.tan.bean.SXJXBean;
import com.brivirel.tan.tan.utils.ConvertUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Fragment5 extends BaseFragment {

    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.iv_sx)
    ImageView ivSx;
    @BindView(R.id.luckcolor)
    TextView luckcolor;
    @BindView(R.id.lucknumber)
    TextView lucknumber;
    @BindView(R.id.luckyflower)
    TextView luckyflower;
    @BindView(R.id.wx)
    TextView wx;
    @BindView(R.id.totallifeyunshi)
    TextView totallifeyunshi;
    @BindView(R.id.badcolor)
    TextView badcolor;
    @BindView(R.id.badnumber)
    TextView badnumber;
    @BindView(R.id.bmf)
    TextView bmf;
    @BindView(R.id.advantage)
    TextView advantage;
    @BindView(R.id.health)
    TextView health;
    @BindView(R.id.jobs)
    TextView jobs;
    @BindView(R.id.love)
    TextView love;
    @BindView(R.id.shortcomings)
    TextView shortcomings;
    @BindView(R.id.wealth)
    TextView wealth;
    @BindView(R.id.wordformationcause)
    TextView wordformationcause;

    /**
     * Image for each tab, indexed like sxNameList: position 0 of one belongs with position 0 of
     * the other.
     */
    private Integer[] sxlogo = {R.drawable.img_shu, R.drawable.img_niu, R.drawable.img_hu, R.drawable.img_tu,
            R.drawable.img_long, R.drawable.img_she, R.drawable.img_ma,
            R.drawable.img_yang, R.drawable.img_hou, R.drawable.img_ji, R.drawable.img_gou, R.drawable.img_zhu};
    private ArrayList<Integer> sxpicList = new ArrayList<>();
    private String[] sxNameList = new String[]{
            "子鼠", "丑牛", "寅虎", "卯兔", "辰龙", "巳蛇",
            "午马", "未羊", "申猴", "酉鸡", "戌狗", "亥猪"
    };
    /**
     * Parsed readings from the asset. This is null until initTabData succeeds, and showSXdata
     * reads it by tab position.
     */
    private List<SXJXBean.DataBean> data;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_5, null);
        // ButterKnife.bind fills the @BindView fields through Fragment5_ViewBinding, so they can
        // be used only after this call.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {

        List<String> titles = new ArrayList<>();
        for (String title : sxNameList) {
            titles.add(title);

        }
        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));

        }

        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The listener is attached after the tabs are added, so adding them fires no selection;
        // the first reading is shown by initTabData instead.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                //选中之后的事件处理
                showSXdata(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //不选中之后的处理
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //重新选中之后的处理

            }
        });
    }

    /**
     * Fills the views from one reading. For example, index 3, the fourth tab, shows data.get(3)
     * and sxlogo[3]. The index must be below both the size of data and twelve, the length of
     * sxlogo.
     */
    private void showSXdata(int index) {
        SXJXBean.DataBean dataBean = data.get(index);
        luckcolor.setText("幸运色:" + dataBean.getLuckcolor());
        lucknumber.setText("幸运数字:" + dataBean.getLucknumber());
        luckyflower.setText("能带来好运的花:" + dataBean.getLuckyflower());
        wx.setText("五行:" + dataBean.getWx());
        // The life-fortune text, and the fields from advantage onward, are shown without a label
        // prefix.
        totallifeyunshi.setText(dataBean.getTotallifeyunshi());
        ivSx.setImageResource(sxlogo[index]);
        badcolor.setText("不适合的颜色:" + dataBean.getBadcolor());
        badnumber.setText("不适合的数字:" + dataBean.getBadnumber());
        bmf.setText("本命佛:" + dataBean.getBmf());
        advantage.setText(dataBean.getAdvantage());
        jobs.setText(dataBean.getJobs());
        wealth.setText(dataBean.getWealth());
        love.setText(dataBean.getLove());
        health.setText(dataBean.getHealth());
        shortcomings.setText(dataBean.getShortcomings());
        wordformationcause.setText(dataBean.getWordformationcause());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestServerData() {
        //加载生肖
        initTabData();
    }

    private void initTabData() {
        baseShowWaiting();
        try {
            // The asset is read whole into a string before Gson maps it onto SXJXBean, and its
            // getData list becomes data.
            String json = ConvertUtils.toString(getActivity().getAssets().open("生肖解析.json"));
            Gson gson = new Gson();
            SXJXBean sxjxBean = gson.fromJson(json, SXJXBean.class);

            data = sxjxBean.getData();
            baseDismissWaiting();
            // Index 0 is shown here because the tab listener fires only on later selections.
            showSXdata(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
