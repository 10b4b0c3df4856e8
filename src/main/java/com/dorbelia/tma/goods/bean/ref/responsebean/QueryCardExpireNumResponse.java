/*
 * Parses a response holding one DataBean of expiry flags and a count, either through Gson in the
 * static objectFromData factories or through setters. Flags are boxed Booleans, so a key missing
 * from the JSON reads as null rather than false.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;
import com.google.gson.Gson;

import java.io.Serializable;

public class QueryCardExpireNumResponse extends BaseResposeBean implements Serializable {


    private DataBean data;

    /**
     * Builds a new Gson per call and maps JSON keys onto fields by name, so renaming a field
     * silently drops its key; malformed JSON makes Gson throw JsonSyntaxException.
     */
    public static QueryCardExpireNumResponse objectFromData(String str) {

        return new Gson().fromJson(str, QueryCardExpireNumResponse.class);
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private Boolean gcAnnualDateFlag;
        /**
         * 道路运输证号为空标识
         */
        private Boolean roadTransNoFlag;

        public Boolean getGcAnnualDateFlag() {
            return gcAnnualDateFlag;
        }

        public void setGcAnnualDateFlag(Boolean gcAnnualDateFlag) {
            this.gcAnnualDateFlag = gcAnnualDateFlag;
        }

        /**
         * No setter exists for roadTransNoFlag, so only deserialization fills it.
         */
        public Boolean getRoadTransNoFlag() {
            return roadTransNoFlag;
        }

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Returns the boxed value; assigning it to a boolean throws NullPointerException when the
         * flag was absent, and the same holds for the other is getters.
         */
        public Boolean isLimitEndDateFlag() {
            return limitEndDateFlag;
        }

        /**
         * Takes a primitive, so a flag set here is never null afterwards, unlike one left unset by
         * parsing.
         */
        public void setLimitEndDateFlag(boolean limitEndDateFlag) {
            this.limitEndDateFlag = limitEndDateFlag;
        }

        public Boolean getLicenceEffeEndDateFlag() {
            return licenceEffeEndDateFlag;
        }

        public void setLicenceEffeEndDateFlag(Boolean licenceEffeEndDateFlag) {
            this.licenceEffeEndDateFlag = licenceEffeEndDateFlag;
        }

        public Boolean isOccupEffeEndDateFlag() {
            return occupEffeEndDateFlag;
        }

        public void setOccupEffeEndDateFlag(boolean occupEffeEndDateFlag) {
            this.occupEffeEndDateFlag = occupEffeEndDateFlag;
        }

        public Boolean isAnnualDateFlag() {
            return annualDateFlag;
        }

        public void setAnnualDateFlag(boolean annualDateFlag) {
            this.annualDateFlag = annualDateFlag;
        }

        /**
         * Primitive int, so a missing count reads as 0.
         */
        private int count;
        private Boolean limitEndDateFlag;
        private Boolean licenceEffeEndDateFlag;
        private Boolean occupEffeEndDateFlag;
        private Boolean annualDateFlag;

    }
}
