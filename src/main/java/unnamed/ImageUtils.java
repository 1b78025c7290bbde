package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Pictures of the chat client on local storage: a fetched picture is saved under its address and
 * found there again.
 */
public class ImageUtils {

    private static File cacheFile(Context context, String url) {
        return new File(context.getCacheDir(), "chat_image_" + Integer.toHexString(url.hashCode()));
    }

    /**
     * The picture at a local path, or the saved copy of a fetched one; null when there is neither.
     */
    public static Drawable loadLocalDrawable(Context context, String source) {
        File file = new File(source);
        if (!file.isFile()) {
            file = cacheFile(context, source);
        }
        return file.isFile() ? new BitmapDrawable(context.getResources(), file.getPath()) : null;
    }

    public static void saveBitmap(Context context, String url, Bitmap bitmap) {
        try (OutputStream out = new FileOutputStream(cacheFile(context, url))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            DebugLogger.logError(e.toString());
        }
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
