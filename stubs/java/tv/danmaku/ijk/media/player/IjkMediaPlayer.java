// Stand-in for ijkplayer (tv.danmaku.ijk.media.player.IjkMediaPlayer), which no registry here serves and whose
// native decoders can't be had: the platform's android.media.MediaPlayer under ijkplayer's name, so making one
// succeeds and it plays what the platform player plays.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;

public class IjkMediaPlayer extends MediaPlayer {
}
