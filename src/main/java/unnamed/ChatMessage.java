/*
 * Holds one chat message: text and media fields, sender and source, and millisecond timestamps for
 * creation, sending, delivery, viewing and receipt. Apart from isBot, equals and hashCode, every
 * member is a plain getter or setter with no checks, so any field may be null or zero until it is
 * set. Equality and hashing both use only createdTime. Two instances created in the same
 * millisecond therefore compare equal and share a hash bucket even when their content differs.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class ChatMessage {
    /**
     * Fixed list of seven type names. Arrays.asList gives a fixed-size list, so add or remove
     * throws UnsupportedOperationException. set still replaces an entry, and every reader of this
     * static field sees the change.
     */
    public static final List<String> messageTypes = Arrays.asList("message", "evaluate",
            "redirect", "reply",
            "menu", "queueing",
            "manual_redirect");

    private String title;
    private String subject;
    private String text;
    private String caption;
    private String fileName;
    private String mediaUrl;

    private boolean fromAgent;
    private String thumbnail;
    private String extra;
    private String sender;
    private String source;
    private String answer;
    private String senderId;
    /**
     * Set to the current wall-clock time at construction and used as the only identity for equals
     * and hashCode. Changing it with setCreatedTime while the instance is a HashSet member or
     * HashMap key leaves it in the wrong bucket.
     */
    private long createdTime;
    private long sentTime;
    private long deliveredTime;
    private long seenTime;
    private long receivedTime;
    private boolean visible;
    private String status;
    private int sortIndex;

    /**
     * Passes "text", so a message built this way starts with senderId "text".
     */
    public ChatMessage() {
        this("text");
    }

    /**
     * The argument becomes the initial senderId. status starts as "arrived" and visible as true.
     * createdTime and receivedTime come from two separate System.currentTimeMillis calls, so they
     * can differ by a millisecond if the clock ticks between them.
     */
    public ChatMessage(String type) {
        status = "arrived";
        createdTime = System.currentTimeMillis();
        senderId = type;
        receivedTime = System.currentTimeMillis();
        visible = true;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getText() {
        return text;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getSender() {
        return sender;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setFromAgent(boolean fromAgent) {
        this.fromAgent = fromAgent;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setDeliveredTime(long deliveredTime) {
        this.deliveredTime = deliveredTime;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setSeenTime(long seenTime) {
        this.seenTime = seenTime;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public long getDeliveredTime() {
        return deliveredTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTitle() {
        return title;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getAnswer() {
        return answer;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getSubject() {
        return subject;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCaption() {
        return caption;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getExtra() {
        return extra;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public long getSeenTime() {
        return seenTime;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isFromAgent() {
        return fromAgent;
    }

    /**
     * True only when source is exactly "bot", compared case-sensitively. The literal is non-null,
     * so a null source gives false.
     */
    public boolean isBot() {
        return TextUtils.equals("bot", getSource());
    }

    // Messages are identified by their creation time.
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without a
        // NullPointerException. Subclass instances also pass this check.
        if (!(obj instanceof ChatMessage)) {
            return false;
        }
        ChatMessage message = (ChatMessage) obj;
        return createdTime == message.getCreatedTime();
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit time into 32 bits the same way Long.hashCode does, which keeps hashCode
        // consistent with equals. For example, createdTime 0x100000002 gives 0x100000002 XOR 1 =
        // 0x100000003, and the int cast keeps 3.
        return (int) (createdTime ^ (createdTime >>> 32));
    }
}
