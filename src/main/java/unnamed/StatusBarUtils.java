/*
 * Switches the status-bar icons between dark and light by one of three routes: MIUI extra window
 * flags, Flyme layout-param flags, or the Android M system UI flag. setStatusBarLightMode tries
 * the routes in that order and stores the first that succeeds in the static sImplType. Later
 * calls, including clearStatusBarLightMode, reuse that stored route for every Activity. Calling
 * clear before any successful set returns true and changes nothing.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 改变 状态栏和底部导航栏的颜色
 */
public class StatusBarUtils {
    private static final int IMPL_NOT_SUPPORT = 0;
    private static final int IMPL_MIUI = 1;
    private static final int IMPL_FLYME = 2;
    private static final int IMPL_M = 3;
    public static float lightStatusAlpha = -1.0f;
    public static float darkStatusAlpha = -1.0f;
    /**
     * Stays IMPL_NOT_SUPPORT until a set call succeeds. From then on it is fixed for the process,
     * and the other routes are not tried again.
     */
    private static int sImplType = IMPL_NOT_SUPPORT;
    private static int sImplTypeCache = -1;

    /**
     * 让状态栏的字体颜色是暗色的,在里面实现了分类
     */
    public static boolean setStatusBarLightMode(Activity activity) {
        if (activity == null)
            return false;

        // This model is always refused, before the cache or any route is consulted.
        if (RomUtils.isZteC2016()) {
            return false;
        }

        if (sImplType != IMPL_NOT_SUPPORT) {
            return setLightModeByType(activity, sImplType);
        }

        boolean result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4/api19
            // The MIUI flag is tried only on MIUI versions that isLightModeSupported accepts.
            if (isLightModeSupported()
                    && (result = setMiuiLightMode(activity.getWindow(), true))) {
                sImplType = IMPL_MIUI;
                return result;
            }
            // setMeizuLightMode first applies the system UI flag itself, so on M and above the
            // system route already runs here. It returns true only when the Flyme fields exist.
            if ((result = setMeizuLightMode(activity.getWindow(), true))) {
                sImplType = IMPL_FLYME;
                return result;
            }
            // 判断版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                result = setSystemUiLightMode(activity.getWindow(), true);
                sImplType = IMPL_M;
                return result;
            }
        }
        // Below KitKat, or when no route worked before M, the cache stays unset and the next call
        // tries again.
        return false;
    }

    private static boolean setLightModeByType(Activity activity, int type) {
        if (type == IMPL_MIUI) {
            return setMiuiLightMode(activity.getWindow(), true);
        }
        if (type == IMPL_FLYME) {
            return setMeizuLightMode(activity.getWindow(), true);
        }
        if (type == IMPL_M) {
            return setSystemUiLightMode(activity.getWindow(), true);
        }
        return false;
    }

    /**
     * @return true 表示成功设置亮色状态栏&&底部导航功能，否则不成功
     */
    public static boolean clearStatusBarLightMode(Activity activity) {
        if (activity == null)
            return false;

        if (sImplType == IMPL_NOT_SUPPORT)
            return true;

        if (sImplType == IMPL_MIUI) {
            return setMiuiLightMode(activity.getWindow(), false);
        }
        if (sImplType == IMPL_FLYME) {
            return setMeizuLightMode(activity.getWindow(), false);
        }
        if (sImplType == IMPL_M) {
            return setSystemUiLightMode(activity.getWindow(), false);
        }
        return true;
    }

    /**
     * 保留 DecorView 当前已设置的全屏、隐藏导航栏、沉浸式等标志位，并与 flag 合并
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static int computeUiFlags(Window window, int flag) {
        // Starts from the given flag and adds back any of the listed layout and visibility bits
        // the DecorView already has. For example, a decor showing FULLSCREEN|HIDE_NAVIGATION
        // together with LIGHT_STATUS_BAR gives LIGHT_STATUS_BAR|FULLSCREEN|HIDE_NAVIGATION. Bits
        // outside the list, such as an earlier LIGHT_STATUS_BAR, are dropped, which is how the
        // clear path removes it.
        int result = flag;
        result = mergeFlag(window, result, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        result = mergeFlag(window, result, View.SYSTEM_UI_FLAG_FULLSCREEN);
        result = mergeFlag(window, result, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        result = mergeFlag(window, result, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        result = mergeFlag(window, result, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        result = mergeFlag(window, result, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        return result;
    }

    public static int mergeFlag(Window window, int result, int tmpFlag) {
        // A bit is copied only when every bit of tmpFlag is already set. For the single-bit flags
        // used here, that means the bit itself.
        if ((window.getDecorView().getSystemUiVisibility() &
                tmpFlag) == tmpFlag) {
            result |= tmpFlag;
        }
        return result;
    }

    /**
     * 通过系统UI自带功能 改变颜色模式
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static boolean setSystemUiLightMode(Window window, boolean isDark) {
        View decorView = window.getDecorView();
        // Here isDark means dark icons, which is the light-status-bar flag. The false branch
        // passes LAYOUT_STABLE so that the light flag is dropped.
        if (isDark) {     /*DecorView 设置为 浅色模式*/
            decorView.setSystemUiVisibility(computeUiFlags(window, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        } else {
            decorView.setSystemUiVisibility(computeUiFlags(window, View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
        }
        // On MIUI 9 the MIUI extra flag is set as well as the system flag.
        if (RomUtils.isMiuiV9()) {
            setMiuiLightMode(window, isDark);
        }
        return true;
    }

    public static boolean setMiuiLightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }

        boolean result = false;

        Class clazz = window.getClass();
        try {
            int darkModeFlag = 0;
            // The flag value and setExtraFlags(value, mask) are found by reflection. A missing
            // class, field or method leaves the result false.
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field darkModeField = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = darkModeField.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) {    //状态栏显示为深色模式
                // With value equal to mask the bit is set; in the else branch value 0 with the
                // same mask clears it.
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {   //状态栏显示为浅色模式
                extraFlagField.invoke(window, 0, darkModeFlag);
            }

            result = true;
        } catch (Exception e) {

        }
        return result;
    }

    private static boolean isLightModeSupported() {
        // MIUI 9 uses the MIUI flag only below M. On M and above it fails this check, so the
        // system route runs and also applies the MIUI flag.
        if (RomUtils.isMiuiV9() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        return RomUtils.isMiuiV5()
                || RomUtils.isMiuiV6()
                || RomUtils.isMiuiV7()
                || RomUtils.isMiuiV8();
    }

    public static boolean setMeizuLightMode(Window window, boolean dark) {
        setSystemUiLightMode(window, dark);

        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit is a static constant, read with a null target, while meizuFlags is per
                // instance. The modified params take effect only through setAttributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    // Clears just the dark-icon bit and leaves any other Flyme flags as they were.
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }
}
