package unnamed;

/**
 * Same shape as LogWriter; AndroidLogPrinter backs it with android.util.Log.
 */
public interface LogPrinter {

    void println(int priority, String tag, String msg);
}
