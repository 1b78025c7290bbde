/*
 * Holds a visitor profile: identity, nickname and display name, avatar, contact and organisation
 * fields, a status, a type and an online flag. Most members are plain accessors with no checks.
 * isBot derives its answer from type.
 */
package unnamed;

import android.text.TextUtils;

public class VisitorInfo {
    private String id;
    private String nickname;
    private String avatar;
    private long timestamp;
    private String displayName;
    private String email;
    private String phone;
    private String location;
    private String status;
    private String company;
    private String department;
    private String group;
    /**
     * Free-form string. isBot compares it with "bot", while ChatMessage.isBot looks at source
     * instead.
     */
    private String type;
    /**
     * Defaults to false until setOnline is called.
     */
    private boolean online;

    public String getId() {
        return id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getStatus() {
        return status;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompany() {
        return company;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isOnline() {
        return online;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getType() {
        return type;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isBot() {
        // True only for the exact, case-sensitive string "bot". A null type gives false, because
        // the literal passed first is non-null.
        return TextUtils.equals("bot", type);
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setType(String type) {
        this.type = type;
    }
}
