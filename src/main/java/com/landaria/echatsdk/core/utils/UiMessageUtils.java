/*
 * A process-wide singleton relays int-id messages, each with an optional payload, to registered
 * callbacks on the main looper. send wraps the pair in a UiMessage and posts a runnable. When that
 * runnable runs, it copies the listener list under its lock and calls each callback in the order
 * it was registered.
 */
package com.landaria.echatsdk.core.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * An in-process message bus: every message sent is handed to each listener on the main thread.
 */
public final class UiMessageUtils {

    private static final UiMessageUtils INSTANCE = new UiMessageUtils();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<UiMessageCallback> listeners = new ArrayList<>();

    private UiMessageUtils() {
    }

    public static UiMessageUtils getInstance() {
        return INSTANCE;
    }

    public void addListener(UiMessageCallback listener) {
        synchronized (listeners) {
            // Null and duplicate registrations are ignored, so each callback is called at most
            // once per message.
            if (listener != null && !listeners.contains(listener)) listeners.add(listener);
        }
    }

    public void removeListener(UiMessageCallback listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void send(int id) {
        send(id, null);
    }

    public void send(int id, Object object) {
        final UiMessage message = new UiMessage(id, object);
        // Delivery is deferred even when send is called on the main thread, and messages arrive in
        // the order they were sent.
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<UiMessageCallback> copy;
                synchronized (listeners) {
                    // The copy is taken when the runnable runs, not at send, so a listener added
                    // in between still hears the message; callbacks can also add or remove
                    // listeners without a ConcurrentModificationException.
                    copy = new ArrayList<>(listeners);
                }
                for (UiMessageCallback listener : copy) {
                    listener.handleMessage(message);
                }
            }
        });
    }

    public static final class UiMessage {
        private final int id;
        private final Object object;

        UiMessage(int id, Object object) {
            this.id = id;
            this.object = object;
        }

        public int getId() {
            return id;
        }

        public Object getObject() {
            return object;
        }
    }

    public interface UiMessageCallback {
        void handleMessage(UiMessage message);
    }
}
