package com.zenbevio.secure.common;

/** The soft keyboard's state as a page's root sees it: 1 laid out, 2 shown, 3 hidden. */
public class StateWatcher {
    public interface OnStateChangeListener {
        void onStateChanged(int state);
    }
}
