package com.dalvavex.sdk.live.widget.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Shows the seconds left of an action, counting down once a second to 0. startTime and stopTime
 * may be called from any thread.
 */
public class CountDownTextView extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            setText(String.valueOf(secondsLeft));
            if (secondsLeft > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTime(final int seconds) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(tick);
                secondsLeft = seconds;
                setText(String.valueOf(seconds));
                handler.postDelayed(tick, 1000);
            }
        });
    }

    /**
     * Stops the countdown, including one that startTime has queued; the text stays as it is.
     */
    public void stopTime() {
        handler.removeCallbacksAndMessages(null);
    }
}
