// Stand-in for Matisse as forked into com.echat.matisse (engine.ImageEngine), which no registry here serves.
package com.echat.matisse.engine;

/**
 * Loads thumbnails for the picker's grid. The stand-in picks through the system's document picker, which draws
 * its own thumbnails, so an engine is only handed over.
 */
public interface ImageEngine {
}
