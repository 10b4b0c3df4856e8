/*
 * Models one page of fuel purchase records. The base response wraps a DataBean that carries paging
 * values (first and last flags, counts, page size and index, sort) and a content list of
 * ContentBean rows. Each row describes one purchase: its merchant, product, prices, points and
 * times. Nothing here computes; every accessor only stores or returns a field.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

public class OilRecordResposeBean extends BaseResposeBean {

    /**
     * Null until setData stores a value, so callers must check it before reading any page data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Typed as AllBean, which declares no fields, so this object carries no readable values.
         */
        private AllBean all;
        /**
         * last and first are primitives that read false until set, so an unset page looks like
         * neither the first nor the last page.
         */
        private boolean last;
        /**
         * Counts and the page index are kept as Strings. Callers must parse them before doing
         * arithmetic and must handle null or non-numeric text.
         */
        private String totalPages;
        private String totalElements;
        private String numberOfElements;
        /**
         * Typed as Object, so any assigned value is kept as-is, and callers must cast or inspect
         * it themselves.
         */
        private Object sort;
        private boolean first;
        private String size;
        private String number;
        /**
         * Rows of this page. It is null until setContent is called, and getContent returns the
         * stored list itself, not a copy.
         */
        private List<ContentBean> content;

        public void setAll(AllBean all) {
            this.all = all;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        public void setTotalPages(String totalPages) {
            this.totalPages = totalPages;
        }

        public void setTotalElements(String totalElements) {
            this.totalElements = totalElements;
        }

        public void setNumberOfElements(String numberOfElements) {
            this.numberOfElements = numberOfElements;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public AllBean getAll() {
            return all;
        }

        public boolean isLast() {
            return last;
        }

        public String getTotalPages() {
            return totalPages;
        }

        public String getTotalElements() {
            return totalElements;
        }

        public String getNumberOfElements() {
            return numberOfElements;
        }

        public Object getSort() {
            return sort;
        }

        public boolean isFirst() {
            return first;
        }

        public String getSize() {
            return size;
        }

        public String getNumber() {
            return number;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * Declares no members, so an instance holds no data.
         */
        public static class AllBean {
        }

        /**
         * One purchase row. Prices, points and quantity are Strings, so any sum or comparison
         * needs parsing first. The two times are primitive longs that read 0 when never set.
         */
        public static class ContentBean {

            private long createTime;
            private String detailSource;
            /**
             * This number belongs to the row and is separate from the page index held in
             * DataBean.number.
             */
            private String number;
            private String productTypeName;
            private String thirdRefuelImgUrl;
            private String unitPrice;
            private String userName;
            private long scanTime;
            private String merchantName;
            private String businessKey;
            private String totalPrice;
            private String id;
            private String userId;
            private String points;
            private String totalPoints;
            private String payType;
            /**
             * consumeIdentify, thirdRefuelImgUrl, productTypeName and payType have getters but no
             * setters in this class. Other code can read them but cannot assign them through a
             * method.
             */
            private String consumeIdentify;

            public String getConsumeIdentify() {
                return consumeIdentify;
            }

            public String getThirdRefuelImgUrl() {
                return thirdRefuelImgUrl;
            }

            public String getProductTypeName() {
                return productTypeName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setPoints(String points) {
                this.points = points;
            }

            public void setTotalPoints(String totalPoints) {
                this.totalPoints = totalPoints;
            }

            public void setDetailSource(String detailSource) {
                this.detailSource = detailSource;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setBusinessKey(String businessKey) {
                this.businessKey = businessKey;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public void setScanTime(long scanTime) {
                this.scanTime = scanTime;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getPoints() {
                return points;
            }

            public String getTotalPoints() {
                return totalPoints;
            }

            public String getDetailSource() {
                return detailSource;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getBusinessKey() {
                return businessKey;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public String getNumber() {
                return number;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public long getScanTime() {
                return scanTime;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getUserName() {
                return userName;
            }

            public String getPayType() {
                return payType;
            }
        }
    }
}
