/*
 * Models one entry holding a publish id, start and end places and a goods name. Callers should
 * test getData() for null before reading any of its four strings, since that null is how the
 * absent case appears.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/business/publish/auto/findOneAutoGrabbing: the goods source the driver grabs
 * automatically, null when none is running.
 */
public class AutoGrabbingResponse extends BaseResposeBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String publishId;
        /**
         * Start and end places are single strings, unlike the province, city and country levels
         * sent in PublishQrcodeAddRequest.
         */
        private String startPlace;
        private String endPlace;
        private String goodsName;

        public String getPublishId() {
            return publishId;
        }

        public String getStartPlace() {
            return startPlace;
        }

        public String getEndPlace() {
            return endPlace;
        }

        public String getGoodsName() {
            return goodsName;
        }
    }
}
