package unnamed;

import com.meiqia.core.a.j;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The chat client's requests to the chat server: JSON in, JSON out, answered on OkHttp's threads.
 * The server's address is the system property {@link #SERVER_URL}.
 */
public class ApiClient {
    public static final String SERVER_URL = "chat.server.url";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    interface ApiCallback {
        void onResponse(JSONObject response, Response raw);
    }

    interface JsonResultCallback extends ErrorListener {
        void onSuccess(JSONObject result);
    }

    interface HistoryCallback extends ErrorListener {
        void onSuccess(JSONArray result);
    }

    interface SendResultCallback extends ErrorListener {
        void onSuccess(String createdOn, long id);
    }

    interface PhotoCallback extends ErrorListener {
        void onSuccess(String mediaUrl, String path);
    }

    interface CompletionCallback extends ErrorListener {
        void onSuccess();

        void onClosed();
    }

    interface ProgressCallback extends ErrorListener {
        void onResult(int value);
    }

    interface ConversationCallback extends ErrorListener {
        void onResult(boolean queueing, VisitorInfo agent, ChatRecord conversation, List<ChatMessage> messages);
    }

    abstract class JsonCallback implements ApiCallback {
    }

    private final OkHttpClient http = new OkHttpClient();
    private final j storage;

    ApiClient(j storage) {
        this.storage = storage;
    }

    static String serverUrl() {
        return System.getProperty(SERVER_URL, "http://127.0.0.1:8080");
    }

    void call(String path, Map<String, ?> params, Map<String, String> headers, final ErrorListener fail, final ApiCallback ok) {
        JSONObject body = params == null ? new JSONObject() : new JSONObject(params);
        Request.Builder builder = new Request.Builder().url(serverUrl() + path).post(RequestBody.create(JSON, body.toString()));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        execute(builder.build(), fail, ok);
    }

    private void execute(Request request, final ErrorListener fail, final ApiCallback ok) {
        DebugLogger.logRequest(request);
        long timeout = storage.getLong(ChatClient.currentClient, "socket_timeout");
        OkHttpClient client = timeout > 0 ? http.newBuilder().callTimeout(timeout, TimeUnit.MILLISECONDS).build() : http;
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail.onFailure(20000, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject json;
                try {
                    json = new JSONObject(response.body().string());
                } catch (Exception e) {
                    fail.onFailure(20000, "bad response: " + e.getMessage());
                    return;
                }
                if (response.isSuccessful()) {
                    ok.onResponse(json, response);
                } else {
                    fail.onFailure(json.optInt("code", response.code()), json.optString("msg"));
                }
            }
        });
    }

    void request(String path, Map<String, ?> params, final JsonResultCallback callback) {
        call(path, params, null, callback, (json, raw) -> callback.onSuccess(json));
    }

    void send(String path, Map<String, ?> params, Map<String, String> headers, final MessageCallback callback) {
        call(path, params, headers, callback, (json, raw) -> callback.onSuccess());
    }

    void fetch(String path, Map<String, ?> params, final StringCallback callback) {
        call(path, params, null, callback, (json, raw) -> callback.onSuccess(json.toString()));
    }

    /**
     * Registers a client, or finds it by its client id or customized id.
     */
    void client(Map<String, ?> params, final AlertListener callback) {
        call("/client", params, null, callback, (json, raw) -> callback.onSuccess(json.optBoolean("is_new"),
                json.optString("token", null), json.optString("client_id", null), json.optString("version", null),
                json.optString("source", null), json.optString("referrer", null), json.optString("extra", null)));
    }

    void conversation(Map<String, ?> params, ConversationCallback callback) {
        call("/conversation", params, null, callback, new SchedulerResponseHandler(this, callback, params));
    }

    void messages(Map<String, ?> params, ListCallback callback) {
        call("/messages", params, null, callback, new MessageHistoryCallback(this, callback));
    }

    void unread(Map<String, ?> params, ListCallback callback) {
        call("/messages/unread", params, null, callback, new MessageListCallback(this, callback));
    }

    void sendMessage(ChatMessage message, Map<String, ?> params, final SendResultCallback callback) {
        Map<String, Object> body = ChatClient.clientParams();
        if (params != null) {
            body.putAll(params);
        }
        call("/messages/send", putContent(body, message), null, callback, (json, raw) -> callback.onSuccess(json.optString("created_on", null), json.optLong("id")));
    }

    /** The message's content fields, put into a request body. */
    private static Map<String, Object> putContent(Map<String, Object> body, ChatMessage message) {
        body.put("content", message.getText());
        body.put("content_type", message.getSenderId());
        body.put("media_url", message.getMediaUrl());
        return body;
    }

    /**
     * Sends a batch of messages; the server answers with each one's id and time, in order.
     */
    void sendMessages(List<ChatMessage> messages, final HistoryCallback callback) {
        JSONArray array = new JSONArray();
        for (ChatMessage message : messages) {
            array.put(new JSONObject(putContent(new HashMap<String, Object>(), message)));
        }
        Map<String, Object> body = ChatClient.clientParams();
        body.put("messages", array);
        call("/messages/batch", body, null, callback, (json, raw) -> callback.onSuccess(json.optJSONArray("messages")));
    }

    /**
     * Uploads a local file; the server answers with the address it serves the file at.
     */
    void upload(final String path, final PhotoCallback callback) {
        Request request = new Request.Builder().url(serverUrl() + "/upload?name=" + new File(path).getName())
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), new File(path))).build();
        execute(request, callback, (json, raw) -> callback.onSuccess(serverUrl() + json.optString("url"), path));
    }

    static void saveToFile(ApiClient owner, File file, Response raw, ProgressReportingCallback callback) {
        try (InputStream in = raw.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            long total = raw.body().contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    callback.onProgress((int) (done * 100 / total));
                }
            }
            callback.onSuccess();
        } catch (IOException e) {
            callback.onFailure(20000, "download file failed");
        }
    }
}
