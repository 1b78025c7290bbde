package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bqs.risk.df.android.Logger;
import com.bqs.risk.df.android.Shell;

import java.io.IOException;

/**
 * A shell command guarded by a timeout watchdog. Callbacks go through a Handler on the
 * constructing thread's Looper when one exists, and otherwise run directly on the calling thread.
 */
public class CommandRunner {
    protected boolean started = false;
    protected Context context = null;
    public int outputLineCount = 0;
    public int errorLineCount = 0;

    CommandThread thread = null;
    Handler handler = null;

    public boolean running = false;

    boolean executing = false;
    String[] commands = new String[0];
    boolean finished = false;
    boolean terminated = false;
    boolean useHandler = true;
    int exitCode = -1;
    public int id = 0;

    int timeoutMillis = Logger.defaultCommandTimeout;

    /**
     * The handler binds to the constructing thread's Looper, so construct on the thread that
     * should receive the callbacks.
     */
    public CommandRunner(int id, boolean useHandler, String... command) {
        this.commands = command;
        this.id = id;
        initHandler(useHandler);
    }

    class CommandHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {
            // Action codes 1, 2 and 3 must match those set in postOutput, execute and terminate.
            int action = msg.getData().getInt("action");
            String text = msg.getData().getString("text");

            switch (action) {
                case 1: // ACTION_OUTPUT
                    onStdout(id, text);
                    break;
                case 2: // ACTION_COMPLETED
                    // exitCode is read when the message is handled, not when it was posted.
                    onCompleted(id, exitCode);
                    break;
                case 3: // ACTION_TERMINATED
                    onTerminated(id, text);
                    break;
                default:
                    break;
            }
        }
    }

    /** Waits for the command and terminates all shells if it has not finished within the timeout. */
    class CommandThread extends Thread {
        @Override
        public void run() {
            // With a timeout of 0 or less the thread returns at once, so the command is never
            // ended for taking too long.
            if (timeoutMillis > 0) {
                synchronized (CommandRunner.this) {
                    try {
                        Logger.debug("Command " + id + " is waiting for: " + timeoutMillis);
                        // markFinished's notifyAll can wake this early. An interrupt also falls
                        // through, so isFinished decides whether this was a timeout.
                        CommandRunner.this.wait(timeoutMillis);
                    } catch (InterruptedException e) {
                        Logger.debug("Exception: " + e);
                    }

                    if (!isFinished()) {
                        Logger.debug("Timeout Exception has occurred for command: " + id + ".");
                        forceTerminate("Timeout Exception");
                    }
                }
                return;
            }
        }
    }

    /**
     * Handles one line of command output by logging and counting it.
     *
     * @param id The id of the command being processed.
     * @param line The next line of command output.
     */
    public void onStdout(int id, String line) {
        Logger.log("Command", "ID: " + id + ", " + line);
        errorLineCount++;
    }

    /**
     * Terminates all shells and then this command.
     */
    protected final void forceTerminate(String reason) {
        try {
            // Closes every Shell, not only this command's. If closeAll throws IOException,
            // terminate is skipped and the command is not marked finished.
            Shell.closeAll();
            Logger.debug("Terminating all shells.");
            terminate(reason);
        } catch (IOException ignored) {
        }
    }

    /** Checks if this command has finished execution. */
    public final boolean isFinished() {
        return finished;
    }

    public final boolean isExecuting() {
        return executing;
    }

    /**
     * Return the full command.
     *
     * @return a String containing the full command.
     */
    public final String getCommand() {
        StringBuilder builder = new StringBuilder();
        // Joins the parts with newlines, e.g. {"id", "ls"} gives "id\nls".
        for (int i = 0; i < commands.length; i++) {
            if (i > 0) {
                builder.append('\n');
            }
            builder.append(commands[i]);
        }
        return builder.toString();
    }

    /**
     * Called when this command has completed. Sub classes may override this.
     *
     * @param id The id of the command being processed.
     * @param exitCode The exit code returned by the command.
     */
    public void onCompleted(int id, int exitCode) {}

    /**
     * Sends a message to the handler so the output can be processed on the appropriate thread.
     *
     * @param text The line to output.
     */
    public final void postOutput(int id, String text) {
        outputLineCount++;
        if (handler != null && useHandler) {
            Message msg = handler.obtainMessage();
            Bundle data = new Bundle();
            data.putInt("action", 1);
            data.putString("text", text);
            msg.setData(data);
            handler.sendMessage(msg);
        } else {
            onStdout(id, text);
        }
    }

    /** Sends a message indicating that the command has completed. */
    public final void execute() {
        // A command already terminated does not report completion.
        if (!terminated) {
            synchronized (this) {
                if (handler != null && useHandler) {
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    data.putInt("action", 2);
                    msg.setData(data);
                    handler.sendMessage(msg);
                } else {
                    onCompleted(id, exitCode);
                }
                Logger.debug("Command " + id + " finished.");

                markFinished();
            }
        }
    }

    /**
     * Sets the exit code reported on completion.
     *
     * @param exitCode The exit code of the command.
     */
    public final void setExitCode(int exitCode) {
        synchronized (this) {
            this.exitCode = exitCode;
        }
    }

    public void onTerminated(int id, String reason) {}

    /**
     * Sends a message to indicate that the command will terminate without running to completion.
     *
     * @param reason The reason for the termination.
     */
    public final void terminate(String reason) {
        synchronized (this) {
            if (handler != null && useHandler) {
                Message msg = handler.obtainMessage();
                Bundle data = new Bundle();
                data.putInt("action", 3);
                data.putString("text", reason);
                msg.setData(data);
                handler.sendMessage(msg);
            } else {
                onTerminated(id, reason);
            }

            Logger.debug(
                "Command "
                    + id
                    + " did not finish because it was terminated. "
                        + "Termination reason: "
                    + reason);

            // A terminated command always ends with exit code -1.
            setExitCode(-1);
            terminated = true;

            markFinished();
        }
    }

    /** Mark this command as finished. */
    protected final void markFinished() {
        executing = false;
        finished = true;

        // Wakes the watchdog waiting in CommandThread so it stops before the timeout. Callers must
        // hold this object's monitor, as execute and terminate do.
        notifyAll();
    }

    /** Initialise a handler for the Command. */
    private void initHandler(boolean useHandler) {
        this.useHandler = useHandler;
        // Without a Looper no Handler is made, and callbacks run on whichever thread calls
        // postOutput, execute or terminate.
        if ((Looper.myLooper() != null) && useHandler) {
            Logger.debug("CommandHandler created");

            // Running on Looper thread so post output using handler
            handler = new CommandHandler();
        } else {
            Logger.debug("CommandHandler not created");

            // Not running on Looper so won't be using handler
            handler = null;
        }
    }

    /**
     * Starts only the timeout watchdog; this method does not run the commands.
     */
    public final void start() {
        running = true;
        thread = new CommandThread();
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
        executing = true;
    }
}
