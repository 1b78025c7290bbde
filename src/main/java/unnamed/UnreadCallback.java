package unnamed;

/**
 * Hands the client's unread messages to the caller, as MessagesSinceCallback hands the stored ones.
 */
class UnreadCallback extends MessagesSinceCallback {

    UnreadCallback(MeiQiaClient client, ListCallback listener) {
        super(client, listener);
    }
}
