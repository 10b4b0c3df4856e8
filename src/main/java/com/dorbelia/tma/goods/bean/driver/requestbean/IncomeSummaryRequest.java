/*
 * Carries a single showDefault flag. Because boolean fields default to false, the flag is false on
 * a new instance until setShowDefault is called.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class IncomeSummaryRequest extends BaseRequestBean {

    private boolean showDefault;

    public boolean isShowDefault() {
        return showDefault;
    }

    public void setShowDefault(boolean showDefault) {
        this.showDefault = showDefault;
    }
}
