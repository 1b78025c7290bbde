package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab的ViewPager的适配器
 */
public class TabPagerAdapter extends PagerAdapter {
    private ArrayList<PageItem> pages;

    public TabPagerAdapter(List<PageItem> pages) {
        // The list is copied, so later changes to the caller's list do not change the tabs.
        this.pages = new ArrayList<>(2);
        this.pages.addAll(pages);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PageItem pageItem = pages.get(position);
        View pageView = pageItem.getView();
        // A page view is added only when detached. Views that are still attached are returned as
        // they are.
        if (pageView.getParent() == null) {
            container.addView(pageView);
        }
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        PageItem pageItem = pages.get(position);
        View pageView = pageItem.getView();
        if (pageView.getParent() != null) {
            container.removeView(pageView);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }

    @Override
    public int getCount() {
        // The count is fixed at 2, so pages must hold at least two entries. Any entries beyond two
        // are never shown.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
