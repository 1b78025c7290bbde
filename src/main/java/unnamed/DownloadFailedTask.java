package unnamed;

class DownloadFailedTask implements Runnable {
    final ChatClient session;
    final ErrorCallback2 callback;

    DownloadFailedTask(ChatClient session, ErrorCallback2 callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Reports fixed error 20000. The callback is dereferenced unchecked, so it must be
        // non-null.
        callback.onFailure(20000, "download file failed");
    }
}
