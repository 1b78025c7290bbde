package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

/**
 * Stand-in for easypermissions' AppSettingsDialog: asks the user to grant a blocked permission in the
 * app's system settings, and opens them.
 */
public class AppSettingsDialog {

    private final Activity activity;
    private final int themeResId;

    private AppSettingsDialog(Activity activity, int themeResId) {
        this.activity = activity;
        this.themeResId = themeResId;
    }

    public void show() {
        new AlertDialog.Builder(activity, themeResId)
                .setTitle("需要权限")
                .setMessage("请在设置中打开所需权限")
                .setPositiveButton("去设置", (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton("取消", null)
                .show();
    }

    public static class Builder {
        private final Activity activity;
        private int themeResId;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setThemeResId(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(activity, themeResId);
        }
    }
}
