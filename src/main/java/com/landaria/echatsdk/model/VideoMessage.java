/*
 * Holds the JSON description of a video to play, parsed through BaseModel's parseObject, with
 * fields read back only through getters.
 */
package com.landaria.echatsdk.model;

/**
 * A video the page asks to play: a remote url and/or a local file.
 */
public class VideoMessage extends BaseModel {

    private String url;

    private String downloadUrl;

    private String localVideoPath;

    private String title;

    private String fileName;

    private String identityKey;

    /**
     * Null or empty json yields null, not an empty VideoMessage, so callers must check the result.
     */
    public static VideoMessage parseObject(String json) {
        return parseObject(json, VideoMessage.class);
    }

    public String getUrl() {
        return url;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getLocalVideoPath() {
        return localVideoPath;
    }

    public String getTitle() {
        return title;
    }

    public String getFileName() {
        return fileName;
    }

    public String getIdentityKey() {
        return identityKey;
    }
}
