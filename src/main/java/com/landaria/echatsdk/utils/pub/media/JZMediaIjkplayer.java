package com.landaria.echatsdk.utils.pub.media;

import android.media.MediaPlayer;

import com.echat.jzvd.JZMediaSystem;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The chat's video engine on ijkplayer's IjkMediaPlayer (which also plays from an open file
 * descriptor, as the chat hands content Uris to it).
 */
public class JZMediaIjkplayer extends JZMediaSystem {

    @Override
    protected MediaPlayer createMediaPlayer() {
        return new IjkMediaPlayer();
    }
}
