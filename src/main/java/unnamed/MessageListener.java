package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat client's local store: the clients (sessions) it has registered and the messages it has
 * sent or fetched, each under the client it was stored for, kept in memory for the process.
 */
public class MessageListener {
    private static MessageListener instance;
    private final List<SessionParams> sessions = new ArrayList<>();
    private final List<ChatMessage> messages = new ArrayList<>();
    /** The client id each message was stored for, by the message's created time. */
    private final Map<Long, String> owners = new HashMap<>();

    private MessageListener() {
    }

    public static synchronized MessageListener getInstance(Context context) {
        if (instance == null) {
            instance = new MessageListener();
        }
        return instance;
    }

    public synchronized SessionParams findSessionByTag(String tag) {
        for (SessionParams session : sessions) {
            if (TextUtils.equals(tag, session.getTag())) {
                return session;
            }
        }
        return null;
    }

    /**
     * Finds a session by its client id (the tag) or by the customized id it was bound with.
     */
    public synchronized SessionParams findSessionById(String id) {
        for (SessionParams session : sessions) {
            if (TextUtils.equals(id, session.getTag()) || TextUtils.equals(id, session.getGroupId())) {
                return session;
            }
        }
        return null;
    }

    public synchronized void insert(SessionParams session) {
        SessionParams old = findSessionByTag(session.getTag());
        if (old != null) {
            sessions.remove(old);
        }
        sessions.add(session);
    }

    public synchronized void add(ChatMessage message) {
        messages.remove(message);
        messages.add(message);
        owners.put(message.getCreatedTime(), MeiQiaClient.requester.getClientId());
    }

    public synchronized void remove(ChatMessage message) {
        messages.remove(message);
        owners.remove(message.getCreatedTime());
    }

    /**
     * Replaces the message stored under its former created time.
     */
    public synchronized void update(ChatMessage message, long oldCreatedTime) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getCreatedTime() == oldCreatedTime) {
                messages.remove(i);
                break;
            }
        }
        add(message);
    }

    public synchronized void onMessages(List<ChatMessage> list) {
        if (list == null) {
            return;
        }
        for (ChatMessage message : list) {
            add(message);
        }
    }

    /**
     * Answers at once with at most limit of the current client's stored messages received after
     * timestamp, oldest first.
     */
    public void loadMessagesSince(long timestamp, int limit, ListCallback callback) {
        List<ChatMessage> result = new ArrayList<>();
        synchronized (this) {
            String owner = MeiQiaClient.requester.getClientId();
            for (ChatMessage message : messages) {
                if (message.getReceivedTime() > timestamp && TextUtils.equals(owner, owners.get(message.getCreatedTime()))) {
                    result.add(message);
                }
            }
        }
        Collections.sort(result, new MessageTimeComparator());
        callback.onSuccess(result.size() > limit ? new ArrayList<>(result.subList(0, limit)) : result);
    }
}
