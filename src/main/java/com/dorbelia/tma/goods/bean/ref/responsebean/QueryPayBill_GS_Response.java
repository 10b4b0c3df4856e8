/*
 * Holds one bill record in DataBean: receiving bank details, a status, two amounts, a finish date
 * and three goods-insurance values. DataBean is Serializable while the outer response class
 * declares no such interface, so the record can be serialized on its own.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.io.Serializable;

/**
 * Response of pro/business/delivery/logisBillInfo.
 */
public class QueryPayBill_GS_Response extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Its fields are Strings and a long, so a new field of a non-serializable type would make
     * serializing throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String receBankName;
        private String receBankNum;
        private String receBankOwner;
        private String valStatus;
        /**
         * payAmountAct and payAmount are Strings, so parse them before comparing or summing, and
         * handle null.
         */
        private String payAmountAct;
        private String payAmount;
        /**
         * Primitive long: an absent finish date reads as 0.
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

        public String getValStatus() {
            return valStatus;
        }

        public String getPayAmountAct() {
            return payAmountAct;
        }

        public String getPayAmount() {
            return payAmount;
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
