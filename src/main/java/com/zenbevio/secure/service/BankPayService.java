package com.zenbevio.secure.service;

import com.zenbevio.secure.model.PayResult;

/** Pays an order through one bank's app, or its web page when the app is missing. */
public interface BankPayService {
    void setCallback(PayResultListener listener);

    void pay();

    void release();

    /** Null until the bank was handed the payment; then what came back from it. */
    PayResult getPayResult();
}
