package com.zenbevio.secure.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.zenbevio.secure.util.CommonUtil;

/** A bank page's title bar. */
public class TitleView extends TextView {
    public TitleView(Context context, String title) {
        super(context);
        setText(title);
        setTextColor(Color.WHITE);
        setPadding(24, 24, 24, 24);
        setBackgroundColor(CommonUtil.getColor(context, "ll_stand_blue_color"));
    }
}
