package com.zenbevio.secure.service;

import com.zenbevio.secure.model.PayResult;

/** Told the result of a payment made in a bank's app or web page. */
public interface PayResultListener {
    void onPayResult(PayResult payResult);
}
