/*
 * Shows one of six fixed answer images as the background of iv_bg, chosen by the int extra "pos".
 * The title bar is set in initView, and initDate and setViewDate have no body.
 */
package com.brivirel.tan.tan.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseActivity;

public class AnswerActivity extends BaseActivity {

    @BindView(R.id.iv_bg)
    ImageView ivBg;

    /**
     * Indexes 0 to 5 map to answer1 through answer6.
     */
    private  Integer[] picList = {R.drawable.answer1, R.drawable.answer2, R.drawable.answer3,
            R.drawable.answer4, R.drawable.answer5, R.drawable.answer6};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        initTitleBar(R.id.titlebar, "解析答案");

        // "pos" is used directly as the index into picList, and falls back to 0 when the extra is
        // absent.
        int pos = getIntent().getIntExtra("pos", 0);
        ivBg.setBackgroundResource(picList[pos]);
    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void setViewDate() {

    }
}
