package com.zenbevio.secure.util;

import com.zenbevio.secure.model.PayInfo;

/** Finds a page's PayInfo by the key its activity was started with. */
public class PayInfoLoader {
    public static PayInfo getPayInfo(int key) {
        return PayInfoStore.payInfos.get(key);
    }
}
