// Stand-in for flexbox-layout (com.google.android.flexbox.JustifyContent); only an AndroidX build is served.
package com.google.android.flexbox;

public interface JustifyContent {
    /** The items of a line start at its start edge. */
    int FLEX_START = 0;
}
