/*
 * Static helpers for device and app queries and for string formatting: blank-to-null defaults,
 * floored decimal output, dp conversion, screen width, package version, phone-number and Wi-Fi
 * checks, and a data-partition size rounded to a standard capacity. The methods share no state.
 * The storage path chains formatting, unit extraction and bucket rounding, and it falls back to
 * the raw formatted text when the number can't be parsed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class DeviceUtils {

    public static String nullIfEmpty(String s) {
        return TextUtils.isEmpty(s) ? null : s;
    }

    public static String defaultIfEmpty(String s, String defaultValue) {
        return TextUtils.isEmpty(s) ? defaultValue : s;
    }

    /**
     * Rounding uses FLOOR, toward negative infinity: 3.789 with 2 digits gives "3.78", and -1.234
     * gives "-1.24". The default pattern can insert the locale's grouping separators, for example
     * "1,234.50".
     */
    public static String formatFloor(double num, int fractionDigits, boolean isLess) {
        DecimalFormat fnum = new DecimalFormat();
        fnum.setMaximumFractionDigits(fractionDigits);
        //向下取整保留 fractionDigits 位小数；isLess 为 true 时不补足末尾的0
        fnum.setMinimumFractionDigits(isLess ? 0 : fractionDigits);
        fnum.setRoundingMode(RoundingMode.FLOOR);
        return fnum.format(num);
    }

    public static String formatDecimalDigits(double num, int fractionDigits) {
        return formatFloor(num, fractionDigits, false);
    }

    /**
     * Scales by the display density, so 10 dp at density 2.0 gives 20.0 px.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // The result is the width of the default display in pixels in its current orientation.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        int versionCode = 0;
        String packageName = context.getPackageName();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // When the lookup fails, the error is logged and the method returns 0.
            ErrorLogger.logObject(e);
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        String versionName = "";
        String packageName = context.getPackageName();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the lookup fails, the method returns the empty-string default.
            ErrorLogger.logObject(e);
        }
        return versionName;
    }

    /**
     * 判断手机号是否有效
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        // Returns false for null. Otherwise it needs exactly 11 digits: an allowed three-digit
        // prefix and then 8 digits. For example, "13912345678" matches ("139" plus "12345678").
        return phoneNumber != null && phoneNumber.matches("^((1[3,5,8][0-9])|(14[5,7,9])|(17[0,1,3,5,6,7,8])|(19[8,9])|(16[6]))\\d{8}$");
    }

    /**
     * 判断当前是否已连接 wifi
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo mWiFiNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (mWiFiNetworkInfo != null) {
                // Only the active network counts, and it must be both connected and report the
                // type name WIFI, compared case-insensitively.
                return mWiFiNetworkInfo.isConnected()
                        && "WIFI".equalsIgnoreCase(mWiFiNetworkInfo.getTypeName());
            }
        }
        return false;
    }

    /**
     * 获得总存储空间，数值取整到常见容量，单位保留
     */
    public static String getTotalStorageSize(Context context) {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize;
        long totalBlocks;
        blockSize = stat.getBlockSize();
        totalBlocks = stat.getBlockCount();
        // Multiplies the block size by the block count to get the partition size in bytes, scales
        // that by 1.073741824, then formats it as a size string such as "29.80 GB".
        String totalDisplayStorage = Formatter.formatFileSize(context, (long) (blockSize * totalBlocks * 1.073741824));
        String unit = getSizeUnit(totalDisplayStorage);
        // Stripping the unit from "29.80 GB" leaves "29.80 ". Double.parseDouble ignores the
        // trailing space, so 29.8 falls in the 16–32 bucket and the result is "32GB", now without
        // the space.
        String totalStorageStr = totalDisplayStorage.replace(unit, "");
        try {
            return roundStorageGb(totalStorageStr) + unit;
        } catch (Exception ex) {
            // If parsing fails, for example because of a locale decimal comma or an unrecognised
            // unit, the unrounded formatted string is returned as it is.
            return totalDisplayStorage;
        }
    }

    /**
     * Rounds up to the next bucket boundary: 100 gives "128", and exactly 8 gives "16". Values of
     * 512 or more return "", so the caller's result is just the unit.
     */
    private static String roundStorageGb(String gbSize) {

        double dGbSize = Double.parseDouble(gbSize);

        if (dGbSize < 1) {
            return "1";
        } else if (dGbSize >= 1 && dGbSize < 8) {
            return "8";
        } else if (dGbSize >= 8 && dGbSize < 16) {
            return "16";
        } else if (dGbSize >= 16 && dGbSize < 32) {
            return "32";
        } else if (dGbSize >= 32 && dGbSize < 64) {
            return "64";
        } else if (dGbSize >= 64 && dGbSize < 128) {
            return "128";
        } else if (dGbSize >= 128 && dGbSize < 256) {
            return "256";
        } else if (dGbSize >= 256 && dGbSize < 512) {
            return "512";
        } else {
            return "";
        }
    }

    /**
     * Only TB, GB and MB are recognised. Any other suffix returns "", so the later parse of the
     * full string fails and the raw text is used.
     */
    private static String getSizeUnit(String fileSize) {
        String unit = "";
        if (fileSize.endsWith("TB")) {
            unit = "TB";
        } else if (fileSize.endsWith("GB")) {
            unit = "GB";
        } else if (fileSize.endsWith("MB")) {
            unit = "MB";
        }

        return unit;
    }
}
