package com.zhy.adapter.recyclerview;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for com.zhy:base-rvadapter's CommonAdapter: every row uses one layout and is filled by
 * {@code convert(holder, item, position)}.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }
}
