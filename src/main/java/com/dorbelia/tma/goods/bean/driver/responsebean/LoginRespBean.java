/*
 * Carries the login result and lets it be passed between Android components as a Parcel.
 * LoginRespBean flattens its DataBean, then the inherited code and message; DataBean flattens its
 * own fields, then a list of AccountListBean, and each entry writes its own five fields. Every
 * writeToParcel has a matching protected Parcel constructor that must read the same values in the
 * same order. Each class exposes a CREATOR that the platform uses to rebuild instances.
 * Reordering, adding or removing a write without the same change to its paired read shifts every
 * later value.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrovio.basebean.BaseResposeBean;

import java.util.ArrayList;
import java.util.List;

public class LoginRespBean extends BaseResposeBean implements Parcelable {

    /**
     * Nested payload that may be null. writeParcelable and readParcelable carry a null through, so
     * it comes back as null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the flattened contents, and none of the fields
        // here hold one.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is data, code, message, and the Parcel constructor reads in exactly this
        // order. Any change must be made in both places.
        dest.writeParcelable(this.data, flags);
        // code and message are inherited from the base response, so this class parcels them itself
        // rather than relying on the base type.
        dest.writeInt(this.code);
        dest.writeString(this.message);
    }

    /**
     * Leaves data null and the inherited fields at their defaults. Used when an instance is
     * created outside of parceling.
     */
    public LoginRespBean() {
    }

    protected LoginRespBean(Parcel in) {
        // The DataBean class loader lets the Parcel resolve the class written by writeParcelable
        // and reach DataBean.CREATOR. Reading data first matches the write order.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
        this.code = in.readInt();
        this.message = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the object from a Parcel.
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<LoginRespBean> CREATOR = new Creator<LoginRespBean>() {
        @Override
        public LoginRespBean createFromParcel(Parcel source) {
            return new LoginRespBean(source);
        }

        @Override
        public LoginRespBean[] newArray(int size) {
            return new LoginRespBean[size];
        }
    };

    /**
     * Login details for the signed-in user. Every field is written by writeToParcel and read back
     * by the Parcel constructor in one fixed order. That order differs from the declaration order,
     * and it is the parcel order, not the field order, that both sides must keep.
     */
    public static class DataBean implements Parcelable {

        private String imeiCode;
        private String isAgreeChange;
        private String isSigned;
        private String globalFromType;
        private String globalUserPart;
        private String globalPlatformId;
        private String verifyCode;
        private String versionUrl;
        private int app_ver_code;
        private String versionTsUpdate;
        private String globalUserIp;
        private String globalUserType;
        private String globalRoleType;
        private String versionUpdate;
        private String globalLoginType;
        private String loginInfo;
        private String if_admin;
        private String company_id;
        /**
         * Starts at 180 for instances made with the no-argument constructor. An instance built
         * from a Parcel takes whatever value was written instead, so this default does not apply
         * there.
         */
        private int pollingSec = 180;
        /**
         * Same default of 180 and the same rule as pollingSec: only the no-argument path keeps it.
         */
        private int pollingSecGPS = 180;
        /**
         * Holds the user's account entries. After a Parcel read it is never null, because the
         * constructor starts from a new ArrayList and fills it.
         */
        private List<AccountListBean> accountList;
        private String mobile;
        private String userId;
        private String gpsFlag;// true新gps性能版  false老版
        private String driverRoute;    //是否开启路径导航,"true"开启，false不开启
        private String driverCatalog;    //司机订单的车源专线， 0：关闭，1：打开


        public String getDriverCatalog() {
            return driverCatalog;
        }

        public void setDriverCatalog(String driverCatalog) {
            this.driverCatalog = driverCatalog;
        }

        public void setDriverRoute(String driverRoute) {
            this.driverRoute = driverRoute;
        }

        public void setGpsFlag(String gpsFlag) {
            this.gpsFlag = gpsFlag;
        }

        public void setPollingSec(int pollingSec) {
            this.pollingSec = pollingSec;
        }

        public void setPollingSecGPS(int pollingSecGPS) {
            this.pollingSecGPS = pollingSecGPS;
        }

        public String getDriverRoute() {
            return driverRoute;
        }

        public String getGpsFlag() {
            return gpsFlag;
        }

        public int getPollingSec() {
            return pollingSec;
        }

        public int getPollingSecGPS() {
            return pollingSecGPS;
        }

        public DataBean() {
        }

        /**
         * Reads in the exact order writeToParcel writes: the route, GPS and polling values first,
         * then the global, version and identity fields, then the flags, and last the account list.
         * Each readString or readInt consumes the next slot, so one mismatch misassigns every
         * value after it.
         */
        protected DataBean(Parcel in) {
            this.driverCatalog = in.readString();
            this.driverRoute = in.readString();
            this.gpsFlag = in.readString();
            // readInt overwrites the 180 default with the parceled value, so a written 60 comes
            // back as 60.
            this.pollingSec = in.readInt();
            this.pollingSecGPS = in.readInt();
            this.globalUserPart = in.readString();
            this.globalPlatformId = in.readString();
            this.verifyCode = in.readString();
            this.versionUrl = in.readString();
            this.app_ver_code = in.readInt();
            this.versionTsUpdate = in.readString();
            this.globalUserIp = in.readString();
            this.globalUserType = in.readString();
            this.globalRoleType = in.readString();
            this.versionUpdate = in.readString();
            this.globalLoginType = in.readString();
            this.loginInfo = in.readString();
            this.imeiCode = in.readString();
            this.globalFromType = in.readString();
            this.mobile = in.readString();
            this.userId = in.readString();
            this.company_id = in.readString();
            this.if_admin = in.readString();
            this.isSigned = in.readString();
            this.isAgreeChange = in.readString();
            // readList adds into a list that already exists, so one is created first. The class
            // loader lets it rebuild each AccountListBean.
            this.accountList = new ArrayList<>();
            in.readList(this.accountList, AccountListBean.class.getClassLoader());
        }

        public String getIsAgreeChange() {
            return isAgreeChange;
        }

        public void setIsAgreeChange(String isAgreeChange) {
            this.isAgreeChange = isAgreeChange;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getIsSigned() {
            return isSigned;
        }

        public void setIsSigned(String isSigned) {
            this.isSigned = isSigned;
        }

        public String getIf_admin() {
            return if_admin;
        }

        public void setIf_admin(String if_admin) {
            this.if_admin = if_admin;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }

        public String getGlobalUserPart() {
            return globalUserPart;
        }

        public void setGlobalUserPart(String globalUserPart) {
            this.globalUserPart = globalUserPart;
        }

        public String getGlobalPlatformId() {
            return globalPlatformId;
        }

        public void setGlobalPlatformId(String globalPlatformId) {
            this.globalPlatformId = globalPlatformId;
        }

        public String getVerifyCode() {
            return verifyCode;
        }

        public void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }

        public String getVersionUrl() {
            return versionUrl;
        }

        public void setVersionUrl(String versionUrl) {
            this.versionUrl = versionUrl;
        }

        public int getApp_ver_code() {
            return app_ver_code;
        }

        public void setApp_ver_code(int app_ver_code) {
            this.app_ver_code = app_ver_code;
        }

        public String getVersionTsUpdate() {
            return versionTsUpdate;
        }

        public void setVersionTsUpdate(String versionTsUpdate) {
            this.versionTsUpdate = versionTsUpdate;
        }

        public String getGlobalUserIp() {
            return globalUserIp;
        }

        public void setGlobalUserIp(String globalUserIp) {
            this.globalUserIp = globalUserIp;
        }

        public String getGlobalUserType() {
            return globalUserType;
        }

        public void setGlobalUserType(String globalUserType) {
            this.globalUserType = globalUserType;
        }

        public String getGlobalRoleType() {
            return globalRoleType;
        }

        public void setGlobalRoleType(String globalRoleType) {
            this.globalRoleType = globalRoleType;
        }

        public String getVersionUpdate() {
            return versionUpdate;
        }

        public void setVersionUpdate(String versionUpdate) {
            this.versionUpdate = versionUpdate;
        }

        public String getGlobalLoginType() {
            return globalLoginType;
        }

        public void setGlobalLoginType(String globalLoginType) {
            this.globalLoginType = globalLoginType;
        }

        public String getLoginInfo() {
            return loginInfo;
        }

        public void setLoginInfo(String loginInfo) {
            this.loginInfo = loginInfo;
        }

        public String getImeiCode() {
            return imeiCode;
        }

        public void setImeiCode(String imeiCode) {
            this.imeiCode = imeiCode;
        }

        public String getGlobalFromType() {
            return globalFromType;
        }

        public void setGlobalFromType(String globalFromType) {
            this.globalFromType = globalFromType;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Returns the stored list itself, not a copy. Changes a caller makes to it are seen by
         * this DataBean and by the next writeToParcel.
         */
        public List<AccountListBean> getAccountList() {
            return accountList;
        }

        /**
         * Stores the given list by reference without copying it.
         */
        public void setAccountList(List<AccountListBean> accountList) {
            this.accountList = accountList;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must mirror the Parcel constructor line for line. A new field needs
            // a write here and a read at the same position there.
            dest.writeString(this.driverCatalog);
            dest.writeString(this.driverRoute);
            dest.writeString(this.gpsFlag);
            // Written as an int, so the constructor must read it with readInt at this same
            // position, between gpsFlag and globalUserPart.
            dest.writeInt(this.pollingSec);
            dest.writeInt(this.pollingSecGPS);
            dest.writeString(this.globalUserPart);
            dest.writeString(this.globalPlatformId);
            dest.writeString(this.verifyCode);
            dest.writeString(this.versionUrl);
            dest.writeInt(this.app_ver_code);
            dest.writeString(this.versionTsUpdate);
            dest.writeString(this.globalUserIp);
            dest.writeString(this.globalUserType);
            dest.writeString(this.globalRoleType);
            dest.writeString(this.versionUpdate);
            dest.writeString(this.globalLoginType);
            dest.writeString(this.loginInfo);
            dest.writeString(this.imeiCode);
            dest.writeString(this.globalFromType);
            dest.writeString(this.mobile);
            dest.writeString(this.userId);
            dest.writeString(this.company_id);
            dest.writeString(this.if_admin);
            dest.writeString(this.isSigned);
            dest.writeString(this.isAgreeChange);
            // Written last so that the constructor reads it last. writeList flattens each
            // AccountListBean through its own writeToParcel.
            dest.writeList(this.accountList);
        }


        /**
         * Lets readParcelable in the outer constructor rebuild a DataBean, delegating to the
         * protected constructor.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * One account entry. Its fields are parceled as user_name, user_type, company_name,
         * login_name, and then user_id as an int.
         */
        public static class AccountListBean implements Parcelable {

            private String user_name;
            private String user_type;
            private String company_name;
            private String login_name;
            /**
             * A primitive int, so an entry that never had it set reports 0.
             */
            private int user_id;

            public void setLogin_name(String login_name) {
                this.login_name = login_name;
            }

            public String getLogin_name() {
                return login_name;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getUser_type() {
                return user_type;
            }

            public void setUser_type(String user_type) {
                this.user_type = user_type;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }


            public AccountListBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same order as the constructor below, with user_id as the only int and the last
                // value written.
                dest.writeString(this.user_name);
                dest.writeString(this.user_type);
                dest.writeString(this.company_name);
                dest.writeString(this.login_name);
                dest.writeInt(this.user_id);
            }

            /**
             * Mirrors writeToParcel exactly. Reading a string where the int was written would
             * misalign every value after it.
             */
            protected AccountListBean(Parcel in) {
                this.user_name = in.readString();
                this.user_type = in.readString();
                this.company_name = in.readString();
                this.login_name = in.readString();
                this.user_id = in.readInt();
            }

            /**
             * Used through readList in DataBean's constructor to create each element of the
             * account list.
             */
            public static final Parcelable.Creator<AccountListBean> CREATOR = new Parcelable.Creator<AccountListBean>() {
                @Override
                public AccountListBean createFromParcel(Parcel source) {
                    return new AccountListBean(source);
                }

                @Override
                public AccountListBean[] newArray(int size) {
                    return new AccountListBean[size];
                }
            };
        }
    }
}
