/*
 * Holds one bill record in a Serializable DataBean. It has the same bank, status, amount, finish
 * date and insurance fields as QueryPayBill_GS_Response, plus payFeeAmount and three broker toll
 * values. Nothing here assigns a field, so values stay at Java defaults until filled from outside.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.io.Serializable;

/**
 * Response of pro/business/delivery/brokerBillInfo.
 */
public class QueryPayBill_J_Response extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String receBankName;
        private String receBankNum;
        private String receBankOwner;
        /**
         * payFeeAmount is a double while payAmount, payAmountAct and brokerTollAmount are Strings,
         * so arithmetic mixing them needs parsing, and an absent double reads as 0.0.
         */
        private double payFeeAmount;
        private String valStatus;
        private String brokerTollType;
        /**
         * A double, so an absent ratio reads as 0.0; as a binary floating value it can't hold most
         * decimal fractions exactly (0.1 is stored as about 0.1000000000000000055), so round when
         * displaying.
         */
        private double brokerTollRatio;
        private String brokerTollAmount;
        private String payAmount;
        private String payAmountAct;
        /**
         * Primitive long; an absent finish date reads as 0.
         */
        private long payFinishDate;
        private String goodsInsurancePayerType;
        private String goodsInsuranceFlag;
        private String goodsInsuranceAmount;

        public String getReceBankName() {
            return receBankName;
        }

        public String getReceBankNum() {
            return receBankNum;
        }

        public String getReceBankOwner() {
            return receBankOwner;
        }

        public double getPayFeeAmount() {
            return payFeeAmount;
        }

        public String getValStatus() {
            return valStatus;
        }

        public String getBrokerTollType() {
            return brokerTollType;
        }

        public double getBrokerTollRatio() {
            return brokerTollRatio;
        }

        public String getBrokerTollAmount() {
            return brokerTollAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getPayAmountAct() {
            return payAmountAct;
        }

        public long getPayFinishDate() {
            return payFinishDate;
        }

        public String getGoodsInsurancePayerType() {
            return goodsInsurancePayerType;
        }

        public String getGoodsInsuranceFlag() {
            return goodsInsuranceFlag;
        }

        public String getGoodsInsuranceAmount() {
            return goodsInsuranceAmount;
        }
    }
}
