/*
 * Sends lifecycle events to AuthActivity's handlers: ON_CREATE calls onLoadData and then
 * onRegisterBus, ON_DESTROY calls onUnregisterBus, and other events do nothing. When a logger is
 * passed in, each call runs only if the logger approves it.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth;


import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;
import android.arch.lifecycle.Lifecycle;

public class AuthActivity_LifecycleAdapter implements GeneratedAdapter {
  final AuthActivity mReceiver;

  AuthActivity_LifecycleAdapter(AuthActivity mReceiver) {
    this.mReceiver = mReceiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
      boolean onAny, MethodCallsLogger logger) {
    final boolean hasLogger = logger != null;
    // No handler is bound to ON_ANY, so that pass returns at once.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      if (!hasLogger || logger.approveCall("onLoadData", 1)) {
        mReceiver.onLoadData();
      }
      if (!hasLogger || logger.approveCall("onRegisterBus", 1)) {
        mReceiver.onRegisterBus();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onUnregisterBus", 1)) {
        mReceiver.onUnregisterBus();
      }
      return;
    }
  }
}
