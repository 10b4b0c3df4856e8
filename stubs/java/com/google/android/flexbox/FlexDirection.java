// Stand-in for flexbox-layout (com.google.android.flexbox.FlexDirection); only an AndroidX build is served.
package com.google.android.flexbox;

public interface FlexDirection {
    /** Items go left to right along a line. */
    int ROW = 0;
}
