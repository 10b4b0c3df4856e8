/*
 * Describes the data used for grabbing orders. RobEntryResponse holds a list of catalog entries
 * (its own DataBean), a time string, and two further values exposed as type and showDevide. The
 * nested RevokeListResponse separately models a list of revoked orders with its own, unrelated
 * DataBean. Both classes extend the base response and only store and return values.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

public class RobEntryResponse extends BaseResposeBean {

    /**
     * Entries of the outer DataBean type declared below, not of RevokeListResponse.DataBean.
     */
    private List<DataBean> data;
    private String zntjTimeRedis;
    /**
     * mType and mShowDevide are exposed as getType/setType and isShowDevide/setShowDevide. The
     * names seen through the accessors drop the m prefix, while the field names keep it.
     */
    private String mType;
    /**
     * A primitive, so it reads false until setShowDevide is called.
     */
    private boolean mShowDevide;

    public String getZntjTimeRedis() {
        return zntjTimeRedis;
    }

    public void setZntjTimeRedis(String zntjTimeRedis) {
        this.zntjTimeRedis = zntjTimeRedis;
    }

    public boolean isShowDevide() {
        return mShowDevide;
    }

    public void setShowDevide(boolean showDevide) {
        mShowDevide = showDevide;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so it is created without an outer RobEntryResponse and shares no
     * state with one.
     */
    public static class RevokeListResponse extends BaseResposeBean {  // 撤销的订单

        /**
         * Inside this class the simple name DataBean resolves to its own nested DataBean, which
         * shadows the outer one. This list therefore holds revocation records.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * Identifiers are ints except platform_Id, which stays text, and the three dates are
             * longs. Primitive fields read 0 when never set, which cannot be told apart from a
             * real zero.
             */
            private String platform_Id;
            private int modify_personId;
            private int auditPersonId;
            private int createPersonId;
            private int publishId;
            private int deliveryId;
            private int transId;
            private long auditDate;
            private long createDate;
            private long modifyDate;
            private String auditPersonName;    // 审核人名称
            private String modifyPersonName;    // 修改人名称
            private String docuType;
            private String remark;
            private String createPersonName;
            /**
             * Kept as text, so checking the kind of cancellation means comparing strings.
             */
            private String deliveryCancelType;


            public int getCreatePersonId() {
                return createPersonId;
            }

            public void setCreatePersonId(int createPersonId) {
                this.createPersonId = createPersonId;
            }

            public String getPlatform_Id() {
                return platform_Id;
            }

            public void setPlatform_Id(String platform_Id) {
                this.platform_Id = platform_Id;
            }

            public int getModify_personId() {
                return modify_personId;
            }

            public void setModify_personId(int modify_personId) {
                this.modify_personId = modify_personId;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getAuditPersonName() {
                return auditPersonName;
            }

            public void setAuditPersonName(String auditPersonName) {
                this.auditPersonName = auditPersonName;
            }

            public String getCreatePersonName() {
                return createPersonName;
            }

            public void setCreatePersonName(String createPersonName) {
                this.createPersonName = createPersonName;
            }

            public int getAuditPersonId() {
                return auditPersonId;
            }

            public void setAuditPersonId(int auditPersonId) {
                this.auditPersonId = auditPersonId;
            }

            public String getModifyPersonName() {
                return modifyPersonName;
            }

            public void setModifyPersonName(String modifyPersonName) {
                this.modifyPersonName = modifyPersonName;
            }

            public long getModifyDate() {
                return modifyDate;
            }

            public void setModifyDate(long modifyDate) {
                this.modifyDate = modifyDate;
            }

            public long getAuditDate() {
                return auditDate;
            }

            public void setAuditDate(long auditDate) {
                this.auditDate = auditDate;
            }

            public int getPublishId() {
                return publishId;
            }

            public void setPublishId(int publishId) {
                this.publishId = publishId;
            }

            public int getDeliveryId() {
                return deliveryId;
            }

            public void setDeliveryId(int deliveryId) {
                this.deliveryId = deliveryId;
            }

            public int getTransId() {
                return transId;
            }

            public void setTransId(int transId) {
                this.transId = transId;
            }

            public String getDocuType() {
                return docuType;
            }

            public void setDocuType(String docuType) {
                this.docuType = docuType;
            }

            public String getDeliveryCancelType() {
                return deliveryCancelType;
            }

            public void setDeliveryCancelType(String deliveryCancelType) {
                this.deliveryCancelType = deliveryCancelType;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }
        }
    }


    /**
     * One grab entry for a catalog. startTime and robbing are text, while second is a primitive
     * long that reads 0 until set.
     */
    public static class DataBean {
        private String catalogId;
        private String catalogName;
        private String startTime;//订单抢结束倒计时
        /**
         * Stored as text, so checking it means comparing strings, and a missing value is null
         * rather than false.
         */
        private String robbing;     // 是否抢到订单,false代表没有 true已抢到订单
        /**
         * No link between second and startTime is enforced here; each is set on its own.
         */
        private long second;

        public String getCatalogId() {
            return catalogId;
        }

        public void setCatalogId(String catalogId) {
            this.catalogId = catalogId;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getRobbing() {
            return robbing;
        }

        public void setRobbing(String robbing) {
            this.robbing = robbing;
        }

        public long getSecond() {
            return second;
        }

        public void setSecond(long second) {
            this.second = second;
        }
    }


}
