// Stand-in for the Chuanglan (Shanyan) one-key login SDK page theme
// (com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig), which no registry here serves: keeps the page
// title; no authorisation page is ever shown here.
package com.chuanglan.shanyan_sdk.tool;

public class ShanYanUIConfig {
    private final String title;

    public ShanYanUIConfig(String title) {
        this.title = title;
    }
}
