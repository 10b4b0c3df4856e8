/*
 * Mutable filter and paging bean holding an initShareId, a publishNum, start and end plates, a
 * remark, a start and end time, and a valStatus, plus a page size and page number. Each field is
 * set through its own setter. It declares Serializable, and all of its own fields are Strings or
 * ints, which Java serialization handles.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and that value
 * changes when fields are added or removed.
 */
public class PromoteManageRequest extends BaseRequestBean implements Serializable {

    private String initShareId;
    private String publishNum;
    private String startPlate;
    private String endPlate;
    private String remark;
    /**
     * startTime and endTime are plain text; their format, and whether start comes before end, are
     * left to the caller.
     */
    private String startTime;
    private String endTime;
    private String valStatus;
    /**
     * The paging ints default to 0 when never set, and no lower bound is checked.
     */
    private int sizePerPage;
    private int page;

    public String getInitShareId() {
        return initShareId;
    }

    public void setInitShareId(String initShareId) {
        this.initShareId = initShareId;
    }

    public String getPublishNum() {
        return publishNum;
    }

    public void setPublishNum(String publishNum) {
        this.publishNum = publishNum;
    }

    public String getStartPlate() {
        return startPlate;
    }

    public void setStartPlate(String startPlate) {
        this.startPlate = startPlate;
    }

    public String getEndPlate() {
        return endPlate;
    }

    public void setEndPlate(String endPlate) {
        this.endPlate = endPlate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getValStatus() {
        return valStatus;
    }

    public void setValStatus(String valStatus) {
        this.valStatus = valStatus;
    }

    public int getSizePerPage() {
        return sizePerPage;
    }

    public void setSizePerPage(int sizePerPage) {
        this.sizePerPage = sizePerPage;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
