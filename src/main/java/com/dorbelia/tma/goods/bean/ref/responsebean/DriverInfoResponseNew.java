/*
 * Describes a driver's profile: personal details, identity and licence data with validity dates,
 * several document pictures, an overall auditStatus, a per-document audit breakdown in
 * RgtDriverAuditVoBean, and an update flag. The picture fields idBackPic, idFontPic, licencePic,
 * occupPic and signaturePic each have a matching status in the breakdown, while avatarPic has
 * none. All values except the breakdown object and update are plain strings.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/driver/r.
 */
public class DriverInfoResponseNew extends BaseResposeBean {

    /**
     * Nothing in the class assigns data; getData returns null until the private field is set from
     * outside.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String address;
        /**
         * auditStatus is the driver-wide status, separate from the per-document statuses; the
         * class does not derive one from the other.
         */
        private String auditStatus;
        private String avatarPic;
        private String birthDay;
        private String driverName;
        private String idBackPic;
        private String idFontPic;
        private String idNum;
        private String issueauthority;
        private String licencePic;
        /**
         * limitBegDate, limitEndDate and birthDay are unparsed strings, so comparing dates needs
         * parsing and a null or empty check first.
         */
        private String limitBegDate;
        private String limitEndDate;
        private String national;
        private String occupPic;
        private RgtDriverAuditVoBean rgtDriverAuditVo;
        private String sex;
        private String signaturePic;
        /**
         * update is a boxed Boolean and may be null; unboxing it directly, as in if (getUpdate()),
         * then throws NullPointerException.
         */
        private Boolean update;

        public String getAddress() {
            return address;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getAvatarPic() {
            return avatarPic;
        }

        public String getBirthDay() {
            return birthDay;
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

        public String getLicencePic() {
            return licencePic;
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

        public String getOccupPic() {
            return occupPic;
        }

        public RgtDriverAuditVoBean getRgtDriverAuditVo() {
            return rgtDriverAuditVo;
        }

        public String getSex() {
            return sex;
        }

        public String getSignaturePic() {
            return signaturePic;
        }

        public Boolean getUpdate() {
            return update;
        }

        /**
         * Per-document audit statuses, one string for each of the five pictures that have a
         * matching name, each kept independently of the overall auditStatus.
         */
        public static class RgtDriverAuditVoBean {

            private String idBackAuditStatus;
            private String idFontAuditStatus;
            private String licenceAuditStatus;
            private String occupAuditStatus;
            private String signatureAuditStatus;

            public String getIdBackAuditStatus() {
                return idBackAuditStatus;
            }

            public String getIdFontAuditStatus() {
                return idFontAuditStatus;
            }

            public String getLicenceAuditStatus() {
                return licenceAuditStatus;
            }

            public String getOccupAuditStatus() {
                return occupAuditStatus;
            }

            public String getSignatureAuditStatus() {
                return signatureAuditStatus;
            }
        }
    }
}
