/*
 * Holds a video message's state across upload. Before sending, it holds the local names and paths
 * of the video and its thumbnail. After upload, it holds the file URL, the thumbnail URL and the
 * size. Only the local video name and path can be read back here; the other fields have setters
 * only.
 */
package com.landaria.echatsdk.model.local;

/**
 * A video message: the local video and thumbnail files before upload, and the video and thumbnail URLs after it.
 */
public class VideoLocalMsg extends LocalMsg {

    private String fileName;
    private String localVideoName;
    private String localVideoPath;
    private String localThumbnailName;
    private String localThumbnailPath;
    private String fileUrl;
    private String videoThumbUrl;
    /**
     * An int, so a size beyond int range can't be held.
     */
    private int fileSize;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLocalVideoName() {
        return localVideoName;
    }

    public void setLocalVideoName(String localVideoName) {
        this.localVideoName = localVideoName;
    }

    public String getLocalVideoPath() {
        return localVideoPath;
    }

    public void setLocalVideoPath(String localVideoPath) {
        this.localVideoPath = localVideoPath;
    }

    public void setLocalThumbnailName(String localThumbnailName) {
        this.localThumbnailName = localThumbnailName;
    }

    public void setLocalThumbnailPath(String localThumbnailPath) {
        this.localThumbnailPath = localThumbnailPath;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setVideoThumbUrl(String videoThumbUrl) {
        this.videoThumbUrl = videoThumbUrl;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }
}
