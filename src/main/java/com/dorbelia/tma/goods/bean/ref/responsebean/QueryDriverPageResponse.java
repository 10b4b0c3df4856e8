/*
 * Holds a page of audit records: DataBean has a content list and a boxed last flag. Each
 * ContentBean also implements MultiItemEntity from the com.chad.library adapter library, so
 * records can be handed straight to a multi-type list adapter. No field is assigned here, so
 * values stay at Java defaults until filled from outside.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Response of pro/user/driverCard/expireAudit/queryDriverPage.
 */
public class QueryDriverPageResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.ContentBean> content;
        /**
         * A Boolean object, not a primitive: it is null when absent, so unboxing getLast() in a
         * condition without a null check throws NullPointerException.
         */
        private Boolean last;

        public List<DataBean.ContentBean> getContent() {
            return content;
        }

        public Boolean getLast() {
            return last;
        }

        public static class ContentBean implements MultiItemEntity {

            /**
             * An int, so an absent auditStatus reads as 0; callers can't tell that from a real
             * status of 0.
             */
            private int auditStatus;
            private String auditRemark;
            private String name;
            /**
             * The date fields are primitive longs, so absent values read as 0 rather than null.
             */
            private long limitBegDate;
            private long limitEndDate;
            private long createdTime;
            private long validDate;
            private String vehicleNum;
            private String id;

            public int getAuditStatus() {
                return auditStatus;
            }

            public String getAuditRemark() {
                return auditRemark;
            }

            public String getName() {
                return name;
            }

            public long getLimitBegDate() {
                return limitBegDate;
            }

            public long getLimitEndDate() {
                return limitEndDate;
            }

            public long getCreatedTime() {
                return createdTime;
            }

            public long getValidDate() {
                return validDate;
            }

            public String getVehicleNum() {
                return vehicleNum;
            }

            public String getId() {
                return id;
            }

            /**
             * UpdateRecordListAdapter registers only row type 1, and every record uses it.
             */
            @Override
            public int getItemType() {
                return 1;
            }
        }
    }
}
