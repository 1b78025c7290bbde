/* Stand-in for the ICBC bank-app pay SDK (a vendor jar, not on Maven Central): only what the SDK's ICBC channel calls. */
package com.icbc.paysdk.services;

import android.content.Context;
import android.content.pm.PackageManager;

/** The installed ICBC app's package, or null. */
public class ICBCLaunchAppServices {
    public String getPayPackageName(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.icbc", 0);
            return "com.icbc";
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
