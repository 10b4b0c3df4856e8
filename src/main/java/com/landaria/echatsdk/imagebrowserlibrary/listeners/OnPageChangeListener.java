package com.landaria.echatsdk.imagebrowserlibrary.listeners;

/**
 * Told which image the browser shows after the user pages.
 */
public interface OnPageChangeListener {

    void onPageSelected(int position);
}
