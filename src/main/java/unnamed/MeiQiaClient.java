/*
 * Singleton front end for a chat client: init stores the app key and starts initialisation on the
 * shared requester, and the other calls either delegate straight to requester or dataStore or
 * first pass a gate on the static initialized flag. The gate reports error 19995 to the listener
 * when initialisation has not finished; the loading calls go through openSession instead, which
 * re-runs init with the stored key before continuing. Null listeners are replaced by NullCallbacks
 * in most methods. bindClient keeps the last ids and rule so checkChanges can compare against
 * them, and forceSync is a one-shot flag read by the next fetchConversation.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meiqia.core.MQScheduleRule;
import com.meiqia.core.MeiQiaService;

import java.util.List;
import java.util.Map;

/**
 * 该类负责连接美洽服务器，维护与访客端的会话。
 */
public class MeiQiaClient {
    /**
     * Static so openSession can re-run init with the key from the last init call.
     */
    protected static String appKey;
    private static MeiQiaClient instance;
    /**
     * Gate read by checkInitialized, reportSendError, openSession, joinSession, getClientId and
     * refreshSession.
     */
    static boolean initialized;
    /**
     * Created by the constructor and read or written by init, checkChanges, setSocketTimeout and
     * setNotifyDelay.
     */
    static com.meiqia.core.a.j storage;
    /**
     * Built once in the constructor from storage, dataStore and the main-thread handler; most
     * operations delegate to it.
     */
    static ChatClient requester;
    MessageListener dataStore;
    private Handler mainHandler;
    private Context appContext;
    /**
     * clientId, customizedId and scheduleRule hold the last values given to bindClient;
     * checkChanges compares new values with them and fetchConversation sends them.
     */
    private String clientId = "";
    private String customizedId = "";
    private MQScheduleRule scheduleRule = MQScheduleRule.REDIRECT_ENTERPRISE;
    /**
     * Starts true and joinSession clears it, so further joins do nothing while it stays false.
     */
    boolean welcomeSent = true;

    /**
     * Cleared by fetchConversation right after use, so a forced sync covers one fetch.
     */
    private boolean forceSync;

    private MeiQiaClient(Context context) {
        // storage and dataStore are created first because the requester takes both.
        storage = new com.meiqia.core.a.j(context);
        dataStore = MessageListener.getInstance(context);
        mainHandler = new Handler(Looper.getMainLooper());
        requester = new ChatClient(context, storage, dataStore, mainHandler);
        appContext = context;
    }

