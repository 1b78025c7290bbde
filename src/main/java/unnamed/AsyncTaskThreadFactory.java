package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncTaskThreadFactory implements ThreadFactory {
    /**
     * Atomic because several threads may ask at once. Threads are named AsyncTask #1, #2, and so
     * on.
     */
    private final AtomicInteger counter = new AtomicInteger(1);
    
    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "AsyncTask #" + counter.getAndIncrement());
    }
}
