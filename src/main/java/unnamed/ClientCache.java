/*
 * Process-wide holder for one visitor session and for chat messages keyed by creation time;
 * takeMessage hands out a message and evicts the one taken before it.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ClientCache {
    private static ClientCache instance;
    private Map<String, ChatMessage> messageCache;
    private String lastKey;
    private VisitorInfo session;

    private ClientCache(Context context) {

        messageCache = new HashMap<String, ChatMessage>();
        lastKey = "";
    }

    public static ClientCache getInstance(Context context) {
        if (instance == null) instance = new ClientCache(context);
        return instance;
    }

    public VisitorInfo getSession() {
        return session;
    }

    /**
     * Reads first, then evicts the entry under the previously taken key only when it differs, so
     * taking the same key twice returns the message both times.
     */
    public ChatMessage takeMessage(String key) {
        ChatMessage message = messageCache.get(key);

        if (lastKey != null && !lastKey.equals(key)) {
            messageCache.remove(lastKey);
        }

        lastKey = key;

        return message;
    }

    public void setSession(VisitorInfo visitor) {
        this.session = visitor;
    }


    protected void cacheMessage(ChatMessage message) {
        // Key is the creation time as text, e.g. 1700 becomes "1700"; a message with the same time
        // replaces the earlier one.
        messageCache.put("" + message.getCreatedTime(), message);
    }

}
