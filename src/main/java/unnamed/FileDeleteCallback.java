package unnamed;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

// Deletes the file once the request has finished, whatever its outcome.
class FileDeleteCallback implements Callback {

    final File file;
    final DownloadManager owner;

    FileDeleteCallback(final DownloadManager downloadManager, final File file) {
        owner = downloadManager;
        this.file = file;

    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // Any exception from deleting is swallowed, so neither outcome lets this callback throw
        // back into the HTTP client.
        try {
            file.delete();
        } catch (Exception ex) {
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            file.delete();
        } catch (Exception e) {
        }

    }
}
