/*
 * Routes lifecycle events to LoginActivity's annotated methods: ON_CREATE calls onRegisterBus and
 * ON_DESTROY calls onUnregisterBus. Any other event does nothing. When a MethodCallsLogger is
 * given, each call is made only after the logger approves it, so the same method is not invoked
 * twice for one event.
 */
package com.galvatro.phonerecycling.app.ui.login;


import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;
import android.arch.lifecycle.Lifecycle.Event;

public class LoginActivity_LifecycleAdapter implements GeneratedAdapter {
    final LoginActivity mReceiver;

    LoginActivity_LifecycleAdapter(LoginActivity receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No method listens for every event, so the onAny pass has nothing to call.
        if (onAny) {
            return;
        }
        if (event == Event.ON_CREATE) {
            // The 1 is the call type for a method that takes no arguments; the logger approves a
            // method name only once per dispatch.
            if (!hasLogger || logger.approveCall("onRegisterBus", 1)) {
                mReceiver.onRegisterBus();
            }
            return;
        }
        if (event == Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onUnregisterBus", 1)) {
                mReceiver.onUnregisterBus();
            }
            return;
        }
    }
}
