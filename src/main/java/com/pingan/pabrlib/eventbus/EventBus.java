/*
 * Delivery is queued on the main Looper, so post returns at once from any thread. The event
 * reaches whoever is registered when the runnable runs, not when it was posted.
 */
package com.pingan.pabrlib.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-process event bus: post delivers the event on the main thread to every registered object's
 * public onEvent method whose one parameter accepts it.
 */
public class EventBus {

    private static final String TAG = "EventBus";
    private static final EventBus DEFAULT = new EventBus();

    /**
     * Copy-on-write, so registering or unregistering during delivery doesn't disturb the loop in
     * progress.
     */
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        // contains compares by equals, so registering the same object twice still gives one
        // delivery per post.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Object subscriber : subscribers) {
                    for (Method method : subscriber.getClass().getMethods()) {
                        Class<?>[] types = method.getParameterTypes();
                        // isInstance matches supertypes too, so an onEvent(Object) receives every
                        // event, and a subscriber with several matching overloads gets each one
                        // called.
                        if (method.getName().equals("onEvent") && types.length == 1 && types[0].isInstance(event)) {
                            try {
                                method.invoke(subscriber, event);
                            } catch (IllegalAccessException | InvocationTargetException e) {
                                // A failing handler is logged, and delivery goes on to the
                                // remaining methods and subscribers.
                                Log.e(TAG, "onEvent failed", e);
                            }
                        }
                    }
                }
            }
        });
    }
}
