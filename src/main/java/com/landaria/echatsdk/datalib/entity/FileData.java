/*
 * Plain data record that ties an echatId and identityKey to a remote url and a local filePath,
 * with an int type; it has only accessors and toString.
 */
package com.landaria.echatsdk.datalib.entity;

public class FileData {

    private int echatId;

    private String identityKey;

    private String url;

    private String filePath;

    /**
     * Accepts any int and is 0 when never set.
     */
    private int type;

    public int getEchatId() {
        return echatId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getIdentityKey() {
        return identityKey;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setEchatId(int echatId) {
        this.echatId = echatId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setIdentityKey(String identityKey) {
        this.identityKey = identityKey;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * type is not included in the output, and a null string prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "FileData{" +
                "echatId=" + echatId +
                ", identityKey='" + identityKey + '\'' +
                ", url='" + url + '\'' +
                ", filePath='" + filePath + '\'' +
                '}';
    }
}
