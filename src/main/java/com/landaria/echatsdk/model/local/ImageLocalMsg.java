package com.landaria.echatsdk.model.local;

/**
 * An image message: the small, big and source image URLs the server made of the upload, and their sizes.
 */
public class ImageLocalMsg extends LocalMsg {

    private String fileName;
    private String smallImg;
    private long smallLenth;
    private String bigImg;
    private long bigLenth;
    private String sourceImg;
    private long sourceLenth;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSmallImg(String smallImg) {
        this.smallImg = smallImg;
    }

    public void setSmallLenth(long smallLenth) {
        this.smallLenth = smallLenth;
    }

    public void setBigImg(String bigImg) {
        this.bigImg = bigImg;
    }

    public void setBigLenth(long bigLenth) {
        this.bigLenth = bigLenth;
    }

    public void setSourceImg(String sourceImg) {
        this.sourceImg = sourceImg;
    }

    public void setSourceLenth(long sourceLenth) {
        this.sourceLenth = sourceLenth;
    }
}
