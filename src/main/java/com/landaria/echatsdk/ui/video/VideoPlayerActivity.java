/*
 * Plays one video full-screen from a URL passed as an intent extra by launch. onCreate applies the
 * SDK orientation and finishes if the URL is empty. It then picks a media backend: the system one
 * by default, replaced by the ijkplayer backend when an IjkMediaPlayer can be built and released.
 * Playback errors are logged and shown as a toast. Back presses and onPause go through
 * JZVideoPlayer's static calls, which release the player.
 */
package com.landaria.echatsdk.ui.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.echat.jzvd.JZDataSource;
import com.echat.jzvd.JZVideoPlayer;
import com.echat.jzvd.JZVideoPlayerStandard;
import com.landaria.echatsdk.R;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.EChatCoreUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.ToastUtils;
import com.landaria.echatsdk.utils.pub.media.CustomVideoPlayerStandard;
import com.landaria.echatsdk.utils.pub.media.JZCustomMediaSystem;
import com.landaria.echatsdk.utils.pub.media.JZMediaIjkplayer;

import java.io.FileDescriptor;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayerActivity extends Activity {
    public final static String VIDEO_TAG = "EChat_Video";

    public static void launch(Context context, String url) {
        if (context != null) {
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtra("extra_video_url", url);
            context.startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        JZVideoPlayer.backPress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(EChatCore.getInstance().getOrientation());
        String videoUrl = getIntent().getStringExtra("extra_video_url");
        if (TextUtils.isEmpty(videoUrl)) {
            finish();
            return;
        }
        // The system backend is set first so that a backend is in place if the ijkplayer probe
        // below throws.
        JZVideoPlayer.setMediaInterface(new JZCustomMediaSystem());
        boolean useIjkPlayer = false;
        try {
            // probes whether the ijkplayer native libraries can be loaded
            new IjkMediaPlayer().release();
            JZVideoPlayer.setMediaInterface(new JZMediaIjkplayer());
            useIjkPlayer = true;
        } catch (Throwable e) {
            // ijkplayer unavailable, keep the system media interface
        }
        try {
            JZDataSource source;
            // Content URIs reach ijkplayer as a file descriptor from EChatCoreUtils.getUri2Fd; the
            // system backend and non-content URLs get the URL string unchanged.
            if (EChatCoreUtils.isContent(videoUrl)) {
                if (useIjkPlayer) {
                    FileDescriptor fileDescriptor = EChatCoreUtils.getUri2Fd(getBaseContext(), Uri.parse(videoUrl));
                    source = new JZDataSource(fileDescriptor);
                } else {
                    source = new JZDataSource(videoUrl);
                }
            } else {
                source = new JZDataSource(videoUrl);
            }
            JZVideoPlayerStandard.startFullscreen(this, CustomVideoPlayerStandard.class, source);
        } catch (Throwable e) {
            LogUtils.eTag(VIDEO_TAG, e);
            ToastUtils.showShort(R.string.echat_play_video_fail);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing every video on pause stops playback whenever the activity leaves the
        // foreground, not only when it finishes.
        JZVideoPlayer.releaseAllVideos();
    }
}
