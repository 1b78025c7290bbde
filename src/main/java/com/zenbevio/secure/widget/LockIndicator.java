package com.zenbevio.secure.widget;

import android.content.Context;

import java.util.List;

/** A small copy of the grid showing the pattern drawn first, while it is drawn again. */
public class LockIndicator extends LockPatternView {
    public LockIndicator(Context context) {
        super(context);
    }

    public void setPattern(List<Cell> cells) {
        pattern.clear();
        pattern.addAll(cells);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        return false;
    }
}
