package com.zenbevio.secure.model;

/** How the pay dialogs behave: whether an SMS code is asked for as soon as they open. */
public class PayEnvParam {
    private boolean autoGetAuthCode = true;

    public boolean isAutoGetAuthCode() {
        return autoGetAuthCode;
    }
}
