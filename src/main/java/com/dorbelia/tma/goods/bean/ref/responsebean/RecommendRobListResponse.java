package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/business/publish/carrier/getRecommendList.
 */
public class RecommendRobListResponse extends BaseResposeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String publishId;
        private String ifTaxTransport;
        private String feeFlag;
        private String feeAmount;
        private String catalogName;
        private String prodDesc;
        private String startPlate;
        private String endPlate;
        private String valuMode;
        private String detachable;
        private String ifHidePrice;
        private String price;
        private String singleCarWeight;
        private String weight;
        private String totalPrice;
        private String weightUnit;
        private String remark;

        public String getPublishId() {
            return publishId;
        }

        public String getIfTaxTransport() {
            return ifTaxTransport;
        }

        public String getFeeFlag() {
            return feeFlag;
        }

        public String getFeeAmount() {
            return feeAmount;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public String getProdDesc() {
            return prodDesc;
        }

        public String getStartPlate() {
            return startPlate;
        }

        public String getEndPlate() {
            return endPlate;
        }

        public String getValuMode() {
            return valuMode;
        }

        public String getDetachable() {
            return detachable;
        }

        public String getIfHidePrice() {
            return ifHidePrice;
        }

        public String getPrice() {
            return price;
        }

        public String getSingleCarWeight() {
            return singleCarWeight;
        }

        public String getWeight() {
            return weight;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getWeightUnit() {
            return weightUnit;
        }

        public String getRemark() {
            return remark;
        }

        private String infoFeeSkipWXFlag;

        public String getInfoFeeSkipWXFlag() {
            return infoFeeSkipWXFlag;
        }

        private String publishShareId;

        public String getPublishShareId() {
            return publishShareId;
        }

        private String ownerId;

        public String getOwnerId() {
            return ownerId;
        }

        private String senderMobile;

        public String getSenderMobile() {
            return senderMobile;
        }
    }
}
