package com.landaria.echatsdk.imagebrowserlibrary.model;

/**
 * One image of the browser: the URL (or local path) shown first, the original's URL, and whether
 * the shown one is already the original.
 */
public class ImageModel {

    private String currentUrl;
    private String originUrl;
    private String fileName;
    private String identityKey;
    private boolean originImage;

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setIdentityKey(String identityKey) {
        this.identityKey = identityKey;
    }

    public boolean isOriginImage() {
        return originImage;
    }

    public void setOriginImage(boolean originImage) {
        this.originImage = originImage;
    }
}
