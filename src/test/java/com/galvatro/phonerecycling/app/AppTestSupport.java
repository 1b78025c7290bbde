package com.galvatro.phonerecycling.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import unnamed.ApiService;

/**
 * What the app's tests share: the backend stand-in on a free port with the app pointed at it, and
 * a wait for what the main thread shows once the network has answered.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static BackendServer startBackend() throws IOException {
        BackendServer server = BackendServer.start(0);
        ApiService.setBaseUrl(server.url());
        return server;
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

    /** The screen the activity opens next, created and resumed. */
    public static Activity next(Activity from) {
        Intent[] started = new Intent[1];
        // The system's permission prompt is started too, as an intent with no component: passed over.
        waitUntil(() -> (started[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
        try {
            return Robolectric.buildActivity(Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class), started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
