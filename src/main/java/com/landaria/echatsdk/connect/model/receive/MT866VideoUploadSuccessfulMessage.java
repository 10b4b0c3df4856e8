/*
 * Holds a StaffChatMessage subtype that reports a finished video upload. It carries a thumbnail
 * url, the file url, identity and name, an int size, a voice duration, a send status, an int file
 * type and source, and the client-side file id. Values come from parsing or the setters and are
 * read through the getters. toString prints them together with the inherited mt, mid, mst, vcs,
 * rph and tm.
 */
package com.landaria.echatsdk.connect.model.receive;

/**
 * 视频上传成功消息
 */
public class MT866VideoUploadSuccessfulMessage extends StaffChatMessage {


    /**
     * 文件缩略图
     */
    private String videoThumbUrl;
    /**
     * 文件标识
     */
    private String fileIdentity;
    /**
     * 文件名字
     */
    private String fileName;
    /**
     * 文件路径
     */
    private String fileUrl;
    /**
     * 文件来源
     */
    private int fileSource = 0;
    /**
     * 文件大小
     */
    private int fileSize;
    /**
     * 语音时长
     */
    private int voiceDuration;
    /**
     * 发送状态
     */
    private int sendStatus;

    /**
     * 文件类型
     */
    private int fileType;

    /**
     * SDK客户端定义的文件ID
     */
    private String clientFileId;

    /**
     * Null unless a client id was set or parsed.
     */
    public String getClientFileId() {
        return clientFileId;
    }

    public String getFileIdentity() {
        return fileIdentity;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Size is an int here, so it tops out at 2147483647, whereas the image message keeps its sizes
     * as long.
     */
    public int getFileSize() {
        return fileSize;
    }

    /**
     * Starts at 0 from its initialiser and keeps that value unless parsing or setFileSource
     * changes it.
     */
    public int getFileSource() {
        return fileSource;
    }

    /**
     * File type, send status and voice duration are bare ints without constants here; absent
     * values read as 0.
     */
    public int getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public String getVideoThumbUrl() {
        return videoThumbUrl;
    }

    public int getVoiceDuration() {
        return voiceDuration;
    }

    public void setClientFileId(String clientFileId) {
        this.clientFileId = clientFileId;
    }

    public void setFileIdentity(String fileIdentity) {
        this.fileIdentity = fileIdentity;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileSource(int fileSource) {
        this.fileSource = fileSource;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setVideoThumbUrl(String videoThumbUrl) {
        this.videoThumbUrl = videoThumbUrl;
    }

    public void setVoiceDuration(int voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    /**
     * Fields print in declaration order with strings in single quotes, so an unset fileUrl shows
     * as fileUrl='null'.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MT866VideoUploadSuccessfulMessage{");
        sb.append("videoThumbUrl='").append(videoThumbUrl).append('\'');
        sb.append(", fileIdentity='").append(fileIdentity).append('\'');
        sb.append(", fileName='").append(fileName).append('\'');
        sb.append(", fileUrl='").append(fileUrl).append('\'');
        sb.append(", fileSource=").append(fileSource);
        sb.append(", fileSize=").append(fileSize);
        sb.append(", voiceDuration=").append(voiceDuration);
        sb.append(", sendStatus=").append(sendStatus);
        sb.append(", fileType=").append(fileType);
        sb.append(", clientFileId='").append(clientFileId).append('\'');
        // Inherited fields close the output, with only mt quoted.
        sb.append(", mt='").append(mt).append('\'');
        sb.append(", mid=").append(mid);
        sb.append(", mst=").append(mst);
        sb.append(", vcs=").append(vcs);
        sb.append(", rph=").append(rph);
        sb.append(", tm=").append(tm);
        sb.append('}');
        return sb.toString();
    }
}
