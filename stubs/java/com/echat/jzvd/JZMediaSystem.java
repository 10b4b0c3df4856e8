// Stand-in for JiaoZiVideoPlayer as forked into com.echat.jzvd (JZMediaSystem), which no registry here serves:
// the media engine on the platform's android.media.MediaPlayer.
package com.echat.jzvd;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.FileDescriptor;

public class JZMediaSystem extends JZMediaInterface {
    protected MediaPlayer mediaPlayer;

    /** The player to use; a subclass may hand another MediaPlayer. */
    protected MediaPlayer createMediaPlayer() {
        return new MediaPlayer();
    }

    @Override
    public void prepare() {
        release();
        final JZVideoPlayer target = player;
        try {
            mediaPlayer = createMediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (target != null) target.onPrepared();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (target != null) target.onCompletion();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (target != null) target.onError(what, extra);
                    return true;
                }
            });
            mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    if (target != null) target.onVideoSizeChanged(width, height);
                }
            });
            Object url = jzDataSource.url;
            if (url instanceof FileDescriptor) {
                mediaPlayer.setDataSource((FileDescriptor) url);
            } else {
                mediaPlayer.setDataSource(String.valueOf(url));
            }
            if (surface != null) mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            if (target != null) target.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null) mediaPlayer.start();
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
