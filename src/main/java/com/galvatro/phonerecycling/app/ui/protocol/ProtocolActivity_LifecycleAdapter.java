/*
 * Routes lifecycle events to ProtocolActivity's observer method. ON_CREATE calls onLoadData, and
 * any other event does nothing.
 */
package com.galvatro.phonerecycling.app.ui.protocol;


import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;
import android.arch.lifecycle.Lifecycle;

public class ProtocolActivity_LifecycleAdapter implements GeneratedAdapter {
    final ProtocolActivity activity;

    ProtocolActivity_LifecycleAdapter(ProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean hasPrev, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (hasPrev) return;
        if (event == Lifecycle.Event.ON_CREATE) {
            // With a logger present, approveCall lets onLoadData run only once for this event,
            // even if several adapters try to call it.
            if (!hasLogger || logger.approveCall("onLoadData", 1)) {
                activity.onLoadData();
            }
        }
    }
}
