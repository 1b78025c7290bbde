package unnamed;

import com.zenbevio.secure.task.BackgroundTask;

public class WorkerCallable extends BackgroundTask.WorkerRunnable {
    final BackgroundTask owner;
    
    public WorkerCallable(final BackgroundTask owner) {
        super(null);
        this.owner = owner;
    }
    
    @Override
    public Object call() throws Exception {
        // The flag is set before doInBackground runs, so it is already true even if that call
        // throws.
        BackgroundTask.getTaskInvoked(this.owner).set(true);
        return BackgroundTask.postResult(this.owner, this.owner.doInBackground(params));
    }
}
