package unnamed;

import android.util.Log;

public class AndroidLogPrinter implements LogPrinter {

    @Override
    public void println(final int priority, final String tag, final String msg) {
        // Priority should be an android.util.Log level, such as Log.DEBUG.
        Log.println(priority, tag, msg);
    }
}
