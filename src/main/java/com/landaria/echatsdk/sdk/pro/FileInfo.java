/*
 * Mutable holder pairing a file path with its byte length and an integer status, readable and
 * writable through both public fields and matching accessors.
 */
package com.landaria.echatsdk.sdk.pro;

public class FileInfo {
    /**
     * Setters store values unchecked, so status, length and path may hold any value, including
     * null.
     */
    public int status;
    public long byteLength;
    public String filePath;

    public void setByteLength(long byteLength){
        this.byteLength = byteLength;
    }

    public int getStatus() {
        return status;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getByteLength() {
        return byteLength;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
