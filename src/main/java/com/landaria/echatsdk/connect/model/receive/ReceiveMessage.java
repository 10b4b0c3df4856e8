package com.landaria.echatsdk.connect.model.receive;

import com.landaria.echatsdk.connect.model.BaseMessage;

/**
 * Common fields of a message pushed by the server: its type mt, message id mid, the companyId it
 * belongs to, and mst, a mask of the BaseMessage *_MSG_TYPE kinds (config, chat, show, local
 * push, remote over) that tells the client how to keep it. vcs and rph are passed on as they
 * come.
 */
public class ReceiveMessage extends BaseMessage {

    protected String mt;

    protected Long mid;

    protected int mst;

    protected Integer vcs;

    protected Integer rph;

    protected Long companyId;

    public Long getMid() {
        return mid;
    }

    /**
     * 0 when the message has no company.
     */
    public Long getCompanyId() {
        return companyId == null ? 0L : companyId;
    }
}
