package unnamed;

import android.util.Log;

/** Logs the payment SDK's caught exceptions. */
public class ExceptionLogger {
    public static void log(Throwable e) {
        Log.e("PaySDK", String.valueOf(e), e);
    }
}
