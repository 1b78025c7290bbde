package unnamed;

import com.zenbevio.secure.task.BackgroundTask;

public class CompletionRunnable implements Runnable {
    final BackgroundTask.SerialExecutor completion;
    final Runnable task;
    
    public CompletionRunnable(final BackgroundTask.SerialExecutor completion, final Runnable task) {
        this.completion = completion;
        this.task = task;
    }
    
    @Override
    public void run() {
        // The finally hands over to the next queued task even when this one throws, so one failing
        // task does not hold up the rest.
        try {
            this.task.run();
        }
        finally {
            this.completion.scheduleNext();
        }
    }
}
