/*
 * Wraps one signature picture string, assigned in the constructor and not changed by any method
 * afterwards.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class QianMingRequest extends BaseRequestBean {

    private String signPic;

    public QianMingRequest(String signPic) {
        this.signPic = signPic;
    }
}
