// Stand-in for the Umeng share SDK platform list (com.umeng.socialize.bean.SHARE_MEDIA), which no
// registry here serves: the platforms the code names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
