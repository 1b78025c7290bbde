package unnamed;

/**
 * Process-wide log settings. ForwardingLogger takes its LogWriter from here; by default each line
 * goes to android.util.Log through AndroidLogPrinter.
 */
public final class LogSettings {

    private static final LogSettings INSTANCE = new LogSettings();

    private final LogWriter logWriter = new AndroidLogPrinter()::println;

    private LogSettings() {
    }

    public static LogSettings getInstance() {
        return INSTANCE;
    }

    public LogWriter getLogWriter() {
        return logWriter;
    }
}
