package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * ErrorLogger's router: hands each error to every planted logger that takes it.
 */
public class DefaultLogRouter implements LogRouter {

    private static final String TAG = "ErrorLogger";

    private final List<Logger> loggers = new ArrayList<>();

    @Override
    public void plant(Logger logger) {
        loggers.add(logger);
    }

    @Override
    public void logObject(Object object) {
        logMessage(object instanceof Throwable ? Log.getStackTraceString((Throwable) object) : String.valueOf(object));
    }

    @Override
    public void logMessage(String data) {
        for (Logger logger : loggers) {
            if (logger.isLoggable(Log.ERROR, TAG)) {
                logger.log(Log.ERROR, TAG, data);
            }
        }
    }
}
