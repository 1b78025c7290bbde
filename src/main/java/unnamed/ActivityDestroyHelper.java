package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Lets go of the views of destroyed activities that the input method manager still holds, so the
 * activities can be collected.
 */
public class ActivityDestroyHelper {

    public static void onActivityDestroyed(Application application) {
        InputMethodManager imm = (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object view = field.get(imm);
                if (view instanceof View && ((View) view).getContext() instanceof Activity
                        && ((Activity) ((View) view).getContext()).isDestroyed()) {
                    field.set(imm, null);
                }
            } catch (ReflectiveOperationException ignored) {
            }
        }
    }
}
