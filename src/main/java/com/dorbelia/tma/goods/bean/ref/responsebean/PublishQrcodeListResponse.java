/*
 * Holds a page of QR code records: Data has a content list and a last flag. Each Content holds an
 * id, a remark, start and end places split into province, city and country, and the creator's name
 * and time, all as Strings. No field is assigned here, so values stay at Java defaults until
 * filled from outside.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/business/publishQrcode/queryPage.
 */
public class PublishQrcodeListResponse extends BaseResposeBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<Data.Content> content;
        /**
         * Primitive, so an absent flag reads as false.
         */
        private boolean last;

        public List<Data.Content> getContent() {
            return content;
        }

        /**
         * Named getLast rather than isLast as in sibling responses, so callers written against
         * those classes need the other name here.
         */
        public boolean getLast() {
            return last;
        }

        public static class Content {

            private String qrcodeId;
            private String remark;
            private String startPlateProvince;
            private String startPlateCity;
            private String startPlateCountry;
            private String endPlateProvince;
            private String endPlateCity;
            private String endPlateCountry;
            private String createdName;
            /**
             * A String here, not a long as in some sibling responses, so any time comparison must
             * parse it.
             */
            private String createdTime;

            public String getQrcodeId() {
                return qrcodeId;
            }

            public String getRemark() {
                return remark;
            }

            public String getStartPlateProvince() {
                return startPlateProvince;
            }

            public String getStartPlateCity() {
                return startPlateCity;
            }

            public String getStartPlateCountry() {
                return startPlateCountry;
            }

            public String getEndPlateProvince() {
                return endPlateProvince;
            }

            public String getEndPlateCity() {
                return endPlateCity;
            }

            public String getEndPlateCountry() {
                return endPlateCountry;
            }

            public String getCreatedName() {
                return createdName;
            }

            public String getCreatedTime() {
                return createdTime;
            }
        }
    }
}
