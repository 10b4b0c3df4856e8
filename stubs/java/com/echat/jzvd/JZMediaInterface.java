// Stand-in for JiaoZiVideoPlayer as forked into com.echat.jzvd (JZMediaInterface), which no registry here serves:
// the media engine behind JZVideoPlayer. prepare() opens jzDataSource onto surface and reports back through
// player.onPrepared() / onCompletion() / onError() / onVideoSizeChanged().
package com.echat.jzvd;

import android.view.Surface;

public abstract class JZMediaInterface {
    public JZDataSource jzDataSource;
    public Surface surface;
    public JZVideoPlayer player;

    public abstract void prepare();

    public abstract void start();

    public abstract void pause();

    public abstract boolean isPlaying();

    public abstract void release();
}
