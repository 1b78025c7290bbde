/*
 * Reads two ROM properties once, in the static initializer, and answers MIUI-version and
 * device-model checks from them. Below Android O, the system build.prop file is loaded first. Any
 * property missing from it falls back to a reflective SystemProperties.get call. Values are
 * lowercased, so all checks compare against lowercase strings.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;

@SuppressLint("PrivateApi")
public class RomUtils {

    private static final String[] MEIZU_MODELS = new String[]{"m9", "M9", "mx", "MX"};

    private static boolean sPropsLoaded;
    private static boolean sDisplayChecked;
    private static String miuiVersionName;
    private static String displayId;

    static {

        Properties prop = new Properties();
        // On O and above the file isn't read, so the properties come only from SystemProperties.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                prop.load(fis);
            } catch (Exception e) {

            } finally {
                IoUtils.closeQuietly(fis);
            }
        }

        // The getProp calls sit inside this try, so if the reflection lookup fails both values
        // stay null, even ones present in build.prop, and every isMiui check returns false.
        try {
            // android.os.SystemProperties
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getDeclaredMethod("get", String.class);

            String tmp = getProp(prop, method, "ro.miui.ui.version.name");
            miuiVersionName = tmp;
            tmp = getProp(prop, method, "ro.build.display.id");
            displayId = tmp;
        } catch (Exception e) {
        }
    }

    public static boolean isMiuiV5() {
        // Because the value is lowercased, a property of "V5" also matches here.
        return "v5".equals(miuiVersionName);
    }

    public static boolean isMiuiV6() {
        return "v6".equals(miuiVersionName);
    }

    public static boolean isMiuiV7() {
        return "v7".equals(miuiVersionName);
    }

    public static boolean isMiuiV8() {
        return "v8".equals(miuiVersionName);
    }

    public static boolean isMiuiV9() {
        return "v9".equals(miuiVersionName);
    }

    public static boolean isZteC2016() {
        String model = Build.MODEL;
        // The lowercased model only needs to contain the text, so suffixed model names match as
        // well.
        return model != null && model.toLowerCase().contains("zte c2016");
    }

    /**
     * Checks the loaded file first and calls the reflective getter only when the key is absent
     * there. Invocation errors leave the value null, and null is returned without lowercasing.
     */
    private static String getProp(Properties properties, Method getMethod, String pro) {
        String tmp = properties.getProperty(pro);

        if (tmp == null) {
            try {
                tmp = (String) getMethod.invoke(null, pro);
            } catch (Exception e) {
            }
        }

        if (tmp == null) {
            return tmp;
        }

        return tmp.toLowerCase();
    }
}
