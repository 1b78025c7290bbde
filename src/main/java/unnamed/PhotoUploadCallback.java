package unnamed;

import java.util.List;
import java.util.Map;

class PhotoUploadCallback implements ApiClient.PhotoCallback {

    final ChatClient owner;
    // counters[0]: uploads that succeeded, counters[1]: uploads that failed
    final int[] counters;
    final List photos;
    final Map params;
    final List files;
    final MessageCallback callback;

    /**
     * The counters array, photo list and params are shared by every upload's callback, so the
     * totals cover the whole batch.
     */
    PhotoUploadCallback(final ChatClient chatClient, final int[] counters, final List photos, final List file, final Map params, final MessageCallback messageCallback) {
        this.owner = chatClient;
        this.counters = counters;
        this.photos = photos;
        files = file;
        this.params = params;
        callback = messageCallback;

    }

    @Override
    public final void onFailure(int i, String msg) {
        counters[1] = counters[1] + 1;
        // Only the callback that completes the batch reports, using its own failure code.
        if (counters[0] + counters[1] == files.size() && callback != null) {
            callback.onFailure(i, msg);
        }
    }

    @Override
    public final void onSuccess(String object1, String object2) {
        counters[0] = counters[0] + 1;
        ChatMessage chatMessage = new ChatMessage("photo");
        chatMessage.setMediaUrl(object1);
        chatMessage.setExtra(object2);
        photos.add(chatMessage);

        if (counters[0] + counters[1] == files.size()) {
            // Photo messages are dispatched only when every file succeeded; a batch that ends on a
            // success after a failure reports 20002.
            if (counters[0] == files.size()) {
                ChatClient.dispatchPhotoMessages(owner, photos, params, callback);
            } else if (callback != null) {
                callback.onFailure(20002, "upload photo failed");

            }
        }
    }
}
