/*
 * Carries one queue record as a single DataBean: names and ids, a String waiting count, a sign
 * time and an optional wait estimate. Missing keys leave the Strings null, signTime at 0 and
 * estimateWaitTime null, which its getter turns into 0.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

public class PaiDuiQuHaoResponse extends BaseResposeBean {

    private DataBean data;
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String nodeName;
        private String queueName;
        /**
         * 未签到排队人数
         */
        private String noneCount;
        /**
         * Primitive long, so an absent value reads as 0 and cannot be told apart from a real 0.
         */
        private long signTime;
        private String queueId;
        private String nodeId;
        private String valStatus;//是否生效: 0 否 1 是
        private Long estimateWaitTime;
        public String getNodeName() {
            return nodeName;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public String getQueueName() {
            return queueName;
        }

        public void setQueueName(String queueName) {
            this.queueName = queueName;
        }

        /**
         * The count is a String, so callers parse it and must handle null or non-numeric text.
         */
        public String getNoneCount() {
            return noneCount;
        }

        public void setNoneCount(String noneCount) {
            this.noneCount = noneCount;
        }

        public long getSignTime() {
            return signTime;
        }

        public void setSignTime(long signTime) {
            this.signTime = signTime;
        }

        public String getQueueId() {
            return queueId;
        }

        public void setQueueId(String queueId) {
            this.queueId = queueId;
        }

        public String getNodeId() {
            return nodeId;
        }

        public void setNodeId(String nodeId) {
            this.nodeId = nodeId;
        }

        public String getValStatus() {
            return valStatus;
        }

        public void setValStatus(String valStatus) {
            this.valStatus = valStatus;
        }

        /**
         * Unboxes into a primitive, so a missing estimate and a zero estimate both read as 0L.
         */
        public long getEstimateWaitTime() {
            // the field stays null when the response carries no estimate
            return estimateWaitTime == null ? 0L : estimateWaitTime;
        }

        /**
         * Takes a primitive that is boxed into the field, so after any call here the field is
         * never null again.
         */
        public void setEstimateWaitTime(long estimateWaitTime) {
            this.estimateWaitTime = estimateWaitTime;
        }
    }
}
