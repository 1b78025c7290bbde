/*
 * Turns the messages array of a JSON response into chat messages, sorts them with
 * MessageTimeComparator and passes the sorted list to the listener's onSuccess.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import okhttp3.Response;

import org.json.JSONObject;

class MessageHistoryCallback implements ApiClient.ApiCallback {
    final ApiClient owner;
    final ListCallback listener;

    MessageHistoryCallback(ApiClient owner, ListCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response, Response raw) {
        List<ChatMessage> messages = JsonParser.parseMessages(response.optJSONArray("messages"));
        // The list is sorted in place before delivery, so the listener receives it in the
        // comparator's order.
        Collections.sort(messages, new MessageTimeComparator());
        this.listener.onSuccess(messages);
    }
}
