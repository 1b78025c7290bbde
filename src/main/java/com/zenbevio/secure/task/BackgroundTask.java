package com.zenbevio.secure.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AsyncTaskThreadFactory;
import unnamed.CompletionRunnable;
import unnamed.TaskFuture;
import unnamed.WorkerCallable;

/** Runs doInBackground on a worker, one task after another, and hands its result to the main thread. */
public abstract class BackgroundTask {
    private static final ExecutorService THREAD_POOL = Executors.newCachedThreadPool(new AsyncTaskThreadFactory());
    private static final SerialExecutor SERIAL_EXECUTOR = new SerialExecutor();
    private static Handler handler;
    private final WorkerRunnable worker = new WorkerCallable(this);
    private final FutureTask future = new TaskFuture(this, worker);
    private final AtomicBoolean taskInvoked = new AtomicBoolean();

    public abstract Object doInBackground(String[] params);

    protected void onPreExecute() {
    }

    protected void onPostExecute(Object result) {
    }

    protected void onCancelled() {
    }

    public BackgroundTask execute(String... params) {
        onPreExecute();
        worker.params = params;
        SERIAL_EXECUTOR.execute(future);
        return this;
    }

    public final boolean cancelTask(boolean mayInterrupt) {
        return future.cancel(mayInterrupt);
    }

    public final boolean isCancelled() {
        return future.isCancelled();
    }

    private static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    Object[] taskAndResult = (Object[]) msg.obj;
                    BackgroundTask task = (BackgroundTask) taskAndResult[0];
                    if (task.isCancelled()) {
                        task.onCancelled();
                    } else {
                        task.onPostExecute(taskAndResult[1]);
                    }
                }
            };
        }
        return handler;
    }

    public static Object postResult(BackgroundTask task, Object result) {
        getHandler().obtainMessage(1, new Object[]{task, result}).sendToTarget();
        return result;
    }

    public static void postResultIfNotInvoked(BackgroundTask task, Object result) {
        if (!task.taskInvoked.get()) {
            postResult(task, result);
        }
    }

    public static AtomicBoolean getTaskInvoked(BackgroundTask task) {
        return task.taskInvoked;
    }

    public abstract static class WorkerRunnable implements Callable {
        public String[] params;

        public WorkerRunnable(String[] params) {
            this.params = params;
        }
    }

    public static class SerialExecutor implements Executor {
        private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        private Runnable active;

        @Override
        public synchronized void execute(Runnable r) {
            tasks.offer(new CompletionRunnable(this, r));
            if (active == null) {
                scheduleNext();
            }
        }

        public synchronized void scheduleNext() {
            active = tasks.poll();
            if (active != null) {
                THREAD_POOL.execute(active);
            }
        }
    }
}
