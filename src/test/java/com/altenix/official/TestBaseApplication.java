/*
 * Its afterTest hook polls the networking library's static request executor until it has no active
 * or queued tasks, then clears Material's snackbar singleton by reflection.
 */
package com.altenix.official;

import app.TestBackend;

import com.androidnetworking.common.ANRequest;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Robolectric runs the app as this subclass of the manifest's application ("Test" + its name): the backend stand-in
 * is up before the app's classes read api.base.url, and requests still in flight when a test ends finish before the
 * next test starts, so their replies don't reach the next test's main looper. Material's SnackbarManager, a
 * process-wide singleton, starts afresh too: a snackbar left current by a finished test would hold back the next one.
 */
public class TestBaseApplication extends BaseApplication implements TestLifecycleApplication {
    static {
        // Runs once, when the class is initialized, before any instance is constructed.
        TestBackend.get();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            // EXECUTOR is a private static field of ANRequest, so it is read by reflection with a
            // null receiver.
            Field field = ANRequest.class.getDeclaredField("EXECUTOR");
            field.setAccessible(true);
            ThreadPoolExecutor executor = (ThreadPoolExecutor) field.get(null);
            // Waiting is capped at 10000 ms, so a request that never finishes delays the next test
            // by at most ten seconds instead of hanging it.
            long end = System.currentTimeMillis() + 10000;
            // Both conditions are needed: a task still sitting in the queue does not count as
            // active.
            while ((executor.getActiveCount() > 0 || !executor.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            snackbars.setAccessible(true);
            snackbars.set(null, null);
        } catch (ReflectiveOperationException | InterruptedException e) {
            // A failed reflective lookup, for example a renamed field, fails the run instead of
            // being ignored.
            throw new RuntimeException(e);
        }
    }
}
