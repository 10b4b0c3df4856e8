/*
 * Plays a sound resource once, then releases the player and reports completion to the caller's
 * listener on a new background thread. The static player field holds the player from the most
 * recent call, and each call replaces it.
 */
package com.dalvavex.sdk.live.widget.utils;

import android.content.Context;
import android.media.MediaPlayer;

public class MediaPlayerUtils {

    static MediaPlayer player;

    public static void play(Context context, int resource, final CompletionListener completionListener) {

        // create returns a player that is already prepared, so start can follow without a separate
        // prepare call.
        player = MediaPlayer.create(context, resource);

        player.setOnCompletionListener(
                new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        // After release the player cannot be used again, even though the static
                        // field may still point to it.
                        mp.release();

                        // The callback runs on a freshly started thread rather than the thread
                        // that delivered completion, so any UI work in the listener must be posted
                        // back to the main thread.
                        new Thread(){
                            @Override
                            public void run() {
                                super.run();

                                if (completionListener != null) {
                                    completionListener.onCompletion();
                                }

                            }
                        }.start();
                    }
                }
        );

        player.start();

    }

    public interface CompletionListener {
        public void onCompletion();
    }

}
