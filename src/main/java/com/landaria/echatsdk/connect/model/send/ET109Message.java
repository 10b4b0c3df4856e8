package com.landaria.echatsdk.connect.model.send;

/**
 * et 109: asks the server to start a chat, or with changeRoute 1 to route the open chat by an
 * echat tag. Carries the device facts the server shows to the staff.
 */
public class ET109Message extends SendMessage {

    public String echatTag;

    public String osVersion;

    public String screenResolution;

    public String chatLaunchFrom;

    public int changeRoute;

    public ET109Message() {
        super("109");
    }

    public void setEchatTag(String echatTag) {
        this.echatTag = echatTag;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setScreenResolution(String screenResolution) {
        this.screenResolution = screenResolution;
    }

    public void setChatLaunchFrom(String chatLaunchFrom) {
        this.chatLaunchFrom = chatLaunchFrom;
    }

    public void setChangeRoute(int changeRoute) {
        this.changeRoute = changeRoute;
    }
}
