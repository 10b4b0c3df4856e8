/*
 * Adds to the common BaseResposeBean fields a data object whose content is a list of
 * JYunShuDanContent entries.
 */
package com.dorbelia.tma.goods.bean.agent.responsebean;

import com.belrovio.basebean.BaseResposeBean;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;

import java.util.List;

public class TransportListResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Neither data nor content has a default, so either can be null; check both before reading
     * entries.
     */
    public static class DataBean {

        private List<JYunShuDanContent> content;

        public List<JYunShuDanContent> getContent() {
            return content;
        }

        public void setContent(List<JYunShuDanContent> content) {
            this.content = content;
        }
    }
}
