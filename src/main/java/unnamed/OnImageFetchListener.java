package unnamed;

import android.graphics.Bitmap;

/**
 * Hears that a picture has been fetched, or could not be.
 */
public interface OnImageFetchListener {
    void onFetched(String url, Bitmap bitmap);

    void onFailed(String url);
}
