/*
 * Wraps a list of buried-point records for upload. The constructor keeps the given list object
 * itself, so later changes the caller makes to that list show up here.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.util.cacheutils.DataBuriedPointBean;

import java.util.ArrayList;

public class CacheDateUploadRequest extends BaseRequestBean {

    private ArrayList<DataBuriedPointBean> dataList;

    public CacheDateUploadRequest(ArrayList<DataBuriedPointBean> dataList) {
        this.dataList = dataList;
    }
}
