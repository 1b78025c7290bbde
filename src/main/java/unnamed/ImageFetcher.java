package unnamed;

import android.content.Context;

/**
 * Fetches pictures for the chat client's views.
 */
public class ImageFetcher {
    private static ImageLoader loader = new GlideImageLoader();

    public static void fetch(Context context, String url, OnImageFetchListener listener) {
        loader.fetch(context, url, listener);
    }
}
