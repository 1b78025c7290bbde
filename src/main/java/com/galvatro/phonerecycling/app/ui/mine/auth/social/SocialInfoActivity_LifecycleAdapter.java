/*
 * Forwards lifecycle events from the owner to SocialInfoActivity, calling onLoadData only for
 * ON_CREATE and ignoring every other event.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.social;


import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;
import android.arch.lifecycle.Lifecycle;

public class SocialInfoActivity_LifecycleAdapter implements GeneratedAdapter {
    final com.galvatro.phonerecycling.app.ui.mine.auth.social.SocialInfoActivity activity;

    SocialInfoActivity_LifecycleAdapter(com.galvatro.phonerecycling.app.ui.mine.auth.social.SocialInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean hasEventCallWithPackage, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        // When the caller sets hasEventCallWithPackage, this returns at once and nothing is
        // invoked through this path.
        if (hasEventCallWithPackage) return;
        if (event == Lifecycle.Event.ON_CREATE) {
            // Without a logger the call always runs; with one, it runs only if approveCall accepts
            // "onLoadData" with call type 1.
            if (!hasLogger || methodCallsLogger.approveCall("onLoadData", 1)) {
                this.activity.onLoadData();
            }
            return;
        }
    }
}
