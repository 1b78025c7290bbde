package unnamed;

/**
 * Sink that receives each log line with its priority and tag.
 */
public interface LogWriter {

    void println(int priority, String tag, String msg);
}
