package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.meiqia.core.MQScheduleRule;
import com.meiqia.core.a.j;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The controller behind MeiQiaClient: it keeps the current client, its conversation and the
 * enterprise settings, and runs each call against the chat server through ApiClient.
 */
public class ChatClient {
    /** The client the calls act for; its values in the store are kept under it. */
    static SessionParams currentClient;
    final Context context;
    final j storage;
    final MessageListener dataStore;
    final ApiClient api;
    private final Handler handler;
    VisitorInfo agentInfo;
    ChatRecord clientInfo;
    boolean progressEnabled;
    long heartbeat = 20000;
    private boolean queueing;
    private final WidgetConfig widgetConfig = new WidgetConfig();
    private final SessionState sessionState = new SessionState();

    ChatClient(Context context, j storage, MessageListener dataStore, Handler handler) {
        this.context = context;
        this.storage = storage;
        this.dataStore = dataStore;
        this.handler = handler;
        api = new ApiClient(storage);
    }

    static void postToMain(ChatClient owner, Runnable runnable) {
        owner.handler.post(runnable);
    }

    static Map<String, Object> clientParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("app_key", MeiQiaClient.appKey);
        params.put("client_id", currentClient == null ? null : currentClient.getTag());
        return params;
    }

    /**
     * Registers the client, or finds the one this install used before.
     */
    void init(InitRequest request) {
        register(null, request.keyChanged ? null : storage.getString(null, "client_id"), null, request);
    }

    private void register(String customizedId, String clientId, MQScheduleRule rule, ErrorCallback callback) {
        Map<String, Object> params = clientParams();
        params.put("client_id", clientId);
        params.put("customized_id", customizedId);
        params.put("rule", rule == null ? null : rule.name());
        api.client(params, new RegistrationCallbackWrapper(this, customizedId, callback));
    }

    void bindClient(String customizedId, String clientId, MQScheduleRule rule) {
        if (TextUtils.isEmpty(customizedId) && TextUtils.isEmpty(clientId)) {
            return;
        }
        register(customizedId, clientId, rule, new InitRequest(context, new NullCallbacks(), false));
    }

    void fetchSessionTag(String key, ErrorCallback callback) {
        register(key, key, null, callback);
    }

    void restoreSession(SessionParams session) {
        if (session == null) {
            return;
        }
        currentClient = session;
        session.setSeenTime(storage.getLong(session, "seen_time"));
        storage.putString(null, "client_id", session.getTag());
    }

    String getClientId() {
        return currentClient == null ? null : currentClient.getTag();
    }

    void setVisitorInfo(VisitorInfo info) {
        agentInfo = info;
    }

    VisitorInfo getSession() {
        return agentInfo;
    }

    void updateClientInfo(Map<String, String> info, ConnectCallback callback) {
        sendAttrs(info, new ForwardingCallback(this, callback));
    }

    private void sendAttrs(Map attrs, MessageCallback callback) {
        Map<String, Object> params = clientParams();
        params.put("attrs", attrs);
        api.send("/client/attrs", params, null, callback);
    }

    void setPush(boolean push) {
        Map<String, Object> params = clientParams();
        params.put("enabled", push);
        api.send("/client/push", params, null, new NullCallbacks());
    }

    void setHeartbeat(long millis) {
        heartbeat = millis;
    }

    /** Tells the server the client is still there. */
    void beat() {
        api.send("/client/online", clientParams(), null, new NullCallbacks());
    }

    void request(String path, Map params, Map headers, MessageCallback callback) {
        api.send(path, params, headers, callback);
    }

    // ---- the conversation

    /**
     * Opens (or finds) the current client's conversation; bindClient has already made the bound
     * client the current one. With forceSync the history is fetched from the server first.
     */
    void fetchConversation(MessageListener store, String clientId, String customizedId, boolean forceSync,
                           MQScheduleRule rule, ApiClient.ConversationCallback callback) {
        Map<String, Object> params = clientParams();
        params.put("customized_id", customizedId);
        params.put("rule", rule == null ? null : rule.name());
        params.put("track_id", UUID.randomUUID().toString());
        ConversationState state = new ConversationState(callback, null);
        if (forceSync) {
            api.messages(params, new ListResultCallbackWrapper(this, store, params, state));
        } else {
            deliverResult(this, params, null, state);
        }
    }

    static void deliverResult(ChatClient owner, Map params, List list, ApiClient.ConversationCallback callback) {
        owner.api.send("/client/online", params, null, new SendConversationCallback(owner, params, list, callback));
    }

    static void sendConversation(ChatClient owner, Map params, List list, ApiClient.ConversationCallback callback) {
        owner.api.conversation(params, callback);
    }

    void joinSession(String tag) {
        Map<String, Object> params = clientParams();
        params.put("client_id", tag);
        sendConversation(this, params, null, new ConversationState(null, null));
    }

    void refreshSession(Context context) {
        sendConversation(this, clientParams(), null, new ConversationState(null, null));
    }

    void requestQueue(MessageCallback callback) {
        sendConversation(this, clientParams(), null, new ConversationState(null, new SessionCallback(this, callback)));
    }

    void markActive(long time) {
        sessionState.setLastActiveTime(time);
    }

    SessionState getSessionState() {
        return sessionState;
    }

    boolean isQueueing() {
        return queueing;
    }

    boolean isSessionActive() {
        return sessionState.isVisitorOpen() && sessionState.isAgentOpen();
    }

    /**
     * Takes a scheduler answer into the session state, then hands it on, on the main thread.
     */
    class ConversationState implements ApiClient.ConversationCallback {
        final ApiClient.ConversationCallback next;
        final MessageCallback done;

        ConversationState(ApiClient.ConversationCallback next, MessageCallback done) {
            this.next = next;
            this.done = done;
        }

        @Override
        public void onResult(final boolean queueing, final VisitorInfo agent, final ChatRecord conversation, final List<ChatMessage> messages) {
            ChatClient.this.queueing = queueing;
            agentInfo = agent;
            clientInfo = conversation;
            try {
                sessionState.setVisitor(new JSONObject().put("id", getClientId()).put("status", queueing ? "queueing" : "open"));
                sessionState.setAgent(agent == null ? new JSONObject() : new JSONObject().put("id", agent.getId()).put("status", agent.getStatus()));
            } catch (JSONException ignore) {
            }
            sessionState.setConnected(true);
            sessionState.setReady(!queueing);
            dataStore.onMessages(messages);
            if (next != null) {
                postToMain(ChatClient.this, () -> next.onResult(queueing, agent, conversation, messages));
            }
            if (done != null) {
                done.onSuccess();
            }
        }

        @Override
        public void onFailure(final int code, final String message) {
            sessionState.setConnected(false);
            if (next != null) {
                postToMain(ChatClient.this, () -> next.onFailure(code, message));
            }
            if (done != null) {
                done.onFailure(code, message);
            }
        }
    }

    // ---- sending

    void sendContent(String text, String type, String path, ConfigListener listener) {
        ChatMessage message = new ChatMessage(type);
        message.setText(text);
        message.setExtra(path);
        message.setSource("client");
        message.setStatus("sending");
        sendMessage(message, null, listener);
    }

    /**
     * Sends into the open conversation; a closed one is opened again first.
     */
    void sendMessage(ChatMessage message, Map params, ConfigListener listener) {
        dataStore.add(message);
        ProcessCallback process = new ProcessCallback(this, message, params, new SendMessageCallback(this, message, true, listener));
        api.request("/conversation/status", clientParams(), new StatusCallback(this, process));
    }

    void sendMessageWithTime(ChatMessage message, long time, Map params, ConfigListener listener) {
        message.setSentTime(time);
        sendMessageWithParams(this, message, params, new MarkArrivedCallback(this, message, listener));
    }

    /**
     * Sends the message; a local file in extra is uploaded first and sent as its address.
     */
    static void sendMessageWithParams(final ChatClient owner, final ChatMessage message, final Map params,
                                      final ApiClient.SendResultCallback callback) {
        if (TextUtils.isEmpty(message.getExtra()) || message.getMediaUrl() != null) {
            owner.api.sendMessage(message, params, callback);
            return;
        }
        owner.api.upload(message.getExtra(), new ApiClient.PhotoCallback() {
            @Override
            public void onSuccess(String mediaUrl, String path) {
                message.setMediaUrl(mediaUrl);
                owner.api.sendMessage(message, params, callback);
            }

            @Override
            public void onFailure(int code, String error) {
                callback.onFailure(code, error);
            }
        });
    }

    static void reconnectAndSend(final ChatClient owner, final ChatMessage message, final Map params,
                                 final ApiClient.SendResultCallback callback) {
        sendConversation(owner, clientParams(), null, owner.new ConversationState(null, new MessageCallback() {
            @Override
            public void onSuccess() {
                sendMessageWithParams(owner, message, params, callback);
            }

            @Override
            public void onFailure(int code, String error) {
                callback.onFailure(code, error);
            }
        }));
    }

    void revokeMessage(final ChatMessage message, ProgressReportingCallback callback) {
        Map<String, Object> params = clientParams();
        params.put("id", message.getCreatedTime());
        api.send("/messages/revoke", params, null, new PostingProgressCallback(this, callback) {
            @Override
            public void onSuccess() {
                dataStore.remove(message);
                super.onSuccess();
            }
        });
    }

    void sendEvaluation(String message, int level, String content, MessageCallback callback) {
        Map<String, Object> params = clientParams();
        params.put("message", message);
        params.put("level", level);
        params.put("content", content);
        api.send("/evaluation", params, null, new PostingCallback(this, callback));
    }

    /**
     * Leaves a message: its text and pictures go as one batch once every picture is uploaded, and
     * the client's info follows.
     */
    void sendCards(String text, List<String> pictures, Map<String, String> info, MessageCallback callback) {
        List<ChatMessage> messages = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            ChatMessage message = new ChatMessage("text");
            message.setText(text);
            messages.add(message);
        }
        if (pictures == null || pictures.isEmpty()) {
            dispatchPhotoMessages(this, messages, info, callback);
            return;
        }
        int[] counters = new int[2];
        for (String picture : pictures) {
            api.upload(picture, new PhotoUploadCallback(this, counters, messages, pictures, info, callback));
        }
    }

    static void dispatchPhotoMessages(ChatClient owner, List messages, Map params, MessageCallback callback) {
        owner.api.sendMessages(messages, new ClientHistoryCallback(owner, messages, params, callback));
    }

    /** Sends the client's info that came with a left message. */
    static void fetchClientHistory(ChatClient owner, Map params, MessageCallback callback) {
        owner.sendAttrs(params, new PostingCallback(owner, callback));
    }

    void sendFormData(String customizedId, Map<String, Object> items, Map<String, String> info, MessageCallback callback) {
        Map<String, Object> params = clientParams();
        params.put("customized_id", customizedId);
        params.put("items", items);
        params.put("attrs", info);
        api.send("/form", params, null, new FormSubmitCallback(this, callback));
    }

    // ---- reading

    void fetchHistory(int limit, int offset, long timestamp, int source, ListCallback callback) {
        Map<String, Object> params = clientParams();
        params.put("before", timestamp);
        params.put("limit", limit);
        api.messages(params, new SortingCallback(this, new ArrayList(), new ListCallbackForwarder(this, callback)));
    }

    void fetchHistoryRange(long from, long to, int limit, StringCallback callback) {
        Map<String, Object> params = clientParams();
        params.put("after", from);
        params.put("before", to);
        params.put("limit", limit);
        api.fetch("/messages", params, new TimedCallback(this, System.currentTimeMillis(), callback));
    }

    static void deliverMessages(final ChatClient owner, final List<ChatMessage> messages, final ListCallback callback) {
        owner.dataStore.onMessages(messages);
        postToMain(owner, () -> callback.onSuccess(messages));
    }

    void fetchUnread(ListCallback callback) {
        api.unread(clientParams(), new ListCallbackForwarder(this, callback));
    }

    void markRead(String tag) {
        Map<String, Object> params = clientParams();
        params.put("client_id", tag);
        api.send("/messages/read", params, null, new NullCallbacks());
    }

    void setLastSeen(long time, boolean saving) {
        if (currentClient == null) {
            return;
        }
        currentClient.setSeenTime(time);
        if (saving) {
            storage.putLong(currentClient, "seen_time", time);
        }
    }

    void fetchEnterprise(MessageCallback callback) {
        api.request("/enterprise", clientParams(), new JsonResponseHandler(this, callback));
    }

    void sendMessageEvent(EventListener listener) {
        api.request("/enterprise", clientParams(), new CategoriesCallback(this, listener));
    }

    /**
     * The enterprise settings, taken from the stored copy until they are fetched.
     */
    WidgetConfig getWidgetConfig() {
        String stored = widgetConfig.version == null ? storage.getString(currentClient, "enterprise_config") : null;
        if (stored != null) {
            try {
                JsonParser.parse(widgetConfig, new JSONObject(stored), storage, currentClient);
            } catch (JSONException e) {
                DebugLogger.logError(e.toString());
            }
        }
        return widgetConfig;
    }
}
