package com.meiqia.core.a;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.SessionParams;

/**
 * Stand-in for the chat SDK's preference store: the app key, and each client's values kept in
 * SharedPreferences under the client's id.
 */
public class j {
    private final SharedPreferences prefs;

    public j(Context context) {
        prefs = context.getSharedPreferences("chat_client_prefs", Context.MODE_PRIVATE);
    }

    private static String key(SessionParams client, String name) {
        return (client == null ? "" : client.getTag()) + "." + name;
    }

    /** The stored app key. */
    public String O000000o() {
        return prefs.getString("app_key", null);
    }

    public void O000000o(String appKey) {
        prefs.edit().putString("app_key", appKey).apply();
    }

    /** Socket timeout of the client, in milliseconds. */
    public void O00000o(SessionParams client, long millis) {
        putLong(client, "socket_timeout", millis);
    }

    /** Delay before a message is notified, in milliseconds. */
    public void O00000oO(SessionParams client, long millis) {
        putLong(client, "notify_delay", millis);
    }

    public String getString(SessionParams client, String name) {
        return prefs.getString(key(client, name), null);
    }

    public void putString(SessionParams client, String name, String value) {
        prefs.edit().putString(key(client, name), value).apply();
    }

    public long getLong(SessionParams client, String name) {
        return prefs.getLong(key(client, name), 0);
    }

    public void putLong(SessionParams client, String name, long value) {
        prefs.edit().putLong(key(client, name), value).apply();
    }

    public boolean getBoolean(SessionParams client, String name) {
        return prefs.getBoolean(key(client, name), false);
    }

    public void putBoolean(SessionParams client, String name, boolean value) {
        prefs.edit().putBoolean(key(client, name), value).apply();
    }

    /** The customized id the client is bound to; null clears it. */
    public void bindSession(SessionParams client, String customizedId) {
        putString(client, "customized_id", customizedId);
    }

    /** The client's saved text, such as its unsent draft. */
    public void saveMessage(SessionParams client, String content) {
        putString(client, "message", content);
    }

    public void setLastMessageTime(SessionParams client, long time) {
        putLong(client, "last_message_time", time);
    }

    public void setLastArrivedTime(SessionParams client, long time) {
        putLong(client, "last_arrived_time", time);
    }
}
