/*
 * Holds the data of one response that combines a vehicle's unpaid fee order with a page of fee
 * order records, nested as plain mutable objects with getters and setters and no logic of their
 * own. The top-level object wraps a single Data, and Data carries a vehicle number, one
 * UnPayOrderAppVo and one PayList whose Content items repeat the same seventeen fee fields. Every
 * field is a reference type, so anything never set reads back as null. No setter validates, copies
 * or links values, and no call order is required.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Adds only the data field to whatever the base response bean declares, so any status or message
 * handling comes from that base class rather than from here.
 */
public class FindGpsFeeListResponse extends BaseResposeBean {

    /**
     * Stays null until setData is called, so callers must null-check before reaching into the
     * nested objects.
     */
    private Data data;

    /**
     * Returns the stored reference itself, so changes made through it are visible to every other
     * holder of this response.
     */
    public Data getData() {
        return data;
    }

    /**
     * Stores the given object as is, with no copy; passing null clears the payload.
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Groups the three parts of the payload; each is set independently and any of them may be
     * missing.
     */
    public static class Data {

        /**
         * This field is separate from the vehicleNum inside UnPayOrderAppVo and each Content item,
         * and nothing here keeps them equal.
         */
        private String vehicleNum;
        /**
         * Holds a single object rather than a list, so this type can carry at most one such order
         * per response.
         */
        private UnPayOrderAppVo unPayOrderAppVo;
        /**
         * Holds paging metadata together with the page items; a null here means the whole list
         * block is absent, not that it is empty.
         */
        private PayList payList;

        public String getVehicleNum() {
            return vehicleNum;
        }

        public void setVehicleNum(String vehicleNum) {
            this.vehicleNum = vehicleNum;
        }

        public UnPayOrderAppVo getUnPayOrderAppVo() {
            return unPayOrderAppVo;
        }

        public void setUnPayOrderAppVo(UnPayOrderAppVo unPayOrderAppVo) {
            this.unPayOrderAppVo = unPayOrderAppVo;
        }

        public PayList getPayList() {
            return payList;
        }

        public void setPayList(PayList payList) {
            this.payList = payList;
        }

        /**
         * Shares the field names and types of PayList.Content, but the two classes are unrelated
         * types, so moving data between them means copying each field by hand.
         */
        public static class UnPayOrderAppVo {

            /**
             * All identifiers here are kept as strings, so no numeric format or range is enforced.
             */
            private String feeOrderId;
            private String orderNum;
            private String driverId;
            private String vehicleId;
            private String vehicleNum;
            private String platSource;
            private String platSourceName;
            /**
             * Kept as a String rather than a number, so sums or comparisons require the caller to
             * parse it and handle null or non-numeric text.
             */
            private String costAmount;
            private String costName;
            /**
             * Stored as free text; no date format is parsed or checked in this class.
             */
            private String costMonth;
            private String payedNum;
            /**
             * Any string is accepted, since no set of allowed status values is defined here.
             */
            private String payedStatus;
            private String distributionName;
            private String payedBy;
            private String payedName;
            /**
             * A plain string with no parsing, so ordering by time needs conversion by the caller.
             */
            private String payedTime;
            private String payedResult;

            public String getFeeOrderId() {
                return feeOrderId;
            }

            public void setFeeOrderId(String feeOrderId) {
                this.feeOrderId = feeOrderId;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }

            public String getDriverId() {
                return driverId;
            }

            public void setDriverId(String driverId) {
                this.driverId = driverId;
            }

            public String getVehicleId() {
                return vehicleId;
            }

            public void setVehicleId(String vehicleId) {
                this.vehicleId = vehicleId;
            }

            public String getVehicleNum() {
                return vehicleNum;
            }

            public void setVehicleNum(String vehicleNum) {
                this.vehicleNum = vehicleNum;
            }

            public String getPlatSource() {
                return platSource;
            }

            public void setPlatSource(String platSource) {
                this.platSource = platSource;
            }

            public String getPlatSourceName() {
                return platSourceName;
            }

            public void setPlatSourceName(String platSourceName) {
                this.platSourceName = platSourceName;
            }

            public String getCostAmount() {
                return costAmount;
            }

            public void setCostAmount(String costAmount) {
                this.costAmount = costAmount;
            }

            public String getCostName() {
                return costName;
            }

            public void setCostName(String costName) {
                this.costName = costName;
            }

            public String getCostMonth() {
                return costMonth;
            }

            public void setCostMonth(String costMonth) {
                this.costMonth = costMonth;
            }

            public String getPayedNum() {
                return payedNum;
            }

            public void setPayedNum(String payedNum) {
                this.payedNum = payedNum;
            }

            public String getPayedStatus() {
                return payedStatus;
            }

            public void setPayedStatus(String payedStatus) {
                this.payedStatus = payedStatus;
            }

            public String getDistributionName() {
                return distributionName;
            }

            public void setDistributionName(String distributionName) {
                this.distributionName = distributionName;
            }

            public String getPayedBy() {
                return payedBy;
            }

            public void setPayedBy(String payedBy) {
                this.payedBy = payedBy;
            }

            public String getPayedName() {
                return payedName;
            }

            public void setPayedName(String payedName) {
                this.payedName = payedName;
            }

            public String getPayedTime() {
                return payedTime;
            }

            public void setPayedTime(String payedTime) {
                this.payedTime = payedTime;
            }

            public String getPayedResult() {
                return payedResult;
            }

            public void setPayedResult(String payedResult) {
                this.payedResult = payedResult;
            }
        }

        /**
         * Carries one page of results plus counters describing the paging; nothing checks that
         * content's size agrees with size or that number stays below totalPages.
         */
        public static class PayList {

