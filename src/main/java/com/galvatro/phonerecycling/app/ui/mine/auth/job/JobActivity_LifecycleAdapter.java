/*
 * Relays lifecycle events to JobActivity, calling onLoadData only on ON_CREATE.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.job;


import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;
import android.arch.lifecycle.Lifecycle;

public class JobActivity_LifecycleAdapter implements GeneratedAdapter {
  final JobActivity activity;

  JobActivity_LifecycleAdapter(JobActivity activity) {
    this.activity = activity;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Calls flagged onAny are skipped because there is no handler for ON_ANY.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      // When a logger is present, it must approve the call, which keeps onLoadData from running
      // twice for one event.
      if (!hasLogger || logger.approveCall("onLoadData", 1)) {
          activity.onLoadData();
      }
    }
  }
}
