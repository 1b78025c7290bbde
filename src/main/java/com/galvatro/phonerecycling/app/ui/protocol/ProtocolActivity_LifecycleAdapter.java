package com.galvatro.phonerecycling.app.ui.protocol;

import android.arch.lifecycle.Lifecycle;

import unnamed.O0000Oo;
import unnamed.O000O0o;
import unnamed.O00oOooO;

public class ProtocolActivity_LifecycleAdapter implements O0000Oo {
    final ProtocolActivity activity;

    ProtocolActivity_LifecycleAdapter(ProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void O000000o(O00oOooO owner, Lifecycle.Event event, boolean hasPrev, O000O0o logger) {
        boolean hasLogger = logger != null;
        // Only the first dispatch of an event runs onLoadData, and calls with hasPrev set do
        // nothing. With a logger, it also has to accept the call.
        if (hasPrev) return;
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.O000000o("onLoadData", 1)) {
                activity.onLoadData();
            }
        }
    }
}
