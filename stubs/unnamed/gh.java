package unnamed;

import android.Manifest;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device-fingerprint SDK's entry (a device service no registry serves), under the
 * name the code uses: the runtime permissions it wants, and its start with the partner's parameters.
 */
public class gh {

    private static final gh INSTANCE = new gh();

    private gi params;

    public static gh O000000o() {
        return INSTANCE;
    }

    public String[] O000000o(boolean gps, boolean contacts, boolean callLog) {
        List<String> perms = new ArrayList<>();
        perms.add(Manifest.permission.READ_PHONE_STATE);
        if (gps) perms.add(Manifest.permission.ACCESS_FINE_LOCATION);
        if (contacts) perms.add(Manifest.permission.READ_CONTACTS);
        if (callLog) perms.add(Manifest.permission.READ_CALL_LOG);
        return perms.toArray(new String[0]);
    }

    public void O000000o(Context context, gi params) {
        this.params = params;
        Log.i("DeviceFingerprint", "started for partner " + params.partnerId);
    }
}
