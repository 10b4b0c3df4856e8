/*
 * A singleton around one MediaPlayer at a time. startPlay stops the current playback, prepares a
 * new player asynchronously and starts it once prepared. Completion, an error, stopPlay and a
 * setup failure all go through end, which releases the player and returns its listener only if
 * that player is still the current one.
 */
package com.landaria.echatsdk.core.utils.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.landaria.echatsdk.core.utils.LogUtils;

/**
 * Plays one voice message at a time; a new one stops the one playing.
 */
public final class AudioPlayManager {

    private static final AudioPlayManager INSTANCE = new AudioPlayManager();
    private MediaPlayer player;
    private Uri playing;
    private IAudioPlayListener listener;

    private AudioPlayManager() {
    }

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public synchronized void startPlay(Context context, final Uri uri, IAudioPlayListener playListener) {
        // The previous listener hears onStop for its own uri before the new listener is installed.
        stopPlay();
        listener = playListener;
        playing = uri;
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer m) {
                    IAudioPlayListener l = end(mp);
                    if (l != null) l.onComplete(uri);
                }
            });
            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer m, int what, int extra) {
                    IAudioPlayListener l = end(mp);
                    if (l != null) l.onStop(uri);
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer m) {
                    // Keeps a player that is no longer current from starting playback.
                    if (player != mp) return;
                    mp.start();
                    if (listener != null) listener.onStart(uri);
                }
            });
            mp.setDataSource(context.getApplicationContext(), uri);
            mp.prepareAsync();
        } catch (Exception e) {
            LogUtils.eTag("AudioPlayManager", e);
            IAudioPlayListener l = end(mp);
            if (l != null) l.onStop(uri);
        }
    }

    /** Stops what plays; its listener hears onStop. */
    public synchronized void stopPlay() {
        if (player == null) return;
        // The uri is read before end runs, because end clears playing.
        Uri uri = playing;
        IAudioPlayListener l = end(player);
        if (l != null) l.onStop(uri);
    }

    /** Releases mp when it is the current player and returns the listener it had. */
    private synchronized IAudioPlayListener end(MediaPlayer mp) {
        // A player that is no longer current is only released and no listener is returned, so a
        // newer playback's listener never hears an older playback's events.
        if (player != mp) {
            mp.release();
            return null;
        }
        IAudioPlayListener l = listener;
        try {
            // stop can throw IllegalStateException when the player's state does not allow it, e.g.
            // while it is still preparing; release follows either way.
            if (mp.isPlaying()) mp.stop();
        } catch (IllegalStateException ignored) {
        }
        mp.release();
        player = null;
        playing = null;
        listener = null;
        return l;
    }
}
