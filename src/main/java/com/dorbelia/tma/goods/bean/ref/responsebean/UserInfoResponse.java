/*
 * Models a reply with one object of fourteen string fields about a user: ids, names, mobile,
 * several flags and switches, a location config and an OSS domain. There are no setters, so the
 * values stay as read.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of userInfo.
 */
public class UserInfoResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This field, autoAssignSwitch, catalogFlag, ifConcern, ifSpecialCase, itmAgmFlag and
         * signatureFlag are strings, so checks compare exact text and must handle null.
         */
        private String adminFlag;
        private String autoAssignSwitch;
        private String catalogFlag;
        private String driverLocationConfig;
        private String ifConcern;
        private String ifSpecialCase;
        private String itmAgmFlag;
        /**
         * loginId and userId are separate fields; keep them apart when passing an id on, since
         * nothing here links one to the other.
         */
        private String loginId;
        private String loginName;
        private String mobile;
        private String name;
        private String ossDomain;
        private String signatureFlag;
        private String userId;

        public String getAdminFlag() {
            return adminFlag;
        }

        public String getAutoAssignSwitch() {
            return autoAssignSwitch;
        }

        public String getCatalogFlag() {
            return catalogFlag;
        }

        public String getDriverLocationConfig() {
            return driverLocationConfig;
        }

        public String getIfConcern() {
            return ifConcern;
        }

        public String getIfSpecialCase() {
            return ifSpecialCase;
        }

        public String getItmAgmFlag() {
            return itmAgmFlag;
        }

        public String getLoginId() {
            return loginId;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getOssDomain() {
            return ossDomain;
        }

        public String getSignatureFlag() {
            return signatureFlag;
        }

        public String getUserId() {
            return userId;
        }
    }
}
