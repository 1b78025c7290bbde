/*
 * Tracks a session's connected and ready flags, its last active time, and visitor and agent JSON
 * objects. The status fields of those objects decide whether each side counts as open.
 */
package unnamed;

import org.json.JSONObject;

public class SessionState {

    private long lastActiveTime;

    private boolean connected;
    private boolean ready;

    /**
     * Starts as an empty object, so the open check reports not open before any visitor is set. The
     * open checks need a non-null object here and in agent.
     */
    private JSONObject visitor = new JSONObject();
    private JSONObject agent = new JSONObject();

    public void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public void setVisitor(JSONObject visitor) {
        this.visitor = visitor;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }

    public JSONObject getVisitor() {
        return visitor;
    }

    public void setAgent(JSONObject agent) {
        this.agent = agent;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isVisitorOpen() {
        // optString returns an empty string for a missing key, so an absent status counts as not
        // open. The match against "open" is case-sensitive.
        return "open".equals(visitor.optString("status"));
    }

    public JSONObject getAgent() {
        return agent;
    }

    public boolean isAgentOpen() {
        return "open".equals(agent.optString("status"));
    }

    public boolean isReady() {
        return ready;
    }
}
