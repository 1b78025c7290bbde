/* Stand-in for the ICBC bank-app pay SDK (a vendor jar, not on Maven Central): only what the SDK's ICBC channel calls. */
package com.icbc.paysdk;

import android.app.Activity;
import android.content.Intent;

import com.icbc.paysdk.model.PayReq;
import com.icbc.paysdk.services.ICBCLaunchAppServices;

/** Hands the payment to the ICBC app when it is installed; the payer comes back with nothing paid. */
public class ICBCAPI {
    public void sendReq(Activity activity, PayReq req) {
        String app = new ICBCLaunchAppServices().getPayPackageName(activity);
        if (app != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setPackage(app).putExtra("tranData", req.getTranData()));
        }
    }
}
