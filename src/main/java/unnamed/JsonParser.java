package unnamed;

import com.meiqia.core.a.j;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the chat server's JSON into the client's beans.
 */
class JsonParser {

    static List<ChatMessage> parseMessages(JSONArray array) {
        List<ChatMessage> messages = new ArrayList<>();
        if (array == null) {
            return messages;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            ChatMessage message = new ChatMessage(json.optString("content_type", "text"));
            message.setCreatedTime(json.optLong("id"));
            message.setReceivedTime(TimeUtils.parseTime(json.optString("created_on", null)));
            message.setText(json.optString("content", null));
            message.setMediaUrl(json.optString("media_url", null));
            message.setSource(json.optString("from", null));
            message.setFromAgent("agent".equals(message.getSource()));
            message.setTitle(json.optString("type", "message"));
            messages.add(message);
        }
        return messages;
    }

    static VisitorInfo parseVisitorInfo(JSONObject json) {
        if (json == null) {
            return null;
        }
        VisitorInfo info = new VisitorInfo();
        info.setId(json.optString("id", null));
        info.setNickname(json.optString("nickname", null));
        info.setAvatar(json.optString("avatar", null));
        info.setStatus(json.optString("status", null));
        info.setType(json.optString("type", null));
        info.setOnline("open".equals(info.getStatus()));
        return info;
    }

    static ChatRecord parseChatRecord(JSONObject json) {
        ChatRecord record = new ChatRecord();
        if (json != null) {
            record.setKey(json.optString("id", null));
            record.setTime(TimeUtils.parseTime(json.optString("created_on", null)));
        }
        return record;
    }

    /**
     * Fills the widget settings from the enterprise JSON; whether the client has already sent its
     * form comes from the client's stored values.
     */
    static void parse(WidgetConfig config, JSONObject json, j storage, SessionParams client) {
        config.title = json.optString("title", null);
        config.language = json.optString("language", null);
        config.version = json.optString("version", null);
        config.enabled = json.optBoolean("enabled");
        config.welcome.setLabel(json.optString("welcome", null));
        config.sound.setEnabled(storage.getBoolean(client, "has_submitted_form"));
    }
}
