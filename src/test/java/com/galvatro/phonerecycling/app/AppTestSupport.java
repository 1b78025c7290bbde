package com.galvatro.phonerecycling.app;

import android.os.Looper;

import org.robolectric.Shadows;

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
}
