/*
 * Bean pairing an info type with a record's tblId and a consignation path, each set through its
 * own setter.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class BankEntrustinforSaveRequest extends BaseRequestBean {

    /**
     * A primitive int, so if left unset it stays 0 rather than null.
     */
    private int infoType;
    private String tblId;
    /**
     * The path is stored as given, and nothing here checks its form.
     */
    private String consignationPath;

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public String getTblId() {
        return tblId;
    }

    public void setTblId(String tblId) {
        this.tblId = tblId;
    }

    public String getConsignationPath() {
        return consignationPath;
    }

    public void setConsignationPath(String consignationPath) {
        this.consignationPath = consignationPath;
    }
}
