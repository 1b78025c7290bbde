package unnamed;

/**
 * Result of fetching the enterprise settings; they are read afterwards with MeiQiaClient.getConversation().
 */
public interface TypingListener extends MessageCallback {
}
