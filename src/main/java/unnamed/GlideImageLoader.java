package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * 基于Glide的图片加载
 */

public class GlideImageLoader extends ImageLoader {

    /**
     * encodeStr goes through toUrl first. That converted url is what onLoaded receives.
     */
    @Override
    public void display(Activity activity, final ImageView imageView, String encodeStr, int loadingResId, int loadFailedResId, int width, int height, final OnImageLoadListener listener) {
        final String url = toUrl(encodeStr);

        Glide.with(activity)
                .load(url)
                .apply(new RequestOptions().placeholder(loadingResId).error(loadFailedResId).override(width, height))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) listener.onLoaded(imageView, url);
                        // Only a successful load calls onLoaded, and a failure is never reported
                        // to listener. Both callbacks return false, so neither marks the event as
                        // handled.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void fetch(Context context, String encodeStr, final OnImageFetchListener listener) {
        final String url = toUrl(encodeStr);

        // The application context is used so the fetch is not bound to the caller's screen
        // lifecycle.
        Glide.with(context.getApplicationContext())
                .load(url)
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (listener != null) {
                            // The Drawable is converted by DrawableUtils before listener receives
                            // it. listener may be null, and then results are dropped.
                            listener.onFetched(url, DrawableUtils.convert(resource));
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (listener != null) {
                            listener.onFailed(url);
                        }
                    }
                });
    }
}
