package com.belrovio.view.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view shown on the guide's mask, placed beside the highlighted target: on the side named by
 * getAnchor(), lined up with the target as getFitPosition() says, then moved by the offsets (dp).
 */
public interface Component {

    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    /** Centred on the target along the anchored side. */
    int FIT_CENTER = 16;
    /** Lined up with the target's left (or top) edge. */
    int FIT_START = 32;
    /** Lined up with the target's right (or bottom) edge. */
    int FIT_END = 48;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
