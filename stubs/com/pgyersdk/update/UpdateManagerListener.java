package com.pgyersdk.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the app-distribution SDK's update download (an outside service): hands the new
 * version's download address to the system, which downloads it.
 */
public class UpdateManagerListener {

    public static void startDownloadTask(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
