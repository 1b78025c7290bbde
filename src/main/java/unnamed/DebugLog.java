package unnamed;

import android.util.Log;

/** ClientKeyStore's log: debug lines only while GlobalState.debugEnabled is set, errors always. */
public final class DebugLog {

    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void debug(String msg) {
        if (GlobalState.debugEnabled) {
            Log.d(TAG, msg);
        }
    }

    public static void error(Exception e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
