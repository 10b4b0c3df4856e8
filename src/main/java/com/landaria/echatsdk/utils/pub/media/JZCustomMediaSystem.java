package com.landaria.echatsdk.utils.pub.media;

import com.echat.jzvd.JZMediaSystem;

/**
 * The chat's video engine on the platform's MediaPlayer, used when ijkplayer can't load.
 */
public class JZCustomMediaSystem extends JZMediaSystem {
}
