/*
 * Request bean holding a channelCode, a liveCode and a sysCompanyId, all set once by the
 * three-argument constructor, which is the only way to build it.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class LiveHtmlRequest extends BaseRequestBean {

    private String channelCode;
    private String liveCode;
    private String sysCompanyId;

    public LiveHtmlRequest(String channelCode, String liveCode, String sysCompanyId) {
        this.channelCode = channelCode;
        this.liveCode = liveCode;
        this.sysCompanyId = sysCompanyId;
    }
}
