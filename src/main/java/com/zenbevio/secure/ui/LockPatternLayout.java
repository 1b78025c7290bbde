package com.zenbevio.secure.ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenbevio.secure.widget.LockIndicator;
import com.zenbevio.secure.widget.LockPatternView;

import static com.zenbevio.secure.ui.Views.text;
import static com.zenbevio.secure.ui.Views.view;

/** The pattern page: the first drawing, a hint, the grid, "forgot the pattern". */
public class LockPatternLayout extends LinearLayout {
    public LockPatternLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        addView(view(new LockIndicator(context), ResourceIds.IdRes.patternIndicator), new LayoutParams(90, 90));
        addView(text(context, ResourceIds.IdRes.patternTitle, null));
        addView(view(new LockPatternView(context), ResourceIds.IdRes.patternView), new LayoutParams(300, 300));
        addView(text(context, ResourceIds.IdRes.forgetPattern, ResourceIds.StringRes.forgetPatternText));
    }
}
