package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.galvatro.xiangyou.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告滚动条
 */
public final class BulletinMarquee {

    /**
     * A null list leaves the marquee as it was. Elements must be non-null, because each one is
     * shown as its toString() text.
     */
    public static void setBulletins(MarqueeView marqueeView, List bulletins) {
        if (bulletins == null) return;

        // A new factory on every call replaces any earlier bulletins before flipping starts again.
        BulletinFactory factory = new BulletinFactory(marqueeView.getContext());
        List<String> list = new ArrayList<>();
        for (Object o : bulletins) list.add(o.toString());
        factory.setData(list);
        marqueeView.setMarqueeFactory(factory);
        marqueeView.startFlipping();
    }


    static class BulletinFactory extends MarqueeFactory<LinearLayout, String> {

        BulletinFactory(Context mContext) {
            super(mContext);
        }

        @SuppressLint("InflateParams")
        @Override
        protected LinearLayout generateMarqueeItemView(String data) {
            // Inflated with no parent, so the root's XML layout params are not applied. The layout
            // root must be a LinearLayout that holds a TextView with id tv.
            LinearLayout mView = (LinearLayout) LayoutInflater.from(mContext)
                    .inflate(R.layout.marquee_homepage_bulletin, null);
            ((TextView) mView.findViewById(R.id.tv)).setText(data);
            return mView;
        }
    }
}
