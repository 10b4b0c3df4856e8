/*
 * Carries risk-limit figures in one nested object. It holds a maximum for the day, the week and
 * the month, the matching remaining amounts, and a platform amount, all as strings.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of riskRules/queryRiskLines.
 */
public class QueryriskLinesResponse extends BaseResposeBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Each Max field pairs by period with a Remain field of the same name. Both are strings,
         * so comparing them needs parsing first, because text comparison would put "9" above "10".
         */
        private String dayAmountMax;
        private String weekAmountMax;
        private String monthAmountMax;
        private String dayAmountRemain;
        private String weekAmountRemain;
        private String monthAmountRemain;
        private String platformAmount;

        public String getDayAmountMax() {
            return dayAmountMax;
        }

        public String getWeekAmountMax() {
            return weekAmountMax;
        }

        public String getMonthAmountMax() {
            return monthAmountMax;
        }

        public String getDayAmountRemain() {
            return dayAmountRemain;
        }

        public String getWeekAmountRemain() {
            return weekAmountRemain;
        }

        public String getMonthAmountRemain() {
            return monthAmountRemain;
        }

        public String getPlatformAmount() {
            return platformAmount;
        }
    }
}
