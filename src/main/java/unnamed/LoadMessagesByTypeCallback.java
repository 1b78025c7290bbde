package unnamed;

/**
 * Opens the conversation of the client bound to the given customized id.
 */
class LoadMessagesByTypeCallback extends LoadMessagesCallback {

    LoadMessagesByTypeCallback(MeiQiaClient client, String customizedId, VisitorListener listener) {
        super(client, customizedId, listener);
    }
}
