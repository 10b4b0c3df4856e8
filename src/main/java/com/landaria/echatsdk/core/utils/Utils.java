/*
 * Keeps the Application passed to init and registers lifecycle callbacks that keep ACTIVITIES
 * ordered most recent first: creating or resuming an activity moves it to the head, and destroying
 * it drops it. getTopActivity walks that list for the first activity that is not finishing. getApp
 * falls back to reflection when init was never called.
 */
package com.landaria.echatsdk.core.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * Holds the Application the SDK runs in and follows its activities, so utilities can reach the
 * foremost one.
 */
public final class Utils {

    private static Application sApp;
    private static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();

    private Utils() {
    }

    public static void init(Application app) {
        // Passing the same app twice does nothing, so the callbacks are registered once per
        // Application.
        if (app == null || sApp == app) return;
        sApp = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                toFront(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                toFront(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (ACTIVITIES) {
                    // Removing the activity here keeps destroyed activities from being held or
                    // returned.
                    ACTIVITIES.remove(activity);
                }
            }
        });
    }

    /**
     * The Application given to init; before init, the one the framework runs.
     */
    public static Application getApp() {
        if (sApp != null) return sApp;
        try {
            // Reads the framework's current application through reflection on
            // android.app.ActivityThread; a failure or a result that is not an Application falls
            // through to the exception.
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Application) {
                // init also registers the lifecycle callbacks, so activity tracking begins only
                // from this point.
                init((Application) app);
                return sApp;
            }
        } catch (Exception ignored) {
        }
        throw new NullPointerException("Utils must be init with the Application first");
    }

    private static void toFront(Activity activity) {
        synchronized (ACTIVITIES) {
            // The activity is removed first so that it appears only once; LinkedList.remove does
            // nothing when the activity is absent.
            ACTIVITIES.remove(activity);
            ACTIVITIES.addFirst(activity);
        }
    }

    /**
     * The most recently shown activity that is not finishing, or null.
     */
    static Activity getTopActivity() {
        synchronized (ACTIVITIES) {
            for (Activity activity : ACTIVITIES) {
                if (!activity.isFinishing()) return activity;
            }
        }
        return null;
    }

    public interface Consumer<T> {
        void accept(T t);
    }
}
