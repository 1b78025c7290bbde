package com.bqs.risk.df.android;

import android.util.Log;

/**
 * Stand-in for the device-fingerprint SDK's shell logger (the SDK is served by no registry):
 * the default command timeout and the lines unnamed.CommandRunner logs, sent to android.util.Log.
 */
public final class Logger {

    /** Milliseconds a command may run before its watchdog terminates it. */
    public static int defaultCommandTimeout = 20000;

    private Logger() {
    }

    public static void debug(String msg) {
        Log.d("Shell", msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
