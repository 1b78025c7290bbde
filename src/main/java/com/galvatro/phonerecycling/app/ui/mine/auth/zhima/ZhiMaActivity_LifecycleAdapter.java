/*
 * Routes lifecycle events to ZhiMaActivity, invoking onLoadData on ON_CREATE and ignoring every
 * other event.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.zhima;


import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;
import android.arch.lifecycle.Lifecycle;

public class ZhiMaActivity_LifecycleAdapter implements GeneratedAdapter {
    final com.galvatro.phonerecycling.app.ui.mine.auth.zhima.ZhiMaActivity activity;

    ZhiMaActivity_LifecycleAdapter(com.galvatro.phonerecycling.app.ui.mine.auth.zhima.ZhiMaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean hasEventCallWithPackage, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        // Returns without calling anything when hasEventCallWithPackage is true.
        if (hasEventCallWithPackage) return;
        if (event == Lifecycle.Event.ON_CREATE) {
            // With no logger, onLoadData runs directly; with one, it runs only if
            // approveCall("onLoadData", 1) returns true.
            if (!hasLogger || methodCallsLogger.approveCall("onLoadData", 1)) {
                this.activity.onLoadData();
            }
            return;
        }
    }
}
