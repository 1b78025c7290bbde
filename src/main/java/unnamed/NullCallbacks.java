package unnamed;

import java.util.List;

import org.json.JSONArray;

/**
 * Implements many listener and callback interfaces with empty bodies, so one instance can be
 * passed wherever any of them is expected and every event it receives does nothing. Java lets one
 * method satisfy every interface that declares the same signature. That is how a few methods cover
 * all the listed interfaces.
 */
class NullCallbacks implements MessageListener2, ConnectCallback, VisitorListener, TypingListener, QueueListener, StringCallback,
        ErrorListener, AlertListener, FormListener, ListCallback, InfoListener, ErrorCallback,
        ConfigListener, ProgressReportingCallback, NotifyListener, EventListener, MessageCallback {
    @Override
    public void onSuccess(boolean fieldEnabled, String title, String mustField, String name, String phone, String email, String company) {

    }

    @Override
    public void onSession(VisitorInfo visitor, String agentId, List<ChatMessage> buffer) {

    }

    @Override
    public void onSuccess(JSONArray array) {

    }

    @Override
    public void onSuccess(List<ChatMessage> messages) {

    }

    @Override
    public void onFailure(int code, String error) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure(ChatMessage message, int errorCode, String errorMessage) {

    }

    @Override
    public void onSuccess(ChatMessage message, int status) {

    }

    @Override
    public void onCode(int code) {

    }

    @Override
    public void onSuccess(String message) {

    }

    @Override
    public void onProgress(int progress) {

    }
}
