/*
 * Returns assignment data under data in three parts, plus a subscribe status and tool tips. The
 * parts are the assignment itself with goods, price and fee strings, a ranking entry with route
 * name, rank and subscribe time, and a list of routes by id and name. The nested classes are
 * reached only through Data's getters and hold strings throughout, so no value is parsed here.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of appointment/jxAssignInfo.
 */
public class JxAssignInfoResponse extends BaseResposeBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Fields are typed with qualified names such as Data.AssignInfo although they sit inside
         * Data itself; the short names would resolve to the same classes.
         */
        private Data.AssignInfo assignInfo;
        private Data.RankingInfo rankingInfo;
        /**
         * routeInfo is a list while rankingInfo is a single object; check routeInfo for null
         * before iterating.
         */
        private List<Data.RouteInfo> routeInfo;
        /**
         * subscribeStatus is text, so compare it as a string; it reads null when unset.
         */
        private String subscribeStatus;
        private String toolTips;

        public Data.AssignInfo getAssignInfo() {
            return assignInfo;
        }

        public Data.RankingInfo getRankingInfo() {
            return rankingInfo;
        }

        public List<Data.RouteInfo> getRouteInfo() {
            return routeInfo;
        }

        public String getSubscribeStatus() {
            return subscribeStatus;
        }

        public String getToolTips() {
            return toolTips;
        }

        public static class RouteInfo {

            /**
             * Each route pairs an id with a name, but RankingInfo holds only routeName, so any
             * link from a ranking to a route can only go by name.
             */
            private String routeId;

            public String getRouteId() {
                return routeId;
            }

            private String routeName;

            public String getRouteName() {
                return routeName;
            }
        }

        public static class RankingInfo {

            private String routeName;
            /**
             * ranking is a string, not an int, so sorting by it as text puts "10" before "9";
             * parse it first to compare ranks.
             */
            private String ranking;
            private String subscribeTime;

            public String getRouteName() {
                return routeName;
            }

            public String getRanking() {
                return ranking;
            }

            public String getSubscribeTime() {
                return subscribeTime;
            }
        }

        public static class AssignInfo {

            private String weightUnit;
            private String valuMode;
            /**
             * detachable and the other flags (ifHidePrice, ifTaxTransport, feeFlag) are strings,
             * so their values are compared as text.
             */
            private String detachable;
            private String weight;
            /**
             * totalPrice, price, weight and singleCarWeight are separate strings. The class
             * computes none from the others, so nothing checks totalPrice against price times
             * weight.
             */
            private String totalPrice;
            private String ifHidePrice;
            private String price;
            private String startPlate;
            private String endPlate;
            private String catalogName;
            private String prodDesc;
            /**
             * publishId is a string here but an int in JDisPatchContent, so matching the two needs
             * a conversion.
             */
            private String publishId;
            private String assignId;
            private String ownerId;
            private String ifTaxTransport;
            /**
             * feeFlag and feeAmount are independent fields; a fee amount may be present whatever
             * the flag holds.
             */
            private String feeFlag;
            private String feeAmount;
            private String singleCarWeight;
            private String remark;

            public String getWeightUnit() {
                return weightUnit;
            }

            public String getValuMode() {
                return valuMode;
            }

            public String getDetachable() {
                return detachable;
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

            public String getPublishId() {
                return publishId;
            }

            public String getAssignId() {
                return assignId;
            }

            public String getOwnerId() {
                return ownerId;
            }

            public String getIfTaxTransport() {
                return ifTaxTransport;
            }

            public String getFeeFlag() {
                return feeFlag;
            }

            public String getFeeAmount() {
                return feeAmount;
            }

            public String getSingleCarWeight() {
                return singleCarWeight;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
