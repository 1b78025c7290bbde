package unnamed;

import com.zenbevio.secure.task.BackgroundTask;
import com.zenbevio.secure.util.LogUtil;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class TaskFuture extends FutureTask {
    final BackgroundTask owner;
    
    public TaskFuture(final BackgroundTask task, final Callable callable) {
        super(callable);
        this.owner = task;
    }
    
    /**
     * FutureTask calls this once the callable has finished, failed or been cancelled, so get()
     * here returns without blocking.
     */
    @Override
    protected void done() {
        try {
            BackgroundTask.postResultIfNotInvoked(this.owner, this.get());
        }
        catch (InterruptedException ex) {
            // An interrupt is only logged and no result is posted.
            LogUtil.error("AsyncTask", "An error occured while executing doInBackground()", ex);
        }
        catch (ExecutionException ex2) {
            // The doInBackground failure is rethrown with its original cause attached.
            throw new RuntimeException("An error occured while executing doInBackground()", ex2.getCause());
        }
        catch (CancellationException ex3) {
            // A cancelled task still posts a result, with null as the value.
            BackgroundTask.postResultIfNotInvoked(this.owner, null);
        }
    }
}
