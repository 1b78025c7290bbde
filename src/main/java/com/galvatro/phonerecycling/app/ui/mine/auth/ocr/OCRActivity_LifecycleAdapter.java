/*
 * Routes lifecycle events to `OCRActivity`, where ON_CREATE calls `onLoadData` and every other
 * event is ignored. When a MethodCallsLogger is present, it approves the call only once per method
 * name and call type. This prevents a double invocation when the same observer is reached more
 * than once.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.ocr;


import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;
import android.arch.lifecycle.Lifecycle;

public class OCRActivity_LifecycleAdapter implements GeneratedAdapter {
    final OCRActivity activity;

    OCRActivity_LifecycleAdapter(OCRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // OCRActivity declares no ON_ANY handler, so the catch-all pass has nothing to do.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // Call type 1 marks a handler that takes no arguments; with no logger the call always
            // goes ahead.
            if (!hasLogger || logger.approveCall("onLoadData", 1)) {
                activity.onLoadData();
            }
            return;
        }
    }
}
