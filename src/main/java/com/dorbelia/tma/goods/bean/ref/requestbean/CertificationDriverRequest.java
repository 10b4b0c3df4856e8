/*
 * Wraps one data string, set in the constructor and with no getter in this class.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class CertificationDriverRequest extends BaseRequestBean {

    private String data;

    public CertificationDriverRequest(String data) {
        this.data = data;
    }
}
