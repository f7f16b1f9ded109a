/*
 * Reserves and paints a one-pixel divider after every item of a linear RecyclerView list, the last
 * one included. getItemOffsets opens the gap below or to the right of each child, and onDraw
 * paints a grey rectangle into exactly that gap, so both methods must agree on SIZE and on the
 * orientation passed to the constructor.
 */
package com.brivirel.tan.tan.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a 1px grey divider between rows (VERTICAL) or between columns (HORIZONTAL).
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private static final int SIZE = 1;
    private final int orientation;
    private final Paint paint = new Paint();

    public MyItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(Color.parseColor("#DDDDDD"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any value other than VERTICAL is treated as horizontal, so the gap goes on the right
        // edge.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, SIZE);
        } else {
            outRect.set(0, 0, SIZE, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starting just past the child's bottom margin places the line in the gap reserved
                // by getItemOffsets, not over the item; it spans the parent's width minus its
                // padding.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + SIZE, paint);
            } else {
                // Horizontal dividers run only the child's own height, from its top to its bottom.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, child.getTop(), left + SIZE, child.getBottom(), paint);
            }
        }
    }
}
