/*
 * Paged response of driver rows: DataBean holds a content list of ContentBean and an int
 * totalPages. Each row gives a driver's name, phone, id and bank details, plus three flags, one of
 * them an int and two of them Strings. Nothing here validates or converts any value.
 */
package com.dorbelia.tma.goods.bean.agent.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

public class TransportDriverResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ContentBean> content;
        /**
         * totalPages is a primitive int, so a response where it was never set reads 0, and a loop
         * such as page < totalPages then runs zero times even if content has rows.
         */
        private int totalPages;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public static class ContentBean {

            private String driverName;
            private String phone;
            private String driverId;
            private String bankName;
            private String bankNum;
            /**
             * getIfRed is an int while onRoadFlag and itmAgmFlag are Strings, so checks compare
             * ints for the first and use String equals for the other two.
             */
            private int getIfRed;
            private String onRoadFlag;
            /**
             * itmAgmFlag is kept as a String here; XieYiResponse turns its field of the same name
             * into a row type with Integer.parseInt.
             */
            private String itmAgmFlag;

            public String getDriverName() {
                return driverName;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getDriverId() {
                return driverId;
            }

            public void setDriverId(String driverId) {
                this.driverId = driverId;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getBankNum() {
                return bankNum;
            }

            public void setBankNum(String bankNum) {
                this.bankNum = bankNum;
            }

            /**
             * The getter is named getGetIfRed because the field name itself starts with get; under
             * bean naming the property is getIfRed, so renaming the field or its accessor changes
             * the property name that a reflective mapper sees.
             */
            public int getGetIfRed() {
                return getIfRed;
            }

            public void setGetIfRed(int getIfRed) {
                this.getIfRed = getIfRed;
            }

            public String getOnRoadFlag() {
                return onRoadFlag;
            }

            public void setOnRoadFlag(String onRoadFlag) {
                this.onRoadFlag = onRoadFlag;
            }

            public String getItmAgmFlag() {
                return itmAgmFlag;
            }

            public void setItmAgmFlag(String itmAgmFlag) {
                this.itmAgmFlag = itmAgmFlag;
            }
        }
    }
}
