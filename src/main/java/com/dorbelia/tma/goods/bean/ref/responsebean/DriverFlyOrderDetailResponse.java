/*
 * Describes one fly order as three parts under data: a Delivery with its numbers, statuses and
 * amounts, a Publish with the published cargo terms, and a free text string. A Publish may hold a
 * spellList of SpellListBean entries that repeat most of its own fields per entry. Delivery and
 * Publish each keep their own copies of shared names such as weight, price, places and catalog,
 * and nothing here links or compares the copies. Every field is a string, so numbers and flags are
 * read as text.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/business/deliveryFlyOrder/driverFlyOrderDetail.
 */
public class DriverFlyOrderDetailResponse extends BaseResposeBean {

    /**
     * No method here assigns data, so getData returns null until the private field is set from
     * outside, for example reflectively.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * delivery and publish are independent; either may be null while the other is filled, so
         * check each before use.
         */
        private Data.Delivery delivery;
        private Data.Publish publish;
        /**
         * text is carried as is; no getter combines it with the delivery or publish fields.
         */
        private String text;

        public Data.Delivery getDelivery() {
            return delivery;
        }

        public Data.Publish getPublish() {
            return publish;
        }

        public String getText() {
            return text;
        }

        /**
         * Holds the delivery side: identifiers, four status strings, route plates, cargo
         * description, and the weight, price and payment amounts.
         */
        public static class Delivery {

            private String deliveryNum;
            /**
             * deliveryNum and deliveryId are separate strings; the class does not derive one from
             * the other.
             */
            private String deliveryId;
            /**
             * valStatus, applyCancelFlag, settleStatus and payBillStatus are opaque strings here;
             * their values are neither checked nor mapped to types.
             */
            private String valStatus;
            private String applyCancelFlag;
            private String settleStatus;
            private String payBillStatus;
            private String startPlate;
            private String endPlate;
            private String prodDesc;
            private String catalogName;
            private String weightUnit;
            private String carrierType;
            private String valuMode;
            /**
             * weight, price, infoFeeAmount and payAmount are numeric text; Double.parseDouble
             * throws NullPointerException on null and NumberFormatException on an empty string, so
             * guard before parsing.
             */
            private String weight;
            private String price;
            private String infoFeeAmount;
            private String payAmount;
            private String carrierCarryMode;
            private String disPlayFlag;

            public String getDeliveryNum() {
                return deliveryNum;
            }

            public String getDeliveryId() {
                return deliveryId;
            }

            public String getValStatus() {
                return valStatus;
            }

            public String getApplyCancelFlag() {
                return applyCancelFlag;
            }

            public String getSettleStatus() {
                return settleStatus;
            }

            public String getPayBillStatus() {
                return payBillStatus;
            }

            public String getStartPlate() {
                return startPlate;
            }

            public String getEndPlate() {
                return endPlate;
            }

            public String getProdDesc() {
                return prodDesc;
            }

            public String getCatalogName() {
                return catalogName;
            }

            public String getWeightUnit() {
                return weightUnit;
            }

            public String getCarrierType() {
                return carrierType;
            }

            public String getValuMode() {
                return valuMode;
            }

            public String getWeight() {
                return weight;
            }

            public String getPrice() {
                return price;
            }

            public String getInfoFeeAmount() {
                return infoFeeAmount;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public String getCarrierCarryMode() {
                return carrierCarryMode;
            }

            public String getDisPlayFlag() {
                return disPlayFlag;
            }
        }

        /**
         * Holds the published cargo terms: numbers, valuation, split and grab settings, pricing
         * with a hide flag, sender contact, route and catalog, and the optional spellList.
         */
        public static class Publish {

