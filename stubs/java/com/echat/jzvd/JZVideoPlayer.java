// Stand-in for JiaoZiVideoPlayer as forked into com.echat.jzvd (JZVideoPlayer), which no registry here serves:
// a view that plays a JZDataSource on a TextureView through the shared JZMediaInterface. One player plays at a
// time; a full-screen player covers its activity until backPress() or releaseAllVideos() takes it away.
package com.echat.jzvd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class JZVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    /** The orientation the activity takes back when a full-screen player closes. */
    public static int NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    static JZMediaInterface mediaInterface = new JZMediaSystem();
    /** The player holding the media, if any. */
    static JZVideoPlayer current;

    public JZDataSource jzDataSource;
    protected boolean fullscreen;
    protected TextureView textureView;

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public static void setMediaInterface(JZMediaInterface media) {
        releaseAllVideos();
        mediaInterface = media;
    }

    /** Closes the full-screen player; false when there is none. */
    public static boolean backPress() {
        if (current != null && current.fullscreen) {
            releaseAllVideos();
            return true;
        }
        return false;
    }

    public static void releaseAllVideos() {
        JZVideoPlayer player = current;
        if (player == null) return;
        player.release();
        if (player.fullscreen && player.getParent() instanceof ViewGroup) {
            ((ViewGroup) player.getParent()).removeView(player);
            Activity activity = scanForActivity(player.getContext());
            if (activity != null) activity.setRequestedOrientation(NORMAL_ORIENTATION);
        }
    }

    /** Covers the activity of context with a new player of class cls that plays source at once. */
    public static JZVideoPlayer startFullscreen(Context context, Class<? extends JZVideoPlayer> cls, JZDataSource source) {
        Activity activity = scanForActivity(context);
        JZVideoPlayer player;
        try {
            player = cls.getConstructor(Context.class).newInstance(activity);
        } catch (Exception e) {
            throw new IllegalStateException("cannot make " + cls, e);
        }
        player.fullscreen = true;
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player.setUp(source);
        player.startVideo();
        return player;
    }

    static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public void setUp(JZDataSource source) {
        jzDataSource = source;
    }

    public void startVideo() {
        releaseAllVideos();
        current = this;
        mediaInterface.player = this;
        mediaInterface.jzDataSource = jzDataSource;
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        onStateChanged();
    }

    public boolean isPlaying() {
        return current == this && mediaInterface.isPlaying();
    }

    /** Pauses or goes on playing; starts the video when it has not started. */
    public void togglePlay() {
        if (current != this) {
            startVideo();
        } else if (mediaInterface.isPlaying()) {
            mediaInterface.pause();
        } else {
            mediaInterface.start();
        }
        onStateChanged();
    }

    public void release() {
        if (current == this) {
            mediaInterface.release();
            mediaInterface.player = null;
            current = null;
        }
        if (textureView != null) {
            removeView(textureView);
            textureView = null;
        }
        onStateChanged();
    }

    // ---- reports of the media interface ----

    public void onPrepared() {
        mediaInterface.start();
        onStateChanged();
    }

    public void onCompletion() {
        onStateChanged();
    }

    public void onError(int what, int extra) {
        onStateChanged();
    }

    /** Fits the picture into the player at the video's aspect ratio. */
    public void onVideoSizeChanged(int width, int height) {
        if (textureView == null || width == 0 || height == 0 || getWidth() == 0 || getHeight() == 0) return;
        float scale = Math.min(getWidth() / (float) width, getHeight() / (float) height);
        textureView.setLayoutParams(new LayoutParams((int) (width * scale), (int) (height * scale), Gravity.CENTER));
    }

    /** Called when playback starts, stops or ends; the standard player updates its controls. */
    protected void onStateChanged() {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (current != this) return;
        mediaInterface.surface = new Surface(surfaceTexture);
        mediaInterface.prepare();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
