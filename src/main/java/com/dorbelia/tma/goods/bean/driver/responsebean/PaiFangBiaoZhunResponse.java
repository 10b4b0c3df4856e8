package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/vehicle/getLvesDesc.
 */
public class PaiFangBiaoZhunResponse extends BaseResposeBean {

    public static class DataBean {

        private String lvesName;

        public String getLvesName() {
            return lvesName;
        }
    }
}
