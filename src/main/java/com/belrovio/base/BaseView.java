package com.belrovio.base;

/**
 * Marker for a screen that a presenter reports to.
 */
public interface BaseView {
}
