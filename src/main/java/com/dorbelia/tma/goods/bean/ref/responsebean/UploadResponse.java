/*
 * Models a reply whose data is a single string rather than an object; it reads null until set.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of oss/uploadFile, oss/uploadVirtualAccountFile, oss/uploadWatermarkFile.
 */
public class UploadResponse extends BaseResposeBean {

    private String data;

    public String getData() {
        return data;
    }
}
