package pub.devrel.easypermissions;

import android.app.Activity;

/**
 * Stand-in for easypermissions' PermissionRequest: what to ask for, from which activity, under which code.
 */
public class PermissionRequest {

    final Activity activity;
    final int requestCode;
    final String[] perms;

    private PermissionRequest(Activity activity, int requestCode, String[] perms) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.perms = perms;
    }

    public static class Builder {
        private final Activity activity;
        private final int requestCode;
        private final String[] perms;

        public Builder(Activity activity, int requestCode, String... perms) {
            this.activity = activity;
            this.requestCode = requestCode;
            this.perms = perms;
        }

        /**
         * The system's own permission dialog is shown, so the theme is not used.
         */
        public Builder setTheme(int theme) {
            return this;
        }

        public PermissionRequest build() {
            return new PermissionRequest(activity, requestCode, perms);
        }
    }
}
