/*
 * Holds a StaffChatMessage subtype that reports a finished image upload. It keeps three versions
 * of the image, small, big and source, each as a path string with a long size. It also keeps the
 * source width and height, file identity and name, an int source flag and the client-side file id.
 * Values come from parsing or the setters and are read through the getters. toString prints them
 * together with the inherited mt, mid, mst, vcs, rph and tm.
 */
package com.landaria.echatsdk.connect.model.receive;

/**
 * 图片上传成功消息
 */
public class MT865ImageUploadSuccessfulMessage extends StaffChatMessage {

    /**
     * 图片小图
     */
    private String smallImg;
    /**
     * 图片大图
     */
    private String bigImg;
    /**
     * 图片大图大小
     */
    private long bigLenth;
    /**
     * 图片小图大小
     */
    private long smallLenth;
    /**
     * 原图路径
     */
    private String sourceImg;
    /**
     * 原图大小
     */
    private long sourceLenth;
    /**
     * 文件标识
     */
    private String fileIdentity;
    /**
     * 文件名字
     */
    private String fileName;
    /**
     * 文件来源
     */
    private int fileSource = 0;

    /**
     * 图片宽
     */
    private int sourceWidth;

    /**
     * 图片高
     */
    private int sourceHeight;

    /**
     * SDK客户端定义的文件ID
     */
    private String clientFileId;

    public String getBigImg() {
        return bigImg;
    }

    /**
     * The big, small and source sizes are long, so they can exceed the int limit of 2147483647,
     * unlike the int width and height.
     */
    public long getBigLenth() {
        return bigLenth;
    }

    /**
     * Null when no client id was set or parsed, since nothing assigns a default.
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
     * The field is initialised to 0, so it stays 0 unless parsing or setFileSource changes it.
     */
    public int getFileSource() {
        return fileSource;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public long getSmallLenth() {
        return smallLenth;
    }

    /**
     * Height and width are plain ints with no unit or range check; absent values read as 0.
     */
    public int getSourceHeight() {
        return sourceHeight;
    }

    public String getSourceImg() {
        return sourceImg;
    }

    public long getSourceLenth() {
        return sourceLenth;
    }

    public int getSourceWidth() {
        return sourceWidth;
    }

    public void setBigImg(String bigImg) {
        this.bigImg = bigImg;
    }

    public void setBigLenth(long bigLenth) {
        this.bigLenth = bigLenth;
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

    /**
     * Any int is accepted; nothing here checks it against a set of known sources.
     */
    public void setFileSource(int fileSource) {
        this.fileSource = fileSource;
    }

    public void setSmallImg(String smallImg) {
        this.smallImg = smallImg;
    }

    public void setSmallLenth(long smallLenth) {
        this.smallLenth = smallLenth;
    }

    public void setSourceHeight(int sourceHeight) {
        this.sourceHeight = sourceHeight;
    }

    public void setSourceImg(String sourceImg) {
        this.sourceImg = sourceImg;
    }

    public void setSourceLenth(long sourceLenth) {
        this.sourceLenth = sourceLenth;
    }

    public void setSourceWidth(int sourceWidth) {
        this.sourceWidth = sourceWidth;
    }

    /**
     * The output lists the three image paths first and then the three sizes, which differs from
     * the declaration order.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MT865ImageUploadSuccessfulMessage{");
        sb.append("smallImg='").append(smallImg).append('\'');
        sb.append(", bigImg='").append(bigImg).append('\'');
        sb.append(", sourceImg='").append(sourceImg).append('\'');
        sb.append(", bigLenth=").append(bigLenth);
        sb.append(", smallLenth=").append(smallLenth);
        sb.append(", sourceLenth=").append(sourceLenth);
        sb.append(", fileIdentity='").append(fileIdentity).append('\'');
        sb.append(", fileName='").append(fileName).append('\'');
        sb.append(", fileSource=").append(fileSource);
        sb.append(", sourceWidth=").append(sourceWidth);
        sb.append(", sourceHeight=").append(sourceHeight);
        sb.append(", clientFileId='").append(clientFileId).append('\'');
        // Inherited fields follow; mt is quoted and the others are not.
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
