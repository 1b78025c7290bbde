package unnamed;

/**
 * Target type that ErrorLogger.plant hands to its router.
 */
public interface Logger {

    void log(int priority, String tag, String msg);

    boolean isLoggable(int priority, String tag);
}
