/*
 * Plays a frame animation on an image. When the image is tapped, a waiting message shows for two
 * seconds, and then AnswerActivity opens with a random index from 0 to 5.
 */
package com.brivirel.tan.tan.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivirel.tan.tan.R;
import com.brivirel.tan.tan.base.BaseActivity;

public class QQDSActivity extends BaseActivity {

    @BindView(R.id.iv_start)
    ImageView ivStart;

    private AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qqds);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        initTitleBar(R.id.titlebar,"求签断事");

    }

    @Override
    protected void initDate() {
        // The background must be set before it is read back. The cast needs that drawable to be an
        // AnimationDrawable, or it throws ClassCastException.
        ivStart.setBackgroundResource(R.drawable.yao);
        animationDrawable = (AnimationDrawable) ivStart.getBackground();
    }

    @Override
    protected void setViewDate() {
        // Starts the animation only if it is not already running.
        if (animationDrawable != null && !animationDrawable.isRunning())
            animationDrawable.start();
    }

    @OnClick(R.id.iv_start)
    public void onViewClicked() {
        baseShowWaiting("正在解签....");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Math.random returns a value in [0, 1), so the index is 0 to 5; e.g. 0.9 gives
                // 5.4, truncated to 5.
                int pos = (int)(Math.random() * 6);
                baseDismissWaiting();
                Intent intent = new Intent(QQDSActivity.this,AnswerActivity.class);
                intent.putExtra("pos",pos);
                startActivity(intent);
            }
        }, 2000);
    }
}
