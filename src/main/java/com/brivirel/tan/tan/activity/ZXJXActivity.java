/*
 * Shows a face image that the user can switch between two drawables with a title-bar button. isboy
 * records which image is shown. Each tap flips it and sets the matching background, so successive
 * taps alternate between the two images.
 */
package com.brivirel.tan.tan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseActivity;
import com.brivirel.tan.tan.views.TitleBar;

public class ZXJXActivity extends BaseActivity {

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    /**
     * true means boy_face is the current image, so the first tap switches to girl_face.
     */
    private boolean isboy = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxjx);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        initTitleBar(R.id.titlebar,"痣相解析");
    }

    @Override
    protected void initDate() {
        // rightBN is the title bar's right button, made visible here to act as the switch.
        // titlebar must already be bound by ButterKnife in onCreate.
        titlebar.rightBN.setVisibility(View.VISIBLE);
        titlebar.rightBN.setText("切换性别");
        titlebar.rightBN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isboy) {
                    isboy = false;
                    ivPic.setBackgroundResource(R.drawable.girl_face);
                } else {
                    isboy = true;
                    ivPic.setBackgroundResource(R.drawable.boy_face);
                }
            }
        });
    }


    @Override
    protected void setViewDate() {

    }

}
