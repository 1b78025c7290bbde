/*
 * Bundles the values that describe a session: account, group, tag, token, version, source,
 * referrer, extra text and a seen time. Each has a plain getter and setter with no checks.
 */
package unnamed;

public class SessionParams {
    /**
     * "1" remains only when the no-argument constructor is used. The full constructor overwrites
     * it, even with null.
     */
    private String version = "1";
    private String accountId;
    private String groupId;
    private String tag;
    private String token;
    private String source;
    private String referrer;
    private String extra;
    /**
     * Neither constructor sets it, so it stays 0 until setSeenTime is called.
     */
    private long seenTime;

    /**
     * Leaves every field null except version, which keeps "1", and seenTime, which is 0.
     */
    public SessionParams() {

    }

    /**
     * The parameter order differs from the field order: version comes fifth, after token, so
     * positional calls must follow this list.
     */
    public SessionParams(String accountId, String groupId, String tag, String token, String version, String source, String referrer, String extra) {
        this.accountId = accountId;
        this.groupId = groupId;
        this.tag = tag;
        this.token = token;
        this.version = version;
        this.source = source;
        this.referrer = referrer;
        this.extra = extra;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public long getSeenTime() {
        return seenTime;
    }

    public void setSeenTime(long seenTime) {
        this.seenTime = seenTime;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
