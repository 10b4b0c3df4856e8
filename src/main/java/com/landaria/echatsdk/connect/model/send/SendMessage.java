package com.landaria.echatsdk.connect.model.send;

import com.landaria.echatsdk.connect.model.BaseMessage;

/**
 * A message the visitor publishes on /service/visitor/event. et names its type. bridgeMsgId,
 * isSave and isResend are local bookkeeping: they link the server's reply to the stored row and
 * say whether a failed send is kept; SendResultHandler clears them before storing.
 */
public class SendMessage extends BaseMessage {

    public String et;

    public String bridgeMsgId;

    public Long companyId;

    /**
     * 1: keep the message in the database when it cannot be sent.
     */
    public Integer isSave = 0;

    /**
     * 1: the message is a resend of a stored row, so no new row is added.
     */
    public Integer isResend = 0;

    public SendMessage(String et) {
        this.et = et;
        this.tm = System.currentTimeMillis();
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
