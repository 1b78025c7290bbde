package com.galvatro.phonerecycling.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.ui.splash.SplashActivity;
import com.galvatro.xiangyou.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start, as a user goes through it: the launcher screen, the guide, then the main
 * screen's two tabs, each printed with the texts it shows. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        System.out.println("Backend stand-in at " + server.url());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        AppTestSupport.allowPermissions(splash);
        Activity guide = AppTestSupport.next(splash);
        print(guide);
        ((android.support.v4.view.ViewPager) guide.findViewById(R.id.view_pager)).setCurrentItem(2);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        clickText(guide, "立即体验");
        Activity main = AppTestSupport.next(guide);
        print(main);
        main.findViewById(R.id.nav_mine).performClick();
        print(main);
        server.stop();
    }

    private static void clickText(Activity activity, String text) {
        for (TextView view : texts(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (text.contentEquals(view.getText())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    private static void print(Activity activity) {
        AppTestSupport.waitUntil(() -> true);
        StringBuilder line = new StringBuilder("== " + activity.getClass().getSimpleName() + ":");
        for (TextView view : texts(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (view.getText().length() > 0) line.append(" [").append(view.getText()).append(']');
        }
        System.out.println(line);
    }

    private static List<TextView> texts(View view, List<TextView> into) {
        if (!view.isShown()) return into;
        if (view instanceof TextView) into.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }
}
