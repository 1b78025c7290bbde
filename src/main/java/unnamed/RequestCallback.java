/*
 * Chains a follow-up request. When the first step yields a string response, it calls
 * session.request with that response and the saved params, headers and callback.
 */
package unnamed;

import java.util.Map;

class RequestCallback implements ErrorCallback {
    final ChatClient session;
    final Map params;
    final Map headers;
    final MessageCallback callback;

    RequestCallback(ChatClient session, Map params, Map headers, MessageCallback callback) {
        this.session = session;
        this.params = params;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, String error) {
        // With a null callback, failures are dropped without any report.
        if (callback != null) {
            callback.onFailure(code, error);
        }
    }

    @Override
    public void onSuccess(String response) {
        session.request(response, params, headers, callback);
    }
}
