/*
 * Holds a received queue-wait message with its talk id and an int send status, filled by parsing
 * or by the setters.
 */
package com.landaria.echatsdk.connect.model.receive;

/**
 * 排队等待消息
 */
public class MT697WaitStartMessage extends ReceiveMessage {

    /**
     * 会话 talkId
     */
    private String talkId;

    /**
     * 发送状态
     */
    private int sendStatus;


    /**
     * sendStatus is a primitive, so an absent value reads as 0.
     */
    public int getSendStatus() {
        return sendStatus;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    /**
     * Also prints the inherited mt, mid, mst, vcs, rph and tm; only mt and talkId are quoted, so a
     * null tm shows as tm=null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MT697WaitStartMessage{");
        sb.append("talkId='").append(talkId).append('\'');
        sb.append(", sendStatus=").append(sendStatus);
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