            /**
             * Boxed, so it is null when never set.
             */
            private Boolean last;
            /**
             * Boxed Integer, so a missing count reads as null rather than 0.
             */
            private Integer totalElements;
            private Integer totalPages;
            /**
             * Only stored; this class does not define whether the count starts at 0 or 1.
             */
            private Integer number;
            /**
             * Stored independently of content, so it can differ from content.size() on a short
             * last page or when the two were set from different sources.
             */
            private Integer size;
            /**
             * Stays null until setAll is called, and the object it holds has no fields to read.
             */
            private All all;
            /**
             * May be null as well as empty; iterate only after checking for null.
             */
            private List<Content> content;

            /**
             * Returns the stored list itself, so adding or removing items through it changes this
             * page in place.
             */
            public List<Content> getContent() {
                return content;
            }

            /**
             * Keeps the caller's list reference without copying, so later changes to that list
             * show up here too.
             */
            public void setContent(List<Content> content) {
                this.content = content;
            }

            /**
             * Unboxing the result directly, for example in if (getLast()), throws
             * NullPointerException when last was never set.
             */
            public Boolean getLast() {
                return last;
            }

            public void setLast(Boolean last) {
                this.last = last;
            }

            /**
             * Assigning this to an int unboxes it and throws NullPointerException if the value is
             * null; the same holds for getTotalPages, getNumber and getSize.
             */
            public Integer getTotalElements() {
                return totalElements;
            }

            public void setTotalElements(Integer totalElements) {
                this.totalElements = totalElements;
            }

            public Integer getTotalPages() {
                return totalPages;
            }

            public void setTotalPages(Integer totalPages) {
                this.totalPages = totalPages;
            }

            public Integer getNumber() {
                return number;
            }

            public void setNumber(Integer number) {
                this.number = number;
            }

            public Integer getSize() {
                return size;
            }

            public void setSize(Integer size) {
                this.size = size;
            }

            public All getAll() {
                return all;
            }

            public void setAll(All all) {
                this.all = all;
            }

            /**
             * Declares no members, so an instance holds no values.
             */
            public static class All {
            }

            /**
             * Describes one entry of the page; each entry is independent and may repeat the fee
             * order held in UnPayOrderAppVo.
             */
            public static class Content {

                /**
                 * Nothing here enforces uniqueness, so duplicate ids across entries in the same
                 * page are not rejected.
                 */
                private String feeOrderId;
                private String orderNum;
                private String driverId;
                private String vehicleId;
                private String vehicleNum;
                private String platSource;
                private String platSourceName;
                /**
                 * As in UnPayOrderAppVo, the amount is text and must be parsed before any
                 * arithmetic.
                 */
                private String costAmount;
                private String costName;
                private String costMonth;
                private String payedNum;
                /**
                 * Free text with no fixed set of values, so comparisons should allow for null.
                 */
                private String payedStatus;
                private String distributionName;
                private String payedBy;
                private String payedName;
                private String payedTime;
                private String payedResult;

                public String getFeeOrderId() {
                    return feeOrderId;
                }

                public void setFeeOrderId(String feeOrderId) {
                    this.feeOrderId = feeOrderId;
                }

                public String getOrderNum() {
                    return orderNum;
                }

                public void setOrderNum(String orderNum) {
                    this.orderNum = orderNum;
                }

                public String getDriverId() {
                    return driverId;
                }

                public void setDriverId(String driverId) {
                    this.driverId = driverId;
                }

                public String getVehicleId() {
                    return vehicleId;
                }

                public void setVehicleId(String vehicleId) {
                    this.vehicleId = vehicleId;
                }

                public String getVehicleNum() {
                    return vehicleNum;
                }

                public void setVehicleNum(String vehicleNum) {
                    this.vehicleNum = vehicleNum;
                }

                public String getPlatSource() {
                    return platSource;
                }

                public void setPlatSource(String platSource) {
                    this.platSource = platSource;
                }

                public String getPlatSourceName() {
                    return platSourceName;
                }

                public void setPlatSourceName(String platSourceName) {
                    this.platSourceName = platSourceName;
                }

                public String getCostAmount() {
                    return costAmount;
                }

                public void setCostAmount(String costAmount) {
                    this.costAmount = costAmount;
                }

                public String getCostName() {
                    return costName;
                }

                public void setCostName(String costName) {
                    this.costName = costName;
                }

                public String getCostMonth() {
                    return costMonth;
                }

                public void setCostMonth(String costMonth) {
                    this.costMonth = costMonth;
                }

                public String getPayedNum() {
                    return payedNum;
                }

                public void setPayedNum(String payedNum) {
                    this.payedNum = payedNum;
                }

                public String getPayedStatus() {
                    return payedStatus;
                }

                public void setPayedStatus(String payedStatus) {
                    this.payedStatus = payedStatus;
                }

                public String getDistributionName() {
                    return distributionName;
                }

                public void setDistributionName(String distributionName) {
                    this.distributionName = distributionName;
                }

                public String getPayedBy() {
                    return payedBy;
                }

                public void setPayedBy(String payedBy) {
                    this.payedBy = payedBy;
                }

                public String getPayedName() {
                    return payedName;
                }

                public void setPayedName(String payedName) {
                    this.payedName = payedName;
                }

                public String getPayedTime() {
                    return payedTime;
                }

                public void setPayedTime(String payedTime) {
                    this.payedTime = payedTime;
                }

                /**
                 * Returns whatever string was last set, or null; the result is not interpreted
                 * anywhere in this class.
                 */
                public String getPayedResult() {
                    return payedResult;
                }

                public void setPayedResult(String payedResult) {
                    this.payedResult = payedResult;
                }
            }
        }
    }
}
