/*
 * Response whose payload sits under contentData rather than data, unlike most responses here, so a
 * caller reading a data field finds nothing; inside it, content is a List of JYunShuDanContent,
 * the same row type TransportListResponse uses.
 */
package com.dorbelia.tma.goods.bean.agent.responsebean;

import com.belrovio.basebean.BaseResposeBean;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;

import java.util.List;

public class TransportDetailResponse extends BaseResposeBean {

    private ContentDataBean contentData;

    public ContentDataBean getContentData() {
        return contentData;
    }

    public void setContentData(ContentDataBean contentData) {
        this.contentData = contentData;
    }

    public static class ContentDataBean {

        private List<JYunShuDanContent> content;

        public List<JYunShuDanContent> getContent() {
            return content;
        }

        public void setContent(List<JYunShuDanContent> content) {
            this.content = content;
        }
    }
}
