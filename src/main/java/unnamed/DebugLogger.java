package unnamed;

import android.util.Log;

import com.meiqia.core.MeiQiaService;

import okhttp3.Request;

public class DebugLogger {

    /**
     * Both log methods write only while MeiQiaService.isLogEnabled is set, under the tag
     * meiqia_log.
     */
    public static void logError(String msg) {
        if (MeiQiaService.isLogEnabled) {
            Log.e("meiqia_log", msg);
        }
    }

    public static void logDebug(String msg) {
        if (MeiQiaService.isLogEnabled) {
            Log.d("meiqia_log", msg);
        }
    }

    public static void logRequest(Request request) {
    }
}
