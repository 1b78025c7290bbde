package unnamed;

public final class ErrorLogger {

    /**
     * Every static method forwards to this single router, so one instance serves the whole
     * process.
     */
    private static LogRouter delegate = new DefaultLogRouter();

    private ErrorLogger() {
    }

    public static void plant(Logger logger) {
        delegate.plant(logger);
    }

    /** Log object */
    public static void logObject(Object o) {
        delegate.logObject(o);
    }

    /** Log message string */
    public static void logMessage(String data) {
        delegate.logMessage(data);
    }
}
