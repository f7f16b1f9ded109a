/*
 * Shows two four-column picture grids, one of twelve star signs and one of twelve zodiac animals,
 * plus two text links to other screens. initListener copies the drawable arrays into the lists the
 * adapters read, then builds both adapters. Each tile's label comes from a name array at the same
 * position as its image. A star-sign tap opens the fortune screen with the sign's name and index,
 * while an animal tap opens a web screen whose address ends in the animal's English word.
 */
package com.brivirel.tan.tan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.activity.CGLMActivity;
import com.brivirel.tan.tan.activity.SSCYActivity;
import com.brivirel.tan.tan.activity.Web2Activity;
import com.brivirel.tan.tan.activity.YunShiActivity;
import com.brivirel.tan.tan.base.BaseFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class Fragment4 extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    Unbinder unbinder;
    @BindView(R.id.rv_sx)
    RecyclerView rvSx;
    @BindView(R.id.tv_lm)
    TextView tvLm;
    @BindView(R.id.tv_cy)
    TextView tvCy;
    /**
     * Star-sign names paired with xzicon by index; both must stay at twelve entries in the same
     * order, since that index is also what the fortune screen receives as pos.
     */
    private String[] xzlist={"白羊座","处女座","金牛座","巨蟹座","摩羯座","射手座","狮子座","双鱼座","双子座","水瓶座","天秤座","天蝎座"};
    private Integer[] xzicon=new Integer[]{
            R.drawable.byz_icon,R.drawable.cnz_icon,R.drawable.jnz_icon,R.drawable.jxz_icon,
            R.drawable.mxz_icon,R.drawable.ssz_icon,R.drawable.szz_icon,R.drawable.syz_icon,
            R.drawable.sziz,R.drawable.spz_icon,R.drawable.tpz_icon,R.drawable.txz_icon};
    private ArrayList<Integer> xzpicList=new ArrayList<>();
    private  ArrayList<Integer> sxpicList=new ArrayList<>();
    /**
     * English words appended to the web address, aligned by index with sxNameList and sxpic.
     */
    private String[] sxList={"rat","cow","tiger","rabbit","dragon","snake","horse","sheep","monkey","chicken","dog","pig"};
    private String[] sxNameList={"子鼠","丑牛","寅虎","卯兔","辰龙","巳蛇","午马","未羊","申猴","酉鸡","戌狗","亥猪"};
    private Integer[] sxpic=new Integer[]{
            R.drawable.rat,R.drawable.cow,R.drawable.tiger,
            R.drawable.rabbit,R.drawable.dragon,R.drawable.snake,
            R.drawable.horse,R.drawable.sheep,R.drawable.monkey,
            R.drawable.chicken,R.drawable.dog,R.drawable.pig
    };

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, then bound so the @BindView fields are set.
        View rootView = inflater.inflate(R.layout.fragment_4, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    protected void initView() {
        // With four columns, each twelve-item grid lays out as three full rows.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),4);
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager2=new GridLayoutManager(getActivity(),4);
        rvSx.setLayoutManager(gridLayoutManager2);
        rvSx.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListener() {
        // Copying each array into its list gives the adapters the List they take. The lists must
        // be filled before the adapters below are built over them.
        for (int i=0;i<xzicon.length;i++){
            xzpicList.add(xzicon[i]);
        }
        for (int i=0;i<sxpic.length;i++){
            sxpicList.add(sxpic[i]);
        }
        initXZadapter();
        initSXadapter();
    }

    /**
     * No data is fetched when this screen opens; every tile and link works from the local arrays.
     */
    @Override
    protected void requestServerData() {

    }

    //星座图集
    private void initXZadapter(){
        CommonAdapter<Integer> adapter=new CommonAdapter<Integer>(getActivity(),R.layout.item_pic2,xzpicList) {
            @Override
            protected void convert(ViewHolder holder, Integer s, int position) {
                ImageView imageView=holder.getView(R.id.iv_pic);
                // Glide loads the drawable resource id into the tile image, using the activity as
                // its lifecycle owner.
                Glide.with(getActivity()).load(s).into(imageView);
                holder.setText(R.id.tv_name,xzlist[position]);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent in=new Intent(getActivity(), YunShiActivity.class);
                in.putExtra("titleName",xzlist[position]);
                // pos is the tile index into xzlist; for example, tapping the third tile sends
                // xzlist[2] with pos 2.
                in.putExtra("pos",position);
                startActivity(in);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
    //生肖
    private void initSXadapter(){
        CommonAdapter<Integer> adapter=new CommonAdapter<Integer>(getActivity(),R.layout.item_pic4,sxpicList) {
            @Override
            protected void convert(ViewHolder holder, Integer s, int position) {
                ImageView imageView=holder.getView(R.id.iv_pic);
                Glide.with(getActivity()).load(s).into(imageView);
                holder.setText(R.id.tv_name,sxNameList[position]);

            }
        };
        rvSx.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent in=new Intent(getActivity(),Web2Activity.class);
                // The animal's English word is appended after the fragment marker of a fixed page
                // address, so tile 0 loads the page for rat and tile 11 the page for pig.
                in.putExtra("url","https://cal.mycolordiary.com/html/zodiac/index.html#/"+sxList[position]);
                startActivity(in);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick({R.id.tv_cy, R.id.tv_lm})
    public void onViewClicked(View view) {
        // The view id decides which of the two text links was tapped; each one opens its screen
        // through the base class's startActivity overload that takes a class.
        switch (view.getId()) {
            case R.id.tv_cy:
                startActivity(SSCYActivity.class);
                break;
            case R.id.tv_lm:
                startActivity(CGLMActivity.class);
                break;
        }
    }
}
