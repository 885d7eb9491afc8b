/*
 * Keeps one Backend for every test class that loads this class, and exposes its URL as a system
 * property. await lets a test wait on asynchronous replies by repeatedly draining the main looper,
 * with a deadline.
 */
package app;

import android.os.Looper;

import backend.Backend;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in once per class loader and points the app's Endpoints at it (api.base.url).
 * Test classes touch it in a @BeforeClass, before the app's classes load.
 */
public final class TestBackend {
    /**
     * Static fields initialize in textual order, so BACKEND is already running when the static
     * block below reads its URL.
     */
    public static final Backend BACKEND = Backend.start(0);

    static {
        // Must happen before any app class that reads api.base.url loads; afterwards the property
        // has no effect on it.
        System.setProperty("api.base.url", BACKEND.baseUrl());
    }

    public static Backend get() {
        return BACKEND;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) {
        // Deadline is ten seconds from the first call.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // The deadline is only checked between polls, so one slow condition check can run past
            // it.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Replies are delivered on the main looper, which Robolectric does not run by itself;
            // the 20 ms sleep gives background threads time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown unchecked so await needs no throws clause.
                throw new RuntimeException(e);
            }
        }
    }
}
