package com.zenbevio.secure.util;

import com.zenbevio.secure.model.PayInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The PayInfo of each calling process, by its pid. */
public class PayInfoStore {
    static final Map<Integer, PayInfo> payInfos = new ConcurrentHashMap<>();

    public static void put(int pid, PayInfo payInfo) {
        payInfos.put(pid, payInfo);
    }
}
