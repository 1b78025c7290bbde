package unnamed;

/**
 * Hears the client's place in the queue.
 */
public interface QueueListener extends ErrorListener {
    void onCode(int position);
}
