package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.xml.sax.XMLReader;

/**
 * Html形式的String Builder
 */
public class HtmlTextView {
    /**
     * Drawable缓存
     */
    private static Map<String, SoftReference<Drawable>> imageCache = new HashMap<>();

    private TextView textView;
    private String html;
    private ImageClickListener imageClickListener;
    /**
     * Image lookup order: the shared cache, then a local file, then a network fetch. For a fetch,
     * a proxy is returned at once and the whole HTML is rendered again once the bitmap arrives.
     */
    private Html.ImageGetter imageGetter = new Html.ImageGetter() {

        @Override
        public Drawable getDrawable(final String source) {
            if (TextUtils.isEmpty(source)) {
                return null;
            }
            // 如果缓存中存在，
            if (imageCache.get(source) != null && imageCache.get(source).get() != null) {
                return imageCache.get(source).get();
            }
            Drawable drawable = ImageUtils.loadLocalDrawable(textView.getContext(), source);
            if (drawable != null) {
                setDrawableBounds(drawable);
                imageCache.put(source, new SoftReference<>(drawable));
                return drawable;
            }
            // 先一个Proxy来顶替Drawable，然后在Drawable更新之后，将会更新Proxy内部的Drawable
            final ProxyDrawable proxy = new ProxyDrawable();
            ImageFetcher.fetch(textView.getContext(), source, new OnImageFetchListener() {
                @Override
                public void onFailed(String url) {
                    // do nothing
                }

                @Override
                public void onFetched(String url, Bitmap resource) {
                    Drawable drawable = new BitmapDrawable(resource);
                    setDrawableBounds(drawable);
                    imageCache.put(url, new SoftReference<Drawable>(drawable));
                    proxy.drawable = drawable;
                    // Rendering again makes the getter find the cached drawable, which already has
                    // proper bounds. Updating the proxy alone would leave a zero-size image.
                    setHtml(html).setImageClickListener(imageClickListener).into(textView);
                    // Writes the bitmap to storage on its own thread, so the load callback does
                    // not block on disk I/O.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ImageUtils.saveBitmap(textView.getContext(), source, resource);
                        }
                    }).start();
                }
            });

            return proxy;
        }
    };

    private Html.TagHandler tagHandler = new ImageTagHandler();

    class ProxyDrawable extends BitmapDrawable {
        protected Drawable drawable;

        private ProxyDrawable() {
        }

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }

    private void setDrawableBounds(Drawable drawable) {
        // Densities above 2 are damped to 0.75 of their value: 3 gives 2.25, and 4 gives 3. Width
        // is capped at 205dp, and height is then taken from the intrinsic aspect ratio. At density
        // 2, a 400x200 image becomes 800x400; with a 410px cap it ends up 410x205.
        float scale = textView.getResources().getDisplayMetrics().density;
        if (scale > 2) {
            scale = scale * 0.25F + scale / 2;
        }
        // set the image's size
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        int rWidth = (int) (width * scale);
        int rHeight = (int) (height * scale);
        int maxWidth = ImageUtils.dp2px(textView.getContext(), 205);
        if (rWidth > maxWidth) {
            rHeight = (int) (height / (width / maxWidth));
            rWidth = maxWidth;
        }
        drawable.setBounds(0, 0, rWidth, rHeight);
    }

    /**
     * Set the html content in to TextView.
     */
    public HtmlTextView setHtml(String html) {
        this.html = html;
        return this;
    }

    /**
     * Set a image click listener for your image.
     */
    public HtmlTextView setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
        return this;
    }

    /**
     * Add the text into this TextView.
     */
    public void into(TextView textView) {
        // This must be set before fromHtml runs, because the image getter reads its context and
        // density from textView.
        this.textView = textView;
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        Spanned spanned = Html.fromHtml(html, imageGetter, tagHandler);
        CharSequence text = spanned;
        try {
            // Drops a trailing pair of newlines, such as a closing block tag leaves, so no blank
            // line sits under the text.
            if (text.length() >= 2) {
                if (text.charAt(text.length() - 1) == '\n' && text.charAt(text.length() - 2) == '\n') {
                    text = text.subSequence(0, text.length() - 2);
                }
            }
        } catch (Exception e) {
            text = spanned;
        }
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
        textView.invalidate();    // 支持动态Drawable
    }

    /**
     * Lays a ClickableSpan over each image's character. Taps reach it through the
     * LinkMovementMethod set in into().
     */
    public class ImageTagHandler implements Html.TagHandler {

        class ImageClickSpan extends ClickableSpan {

            private String url;

            public ImageClickSpan(String url) {
                this.url = url;
            }

            @Override
            public void onClick(View widget) {
                // The listener is read when the tap happens, so the current one is called.
                if (imageClickListener != null) {
                    imageClickListener.onImageClick(url);
                }
            }
        }

        @Override
        public void handleTag(boolean sign, String tag, Editable output, XMLReader xmlReader) {
            if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
                int len = output.length();
                // Expects an ImageSpan on the last character of output when the img tag is
                // handled.
                ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
                String imgURL = images[0].getSource();
                output.setSpan(new ImageClickSpan(imgURL), len - 1, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

    }

    /**
     * Image click listener, when the image is clicked, the method <code>onImageClick</code> would be called.
     */
    public interface ImageClickListener {
        void onImageClick(String url);
    }

}
