package com.galvatro.phonerecycling.app.ui.mine.bank;

import android.arch.lifecycle.Lifecycle;

import unnamed.O0000Oo;
import unnamed.O000O0o;
import unnamed.O00oOooO;

public class BankCardActivity_LifecycleAdapter implements O0000Oo {
    final BankCardActivity activity;

    BankCardActivity_LifecycleAdapter(BankCardActivity activity) {
        this.activity = activity;
    }

    /**
     * ON_ANY calls are ignored. On ON_CREATE onLoadData runs. When a logger is given, it runs only
     * if the logger accepts its name with 1.
     */
    @Override
    public void O000000o(O00oOooO owner, Lifecycle.Event event, boolean onAny, O000O0o logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.O000000o("onLoadData", 1)) {
                activity.onLoadData();
            }
            return;
        }

    }
}
