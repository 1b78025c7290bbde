/*
 * Holds one chat record's name, key, level, duration, time and index as plain fields. index is
 * public, so it can also be written directly without setIndex.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChatRecord {
    private String name;
    private String key;
    public long index;
    private long duration;
    private int level;
    private long time;
    private List<ChatMessage> messages = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public boolean equals(Object obj) {
        // Records match when both key and time are equal. key is dereferenced, so it must be
        // non-null, and the argument must be a ChatRecord for the cast to succeed.
        ChatRecord record = (ChatRecord) obj;
        return key.equals(record.getKey()) && time == record.getTime();
    }
}
