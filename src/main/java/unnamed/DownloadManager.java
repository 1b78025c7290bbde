package unnamed;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Runs a request that carries a temporary file, and deletes the file when the request has ended.
 */
class DownloadManager {
    private final OkHttpClient http = new OkHttpClient();

    void send(Request request, File tempFile) {
        http.newCall(request).enqueue(new FileDeleteCallback(this, tempFile));
    }
}
