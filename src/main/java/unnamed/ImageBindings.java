/*
 * Static helpers for an ImageView: Glide loads a URL into it asynchronously, or a drawable
 * resource becomes its background.
 */
package unnamed;


import com.bumptech.glide.Glide;
import android.widget.ImageView;

public class ImageBindings {

    public static void loadImage(ImageView imageView, String url){
        Glide.with(imageView.getContext())
            .load(url)
            .into(imageView);
    }


    public static void setBackgroundRes(ImageView imageView, int res){
        imageView.setBackgroundResource(res);
    }
}
