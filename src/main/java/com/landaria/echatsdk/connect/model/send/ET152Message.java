package com.landaria.echatsdk.connect.model.send;

/**
 * et 152: sent once the channels are subscribed. preClientId is the session id of the previous
 * connection (null on the first), so the server can hand over what that session left pending.
 * The server answers with mt 694.
 */
public class ET152Message extends SendMessage {

    public String preClientId;

    public ET152Message(String preClientId) {
        super("152");
        this.preClientId = preClientId;
    }
}
