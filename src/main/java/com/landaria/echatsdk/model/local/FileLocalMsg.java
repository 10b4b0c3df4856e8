package com.landaria.echatsdk.model.local;

/**
 * A file message (et 164, or mt 642 for a file the staff sent).
 */
public class FileLocalMsg extends LocalMsg {
}
