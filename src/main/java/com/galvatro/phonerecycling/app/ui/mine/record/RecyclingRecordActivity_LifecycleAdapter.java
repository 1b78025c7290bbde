/*
 * Passes RecyclingRecordActivity's lifecycle events to its annotated callbacks. ON_CREATE calls
 * onLoadData and then onRegisterBus, and ON_DESTROY calls onUnregisterBus. Other events and onAny
 * passes do nothing.
 */
package com.galvatro.phonerecycling.app.ui.mine.record;


import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;
import android.arch.lifecycle.Lifecycle;

public class RecyclingRecordActivity_LifecycleAdapter implements GeneratedAdapter {
    final RecyclingRecordActivity activity;

    RecyclingRecordActivity_LifecycleAdapter(RecyclingRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_CREATE) {
            // With a logger present, approveCall decides separately for each method whether it
            // runs, so either ON_CREATE call can be skipped on its own. Without a logger both run,
            // in this order.
            if (!hasLogger || logger.approveCall("onLoadData", 1)) {
                activity.onLoadData();
            }
            if (!hasLogger || logger.approveCall("onRegisterBus", 1)) {
                activity.onRegisterBus();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onUnregisterBus", 1)) {
                activity.onUnregisterBus();
            }
            return;
        }
    }
}
