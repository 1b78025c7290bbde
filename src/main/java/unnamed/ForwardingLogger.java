package unnamed;

public class ForwardingLogger implements Logger {

    private final LogWriter logger;

    /**
     * The writer is fetched once here, so later changes in LogSettings do not reach this instance.
     */
    public ForwardingLogger(){
        this.logger = LogSettings.getInstance().getLogWriter();
    }

    @Override
    public void log(int priority, String tag, String message) {
        logger.println(priority, tag, message);
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return true;
    }
}
