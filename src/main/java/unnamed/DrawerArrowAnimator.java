package unnamed;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.view.View;

/**
 * Drives the arrow drawable from drawer events. arrowDrawable, and listener when notifyOnOpen is
 * set, must be assigned before any event arrives, because they are used without null checks.
 */
public class DrawerArrowAnimator implements DrawerLayout.DrawerListener {
    private boolean followSlide;
    private int openOffset;
    private int closedOffset;
    boolean notifyOnOpen;

    private DrawerArrowDrawable arrowDrawable;
    private OffsetListener listener;

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // The offset is clamped to 0..1. With followSlide off, the arrow stays at 0 until the
        // drawer is fully open.
        if (followSlide) {
            applyProgress(Math.min(1, Math.max(0, slideOffset)));
        } else {
            applyProgress(0);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        applyProgress(1);
        // notifyOnOpen gates the closed-offset dispatch as well as the open one.
        if (notifyOnOpen) {
            dispatchOffset(openOffset);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        applyProgress(0);
        if (notifyOnOpen) {
            dispatchOffset(closedOffset);
        }
    }

    void dispatchOffset(int offset) {
        listener.onOffset(offset);
    }

    private void applyProgress(float progress) {
        // Mirroring changes only at exactly 0 or 1, so progress in between keeps the last
        // direction.
        if (progress == 1) {
            arrowDrawable.setVerticalMirror(true);
        } else if (progress == 0) {
            arrowDrawable.setVerticalMirror(false);
        }
        arrowDrawable.setProgress(progress);
    }

    public interface OffsetListener {
        void onOffset(int offset);
    }
}
