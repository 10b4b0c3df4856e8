/*
 * Wraps the order search result: data holds a content list whose entries are the same
 * JDisPatchContent used by the detail response.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/business/delivery/search.
 */
public class JDispatchListResponse extends BaseResposeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<JDisPatchContent> content;

        public List<JDisPatchContent> getContent() {
            return content;
        }
    }
}
