package unnamed;

/**
 * Runs the handler's callback.onSuccess; posted through postToMain by
 * JsonResponseHandler.
 */
class NotifySuccessTask implements Runnable {
    final JsonResponseHandler handler;

    NotifySuccessTask(JsonResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.callback.onSuccess();
    }
}
