/*
 * Maps a page of evaluation entries: data holds the content list and totalPages. Each ContentBean
 * gives startPlate and endPlate, the payment date and amount, commentLevel, and ids for the
 * delivery, owner and publish. EvaluateWillResponse reuses this whole shape by extending it.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/finance/comment/queryAlreadyComment, and of queryNotComment through EvaluateWillResponse.
 */
public class EvaluateDoneResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.ContentBean> content;
        /**
         * totalPages is an int that reads 0 if never set. For example, totalPages 3 means at most
         * three pages of content exist.
         */
        private int totalPages;

        public List<DataBean.ContentBean> getContent() {
            return content;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public static class ContentBean {

            private String startPlate;
            private String endPlate;
            /**
             * payFinishDate and payAmount are strings, so the date keeps the format it was sent in
             * and the amount avoids floating-point rounding.
             */
            private String payFinishDate;
            private String payAmount;
            /**
             * commentLevel has the same field name that the EvaluateListRequest filter sets.
             */
            private String commentLevel;
            private String deliveryId;
            private String ownerId;
            private String publishId;

            public String getStartPlate() {
                return startPlate;
            }

            public String getEndPlate() {
                return endPlate;
            }

            public String getPayFinishDate() {
                return payFinishDate;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public String getCommentLevel() {
                return commentLevel;
            }

            public String getDeliveryId() {
                return deliveryId;
            }

            public String getOwnerId() {
                return ownerId;
            }

            public String getPublishId() {
                return publishId;
            }
        }
    }
}
