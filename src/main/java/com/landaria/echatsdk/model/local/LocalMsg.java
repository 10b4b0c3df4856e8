/*
 * Mutable, serializable holder for one message kept on the device, exposed through plain getters
 * and setters, with nested constant sets for message types, media kinds, file kinds, send status,
 * load state and upload state. MessageUploadHandler.toLocalMsg fills its subclasses from a
 * ChatMessage's data through a Gson round trip, and UploadParamStore queues instances for upload.
 * The class holds no logic beyond field access, so any meaning a field has comes from the code
 * that reads and writes it.
 */
package com.landaria.echatsdk.model.local;

import com.landaria.echatsdk.model.BaseModel;

import java.io.Serializable;
import java.util.UUID;

public class LocalMsg extends BaseModel implements Serializable {

    private long tm;
    public String et;
    public String mt;
    private String visitorId;
    private long staffId;
    private String staffNickName;
    private String message;
    private int msgType;
    public int fileType;

    /**
     * Boxed, unlike the other ids, so it stays null until setCompanyId is called and getCompanyId
     * can return null; unboxing that result into an int throws.
     */
    private Integer companyId;

    private long mid;
    private int loadStatus;
    /**
     * Plain int, while the StatusCode constants are bytes; they widen to int on assignment, so
     * setSendStatus(StatusCode.STATUS_SENT) compiles and stores 2.
     */
    private int sendStatus;
    private String identityKey;

    private int progress;
    private String localFile;
    private boolean isOtherProcess;
    private String originMediaTokenMsgJson;
    private boolean isUploading;
    private boolean isOrder;
    /**
     * Each instance built through a constructor starts with its own freshly generated random UUID
     * string, which setClientFileId or deserialization can later replace.
     */
    private String clientFileId = UUID.randomUUID().toString();

    public String getClientFileId() {
        return clientFileId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public String getEt() {
        return et;
    }

    public int getFileType() {
        return fileType;
    }

    public String getIdentityKey() {
        return identityKey;
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    public String getLocalFile() {
        return localFile;
    }

    public String getMessage() {
        return message;
    }

    public long getMid() {
        return mid;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMt() {
        return mt;
    }

    public String getOriginMediaTokenMsgJson() {
        return originMediaTokenMsgJson;
    }

    public int getProgress() {
        return progress;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public long getStaffId() {
        return staffId;
    }

    public String getStaffNickName() {
        return staffNickName;
    }

    public long getTm() {
        return tm;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public boolean isOrder() {
        return isOrder;
    }

    public boolean isOtherProcess() {
        return isOtherProcess;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setClientFileId(String clientFileId) {
        this.clientFileId = clientFileId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setIdentityKey(String identityKey) {
        this.identityKey = identityKey;
    }

    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }

    public void setOrder(boolean order) {
        isOrder = order;
    }

    public void setOriginMediaTokenMsgJson(String originMediaTokenMsgJson) {
        this.originMediaTokenMsgJson = originMediaTokenMsgJson;
    }

    public void setOtherProcess(boolean otherProcess) {
        isOtherProcess = otherProcess;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public void setStaffNickName(String staffNickName) {
        this.staffNickName = staffNickName;
    }

    public void setTm(long tm) {
        this.tm = tm;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    /**
     * Int codes for msgType; the values 1 to 4 are distinct, and the field defaults to 0, which
     * matches none of them until it is set.
     */
    public interface MsgTypeCode {
        int MSG_TYPE_TEXT = 1;
        int MSG_TYPE_IMAGE = 2;
        int MSG_TYPE_FILE = 3;
        int MSG_TYPE_VOICE = 4;
    }

    public interface MediaKindCode {
        byte MEDIA_IMAGE = 1;
        byte MEDIA_VIDEO = 2;
        byte MEDIA_VOICE = 3;
    }

    public interface FileKindCode {
        byte FILE_KIND_NONE = 0;
        byte FILE_KIND_IMAGE = 1;
        byte FILE_KIND_DOCUMENT = 2;
        byte FILE_KIND_ARCHIVE = 3;
    }

    /**
     * Byte codes for send status; STATUS_NEW is 0, the same as the default of sendStatus, so a
     * message never given a status reads as STATUS_NEW.
     */
    public interface StatusCode {
        byte STATUS_NEW = 0;
        byte STATUS_SENDING = 1;
        byte STATUS_SENT = 2;
        byte STATUS_FAILED = 3;
        byte STATUS_CANCELLED = 4;
    }

    /**
     * Load-state codes, whose values jump from 2 to 4. DownloadFileHandler compares a loadStatus
     * entry in a message's nativeExtra with LOAD_LOADING to decide whether to only push progress
     * instead of starting a new download.
     */
    public interface LoadCode {
        int LOAD_NONE = 0;
        int LOAD_LOADING = 1;
        int LOAD_DONE = 2;
        int LOAD_FAILED = 4;
    }

    public interface UploadCode {
        int UPLOAD_PENDING = 1;
        int UPLOAD_DONE = 2;
    }
}
