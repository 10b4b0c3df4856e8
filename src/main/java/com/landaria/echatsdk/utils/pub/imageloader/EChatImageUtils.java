package com.landaria.echatsdk.utils.pub.imageloader;

/**
 * Holds the image loader the SDK draws its pictures with; the host app sets it after
 * EChatSDK.init.
 */
public final class EChatImageUtils {

    private static EChatImageLoader imageLoader;

    private EChatImageUtils() {
    }

    public static void setImageLoader(EChatImageLoader loader) {
        imageLoader = loader;
    }

    public static EChatImageLoader getImageLoader() {
        if (imageLoader == null) {
            throw new IllegalStateException("EChatImageUtils.setImageLoader must be called first");
        }
        return imageLoader;
    }
}
