package com.galvatro.phonerecycling.app;

import android.app.Activity;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.ui.splash.SplashActivity;
import com.galvatro.xiangyou.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The program's start, as a user goes through it: the launcher screen, the guide, then the main
 * screen's two tabs, each printed with the texts it shows. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestSupport {

    @Test
    public void run() {
        System.out.println("Backend stand-in at " + server.url());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        allowPermissions(splash);
        Activity guide = next(splash);
        print(guide);
        ((android.support.v4.view.ViewPager) guide.findViewById(R.id.view_pager)).setCurrentItem(2);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        click(root(guide), "立即体验");
        Activity main = next(guide);
        print(main);
        main.findViewById(R.id.nav_mine).performClick();
        print(main);
    }

    private static void print(Activity activity) {
        waitUntil(() -> true);
        StringBuilder line = new StringBuilder("== " + activity.getClass().getSimpleName() + ":");
        for (TextView view : views(root(activity), TextView.class)) {
            if (view.isShown() && view.getText().length() > 0) line.append(" [").append(view.getText()).append(']');
        }
        System.out.println(line);
    }
}
