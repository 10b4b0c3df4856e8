/*
 * Models a reply about one station: name, brand, address, phone, opening and closing times,
 * distance and pay type, plus a list of product types with their prices. Every class here
 * implements Serializable, so the whole object, nested list entries included, can go through Java
 * serialization.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of merchant/findStationInfo.
 */
public class StationInfoResponse extends BaseResposeBean implements Serializable {

    /**
     * Java serialization also writes the fields of BaseResposeBean only if that class is itself
     * Serializable.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String brandName;
        private String closeTime;
        private String distance;
        private String openTime;
        /**
         * The only primitive field here: a value never set reads as 0, not null, so 0 cannot be
         * told apart from absent.
         */
        private int payType;
        /**
         * Serializing needs the List held here to be a Serializable implementation, as ArrayList
         * is.
         */
        private List<DataBean.ProductTypeInfoListBean> productTypeInfoList;
        private String stationAddress;
        private String stationName;
        private String stationPhone;

        public String getBrandName() {
            return brandName;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public String getDistance() {
            return distance;
        }

        public String getOpenTime() {
            return openTime;
        }

        public int getPayType() {
            return payType;
        }

        public List<DataBean.ProductTypeInfoListBean> getProductTypeInfoList() {
            return productTypeInfoList;
        }

        public String getStationAddress() {
            return stationAddress;
        }

        public String getStationName() {
            return stationName;
        }

        public String getStationPhone() {
            return stationPhone;
        }

        public static class ProductTypeInfoListBean implements Serializable {

            private String defaultStatus;
            /**
             * Unit, original and guide prices are strings; parse them before comparing, since
             * "9.5" sorts after "10.0" as text.
             */
            private String unitPrice;
            private String originalPrice;
            private String productTypeName;
            private String guidePrice;
            private String merchantProductTypeId;

            public String getDefaultStatus() {
                return defaultStatus;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getProductTypeName() {
                return productTypeName;
            }

            public String getGuidePrice() {
                return guidePrice;
            }

            public String getMerchantProductTypeId() {
                return merchantProductTypeId;
            }
        }
    }
}
