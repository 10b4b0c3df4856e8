// Stand-in for JiaoZiVideoPlayer as forked into com.echat.jzvd (JZDataSource), which no registry here serves:
// what a player plays.
package com.echat.jzvd;

public class JZDataSource {
    /** A URL or path (String) or an open file (java.io.FileDescriptor). */
    public final Object url;
    /** Whatever the caller wants to read back from the player later. */
    public Object[] objects;

    public JZDataSource(Object url) {
        this.url = url;
    }
}
