package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/business/publish/carrier/getDqPublishList.
 */
public class DQResoureListDetailResponse extends BaseResposeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * An entry of the list: the fields of an entry of the scan list, and whether it is being grabbed.
     */
    public static class DataBean extends ScanRobListResponse.DataBean {

        private String robbing;

        public String getRobbing() {
            return robbing;
        }
    }
}
