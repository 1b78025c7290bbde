/*
 * Forwards lifecycle events to RecyclingScheduleActivity. Only ON_CREATE does anything: it invokes
 * onLoadData, and calls flagged onAny are ignored.
 */
package com.galvatro.phonerecycling.app.ui.mine.schedule;


import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;
import android.arch.lifecycle.Lifecycle;

public class RecyclingScheduleActivity_LifecycleAdapter implements GeneratedAdapter {

    final RecyclingScheduleActivity activity;

    RecyclingScheduleActivity_LifecycleAdapter(RecyclingScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // With a logger, the call runs only if the logger approves it, which prevents a second
            // invocation.
            if (!hasLogger || logger.approveCall("onLoadData", 1)) {
                activity.onLoadData();
            }
            return;
        }
    }
}
