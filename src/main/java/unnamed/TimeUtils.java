package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Reads yyyy-MM-dd'T'HH:mm:ss as UTC; null input returns the current time, and so does
     * unparseable input after reporting the error.
     */
    public static long parseTime(String timeStr) {
        if (timeStr == null){
            return System.currentTimeMillis();
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date date = simpleDateFormat.parse(timeStr);
            return date.getTime();
        } catch (Exception e) {
            DebugLogger.logError(e.toString());
            return System.currentTimeMillis();
        }
    }



    /**
     * Six S letters zero-pad the millisecond count, so 123 ms prints as 000123.
     */
    public static String formatTime(long ms) {
        Date date = new Date(ms);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.'SSSSSS", Locale.CHINA);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return simpleDateFormat.format(date);
    }
}
