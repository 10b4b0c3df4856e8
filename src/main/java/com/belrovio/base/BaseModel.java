package com.belrovio.base;

/**
 * Marker for a screen's data source (its API calls).
 */
public interface BaseModel {
}
