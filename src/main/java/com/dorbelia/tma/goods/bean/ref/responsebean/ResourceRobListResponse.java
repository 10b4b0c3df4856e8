package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/business/publish/carrier/carrierPreferredPublishList, pro/business/publish/carrier/carrierPublishListForApp.
 */
public class ResourceRobListResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.ContentBean> content;
        private boolean last;

        public List<DataBean.ContentBean> getContent() {
            return content;
        }

        public boolean isLast() {
            return last;
        }

        public static class ContentBean {
        private String ownerName;
        private String clienterMobile;

        public String getOwnerName() {
            return ownerName;
        }

        public String getClienterMobile() {
            return clienterMobile;
        }


            private String robDeliveryFlag;
            private String goodsInsuranceFlag;
            private String goodsInsurancePayerType;
            private String feeFlag;
            private String goodsInsuranceVehicleNum;
            private String goodsInsuranceVehicleAmount;
            private String goodsInsuranceAmount;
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
            private String publishId;
            private String ifTaxTransport;

            public String getRobDeliveryFlag() {
                return robDeliveryFlag;
            }

            public String getGoodsInsuranceFlag() {
                return goodsInsuranceFlag;
            }

            public String getGoodsInsurancePayerType() {
                return goodsInsurancePayerType;
            }

            public String getFeeFlag() {
                return feeFlag;
            }

            public String getGoodsInsuranceVehicleNum() {
                return goodsInsuranceVehicleNum;
            }

            public String getGoodsInsuranceVehicleAmount() {
                return goodsInsuranceVehicleAmount;
            }

            public String getGoodsInsuranceAmount() {
                return goodsInsuranceAmount;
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

            public String getPublishId() {
                return publishId;
            }

            public String getIfTaxTransport() {
                return ifTaxTransport;
            }

            private String ownerId;

            public String getOwnerId() {
                return ownerId;
            }

            private String publishNum;

            public String getPublishNum() {
                return publishNum;
            }

            private String senderMobile;

            public String getSenderMobile() {
                return senderMobile;
            }

            private String infoFeeSkipWXFlag;

            public String getInfoFeeSkipWXFlag() {
                return infoFeeSkipWXFlag;
            }

            private String publishShareId;

            public String getPublishShareId() {
                return publishShareId;
            }
        }
    }
}
