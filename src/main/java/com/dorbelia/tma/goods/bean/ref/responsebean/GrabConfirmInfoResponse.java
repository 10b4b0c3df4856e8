/*
 * Gathers what the grab confirmation step receives under data: flags as strings, broker, vehicle
 * and bank details, insurance terms, a fee list of name/value pairs and a protocol list of
 * name/URL pairs. Two nested beans hold the list entries, and every member is read only through
 * getters. settleSelfFeeConfigStatus is the only boolean; every other flag is a string.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/business/publish/carrier/grabConfirmInfo.
 */
public class GrabConfirmInfoResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Flags here are strings rather than booleans, so their values must be compared as text;
         * null means the value was never set.
         */
        private String autoGrabFlag;
        private String needDriverSignFlag;
        private String collFlag;
        private String brokerName;
        private String brokerPhone;
        /**
         * The flag and its content come as a pair of independent fields; nothing here ties them,
         * so the content may be null even when the flag is set.
         */
        private String oneselfAndFiveFlag;
        private String oneselfAndFiveContent;
        private String vehicleNum;
        private String bankNum;
        private String bankName;
        private String cardHolderName;
        private String driverContactMobile;
        private String remark;
        private String goodsInsuranceFlag;
        private String goodsInsurancePayerType;
        /**
         * The insurance amount is kept as a string, so any arithmetic needs parsing first; the
         * payer type is likewise text.
         */
        private String goodsInsuranceAmount;
        /**
         * Fee entries are generic name/value string pairs instead of fixed fields, so new fee
         * kinds need no class change; the list may be null when unset.
         */
        private List<FeeVoListBean> feeVoList;
        private String ownerId;
        /**
         * The only primitive boolean in this bean: when unset it reads false, which cannot be told
         * apart from an explicit false.
         */
        private boolean settleSelfFeeConfigStatus;
        private String commitmentSignedFlag;
        /**
         * Each entry pairs a protocol name with its URL string; the list may be null.
         */
        private List<GrabProtocolInfoListBean> grabProtocolInfoList;
        /**
         * Like the oneselfAndFive pair, the remind flag and its content are independent fields.
         */
        private String forceRemindFlag;
        private String forceRemindContent;

        public String getAutoGrabFlag() {
            return autoGrabFlag;
        }

        public String getNeedDriverSignFlag() {
            return needDriverSignFlag;
        }

        public String getCollFlag() {
            return collFlag;
        }

        public String getBrokerName() {
            return brokerName;
        }

        public String getBrokerPhone() {
            return brokerPhone;
        }

        public String getOneselfAndFiveFlag() {
            return oneselfAndFiveFlag;
        }

        public String getOneselfAndFiveContent() {
            return oneselfAndFiveContent;
        }

        public String getVehicleNum() {
            return vehicleNum;
        }

        public String getBankNum() {
            return bankNum;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardHolderName() {
            return cardHolderName;
        }

        public String getDriverContactMobile() {
            return driverContactMobile;
        }

        public String getRemark() {
            return remark;
        }

        public String getGoodsInsuranceFlag() {
            return goodsInsuranceFlag;
        }

        public String getGoodsInsurancePayerType() {
            return goodsInsurancePayerType;
        }

        public String getGoodsInsuranceAmount() {
            return goodsInsuranceAmount;
        }

        public List<FeeVoListBean> getFeeVoList() {
            return feeVoList;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public boolean isSettleSelfFeeConfigStatus() {
            return settleSelfFeeConfigStatus;
        }

        public String getCommitmentSignedFlag() {
            return commitmentSignedFlag;
        }

        public List<GrabProtocolInfoListBean> getGrabProtocolInfoList() {
            return grabProtocolInfoList;
        }

        public String getForceRemindFlag() {
            return forceRemindFlag;
        }

        public String getForceRemindContent() {
            return forceRemindContent;
        }

        /**
         * Name/value pair for one fee line; both sides are strings, so fieldValue carries amounts
         * as text.
         */
        public static class FeeVoListBean {

            private String fieldName;

            public String getFieldName() {
                return fieldName;
            }

            private String fieldValue;

            public String getFieldValue() {
                return fieldValue;
            }
        }

        /**
         * One protocol's display name and its URL, both plain strings.
         */
        public static class GrabProtocolInfoListBean {

            private String protocolName;
            private String protocolUrl;

            public String getProtocolName() {
                return protocolName;
            }

            public String getProtocolUrl() {
                return protocolUrl;
            }
        }
    }
}
