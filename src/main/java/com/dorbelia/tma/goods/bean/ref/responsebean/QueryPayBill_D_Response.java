/*
 * Models a payment-bill query response as one DataBean holding freight and deduction amounts, the
 * receiving account, entrusted-payment figures, an insurance fee and a feeVoList of name/value
 * lines. Nearly every amount is a String that callers must parse. payFeeAmount is a double and
 * payFinishDate a primitive long, so those two read 0 when absent, while the String fields read
 * null. FeeVoListBean is nested in the outer class rather than in DataBean, yet DataBean's list
 * holds it, so code outside refers to it as QueryPayBill_D_Response.FeeVoListBean.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.io.Serializable;
import java.util.List;

public class QueryPayBill_D_Response extends BaseResposeBean implements Serializable {

    /**
     * Returned as held; null when the response had no data object.
     */
    private DataBean data;
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Getters and setters only read or write their field; no amount is checked, summed or
     * converted here, so every amount stays as sent.
     */
    public static class DataBean implements Serializable{
        /**
         * 结算单是否需支付标记  1需要
         */
        private String pauseBillPayFlag;
        /**
         * Primitive long defaults to 0 when the key is missing, so 0 covers both no date sent and
         * a literal zero.
         */
        private long payFinishDate;

        /**
         * Per the field comment "1" marks a bill that needs paying; use "1".equals(...) since the
         * value may be null.
         */
        public String getPauseBillPayFlag() {
            return pauseBillPayFlag;
        }

        public void setPauseBillPayFlag(String pauseBillPayFlag) {
            this.pauseBillPayFlag = pauseBillPayFlag;
        }

        /**
         * 保险费-标记 1是
         */
        private String goodsInsuranceFlag;  // 保险费-标记 1是
        private String goodsInsuranceAmount;  // 保险费总金额
        private String goodsInsurancePayerIdType;  // 1-保险费 支付方：车主，司机身份证
        /**
         * Kept separately from goodsInsurancePayerIdType; the two setters are independent and
         * nothing ties one value to the other.
         */
        private String goodsInsurancePayerType;

        private String oneselfAndFiveFlag;//是换卡车-标记
        /**
         * Paired with oneselfAndFiveFlag only by name; both are set independently and either may
         * be null.
         */
        private String oneselfAndFiveContent;

        public String getOneselfAndFiveFlag() {
            return oneselfAndFiveFlag;
        }

        public void setOneselfAndFiveFlag(String oneselfAndFiveFlag) {
            this.oneselfAndFiveFlag = oneselfAndFiveFlag;
        }

        public String getOneselfAndFiveContent() {
            return oneselfAndFiveContent;
        }

        public void setOneselfAndFiveContent(String oneselfAndFiveContent) {
            this.oneselfAndFiveContent = oneselfAndFiveContent;
        }

        public String getGoodsInsuranceFlag() {
            return goodsInsuranceFlag;
        }

        public void setGoodsInsuranceFlag(String goodsInsuranceFlag) {
            this.goodsInsuranceFlag = goodsInsuranceFlag;
        }

        public String getGoodsInsuranceAmount() {
            return goodsInsuranceAmount;
        }

        public void setGoodsInsuranceAmount(String goodsInsuranceAmount) {
            this.goodsInsuranceAmount = goodsInsuranceAmount;
        }

        public String getGoodsInsurancePayerIdType() {
            return goodsInsurancePayerIdType;
        }

        public void setGoodsInsurancePayerIdType(String goodsInsurancePayerIdType) {
            this.goodsInsurancePayerIdType = goodsInsurancePayerIdType;
        }

        public String getGoodsInsurancePayerType() {
            return goodsInsurancePayerType;
        }

        public void setGoodsInsurancePayerType(String goodsInsurancePayerType) {
            this.goodsInsurancePayerType = goodsInsurancePayerType;
        }

        /**
         * Null when absent; entries keep the list's order, since nothing here sorts or filters
         * them, and each is one FeeVoListBean name/value pair.
         */
        private List<FeeVoListBean> feeVoList;

        public List<FeeVoListBean> getFeeVoList() {
            return feeVoList;
        }

        public void setFeeVoList(List<FeeVoListBean> feeVoList) {
            this.feeVoList = feeVoList;
        }

        public long getPayFinishDate() {
            return payFinishDate;
        }

        public void setPayFinishDate(long payFinishDate) {
            this.payFinishDate = payFinishDate;
        }

        /**
         * string
         * 委托付款金额标记（1为有委托付款,null为无）
         */
        private String prepayValStatus;
        /**
         * 委托付款总金额
         */
        private String prepayTotAmount;
        /**
         * 委托付款收款人名称
         */
        private String prepayReceBankOwner;
        /**
         * 委托付款收款人银行卡号
         */
        private String prepayReceBankNum;
        /**
         * 委托付款收款人银行卡名
         */
        private String prepayReceBankName;
        /**
         * This entrusted-payment fee is a String, while the main payFeeAmount is a double, so the
         * two need different handling.
         */
        private String prepayPayFeeAmount;
        /**
         * Held as text like prepayPayAmount; nothing here relates the two values.
         */
        private String prepayPayAmountAct;
        /**
         * 委托付款应付金额
         */
        private String prepayPayAmount;

        public String getPrepayPayAmount() {
            return prepayPayAmount;
        }

        public void setPrepayPayAmount(String prepayPayAmount) {
            this.prepayPayAmount = prepayPayAmount;
        }

        public String getPrepayPayAmountAct() {
            return prepayPayAmountAct;
        }

        public void setPrepayPayAmountAct(String prepayPayAmountAct) {
            this.prepayPayAmountAct = prepayPayAmountAct;
        }

        public String getPrepayPayFeeAmount() {
            return prepayPayFeeAmount;
        }

        public void setPrepayPayFeeAmount(String prepayPayFeeAmount) {
            this.prepayPayFeeAmount = prepayPayFeeAmount;
        }

        public String getPrepayReceBankName() {
            return prepayReceBankName;
        }

        public void setPrepayReceBankName(String prepayReceBankName) {
            this.prepayReceBankName = prepayReceBankName;
        }

        public String getPrepayReceBankNum() {
            return prepayReceBankNum;
        }

        public void setPrepayReceBankNum(String prepayReceBankNum) {
            this.prepayReceBankNum = prepayReceBankNum;
        }

        public String getPrepayReceBankOwner() {
            return prepayReceBankOwner;
        }

        public void setPrepayReceBankOwner(String prepayReceBankOwner) {
            this.prepayReceBankOwner = prepayReceBankOwner;
        }

        public String getPrepayTotAmount() {
            return prepayTotAmount;
        }

        public void setPrepayTotAmount(String prepayTotAmount) {
            this.prepayTotAmount = prepayTotAmount;
        }

        /**
         * Per the field comment "1" means an entrusted payment exists and null means none, so test
         * with "1".equals(getPrepayValStatus()) before reading the other prepay fields.
         */
        public String getPrepayValStatus() {
            return prepayValStatus;
        }

        public void setPrepayValStatus(String prepayValStatus) {
            this.prepayValStatus = prepayValStatus;
        }

        /**
         * string
         * 利息
         */
        private String loansInterest;
        /**
         * string
         * 是否及时到账标记
         */
        private String settlePayType;

        /**
         * Interest is held as a String; parse before arithmetic.
         */
        public String getLoansInterest() {
            return loansInterest;
        }

        public void setLoansInterest(String loansInterest) {
            this.loansInterest = loansInterest;
        }

        /**
         * 途中扣款
         */
        private String deductAmount;
        /**
         * 在途加钱
         */
        private String dumpAmount;
        /**
         * 管理费
         */
        private String manageAmount;
        /**
         * 注油金额
         */
        private String oilAmount;
        /**
         * 需付金额
         */
        private String payAmount;
        /**
         * 实付金额
         */
        private String payAmountAct;
        /**
         * 手续费 （实付金额-需付金额）
         */
        private double payFeeAmount;
        /**
         * 退费金额
         */
        private String rebateAmount;
        /**
         * 收款账户银行名
         */
        private String receBankName;
        /**
         * 收款账户银行账号
         */
        private String receBankNum;
        /**
         * 收款账户账户名
         */
        private String receBankOwner;
        /**
         * 运费
         */
        private String transAmount;
        /**
         * 是否有胜任报价（钱的内容<1>可以填写，否则不可以）
         */
        private String valStatus;

        /**
         * Flag string returned as sent; no accepted values are defined in this class.
         */
        public String getSettlePayType() {
            return settlePayType;
        }

        public void setSettlePayType(String settlePayType) {
            this.settlePayType = settlePayType;
        }

        public String getDeductAmount() {
            return deductAmount;
        }

        public void setDeductAmount(String deductAmount) {
            this.deductAmount = deductAmount;
        }

        public String getDumpAmount() {
            return dumpAmount;
        }

        public void setDumpAmount(String dumpAmount) {
            this.dumpAmount = dumpAmount;
        }

        public String getManageAmount() {
            return manageAmount;
        }

        public void setManageAmount(String manageAmount) {
            this.manageAmount = manageAmount;
        }

        public String getOilAmount() {
            return oilAmount;
        }

        public void setOilAmount(String oilAmount) {
            this.oilAmount = oilAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getPayAmountAct() {
            return payAmountAct;
        }

        public void setPayAmountAct(String payAmountAct) {
            this.payAmountAct = payAmountAct;
        }

        /**
         * Never null because the field is a primitive double; absence reads as 0.0. Per its field
         * comment the fee is payAmountAct minus payAmount, so payAmountAct "102.00" and payAmount
         * "100.00" would give 2.0. This getter only returns what was stored and computes nothing.
         */
        public double getPayFeeAmount() {
            return payFeeAmount;
        }

        /**
         * A double cannot hold every decimal exactly, so round or format the value before showing
         * it or comparing it with the String amounts.
         */
        public void setPayFeeAmount(double payFeeAmount) {
            this.payFeeAmount = payFeeAmount;
        }

        public String getRebateAmount() {
            return rebateAmount;
        }

        public void setRebateAmount(String rebateAmount) {
            this.rebateAmount = rebateAmount;
        }

        public String getReceBankName() {
            return receBankName;
        }

        public void setReceBankName(String receBankName) {
            this.receBankName = receBankName;
        }

        public String getReceBankNum() {
            return receBankNum;
        }

        public void setReceBankNum(String receBankNum) {
            this.receBankNum = receBankNum;
        }

        public String getReceBankOwner() {
            return receBankOwner;
        }

        public void setReceBankOwner(String receBankOwner) {
            this.receBankOwner = receBankOwner;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        /**
         * Per the field comment only "1" allows the money fields to be filled; compare as a string
         * because null is possible.
         */
        public String getValStatus() {
            return valStatus;
        }

        public void setValStatus(String valStatus) {
            this.valStatus = valStatus;
        }
    }

    /**
     * One extra fee line; the sample above shows a label in fieldName and a number in fieldValue.
     */
    public static class FeeVoListBean implements Serializable{
        /**
         * fieldName : 工资
         * fieldValue : 3232
         */

        private String fieldName;
        /**
         * Kept as text even when numeric, as in the sample value, so callers parse it themselves.
         */
        private String fieldValue;

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public String getFieldValue() {
            return fieldValue;
        }

        public void setFieldValue(String fieldValue) {
            this.fieldValue = fieldValue;
        }
    }
}
