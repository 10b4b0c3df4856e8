/*
 * Wraps the logistics company record under data: names, contact details, tax number, two picture
 * fields and an audit status, each a getter-only string.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/logis/r.
 */
public class GetCompanyNewResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * auditStatus is a string, not a number or enum, so any comparison against it has to be
         * done as text, and it reads null if unset.
         */
        private String auditStatus;
        /**
         * The two Pic fields hold strings only; this class does not load or check what they point
         * to.
         */
        private String businessLicensePic;
        private String contactPerson;
        private String contactPhone;
        private String logisName;
        private String roadTransPic;
        private String taxNum;

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getBusinessLicensePic() {
            return businessLicensePic;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getLogisName() {
            return logisName;
        }

        public String getRoadTransPic() {
            return roadTransPic;
        }

        public String getTaxNum() {
            return taxNum;
        }
    }
}
