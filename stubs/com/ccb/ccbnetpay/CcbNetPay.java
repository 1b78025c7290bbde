/* Stand-in for the CCB bank-app pay SDK (a vendor jar, not on Maven Central): only what the SDK's CCB channel calls. */
package com.ccb.ccbnetpay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ccb.ccbnetpay.util.SyncMessageReminder;

/** Opens the CCB app with the payment when it is installed; the payer comes back with nothing paid. */
public class CcbNetPay {
    private final Activity activity;

    public CcbNetPay(Activity activity, SyncMessageReminder.OnSyncMessageReceivedListener listener, Object options) {
        this.activity = activity;
    }

    public void doStartAppOrH5(String params) {
        Intent app = activity.getPackageManager().getLaunchIntentForPackage("com.chinamworld.main");
        if (app != null) {
            activity.startActivity(app.setData(Uri.parse("mbspay:?" + params)));
        }
    }
}
