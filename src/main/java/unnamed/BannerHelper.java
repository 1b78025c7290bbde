package unnamed;


import com.bumptech.glide.Glide;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.List;

/**
 * 轮播图片Helper
 */
public final class BannerHelper {

    /**
     * A null or empty list leaves the banner as it was. Each model goes to the image loader
     * unchanged and is stretched to fill its ImageView.
     */
    public static void setBannerImages(BGABanner banner, List images) {
        if (images == null || images.isEmpty()) return;

        banner.setAdapter((bga, itemView, model, position) -> {
            ImageView imageView = (ImageView) itemView;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(bga.getContext())
                    .load((Object) model)
                    .into(imageView);
        });
        banner.setData(images, null);
        // Auto-play only runs with two or more images, so a single image stays still.
        banner.setAutoPlayAble(images.size() > 1);
    }
}