    /**
     * 获取 MeiQiaClient 实例，实例仅有一个。
     *
     * @param context context
     * @return MeiQiaClient
     */
    public static MeiQiaClient getInstance(Context context) {
        // The outer test skips locking once the instance exists; the inner test under the lock
        // stops two threads from both constructing it. The application context is kept, so the
        // singleton holds no Activity.
        if (instance == null) {
            synchronized (MeiQiaClient.class) {
                if (instance == null) {
                    instance = new MeiQiaClient(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 初始化 SDK，调用时需传美洽分配的 appKey 及结果监听。
     *
     * @param context  context
     * @param appKey   美洽 appKey
     * @param listener 结果监听
     */
    public static void init(Context context, String appKey, ErrorCallback listener) {
        if (listener == null) {
            listener = new NullCallbacks();
        }
        // In any other process init returns without calling the listener.
        if (!isMainProcess(context)) return;
        instance = getInstance(context.getApplicationContext());
        String sdkVersion = getSdkVersion();
        // Failure to write the preference is ignored so init goes on.
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("BuglySdkInfos", Context.MODE_PRIVATE).edit();
            editor.putString("", sdkVersion);
            editor.apply();
        } catch (Exception ignore) {
        }
        // Computed before the stored key is overwritten, so it compares against the key from the
        // previous run; an empty appKey falls back to the stored one instead of replacing it.
        boolean isKeyChanged = !TextUtils.equals(appKey, storage.O000000o());
        if (TextUtils.isEmpty(appKey)) {
            appKey = storage.O000000o();
        } else {
            storage.O000000o(appKey);
        }
        MeiQiaClient.appKey = appKey;
        requester.init(new InitRequest(context, listener, isKeyChanged));
    }

    /**
     * 已初始化则直接回调，否则先完成初始化。
     *
     * @param callback 打开成功回调监听
     * @param listener 报错监听
     */
    private void openSession(SessionReadyCallback callback, ErrorListener listener) {
        // When not initialized the callback is wrapped in InitSessionCallback and runs after init;
        // otherwise onReady runs at once on the caller's thread.
        if (callback == null) {
            callback = new SessionReadyCallback();
        }
        if (listener == null) {
            listener = new NullCallbacks();
        }
        // 未初始化，先完成初始化
        if (!initialized) {
            init(appContext, appKey, new InitSessionCallback(this, callback, listener));
        } else {
            callback.onReady();
        }
    }

    /**
     * 未初始化时通过监听回报发送失败。
     */
    private boolean reportSendError(String src, String name, String content, ConfigListener listener) {
        // Returns true when initialized; otherwise builds a failed client message of type src,
        // with content as text and name as extra, and reports it with code 19995 before returning
        // false.
        if (listener == null) {
            listener = new NullCallbacks();
        }
        if (!initialized) {
            ChatMessage msg = new ChatMessage(src);
            msg.setText(content);
            msg.setExtra(name);
            msg.setSource("client");
            msg.setStatus("failed");
            listener.onFailure(msg, 19995, "meiqia sdk init failed");
            return false;
        }
        return true;
    }

    /**
     * 判读 SDK 是否已初始化。
     */
    private boolean checkInitialized(ErrorListener listener) {
        // Returns true when initialized; otherwise reports 19995 and returns false.
        if (listener == null) {
            listener = new NullCallbacks();
        }
        if (!initialized) {
            listener.onFailure(19995, "meiqia sdk init failed");
            return false;
        }
        return true;
    }

    /**
     * 检查 id 与分配规则是否改变。
     */
    private void checkChanges(String customizedId, String clientId, MQScheduleRule scheduleRule) {
        // An id counts as unchanged when both old and new are empty (null and empty text alike) or
        // equal, e.g. null then "" is unchanged while "a" then "b" is changed; a changed
        // customized id also clears its stored binding.
        boolean customizedChanged = true;
        if (TextUtils.isEmpty(this.customizedId) && TextUtils.isEmpty(customizedId) || TextUtils.equals(this.customizedId, customizedId)) {
            customizedChanged = false;
        } else {
            // 清空存储中对应的值
            storage.bindSession(ChatClient.currentClient, null);
        }
        boolean clientIdChanged = true;
        if (TextUtils.isEmpty(this.clientId) && TextUtils.isEmpty(clientId) || TextUtils.equals(this.clientId, clientId)) {
            clientIdChanged = false;
        }
        boolean scheduleChanged = true;
        // Rules are enum constants, so identity comparison suffices.
        if (this.scheduleRule == scheduleRule) {
            scheduleChanged = false;
        }
        // 任一项改变时重置
        if (customizedChanged || clientIdChanged || scheduleChanged) {
            // Any change clears the visitor info on the requester.
            resetListener();
        }
    }

    /**
     * 获取对话，并返回对话消息。
     *
     * @param listener 消息结果监听回调
     */
    void fetchConversation(VisitorListener listener) {
        requester.fetchConversation(dataStore,
                clientId,
                customizedId,
                forceSync,
                scheduleRule,
                new ConversationCallback(this, listener));
        // Reset after the call so a later fetch does not force a sync unless setForceSync is
        // called again.
        forceSync = false;
    }

    /**
     * 判断是否是主进程
     */
    private static boolean isMainProcess(Context context) {
        // Matches the process whose pid is ours and whose name equals the package name, the name
        // Android gives the main process by default.
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
            String packageName = context.getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid && packageName.equals(info.processName)) {

                    return true;
                }
            }
        } catch (Exception ignore) {
            // Any failure while querying counts as the main process, so init is not blocked.
            return true;
        }
        return false;
    }

    public static String getSdkVersion() {
        return "3.4.7";
    }

    /**
     * 恢复会话。
     */
    void restoreSession(String tag) {
        // Looks the session up by tag, hands it to the requester, then closes the socket through
        // disconnect.
        SessionParams session = dataStore.findSessionByTag(tag);
        requester.restoreSession(session);
        disconnect();
    }

    /**
     * 重置访客信息
     */
    final void resetListener() {
        setListener(null);
    }

    /**
     * 断开连接
     */
    public void closeSocket() {
        // The static service flag is set before the close intent is sent, then the controller is
        // stopped.
        MeiQiaService.O00000Oo = true;
        Intent intent = new Intent(appContext, MeiQiaService.class);
        intent.setAction("ACTION_CLOSE_SOCKET");
        appContext.startService(intent);
        MeiQiaServiceController.getInstance(appContext).stop();
    }

    /**
     * 设置心跳。
     *
     * @param millisDelay 时长
     */
    public void setHeartbeat(long millisDelay) {
        requester.setHeartbeat(millisDelay);
    }

    /**
     * 获取历史消息记录。
     */
    public void fetchHistory(long timestamp, int limit, ListCallback listener) {
        if (listener == null) {
            listener = new NullCallbacks();
        }
        if (!checkInitialized(listener)) {
            return;
        }
        requester.fetchHistory(limit, 0, timestamp, 2, listener);
    }

    /**
     * 获取起始时间段的消息。
     *
     * @param stamp  起始时间戳
     * @param stamp2 结束时间戳
     * @param limit  消息条数
     */
    public void fetchHistoryRange(long stamp, long stamp2, int limit, StringCallback listener) {
        if (listener == null) {
            listener = new NullCallbacks();
        }
        if (!checkInitialized(listener)) {
            return;
        }
        requester.fetchHistoryRange(stamp, stamp2, limit, listener);
    }

    public void setLastSeen(long lastSeen, boolean isSaving) {
        requester.setLastSeen(lastSeen, isSaving);
    }

    /**
     * 为会话标签恢复会话信息
     */
    public void joinSession(String tag) {
        // Does nothing for an empty tag or before init; a JoinSessionRunnable is posted on the
        // main thread 5000 ms after the join.
        if (TextUtils.isEmpty(tag) || !initialized) {
            return;
        }

        if (welcomeSent) {
            welcomeSent = false;
            requester.joinSession(tag);
            mainHandler.postDelayed(new JoinSessionRunnable(this), 5000);
        }
    }

    /**
     * 留言评价。
     */
    public void sendEvaluation(String message, int evaluationType, String leaveMessage, MessageCallback listener) {
        if (listener == null) {
            listener = new NullCallbacks();
        }
        if (!checkInitialized(listener)) {
            return;
        }
        requester.sendEvaluation(message, evaluationType, leaveMessage, listener);
    }

    /**
     * 使用当前分配规则绑定访客。
     */
    public void setScheduleRule(String customId, String clientId) {
        // Keeps the current rule, so checkChanges can only see id changes here.
        bindClient(customId, clientId, scheduleRule);
    }

    /**
     * 绑定访客到指定的客户或客服，或者指定访客的分配规则。
     */
    public void bindClient(String customId, String clientId, MQScheduleRule rule) {
        // 检测 id 或规则是否改变
        checkChanges(customId, clientId, rule);
        // Fields are overwritten only after checkChanges so it compares against the old values.
        customizedId = customId;
        this.clientId = clientId;
        scheduleRule = rule;
        requester.bindClient(customId, clientId, rule);
    }

    /**
     * 发送卡片信息。
     */
    public void sendCards(String cards, List<String> items, Map<String, String> map, MessageCallback listener) {
        if (listener == null) {
            listener = new NullCallbacks();
        }
        if (!checkInitialized(listener)) {
            return;
        }
        requester.sendCards(cards, items, map, listener);
    }

    /**
     * 发送表单信息给客户。
     */
    public void sendFormData(String cusId, Map<String, Object> items, Map<String, String> map, MessageCallback listener) {
        if (!checkInitialized(listener)) {
            return;
        }
        // An empty cusId is rejected with 20001 only after the init check passes.
        if (TextUtils.isEmpty(cusId)) {
            listener.onFailure(20001, "clientIdOrCustomizedId is null");
            return;
        }
        requester.sendFormData(cusId, items, map, listener);
    }

    /**
     * 加载消息。
     */
    public void loadMessages(String tag, VisitorListener listener) {
        if (listener == null) {
            listener = new NullCallbacks();
        }
        // LoadMessagesCallback runs once openSession reports the client ready.
        openSession(new LoadMessagesCallback(this, tag, listener), listener);
    }

    /**
     * 发送文本消息。
     */
    public void sendTextMessage(String message, ConfigListener listener) {
        if (listener == null) {
            listener = new NullCallbacks();
        }
        // Text goes as content with no file path; photo and audio send the path instead.
        if (!reportSendError("text", "", message, listener)) {
            return;
        }
        requester.sendContent(message, "text", null, listener);
    }

    /**
     * 选择会话，根据 id : 如果 id 是 tag，不从网络拉取数据，如果 id 是 clientId 或 customizedId ，去网络拉下来数据。
     */
    public void selectSession(String key, MessageCallback listener) {
        if (listener == null) {
            listener = new NullCallbacks();
        }
        if (!checkInitialized(listener)) {
            return;
        }
        // A key can be a tag, a client id or a customized id; an empty one is rejected with 20001.
        if (TextUtils.isEmpty(key)) {
            listener.onFailure(20001, "parameter error");
            return;
        }
        // 看有没有对应的 Tag
        SessionParams session = dataStore.findSessionByTag(key);
        // Lookup order: tag in dataStore, then id in dataStore, then the server. E.g. a key equal
        // to a stored session's clientId is replaced by that session's tag and restored locally.
        if (session == null) {
            // 根据 clientId 或 customizedId 查找 tag
            session = dataStore.findSessionById(key);
            if (session == null) {
                // 从服务器查找 tag
                requester.fetchSessionTag(key, new SelectSessionCallback(this, listener));
                // The server lookup answers through SelectSessionCallback, so this path returns
                // without calling onSuccess.
                return;
            } else {
                // 把 tag 复制给 key
                key = session.getTag();
            }
        }
        restoreSession(key);
        // Success is reported synchronously after a local restore.
        listener.onSuccess();
    }

    /**
     * 更新客户信息。
     */
    public void updateClientInfo(Map<String, String> map, ConnectCallback listener) {
        if (listener == null) {
            listener = new NullCallbacks();
        }
        if (!checkInitialized(listener)) {
            return;
        }
        requester.updateClientInfo(map, listener);
    }

    /**
     * 设置访客信息，可为 null。
     */
    public void setListener(VisitorInfo activeInfo) {
        // Null clears the visitor info, as resetListener does.
        requester.setVisitorInfo(activeInfo);
    }

    /**
     * 发送消息。
     */
    public void sendMessageWithTime(ChatMessage msg, String tag, Map<String, String> map, ConfigListener listener) {
        if (listener == null) {
            listener = new NullCallbacks();
        }
        // A numeric tag such as "1700" selects the timed send with 1700; a non-numeric or null tag
        // throws and falls back to sendMessage, as does any exception from the timed send itself.
        try {
            long tagTime = Long.parseLong(tag);
            requester.sendMessageWithTime(msg, tagTime, map, listener);
        } catch (Exception e) {
            requester.sendMessage(msg, map, listener);
        }
    }

    /**
     * 撤回消息。
     */
    public void revokeMessage(ChatMessage msg, ProgressReportingCallback listener) {
        if (listener == null) {
            listener = new NullCallbacks();
        }
        if (!checkInitialized(listener)) {
            return;
        }
        requester.revokeMessage(msg, listener);
    }

    /**
     * 加载最后一条消息
     */
    public void loadLatest(VisitorListener listener) {
        if (listener == null) {
            listener = new NullCallbacks();
        }
        openSession(new LoadLatestCallback(this, listener), listener);
    }

    /**
     * 获取企业信息。
     */
    public void fetchEnterprise(TypingListener listener) {
        if (listener == null) {
            listener = new NullCallbacks();
        }
        // No init check here; the result goes to the listener through EnterpriseCallback.
        requester.fetchEnterprise(new EnterpriseCallback(this, listener));
    }

    /**
     * 获取未读消息。
     */
    public void fetchUnread(ListCallback listener) {
        if (listener == null) {
            listener = new NullCallbacks();
        }
        requester.fetchUnread(new UnreadCallback(this, listener));
    }

    /**
     * 发送消息事件。
     */
    public void sendMessageEvent(EventListener listener) {
        if (listener == null) {
            listener = new NullCallbacks();
        }
        if (!checkInitialized(listener)) {
            return;
        }
        requester.sendMessageEvent(listener);
    }

    /**
     * 请求排队人数。
     */
    public void requestQueue(MessageCallback listener) {
        if (listener == null) {
            listener = new NullCallbacks();
        }
        if (!checkInitialized(listener)) {
            return;
        }
        requester.requestQueue(listener);
    }

    /**
     * 设置是否开启推送
     */
    public void setPush(boolean isPush) {
        requester.setPush(isPush);
    }

    /**
     * 获取当前的会话信息。
     */
    public VisitorInfo getSession() {
        return requester.getSession();
    }

    /**
     * 设置Socket连接超时时间。
     */
    public void setSocketTimeout(long millis) {
        // Stored against ChatClient.currentClient rather than globally.
        storage.O00000o(ChatClient.currentClient, millis);
    }

    /**
     * 获取自上次的消息。
     */
    public void fetchMessagesSince(long timestamp, int limit, ListCallback listener) {
        if (listener == null) {
            listener = new NullCallbacks();
        }
        if (!checkInitialized(listener)) {
            return;
        }
        // Served from dataStore, not from the requester.
        dataStore.loadMessagesSince(timestamp, limit, new MessagesSinceCallback(this, listener));
    }

    /**
     * 将会话消息标记为已读，清除未读消息数。
     */
    public void markRead(String tag) {
        requester.markRead(tag);
    }

    /**
     * 根据类型加载消息。
     */
    public void loadMessagesByType(String cTag, VisitorListener listener) {
        if (listener == null) {
            listener = new NullCallbacks();
        }
        openSession(new LoadMessagesByTypeCallback(this, cTag, listener), listener);
    }

    /**
     * 发送图片消息。
     */
    public void sendPhoto(String path, ConfigListener listener) {
        if (listener == null) {
            listener = new NullCallbacks();
        }
        if (!reportSendError("photo", path, "", listener)) {
            return;
        }
        // The path is also used as the extra of the failed message reported above.
        requester.sendContent("", "photo", path, listener);
    }

    /**
     * 是否强制重新与服务器同步数据，默认为 false 。
     */
    public void setForceSync(boolean isForce) {
        forceSync = isForce;
    }

    /**
     * 获得客户端 id 。
     */
    public String getClientId() {
        // Returns null until initialized rather than asking the requester.
        if (!initialized) {
            return null;
        }
        return requester.getClientId();
    }

    /**
     * 设置推送延迟时间。
     */
    public void setNotifyDelay(long millis) {
        storage.O00000oO(ChatClient.currentClient, millis);
    }

    /**
     * 发送音频消息。
     */
    public void sendAudio(String path, ConfigListener listener) {
        if (listener == null) {
            listener = new NullCallbacks();
        }
        if (!reportSendError("audio", path, "", listener)) {
            return;
        }
        requester.sendContent("", "audio", path, listener);
    }

    /**
     * 主动断开与服务器的对话连接。
     */
    public void disconnect() {
        closeSocket();
    }

    /**
     * 刷新访客的会话。
     */
    public void refreshSession() {
        if (!initialized) {
            return;
        }
        // Skipped silently before init.
        requester.refreshSession(appContext);
    }

    /**
     * 手动开启 service。
     */
    public void startService() {
        // Sets the static service flag before starting the controller; stopService clears it, then
        // stops and resets the controller.
        MeiQiaService.O00000o0 = true;
        MeiQiaServiceController.getInstance(appContext).start();
    }

    /**
     * 手动关闭 service。
     */
    public void stopService() {
        MeiQiaService.O00000o0 = false;
        MeiQiaServiceController.getInstance(appContext).stop();
        MeiQiaServiceController.getInstance(appContext).reset();
    }

    /**
     * 获取对话。
     */
    public WidgetConfig getConversation() {
        // Returns the requester's widget config.
        return requester.getWidgetConfig();
    }

    /**
     * 当前会话是否开启。
     */
    public boolean isSessionActive() {
        return requester.isSessionActive();
    }

    /**
     * 获取会话状态。
     */
    public SessionState getQueueInfo() {
        return requester.getSessionState();
    }

    /**
     * 当前用户是否处于排队状态。
     */
    public boolean isQueueing() {
        return requester.isQueueing();
    }
}
