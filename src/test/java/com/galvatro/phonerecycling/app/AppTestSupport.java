package com.galvatro.phonerecycling.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import unnamed.AccountRepository;
import unnamed.ApiService;

import static org.junit.Assert.assertEquals;

/**
 * What the app's tests share: the backend stand-in on a free port with the app pointed at it (a
 * test class that extends this one gets it as server, started before each test and stopped after),
 * a session on this device, a wait for what the main thread shows once the network has answered,
 * the screens an activity starts, and finding on screen what the user sees.
 */
public abstract class AppTestSupport {

    protected BackendServer server;

    @Before
    public void startServer() throws IOException {
        server = BackendServer.start(0);
        ApiService.setBaseUrl(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Keeps the session of this phone on the device, as a login does. */
    public static void keepSession(String phone, String token) {
        AccountRepository.getInstance().setToken(token);
        AccountRepository.getInstance().setPhone(phone);
        AccountRepository.getInstance().setLoggedIn(true);
    }

    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("condition not met in 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps "allow" on the system's permission prompt the activity raised. */
    public static void allowPermissions(Activity activity) {
        waitUntil(() -> Shadows.shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        Shadows.shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
    }

    /** The intent of the screen the activity starts next, once it has started it. */
    public static Intent started(Activity from) {
        Intent[] started = new Intent[1];
        // The system's permission prompt is started too, as an intent with no component: passed over.
        waitUntil(() -> (started[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
        return started[0];
    }

    /** The screen the activity opens next, created and resumed. */
    public static Activity next(Activity from) {
        Intent intent = started(from);
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen the activity opens next, which must be of this type. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        Activity next = next(from);
        assertEquals(type, next.getClass());
        return type.cast(next);
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** The texts of all the text views, shown or not. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(root, TextView.class)) texts.add(view.getText().toString());
        return texts;
    }

    /** The shown view whose text is exactly this, or null. */
    public static TextView text(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            if (text.equals(String.valueOf(view.getText())) && view.isShown()) return view;
        }
        return null;
    }

    /** Taps the view showing this text, or the row it sits in; returns the view showing it. */
    public static TextView click(View root, String text) {
        TextView shown = text(root, text);
        View view = shown;
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        return shown;
    }

    /** Lays the view out on a phone's screen, so that a list binds its rows. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
