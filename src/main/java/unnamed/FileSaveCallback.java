/*
 * JSON response callback that passes the raw HTTP response, the target file and the progress
 * callback to ApiClient.saveToFile together with its owning client.
 */
package unnamed;

import java.io.File;

import okhttp3.Response;

import org.json.JSONObject;

class FileSaveCallback extends ApiClient.JsonCallback {
    final ApiClient owner;
    final File file;
    final ProgressReportingCallback callback;

    FileSaveCallback(ApiClient owner, File file, ProgressReportingCallback callback) {
        // JsonCallback is an inner class of ApiClient
        owner.super();
        this.owner = owner;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response, Response raw) {
        // The parsed JSONObject argument is not used; only the raw okhttp Response is forwarded.
        ApiClient.saveToFile(this.owner, this.file, raw, this.callback);
    }
}
