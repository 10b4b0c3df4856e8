/*
 * Carries the reply to a driver registration upload in one nested object. It holds identity and
 * licence text, several picture fields and two flags, all strings with getters only.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/driver/driverUploadPictureRegister.
 */
public class UploadRegisterResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String address;
        private String annualDate;
        /**
         * The Pic fields are plain strings, and nothing in this class checks their form or that
         * they are present.
         */
        private String avatarPic;
        private String birthDay;
        private String cardPic;
        private String driverName;
        private String idBackPic;
        private String idFontPic;
        private String idNum;
        private String issueauthority;
        /**
         * The begin and end dates of a validity range are stored as text, and nothing here checks
         * that begin comes before end or that either can be parsed.
         */
        private String limitBegDate;
        private String limitEndDate;
        private String national;
        private String sex;
        /**
         * Flags are kept as strings, so callers compare their text instead of testing a boolean,
         * and an unset flag is null.
         */
        private String uploadAgreementFlag;
        private String dangerousFlag;

        public String getAddress() {
            return address;
        }

        public String getAnnualDate() {
            return annualDate;
        }

        public String getAvatarPic() {
            return avatarPic;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public String getCardPic() {
            return cardPic;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getIdBackPic() {
            return idBackPic;
        }

        public String getIdFontPic() {
            return idFontPic;
        }

        public String getIdNum() {
            return idNum;
        }

        public String getIssueauthority() {
            return issueauthority;
        }

        public String getLimitBegDate() {
            return limitBegDate;
        }

        public String getLimitEndDate() {
            return limitEndDate;
        }

        public String getNational() {
            return national;
        }

        public String getSex() {
            return sex;
        }

        public String getUploadAgreementFlag() {
            return uploadAgreementFlag;
        }

        /**
         * Returns the raw string despite the is prefix, so callers must compare its text rather
         * than use it as a boolean.
         */
        public String isDangerousFlag() {
            return dangerousFlag;
        }
    }
}
