/*
 * Models a reply with one data object holding a list of pictures, each reduced to its picUrl
 * string.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/business/trans/queryTransTransferPic.
 */
public class TransferPicResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null until set, so guard it before iterating; a picUrl inside may also be null.
         */
        private List<DataBean.TakeDeliveryPicListDTO> takeDeliveryPicList;

        public List<DataBean.TakeDeliveryPicListDTO> getTakeDeliveryPicList() {
            return takeDeliveryPicList;
        }

        public static class TakeDeliveryPicListDTO {

            private String picUrl;

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
