package com.landaria.echatsdk.connect.model.send;

/**
 * et 154: status 1 asks the server to keep the connection while the app is in the background,
 * status 0 ends that.
 */
public class ET154Message extends SendMessage {

    public int status;

    public ET154Message() {
        super("154");
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
