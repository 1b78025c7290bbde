package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

/**
 * How the chat client shows and fetches pictures; GlideImageLoader does it with Glide.
 */
public abstract class ImageLoader {

    public abstract void display(Activity activity, ImageView imageView, String path, int loadingResId, int failResId,
                                 int width, int height, OnImageLoadListener listener);

    public abstract void fetch(Context context, String path, OnImageFetchListener listener);

    /**
     * A local path becomes a file URL; any other address stays as it is.
     */
    protected String toUrl(String path) {
        return path != null && path.startsWith("/") ? "file://" + path : path;
    }
}
