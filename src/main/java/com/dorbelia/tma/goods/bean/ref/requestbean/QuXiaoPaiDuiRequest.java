/*
 * Mutable request body holding a single node id string, which stays null until setNodeId is
 * called.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class QuXiaoPaiDuiRequest extends BaseRequestBean {

    private String nodeId;

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }
}
