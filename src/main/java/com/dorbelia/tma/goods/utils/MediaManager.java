/*
 * Keeps one static MediaPlayer shared by all callers, so a new playSound resets and replaces any
 * sound already playing. The player is created lazily on the first play. pause and resume toggle
 * isPause, so resume restarts only a player that this class paused. release frees the player, and
 * the next playSound builds a new one.
 */
package com.dorbelia.tma.goods.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class MediaManager {
    private static MediaPlayer mMediaPlayer;
    private static boolean isPause;

    //播放音频
    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            //设置错误监听，出错时重置
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    //重置mMediaPlayer
                    mMediaPlayer.reset();
                    return false;
                }
            });
        } else {
            //重置mMediaPlayer
            mMediaPlayer.reset();
        }

        isPause = false;
        //开始播放
        try {
            //设置音频流类型为音乐
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(filePath);
            // prepare() blocks the calling thread until the file is ready; on IOException the
            // trace is printed and playback does not start.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停播放
     */
    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }

    /**
     * 恢复播放
     */
    public static void resume() {
        // A player that was stopped or reset, rather than paused here, is not restarted.
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    /**
     * 释放资源
     */
    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
