/*
 * Carries delivery rule flags in one Serializable DataBean: a carrier carry mode, a picture upload
 * flag, and string flags grouped by the stage names takeDelivery and truckLoading. Each stage has
 * picture and weight flags in Act and Show pairs.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.io.Serializable;

/**
 * Response of pro/business/delivery/getDeliveryRuleShow.
 */
public class DeliveryRuleShowResponse extends BaseResposeBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean implements Serializable too because the outer object serializes its data field; a
     * non-Serializable DataBean would make Java serialization throw NotSerializableException for
     * any non-null data.
     */
    public static class DataBean implements Serializable {

        /**
         * Every flag is a plain string, so callers compare its text; the class neither parses nor
         * checks the values.
         */
        private String carrierCarryMode;
        private String takeDeliveryPicActFlag;
        private String takeDeliveryPicShowFlag;
        private String takeDeliveryWeightActFlag;
        private String takeDeliveryWeightShowFlag;
        /**
         * truckLoadingBdpicShowFlag has no Act counterpart, whereas both PicShow flags have one.
         */
        private String truckLoadingBdpicShowFlag;
        private String truckLoadingPicActFlag;
        private String truckLoadingPicShowFlag;
        private String truckLoadingWeightActFlag;
        private String truckLoadingWeightShowFlag;
        private String deliveryPicUploadFlag;

        public String getCarrierCarryMode() {
            return carrierCarryMode;
        }

        public String getTakeDeliveryPicActFlag() {
            return takeDeliveryPicActFlag;
        }

        public String getTakeDeliveryPicShowFlag() {
            return takeDeliveryPicShowFlag;
        }

        public String getTakeDeliveryWeightActFlag() {
            return takeDeliveryWeightActFlag;
        }

        public String getTakeDeliveryWeightShowFlag() {
            return takeDeliveryWeightShowFlag;
        }

        public String getTruckLoadingBdpicShowFlag() {
            return truckLoadingBdpicShowFlag;
        }

        public String getTruckLoadingPicActFlag() {
            return truckLoadingPicActFlag;
        }

        public String getTruckLoadingPicShowFlag() {
            return truckLoadingPicShowFlag;
        }

        public String getTruckLoadingWeightActFlag() {
            return truckLoadingWeightActFlag;
        }

        public String getTruckLoadingWeightShowFlag() {
            return truckLoadingWeightShowFlag;
        }

        public String getDeliveryPicUploadFlag() {
            return deliveryPicUploadFlag;
        }
    }
}
