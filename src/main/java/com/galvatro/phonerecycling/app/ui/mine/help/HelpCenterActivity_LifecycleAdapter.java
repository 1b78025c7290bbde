/*
 * Passes lifecycle events from HelpCenterActivity to its annotated callback. ON_CREATE calls
 * onLoadData; all other events, and each onAny pass, are ignored.
 */
package com.galvatro.phonerecycling.app.ui.mine.help;


import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;
import android.arch.lifecycle.Lifecycle;

public class HelpCenterActivity_LifecycleAdapter implements GeneratedAdapter {
    final HelpCenterActivity activity;

    HelpCenterActivity_LifecycleAdapter(HelpCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_CREATE) {
            // With a logger present, approveCall decides whether onLoadData runs. Without a logger
            // it always runs.
            if (!hasLogger || logger.approveCall("onLoadData", 1)) {
                activity.onLoadData();
            }
            return;
        }

    }
}
