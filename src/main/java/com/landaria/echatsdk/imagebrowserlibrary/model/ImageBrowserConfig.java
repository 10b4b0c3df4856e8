/*
 * Holds the settings that ImageBrowser fills in and ImageBrowserActivity reads, as public fields
 * with defaults.
 */
package com.landaria.echatsdk.imagebrowserlibrary.model;

import com.landaria.echatsdk.imagebrowserlibrary.imageengine.ImageEngine;
import com.landaria.echatsdk.imagebrowserlibrary.listeners.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * What an ImageBrowser shows and how.
 */
public class ImageBrowserConfig {

    public enum ScreenOrientationType {
        ScreenOrientation_Portrait,
        Screenorientation_Landscape,
        Screenorientation_All
    }

    /**
     * Starts empty instead of null, so emptiness checks can't fail.
     */
    public List<ImageModel> imageModelList = new ArrayList<>();
    /**
     * The activity clamps this value into the list's range.
     */
    public int currentPosition;
    public boolean indicatorHide;
    public boolean useEChatShadeView;
    public boolean fullScreenMode;
    public ImageEngine imageEngine;
    public OnPageChangeListener onPageChangeListener;
    /**
     * Portrait by default; Screenorientation_All lets the system choose.
     */
    public ScreenOrientationType screenOrientationType = ScreenOrientationType.ScreenOrientation_Portrait;
}
