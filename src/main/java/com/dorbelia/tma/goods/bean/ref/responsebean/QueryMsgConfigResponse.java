/*
 * Carries a bare list of template configuration entries as data, each with four String fields:
 * valStatus, smsTempId, tblId and tempName.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of contact/userConfig/driverSmsTemplateConfig.
 */
public class QueryMsgConfigResponse extends BaseResposeBean {

    /**
     * Null rather than empty when absent; returned as-is, so edits through getData change this
     * bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String valStatus;
        private String smsTempId;
        private String tblId;
        private String tempName;

        public String getValStatus() {
            return valStatus;
        }

        public String getSmsTempId() {
            return smsTempId;
        }

        public String getTblId() {
            return tblId;
        }

        public String getTempName() {
            return tempName;
        }
    }
}
