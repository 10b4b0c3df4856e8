/*
 * Data record for one row of the logs table that LogDataBase_Impl creates. Each field maps to a
 * column of the same name, and the two booleans are stored there as INTEGER NOT NULL.
 */
package com.landaria.echatsdk.datalib.entity;

public class LogModel {
    /**
     * Stays 0 until setId is called; the matching column is the AUTOINCREMENT primary key.
     */
    private int id;
    private String crashPath;
    private String logPath;
    private String url;
    private String errorMessage;
    private boolean hasEChat;
    private boolean isUpload;
    private long createTime;

    public LogModel() {

    }

    /**
     * Leaves id at 0 and url null; the caller supplies createTime, which is not stamped here.
     */
    public LogModel(String crashPath, String logPath, String errorMessage, boolean hasEChat, boolean isUpload, long createTime) {
        this.crashPath = crashPath;
        this.logPath = logPath;
        this.errorMessage = errorMessage;
        this.hasEChat = hasEChat;
        this.isUpload = isUpload;
        this.createTime = createTime;
    }

    public String getCrashPath() {
        return crashPath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getId() {
        return id;
    }

    public String getLogPath() {
        return logPath;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHasEChat() {
        return hasEChat;
    }

    /**
     * The accessors for the isUpload field drop the prefix and are named isUpload() and
     * setUpload(boolean).
     */
    public boolean isUpload() {
        return isUpload;
    }

    public void setCrashPath(String crashPath) {
        this.crashPath = crashPath;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setHasEChat(boolean hasEChat) {
        this.hasEChat = hasEChat;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
