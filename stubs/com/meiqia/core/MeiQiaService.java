package com.meiqia.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the chat SDK's connection service. The client reaches the chat server over HTTP
 * here, so the service keeps only the flags the client sets and stops when asked to close its
 * socket.
 */
public class MeiQiaService extends Service {
    /** Set when the client asked to close the socket. */
    public static boolean O00000Oo;
    /** Set while the service is started by hand. */
    public static boolean O00000o0;
    public static boolean isLogEnabled;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "ACTION_CLOSE_SOCKET".equals(intent.getAction())) {
            stopSelf();
            return START_NOT_STICKY;
        }
        O00000Oo = false;
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
