/*
 * Builds an explicit Intent for an Activity class through a fluent chain and launches it from the
 * Context given to from(). The call order matters: to() must come before any put...Extra call and
 * before start(), because to() is what creates the intent; otherwise those calls dereference a
 * null intent. The static helpers wrap the whole chain for the case where no extras are needed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

/**
 * 用于启动Activity的构造器
 */
public final class ActivityIntentBuilder {
    private Context context;
    private Intent intent;

    private ActivityIntentBuilder(Context context) {
        this.context = context;
    }

    public static ActivityIntentBuilder from(Context context) {
        return new ActivityIntentBuilder(context);
    }

    public ActivityIntentBuilder to(Class<? extends Activity> clazz) {
        // Each call replaces the intent, so extras added before a second to() are lost.
        intent = new Intent(context, clazz);
        return this;
    }

    public ActivityIntentBuilder putIntExtra(String name, int value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityIntentBuilder putStringExtra(String name, String value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityIntentBuilder putBooleanExtra(String name, boolean value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityIntentBuilder putParcelableExtra(String name, Parcelable value) {
        intent.putExtra(name, value);
        return this;
    }

    public void start() {
        context.startActivity(intent);
    }

    public void startForResult(int requestCode) {
        // startActivityForResult exists only on Activity, so with an application or service
        // context this method does nothing and gives no error.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    public static void startActivity(Context context, Class<? extends Activity> clazz) {
        from(context).to(clazz).start();
    }

    public static void startActivityForResult(Context context, Class<? extends Activity> clazz) {
        // The request code is the class hash masked to its low 16 bits, which keeps it in 0..65535
        // and non-negative; for example a hash of 0x12345678 gives 0x5678 (22136). The receiving
        // onActivityResult must compute the same value to recognise the reply.
        from(context).to(clazz).startForResult(clazz.hashCode() & 0xFFFF);
    }
}
