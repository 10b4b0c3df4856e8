/*
 * Holds a list of banks, each with a name, a bankCode and a paFlag, exposed only through getters.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/base/bank/l.
 */
public class BankNameResponse extends BaseResposeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * bank_name keeps its underscore, unlike its camel-case siblings, and getBank_name follows
         * that spelling. Renaming the field changes its name as seen by reflection.
         */
        private String bank_name;
        private String bankCode;
        private String paFlag;

        public String getBank_name() {
            return bank_name;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getPaFlag() {
            return paFlag;
        }
    }
}
