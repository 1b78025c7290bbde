package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the marqueen library's MarqueeFactory (not served): makes one item view per datum.
 */
public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    private final List<T> views = new ArrayList<>();

    public MarqueeFactory(Context context) {
        this.mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> data) {
        views.clear();
        for (E datum : data) {
            views.add(generateMarqueeItemView(datum));
        }
    }

    List<T> getMarqueeViews() {
        return views;
    }
}
