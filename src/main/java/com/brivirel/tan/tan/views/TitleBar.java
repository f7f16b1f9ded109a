/*
 * Builds a horizontal bar in code with three children in fixed order: a back button at index 0, a
 * title text at index 1 and a right button at index 2, which is gone until a screen makes it
 * visible. Screens reach the buttons through the public fields to attach click handlers or show
 * and label the right one, and change the text only through setTitle.
 */
package com.brivirel.tan.tan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar built in code: back button, centred title and a right button hidden until a screen
 * shows it.
 */
public class TitleBar extends LinearLayout {

    public Button backBN;
    public Button rightBN;
    private TextView titleTV;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backBN = new Button(context);
        backBN.setText("返回");
        // The order of the addView calls fixes the child indexes; code that reads the title as
        // child 1, as the tests do, depends on it.
        addView(backBN, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleTV = new TextView(context);
        titleTV.setGravity(Gravity.CENTER);
        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTV.setSingleLine(true);
        // Zero width with weight 1 lets the title take all the space the two buttons leave,
        // keeping it between them; single-line stops a long title from making the bar taller.
        addView(titleTV, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightBN = new Button(context);
        rightBN.setVisibility(View.GONE);
        addView(rightBN, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        titleTV.setText(title);
    }
}
