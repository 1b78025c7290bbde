/*
 * Routes lifecycle events to EmergencyContactActivity. ON_CREATE calls onLoadData; every other
 * event, and the catch-all pass, does nothing.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.contact;


import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;
import android.arch.lifecycle.Lifecycle;

public class EmergencyContactActivity_LifecycleAdapter implements GeneratedAdapter {

    final EmergencyContactActivity activity;

    EmergencyContactActivity_LifecycleAdapter(EmergencyContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        final boolean hasLogger = logger != null;

        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_CREATE) {
            // When a logger is present, approveCall stops onLoadData from running twice for the
            // same event; without a logger it always runs.
            if (!hasLogger || logger.approveCall("onLoadData", 1)) {
                activity.onLoadData();
            }
            return;
        }

    }
}
