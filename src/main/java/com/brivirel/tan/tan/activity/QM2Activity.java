/*
 * Lists names read from a bundled JSON asset chosen by the screen title, in a vertical list.
 * setViewDate parses the file into YWQMBean and binds its content once. Each row fills the same
 * three detail views differently depending on the title: there are separate layouts for 四字取名, 英文取名
 * and 小名取名, and a fallback for any other title.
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
import com.brivirel.tan.tan.bean.YWQMBean;
import com.brivirel.tan.tan.utils.ConvertUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.List;

public class QM2Activity extends BaseActivity {
    private List<YWQMBean.ContentBean> list;
    @BindView(R.id.rv_home)
    RecyclerView rvHome;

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
        initTitleBar(R.id.titlebar,titleName);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome.setLayoutManager(layout);
    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void setViewDate() {
        baseShowWaiting();
        try {
            // The title doubles as the asset name, so 英文取名 reads 英文取名.json; a missing file raises
            // IOException and the list gets no adapter.
            String json = ConvertUtils.toString(getAssets().open(titleName+".json"));
            Gson gs = new Gson();
            YWQMBean bean = gs.fromJson(json, YWQMBean.class);
            // A null bean leaves the list without an adapter.
            if(bean!=null){
                list = bean.getContent();

                CommonAdapter<YWQMBean.ContentBean> adapter
                        = new CommonAdapter<YWQMBean.ContentBean>(this, R.layout.item_qm2, list) {
                    @Override
                    protected void convert(ViewHolder holder, YWQMBean.ContentBean resultBean, int position) {
                        holder.setText(R.id.tv_name,resultBean.getName());
                        // titleName is fixed for the screen, so every row takes the same branch.
                        if(titleName.equals("四字取名")){
                            // Here tv_meaning carries the 五行 value and tv_fate the pinyin, while
                            // tv_wuxin is hidden.
                            holder.setText(R.id.tv_meaning,"五行:"+resultBean.getWuXing());
                            holder.setText(R.id.tv_fate,"拼音:"+resultBean.getPinYin());
                            holder.setVisible(R.id.tv_fate,true);
                            holder.setVisible(R.id.tv_wuxin,false);
                        }else if(titleName.equals("英文取名")){
                            holder.setText(R.id.tv_wuxin,"五行:"+resultBean.getWuXing());
                            holder.setText(R.id.tv_meaning,"含义:"+resultBean.getMeaning());
                            holder.setText(R.id.tv_fate,"命运:"+resultBean.getFate());
                            holder.setVisible(R.id.tv_fate,true);
                            holder.setVisible(R.id.tv_wuxin,true);
                        }else if(titleName.equals("小名取名")){
                            // Only the meaning is shown; both other detail views are hidden.
                            holder.setText(R.id.tv_meaning,"含义:"+resultBean.getMeaning());
                            holder.setVisible(R.id.tv_fate,false);
                            holder.setVisible(R.id.tv_wuxin,false);
                        }else{
                            // The fallback reads different getters from the others: five element,
                            // stanza and 八字 score.
                            holder.setText(R.id.tv_wuxin,"五行:"+resultBean.getFiveElement());
                            holder.setText(R.id.tv_meaning,"诗词:"+resultBean.getStanza());
                            holder.setText(R.id.tv_fate,"八字得分:"+resultBean.getBaZiScore());
                            holder.setVisible(R.id.tv_fate,true);
                            holder.setVisible(R.id.tv_wuxin,true);
                        }
                    }
                };
                rvHome.setAdapter(adapter);
            }
            // Dismissed on both the success and the IOException path, so the waiting dialog does
            // not stay up.
            baseDismissWaiting();
        } catch (IOException e) {
            e.printStackTrace();
            baseDismissWaiting();
        }
    }
}
