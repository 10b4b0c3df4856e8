/*
 * Holds a page of vehicle review records. getData gives a DataBean whose content list has one
 * ContentBean per record and whose last flag marks the final page. Each ContentBean reports its
 * auditedStatus as its list item type, so one list can lay out records of each review result
 * differently.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Response of pro/user/vehicleAudit/l.
 */
public class CarsCheckResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This is null when the reply has no content. getContent returns the stored list, not a
         * copy.
         */
        private List<DataBean.ContentBean> content;
        private boolean last;

        public List<DataBean.ContentBean> getContent() {
            return content;
        }

        /**
         * The flag is primitive, so a reply that omits it reads as not the last page.
         */
        public boolean isLast() {
            return last;
        }

        /**
         * Implementing MultiItemEntity lets a multi-type list adapter ask each row for its type
         * through getItemType.
         */
        public static class ContentBean implements MultiItemEntity {

            private String createdTime;
            private String vehicleNum;
            private String annualDate;
            private String createdName;
            private String auditedRemark;
            private String vehicleAuditId;
            // Review result: 0 rejected, 1 approved, 2 newly submitted; it is also the row type.
            private int auditedStatus;

            public String getCreatedTime() {
                return createdTime;
            }

            public String getVehicleNum() {
                return vehicleNum;
            }

            public String getAnnualDate() {
                return annualDate;
            }

            public String getCreatedName() {
                return createdName;
            }

            public String getAuditedRemark() {
                return auditedRemark;
            }

            public String getVehicleAuditId() {
                return vehicleAuditId;
            }

            /**
             * The adapter registers one layout per review result, so the row type is auditedStatus.
             */
            @Override
            public int getItemType() {
                // The raw int is returned unchanged. A record sent with 2 yields item type 2, and
                // a record whose auditedStatus is missing reads 0, so it gets the same row type as
                // one sent with 0.
                return auditedStatus;
            }
        }
    }
}
