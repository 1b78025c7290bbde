package unnamed;

import android.view.View;

/**
 * Hears that a picture has been shown in its view.
 */
public interface OnImageLoadListener {
    void onLoaded(View view, String url);
}
