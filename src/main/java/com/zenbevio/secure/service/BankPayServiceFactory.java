package com.zenbevio.secure.service;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.service.channel.CcbPayService;
import com.zenbevio.secure.service.channel.CmbPayService;
import com.zenbevio.secure.service.channel.IcbcPayService;

/** The bank-app channel for a bank code, or null for a bank without one. */
public class BankPayServiceFactory {
    public static BankPayService create(BaseActivity activity, String bankCode) {
        switch (bankCode == null ? "" : bankCode) {
            case "01020000":
                return new IcbcPayService(activity, bankCode);
            case "01050000":
                return new CcbPayService(activity, bankCode);
            case "03080000":
                return new CmbPayService(activity, bankCode);
            default:
                return null;
        }
    }
}
