/* Stand-in for the bank-card pay vendor's helper library (not on Maven Central): only the log call the SDK makes. */
package com.lianlianpay.lib.util;

import android.util.Log;

public class BaseHelper {
    public static void log(String tag, String info) {
        Log.i(tag, info);
    }
}
