/*
 * Handles a scheduling response: a queueing result reports only that flag, otherwise the agent,
 * conversation record and messages are parsed and passed to the conversation callback; afterwards
 * the request's track_id parameter is logged.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONObject;

class SchedulerResponseHandler implements ApiClient.ApiCallback {
    final ApiClient owner;
    final ApiClient.ConversationCallback callback;
    final Map params;

    SchedulerResponseHandler(ApiClient owner, ApiClient.ConversationCallback callback, Map map) {
        this.owner = owner;
        this.callback = callback;
        this.params = map;
    }

    @Override
    public void onResponse(JSONObject response, Response raw) {
        boolean queueing = TextUtils.equals(response.optString("result"), "queueing");
        if (queueing) {
            // In the queueing case the agent, record and message list are all passed as null.
            this.callback.onResult(queueing, null, null, null);
        } else {
            VisitorInfo agentInfo = JsonParser.parseVisitorInfo(response.optJSONObject("agent"));
            ChatRecord chatRecord = JsonParser.parseChatRecord(response.optJSONObject("conv"));
            // The record's name is set to the value of the agent's avatar getter.
            chatRecord.setName(agentInfo.getAvatar());
            List<ChatMessage> messages = JsonParser.parseMessages(response.optJSONArray("messages"));
            this.callback.onResult(false, agentInfo, chatRecord, messages);
        }
        // This line runs in both branches, after the callback has returned.
        DebugLogger.logDebug("scheduler " + this.params.get("track_id"));
    }
}
