/*
 * Sends lifecycle events to BankListActivity so that its ON_CREATE handler, onLoadData, runs. All
 * other events, and the any-event pass, do nothing.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.bank.list;


import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;
import android.arch.lifecycle.Lifecycle;

public class BankListActivity_LifecycleAdapter implements GeneratedAdapter {
    final BankListActivity activity;

    BankListActivity_LifecycleAdapter(BankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logCall) {
        boolean hasLogger = logCall != null;
        if (onAny) return;
        if (event == Lifecycle.Event.ON_CREATE) {
            // If a logger is present, its approveCall for "onLoadData" decides whether the call
            // goes ahead. With no logger, the call always runs.
            if (!hasLogger || logCall.approveCall("onLoadData", 1)) {
                activity.onLoadData();
            }
            return;
        }
    }
}
