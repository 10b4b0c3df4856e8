package com.landaria.echatsdk.utils.pub.matisse;

import com.echat.matisse.engine.ImageEngine;

/**
 * The picker's thumbnail engine. The picker (com.echat.matisse) lists files
 * with the system's own thumbnails, so the engine has nothing to draw.
 */
public class GeneralImageEngine implements ImageEngine {
}
