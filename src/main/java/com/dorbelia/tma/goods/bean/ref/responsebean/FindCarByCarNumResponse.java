/*
 * Carries one vehicle record as data and lets the whole response pass between Android components
 * as a Parcelable. The outer class writes data, then the inherited code and message, while
 * DataBean writes its 33 fields one by one. Parcel reads are positional and untyped, so each
 * constructor must read exactly what the matching writeToParcel writes, in the same order. The
 * vehicle record holds contact and size details, license and style code-name pairs, and picture
 * fields, most of which have their own audit status string.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import android.os.Parcel;
import android.os.Parcelable;
import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/vehicle/r, pro/user/vehicle/r/2.
 */
public class FindCarByCarNumResponse extends BaseResposeBean implements Parcelable {

    /**
     * data is the only field this class adds; here only the Parcel constructor assigns it, so a
     * response built with the no-arg constructor keeps data null until set from outside.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit default constructor;
     * without it new FindCarByCarNumResponse() would not compile.
     */
    public FindCarByCarNumResponse() {
    }

    /**
     * Mirrors writeToParcel: data, then code and message.
     */
    protected FindCarByCarNumResponse(Parcel in) {
        // readParcelable needs DataBean's class loader to find the class named in the parcel; a
        // null data written by writeParcelable comes back as null.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
        this.code = in.readInt();
        this.message = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither this object nor its DataBean writes file descriptors into the
        // parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping any two writes here without the matching reads makes the constructor take
        // values from the wrong positions, since a Parcel stores no field names.
        dest.writeParcelable(this.data, flags);
        dest.writeInt(this.code);
        dest.writeString(this.message);
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild the object, so it must stay
     * public, static and named exactly so.
     */
    public static final Creator<FindCarByCarNumResponse> CREATOR = new Creator<FindCarByCarNumResponse>() {
        @Override
        public FindCarByCarNumResponse createFromParcel(Parcel source) {
            return new FindCarByCarNumResponse(source);
        }

        @Override
        public FindCarByCarNumResponse[] newArray(int size) {
            // Returns an array of nulls of the given size for Parcel to fill.
            return new FindCarByCarNumResponse[size];
        }
    };

    /**
     * The vehicle record, itself Parcelable so that the outer writeParcelable can embed it.
     */
    public static class DataBean implements Parcelable {

        private String annualDate;
        private String auditedStatus;
        private String carAxle;
        private String contactMobile;
        private String contactPerson;
        private String dangerousFlag;
        /**
         * Each of these picture fields has a neighbouring audit status string, such as gcCardPic
         * with gcCardAuditStatus; the class keeps them as separate values and does not check that
         * they agree.
         */
        private String gcCardAuditStatus;
        private String gcCardPic;
        private String gcTransAuditStatus;
        private String gcTransPic;
        /**
         * handCarNo and ifHandCar are independent strings; nothing here ties one to the other.
         */
        private String handCarNo;
        private String hazardousTransAuditStatus;
        private String hazardousTransPic;
        private String hazardousVehicleAuditStatus;
        private String hazardousVehiclePic;
        private String ifHandCar;
        /**
         * meter, tonnage and carAxle are numeric text, so calculations need parsing with a null or
         * empty check first.
         */
        private String meter;
        private String roadTransNo;
        private String tonnage;
        /**
         * update is the only boxed Boolean, which is why the parcel code uses writeValue and
         * readValue for it instead of the string calls.
         */
        private Boolean update;
        private String vehicleAuditStatus;
        /**
         * License and style each come as a code and name pair; the class does not look up one from
         * the other.
         */
        private String vehicleLicenseCode;
        private String vehicleLicenseName;
        private String vehicleNum;
        private String vehiclePic;
        private String vehicleStyleCode;
        private String vehicleStyleName;
        private String vehicleUserPic;
        private String vehicleUserPicAuditStatus;
        private String zcCardAuditStatus;
        private String zcCardPic;
        private String zcTransAuditStatus;
        private String zcTransPic;

        public String getAnnualDate() {
            return annualDate;
        }

        public String getAuditedStatus() {
            return auditedStatus;
        }

        public String getCarAxle() {
            return carAxle;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getDangerousFlag() {
            return dangerousFlag;
        }

        public String getGcCardAuditStatus() {
            return gcCardAuditStatus;
        }

        public String getGcCardPic() {
            return gcCardPic;
        }

        public String getGcTransAuditStatus() {
            return gcTransAuditStatus;
        }

        public String getGcTransPic() {
            return gcTransPic;
        }

        public String getHandCarNo() {
            return handCarNo;
        }

        public String getHazardousTransAuditStatus() {
            return hazardousTransAuditStatus;
        }

        public String getHazardousTransPic() {
            return hazardousTransPic;
        }

        public String getHazardousVehicleAuditStatus() {
            return hazardousVehicleAuditStatus;
        }

        public String getHazardousVehiclePic() {
            return hazardousVehiclePic;
        }

        public String getIfHandCar() {
            return ifHandCar;
        }

        public String getMeter() {
            return meter;
        }

        public String getRoadTransNo() {
            return roadTransNo;
        }

        public String getTonnage() {
            return tonnage;
        }

        public Boolean getUpdate() {
            return update;
        }

        public String getVehicleAuditStatus() {
            return vehicleAuditStatus;
        }

        public String getVehicleLicenseCode() {
            return vehicleLicenseCode;
        }

        public String getVehicleLicenseName() {
            return vehicleLicenseName;
        }

        public String getVehicleNum() {
            return vehicleNum;
        }

        public String getVehiclePic() {
            return vehiclePic;
        }

        public String getVehicleStyleCode() {
            return vehicleStyleCode;
        }

        public String getVehicleStyleName() {
            return vehicleStyleName;
        }

        public String getVehicleUserPic() {
            return vehicleUserPic;
        }

        public String getVehicleUserPicAuditStatus() {
            return vehicleUserPicAuditStatus;
        }

        public String getZcCardAuditStatus() {
            return zcCardAuditStatus;
        }

        public String getZcCardPic() {
            return zcCardPic;
        }

        public String getZcTransAuditStatus() {
            return zcTransAuditStatus;
        }

        public String getZcTransPic() {
            return zcTransPic;
        }

        /**
         * Public no-arg constructor, kept because the Parcel constructor would otherwise replace
         * Java's implicit default.
         */
        public DataBean() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        protected DataBean(Parcel in) {
            // Reads 19 strings from annualDate to tonnage, then update as a value, then 13 strings
            // from vehicleAuditStatus to zcTransPic. A new field must go in at the same position
            // in both this constructor and writeToParcel.
            this.annualDate = in.readString();
            this.auditedStatus = in.readString();
            this.carAxle = in.readString();
            this.contactMobile = in.readString();
            this.contactPerson = in.readString();
            this.dangerousFlag = in.readString();
            this.gcCardAuditStatus = in.readString();
            this.gcCardPic = in.readString();
            this.gcTransAuditStatus = in.readString();
            this.gcTransPic = in.readString();
            this.handCarNo = in.readString();
            this.hazardousTransAuditStatus = in.readString();
            this.hazardousTransPic = in.readString();
            this.hazardousVehicleAuditStatus = in.readString();
            this.hazardousVehiclePic = in.readString();
            this.ifHandCar = in.readString();
            this.meter = in.readString();
            this.roadTransNo = in.readString();
            this.tonnage = in.readString();
            // readValue returns the Boolean written by writeValue, or null if null was written, so
            // the cast keeps a missing update as null.
            this.update = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.vehicleAuditStatus = in.readString();
            this.vehicleLicenseCode = in.readString();
            this.vehicleLicenseName = in.readString();
            this.vehicleNum = in.readString();
            this.vehiclePic = in.readString();
            this.vehicleStyleCode = in.readString();
            this.vehicleStyleName = in.readString();
            this.vehicleUserPic = in.readString();
            this.vehicleUserPicAuditStatus = in.readString();
            this.zcCardAuditStatus = in.readString();
            this.zcCardPic = in.readString();
            this.zcTransAuditStatus = in.readString();
            this.zcTransPic = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, so any unset string field round-trips as null rather than
            // failing.
            dest.writeString(this.annualDate);
            dest.writeString(this.auditedStatus);
            dest.writeString(this.carAxle);
            dest.writeString(this.contactMobile);
            dest.writeString(this.contactPerson);
            dest.writeString(this.dangerousFlag);
            dest.writeString(this.gcCardAuditStatus);
            dest.writeString(this.gcCardPic);
            dest.writeString(this.gcTransAuditStatus);
            dest.writeString(this.gcTransPic);
            dest.writeString(this.handCarNo);
            dest.writeString(this.hazardousTransAuditStatus);
            dest.writeString(this.hazardousTransPic);
            dest.writeString(this.hazardousVehicleAuditStatus);
            dest.writeString(this.hazardousVehiclePic);
            dest.writeString(this.ifHandCar);
            dest.writeString(this.meter);
            dest.writeString(this.roadTransNo);
            dest.writeString(this.tonnage);
            // writeValue records the value's type before it, so a null update survives and a
            // Boolean comes back as Boolean.
            dest.writeValue(this.update);
            dest.writeString(this.vehicleAuditStatus);
            dest.writeString(this.vehicleLicenseCode);
            dest.writeString(this.vehicleLicenseName);
            dest.writeString(this.vehicleNum);
            dest.writeString(this.vehiclePic);
            dest.writeString(this.vehicleStyleCode);
            dest.writeString(this.vehicleStyleName);
            dest.writeString(this.vehicleUserPic);
            dest.writeString(this.vehicleUserPicAuditStatus);
            dest.writeString(this.zcCardAuditStatus);
            dest.writeString(this.zcCardPic);
            dest.writeString(this.zcTransAuditStatus);
            dest.writeString(this.zcTransPic);
        }

        /**
         * The static CREATOR that Android uses to rebuild DataBean, including inside the outer
         * readParcelable call.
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
    }
}
