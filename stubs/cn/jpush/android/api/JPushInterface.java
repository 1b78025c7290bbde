package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push service's client (a device service; Maven Central's io.github.jpush:jiguang-sdk
 * is the server-side REST SDK, without this class). It keeps the alias it is given and logs the calls.
 */
public class JPushInterface {

    private static String alias;

    public static void init(Context context) {
        Log.i("JPush", "init");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        Log.i("JPush", "alias " + sequence + ": " + alias);
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
