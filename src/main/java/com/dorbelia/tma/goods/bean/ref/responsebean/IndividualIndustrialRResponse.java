/*
 * Returns a stored individual business registration under data: ID card pictures and number, name,
 * tax number, signature picture and a registration status.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/businessRegistration/r.
 */
public class IndividualIndustrialRResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String idBackPic;
        /**
         * Spelled idFontPic, matching the same field name in IndividualIndustrialRequest, so the
         * two beans use one key for it.
         */
        private String idFontPic;
        private String idNum;
        /**
         * regStatus is the one int field here, so an unset status reads 0, the same as a status of
         * zero.
         */
        private int regStatus;
        private String signaturePic;
        private String taxNum;
        private String userName;

        public String getIdBackPic() {
            return idBackPic;
        }

        public String getIdFontPic() {
            return idFontPic;
        }

        public String getIdNum() {
            return idNum;
        }

        public int getRegStatus() {
            return regStatus;
        }

        public String getSignaturePic() {
            return signaturePic;
        }

        public String getTaxNum() {
            return taxNum;
        }

        public String getUserName() {
            return userName;
        }
    }
}
