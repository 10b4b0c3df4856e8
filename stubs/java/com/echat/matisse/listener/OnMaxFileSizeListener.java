// Stand-in for Matisse as forked into com.echat.matisse (OnMaxFileSizeListener), which no registry here serves.
package com.echat.matisse.listener;

/** Told when a picked file is larger than the picker's maxFileSize (the file is left out). */
public interface OnMaxFileSizeListener {
    void triggerLimit();
}
