/*
 * Wraps a non-cancelable AlertDialog that shows the loading layout for an Activity or a Fragment.
 * The owner is held through weak references, and the dialog is built once in the constructor.
 * show() and dismiss() do nothing when no context was available at construction. dismiss() skips
 * the call when the hosting activity is already finishing or destroyed.
 */
package unnamed;

import com.galvatro.xiangyou.app.R;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 加载对话框
 */
public class LoadingDialog {

    /**
     * The references are weak so that this holder doesn't keep a finished Activity or Fragment in
     * memory.
     */
    private WeakReference<Activity> activityRef;
    private WeakReference<Fragment> fragmentRef;
    private AlertDialog dialog;

    public LoadingDialog(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        createDialog();
    }

    public LoadingDialog(Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
        createDialog();
    }

    private void createDialog() {
        // The Activity is used first. Otherwise the fragment's context is used, which is null when
        // the fragment isn't attached, so the dialog stays null.
        Context context =
                activityRef != null && activityRef.get() != null ? activityRef.get() :
                        (fragmentRef != null && fragmentRef.get() != null ? fragmentRef.get().getContext()
                                : null);

        if (context == null) {
            return;
        }

        View v = LayoutInflater.from(context)
                .inflate(R.layout.loading_dialog_view, null);

        // setCancelable(false) stops the back key from closing it, and the next line blocks
        // outside touches, so only dismiss() removes it.
        dialog = new AlertDialog.Builder(context, R.style.LoadingDialog)
                .setCancelable(false)
                .setView(v)
                .create();
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        if (dialog != null) {
            try {
                // Exceptions such as a bad window token when the window has gone are swallowed, so
                // the dialog just doesn't appear.
                dialog.show();
            } catch (Exception e) {
            }
        }
    }

    public void dismiss() {
        if (dialog != null) {
            try {
                Context c = dialog.getContext();
                // Dismissing on a destroyed or finishing activity can fail, so the call is skipped
                // in those states.
                if (c instanceof Activity) {
                    Activity activity = ((Activity) c);
                    if (activity.isDestroyed()) {
                        return;
                    }

                    if (activity.isFinishing()) {
                        return;
                    }
                }
                dialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    public static interface LoadingListener {
        void setLoading(boolean isLoading);
    }
}
