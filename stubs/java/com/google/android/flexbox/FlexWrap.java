// Stand-in for flexbox-layout (com.google.android.flexbox.FlexWrap); only an AndroidX build is served.
package com.google.android.flexbox;

public interface FlexWrap {
    /** A full line continues on a new line below it. */
    int WRAP = 1;
}
