package unnamed;


import android.support.v4.view.PagerAdapter;
import com.bumptech.glide.Glide;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvatro.xiangyou.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页图片数据绑定
 */
public class GuidePagerAdapter extends PagerAdapter {
    private final int[] pageResIds = new int[]{R.drawable.guide_page_1,
            R.drawable.guide_page_2,
            R.drawable.guide_page_3};
    private List<ImageView> pageViews = new ArrayList<>(pageResIds.length);

    /**
     * All pages are built, and their images start loading, in the constructor. The same ImageView
     * instance is reused for each position.
     */
    public GuidePagerAdapter(Context context) {
        for (int id : pageResIds) {
            ImageView itemView = new ImageView(context);
            itemView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context)
                    .load(Integer.valueOf(id))
                    .into(itemView);
            pageViews.add(itemView);
        }
    }

    @Override
    public int getCount() {
        // pageViews has the same length as pageResIds, so every position from 0 to count-1 exists.
        return pageResIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pageViews.get(position);
        // A View can have only one parent, so a page must go through destroyItem before it is
        // instantiated again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pageViews.get(position));
    }
}
