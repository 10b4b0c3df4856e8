/*
 * Holds an image message as a list of Image entries plus an integer current value. A generic
 * static helper turns JSON into any requested class through GsonUtils. Image is a static nested
 * holder for several image addresses and keys, a local file path and an int flag.
 */
package com.landaria.echatsdk.core.model;

import android.text.TextUtils;

import com.landaria.echatsdk.core.utils.GsonUtils;

import java.util.List;

public class ImageMessage {
    private int current;
    private List<Image> urls;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public List<Image> getUrls() {
        return urls;
    }

    public void setUrls(List<Image> urls) {
        this.urls = urls;
    }

    @Override
    public String toString() {
        // Each element of urls is printed through Image.toString, and a null list prints as
        // "null".
        return "ImageMessage{" +
                "current=" + current +
                ", urls=" + urls +
                '}';
    }

    /**
     * Works for any target class, not only ImageMessage; null or empty input returns null before
     * GsonUtils is called, e.g. parseObject("", ImageMessage.class) gives null, so callers must
     * null-check.
     */
    public static <T> T parseObject(String json, Class<T> valueType) {
        if (TextUtils.isEmpty(json)) return null;
        return GsonUtils.fromJson(json, valueType);
    }

    /**
     * Declared static so an Image can be created without an enclosing ImageMessage, as happens
     * when list elements are built on their own.
     */
    public static class Image {
        private String bigImg;
        private String smallImg;
        private String sourceImg;
        private String identityKey;
        private String fileName;
        private String localFile;
        /**
         * Public, unlike the other fields, yet also exposed through getIsOrignal and setIsOrignal;
         * it is a plain int and stays 0 unless set.
         */
        public int isOrignal;


        public String getLocalFile() {
            return localFile;
        }

        public void setLocalFile(String localFile) {
            this.localFile = localFile;
        }

        public String getBigImg() {
            return bigImg;
        }

        public void setBigImg(String bigImg) {
            this.bigImg = bigImg;
        }

        public String getSmallImg() {
            return smallImg;
        }

        public void setSmallImg(String smallImg) {
            this.smallImg = smallImg;
        }

        public String getSourceImg() {
            return sourceImg;
        }

        public void setSourceImg(String sourceImg) {
            this.sourceImg = sourceImg;
        }

        public String getIdentityKey() {
            return identityKey;
        }

        public void setIdentityKey(String identityKey) {
            this.identityKey = identityKey;
        }

        public String getFileName() {
            return fileName;
        }

        public int getIsOrignal() {
            return isOrignal;
        }

        public void setIsOrignal(int isOrignal) {
            this.isOrignal = isOrignal;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        @Override
        public String toString() {
            // Prints every field, and unset strings show as 'null'.
            return "Image{" +
                    "bigImg='" + bigImg + '\'' +
                    ", smallImg='" + smallImg + '\'' +
                    ", sourceImg='" + sourceImg + '\'' +
                    ", identityKey='" + identityKey + '\'' +
                    ", fileName='" + fileName + '\'' +
                    ", localFile='" + localFile + '\'' +
                    ", isOrignal=" + isOrignal +
                    '}';
        }
    }
}
