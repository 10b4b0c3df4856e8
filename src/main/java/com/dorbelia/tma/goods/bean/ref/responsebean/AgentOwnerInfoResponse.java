/*
 * Models a single header-info object: audit and validation status strings, a phone, a userInfo
 * string, and two boolean flags, all read through getters.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/userHeadInfo/r.
 */
public class AgentOwnerInfoResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String auditStatus;
        private boolean ifHideBankCard;
        private boolean ifSpecial;
        private String phone;
        private String userInfo;
        private String valStatus;

        public String getAuditStatus() {
            return auditStatus;
        }

        /**
         * These boolean getters use the get prefix instead of is, so code looking for
         * isIfHideBankCard will not find them; both flags read false when never filled.
         */
        public boolean getIfHideBankCard() {
            return ifHideBankCard;
        }

        public boolean getIfSpecial() {
            return ifSpecial;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserInfo() {
            return userInfo;
        }

        public String getValStatus() {
            return valStatus;
        }
    }
}