            private String publishNum;
            private String weightUnit;
            private String infoFeeAmount;
            private String valuMode;
            private String detachable;
            /**
             * detachable, singleCarWeight and grabRatio are kept as text; whatever relation they
             * have to weight is not computed here.
             */
            private String singleCarWeight;
            private String grabRatio;
            private String weight;
            private String totalPrice;
            /**
             * getPrice and getTotalPrice return the stored text whatever ifHidePrice holds; any
             * hiding must be done by the caller.
             */
            private String ifHidePrice;
            private String price;
            private String docuType;
            /**
             * combinedNumber is a string like the rest and is not checked against the size of
             * spellList.
             */
            private String combinedNumber;
            private String prepayFlag;
            private String feeFlag;
            private String jsType;
            private String sender;
            private String appointTeamType;
            private String carrierCarryMode;
            private String startPlate;
            private String endPlate;
            private String catalogName;
            private String prodDesc;
            /**
             * Each SpellListBean lacks infoFeeAmount, valuMode, detachable, singleCarWeight,
             * grabRatio, combinedNumber, carrierCarryMode and its own spellList, so those values
             * exist only on this Publish.
             */
            private List<Data.Publish.SpellListBean> spellList;
            private String senderMobile;

            public String getPublishNum() {
                return publishNum;
            }

            public String getWeightUnit() {
                return weightUnit;
            }

            public String getInfoFeeAmount() {
                return infoFeeAmount;
            }

            public String getValuMode() {
                return valuMode;
            }

            public String getDetachable() {
                return detachable;
            }

            public String getSingleCarWeight() {
                return singleCarWeight;
            }

            public String getGrabRatio() {
                return grabRatio;
            }

            public String getWeight() {
                return weight;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public String getIfHidePrice() {
                return ifHidePrice;
            }

            public String getPrice() {
                return price;
            }

            public String getDocuType() {
                return docuType;
            }

            public String getCombinedNumber() {
                return combinedNumber;
            }

            public String getPrepayFlag() {
                return prepayFlag;
            }

            public String getFeeFlag() {
                return feeFlag;
            }

            public String getJsType() {
                return jsType;
            }

            public String getSender() {
                return sender;
            }

            public String getAppointTeamType() {
                return appointTeamType;
            }

            public String getCarrierCarryMode() {
                return carrierCarryMode;
            }

            public String getStartPlate() {
                return startPlate;
            }

            public String getEndPlate() {
                return endPlate;
            }

            public String getCatalogName() {
                return catalogName;
            }

            public String getProdDesc() {
                return prodDesc;
            }

            /**
             * Returns the field itself, not a copy, so adding or removing entries through it
             * changes this Publish; it is null whenever the field was never set.
             */
            public List<Data.Publish.SpellListBean> getSpellList() {
                return spellList;
            }

            public String getSenderMobile() {
                return senderMobile;
            }

            /**
             * One entry of spellList, repeating seventeen of the Publish fields, including its own
             * publishNum, sender, prices and route, so each entry can differ from the enclosing
             * Publish.
             */
            public static class SpellListBean {

                private String senderMobile;
                private String publishNum;
                private String weightUnit;
                /**
                 * Each entry has its own ifHidePrice, which may differ from the Publish flag; the
                 * getters again return price and totalPrice unchanged.
                 */
                private String ifHidePrice;
                private String price;
                private String totalPrice;
                private String weight;
                private String docuType;
                private String appointTeamType;
                private String prepayFlag;
                private String feeFlag;
                private String jsType;
                /**
                 * sender and senderMobile are separate strings per entry and are not filled from
                 * the enclosing Publish by this class.
                 */
                private String sender;
                private String startPlate;
                private String endPlate;
                private String catalogName;
                private String prodDesc;

                public String getSenderMobile() {
                    return senderMobile;
                }

                public String getPublishNum() {
                    return publishNum;
                }

                public String getWeightUnit() {
                    return weightUnit;
                }

                public String getIfHidePrice() {
                    return ifHidePrice;
                }

                public String getPrice() {
                    return price;
                }

                public String getTotalPrice() {
                    return totalPrice;
                }

                public String getWeight() {
                    return weight;
                }

                public String getDocuType() {
                    return docuType;
                }

                public String getAppointTeamType() {
                    return appointTeamType;
                }

                public String getPrepayFlag() {
                    return prepayFlag;
                }

                public String getFeeFlag() {
                    return feeFlag;
                }

                public String getJsType() {
                    return jsType;
                }

                public String getSender() {
                    return sender;
                }

                public String getStartPlate() {
                    return startPlate;
                }

                public String getEndPlate() {
                    return endPlate;
                }

                public String getCatalogName() {
                    return catalogName;
                }

                public String getProdDesc() {
                    return prodDesc;
                }
            }
        }
    }
}
