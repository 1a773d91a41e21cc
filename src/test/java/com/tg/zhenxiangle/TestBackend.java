package com.tg.zhenxiangle;

import com.tg.zhenxiangle.http.api.ApiSDE;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the backend stand-in (stubs/java/backend) once per class loader on a free port and points
 * the app at it through zhenxiangle.server, which must happen before Apis is loaded.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    /** The running server (its port, reset, and BackendServer.smsCode for the codes it sent). */
    public static synchronized BackendServer start() {
        // The null check runs under the class lock, so the server starts only once per class
        // loader.
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port, which port() then reports.
                server = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            String url = "http://127.0.0.1:" + server.port();
            System.setProperty("zhenxiangle.server", url);
            // A different SERVER_URL means Apis was loaded before the property was set; failing
            // here keeps requests from going to another server.
            if (!ApiSDE.SERVER_URL.equals(url)) {
                throw new IllegalStateException("Apis was loaded before TestBackend.start(): " + ApiSDE.SERVER_URL);
            }
        }
        return server;
    }

    /** Puts the server's state back to its seed. */
    public static void reset() {
        try {
            start().reset();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper (where Volley delivers its answers) until the condition holds; false
     * after 10 s.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                // The short sleep lets the server and the network threads make progress between
                // looper runs.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and false returned, so callers see it as a
                // timeout.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
