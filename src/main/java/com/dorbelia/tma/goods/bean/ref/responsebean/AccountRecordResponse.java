/*
 * Models a paged response: data carries an AllBean of aggregate counts and sums, a content list of
 * per-record rows, and a last flag. Each row ties a delivery, its publish share and a capital
 * record to payment, refund and account times, a fee amount and display strings such as plates and
 * status descriptions. setCheckedFlag is the only setter; every other value can only be read
 * through getters.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/finance/publishShareCapital/brokerShareCapitalQuery.
 */
public class AccountRecordResponse extends BaseResposeBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Aggregate values sit in one AllBean, separate from the rows; they are strings, so
         * arithmetic on them needs parsing first.
         */
        private AllBean all;
        private List<Data.Content> content;
        /**
         * A primitive boolean, so it reads false when never filled; a loop that stops only on true
         * would keep requesting pages.
         */
        private boolean last;

        public AllBean getAll() {
            return all;
        }

        public List<Data.Content> getContent() {
            return content;
        }

        public boolean isLast() {
            return last;
        }

        public static class Content {

            private String deliveryId;
            private String bankNum;
            private String payedName;
            /**
             * payedTime, refundTime and accountTime are raw strings that may each be null
             * independently; nothing parses or orders them.
             */
            private String payedTime;
            private String refundTime;
            private String accountTime;
            /**
             * The only row field with a setter, so it is the only row value callers can change; it
             * defaults to false when not filled.
             */
            private boolean checkedFlag;
            /**
             * Held as a float, so large amounts lose precision: 16777217 is stored as 16777216;
             * price below is a String instead.
             */
            private float infoFeeAmount;
            /**
             * shareCapitalId, publishShareId and deliveryId are separate string keys; nothing here
             * links or checks them against each other.
             */
            private String shareCapitalId;
            private String publishShareId;
            private String publishNum;
            private String deliveryStatusDesc;
            private String transNum;
            private String deliveryNum;
            /**
             * startPlate and endPlate are single strings, unlike the province, city and country
             * levels split out in SaveLuXianRequest.
             */
            private String startPlate;
            private String endPlate;
            private String infoFeeChargeType;
            private String driverName;
            private String vehicleNum;
            private String shareCreatedName;
            private String price;
            private String businessStatusDesc;

            public String getDeliveryId() {
                return deliveryId;
            }

            public String getBankNum() {
                return bankNum;
            }

            public String getPayedName() {
                return payedName;
            }

            public String getPayedTime() {
                return payedTime;
            }

            public String getRefundTime() {
                return refundTime;
            }

            public String getAccountTime() {
                return accountTime;
            }

            public boolean isCheckedFlag() {
                return checkedFlag;
            }

            /**
             * Changes this row in place; the AllBean counts and sums are not recalculated when it
             * changes.
             */
            public void setCheckedFlag(boolean checkedFlag) {
                this.checkedFlag = checkedFlag;
            }

            public float getInfoFeeAmount() {
                return infoFeeAmount;
            }

            public String getShareCapitalId() {
                return shareCapitalId;
            }

            public String getPublishShareId() {
                return publishShareId;
            }

            public String getPublishNum() {
                return publishNum;
            }

            public String getDeliveryStatusDesc() {
                return deliveryStatusDesc;
            }

            public String getTransNum() {
                return transNum;
            }

            public String getDeliveryNum() {
                return deliveryNum;
            }

            public String getStartPlate() {
                return startPlate;
            }

            public String getEndPlate() {
                return endPlate;
            }

            public String getInfoFeeChargeType() {
                return infoFeeChargeType;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getVehicleNum() {
                return vehicleNum;
            }

            public String getShareCreatedName() {
                return shareCreatedName;
            }

            public String getPrice() {
                return price;
            }

            public String getBusinessStatusDesc() {
                return businessStatusDesc;
            }
        }

        /**
         * All counts and sums are strings; validCount and invalidCount are kept separately, and no
         * total of the two is computed here.
         */
        public static class AllBean {

            private String invalidCount;
            private String refundAmountSum;
            private String unWithdrawAmountSum;
            private String validCount;
            private String withdrawAmountSum;

            public String getInvalidCount() {
                return invalidCount;
            }

            public String getRefundAmountSum() {
                return refundAmountSum;
            }

            public String getUnWithdrawAmountSum() {
                return unWithdrawAmountSum;
            }

            public String getValidCount() {
                return validCount;
            }

            public String getWithdrawAmountSum() {
                return withdrawAmountSum;
            }
        }
    }
}
