/*
 * Holds a list of per-account income entries, each with a bankOwner, quarter and year amounts as
 * strings, and two warning flags. There are only getters and no constructors or setters, so the
 * fields can only be filled by reflection.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/user/income/incomeSummary.
 */
public class AgentBankIncomeSummaryResponse extends BaseResposeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String bankOwner;
        private String quarterAmount;
        private String yearAmount;
        /**
         * The two boolean warning flags default to false when never set. The amounts are strings,
         * so comparing them with a limit needs parsing first.
         */
        private boolean ifQuarterWarning;
        private boolean ifYearWarning;

        public String getBankOwner() {
            return bankOwner;
        }

        public String getQuarterAmount() {
            return quarterAmount;
        }

        public String getYearAmount() {
            return yearAmount;
        }

        public boolean isIfQuarterWarning() {
            return ifQuarterWarning;
        }

        public boolean isIfYearWarning() {
            return ifYearWarning;
        }
    }
}
