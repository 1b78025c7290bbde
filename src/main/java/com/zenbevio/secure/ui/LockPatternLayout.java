package com.zenbevio.secure.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.widget.LockIndicator;
import com.zenbevio.secure.widget.LockPatternView;

/** The pattern page: the first drawing, a hint, the grid, "forgot the pattern". */
public class LockPatternLayout extends LinearLayout {
    public LockPatternLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LockIndicator indicator = new LockIndicator(context);
        indicator.setId(ResourceIds.IdRes.patternIndicator);
        addView(indicator, new LayoutParams(90, 90));
        TextView title = new TextView(context);
        title.setId(ResourceIds.IdRes.patternTitle);
        addView(title);
        LockPatternView pattern = new LockPatternView(context);
        pattern.setId(ResourceIds.IdRes.patternView);
        addView(pattern, new LayoutParams(300, 300));
        TextView forget = new TextView(context);
        forget.setId(ResourceIds.IdRes.forgetPattern);
        forget.setText(ResourceIds.StringRes.forgetPatternText);
        addView(forget);
    }
}
