package com.zenbevio.secure.layout;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenbevio.secure.ui.ResourceIds;

/** The bound-card list page. */
public class SelectCardLayout extends LinearLayout {
    public SelectCardLayout(Context context) {
        super(context);
        ListView list = new ListView(context);
        list.setId(ResourceIds.IdRes.cardListView);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
