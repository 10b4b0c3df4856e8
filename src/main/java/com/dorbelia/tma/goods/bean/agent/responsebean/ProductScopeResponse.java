/*
 * Response holding three option lists under one DataBean: distance choices, product types and
 * brands. Distance entries pair a display name with a String value and an int defaultStatus, and
 * brands carry a name and an id. Product types form a two-level tree: each top-level entry has
 * only a productType label and a children list, and only the children carry an id and a
 * defaultStatus. A caller walks from data to one of the lists, and for types on to the children,
 * checking for null at each step because nothing here fills in defaults.
 */
package com.dorbelia.tma.goods.bean.agent.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

public class ProductScopeResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The three lists are independent; nothing ties a distance to a type or brand, and any of
         * them is null if never set.
         */
        private List<ProductDistanceInfoListBean> productDistanceInfoList;
        private List<ProductTypeInfoListBean> productTypeInfoList;
        private List<ProductBrandInfoListBean> productBrandInfoList;

        public List<ProductDistanceInfoListBean> getProductDistanceInfoList() {
            return productDistanceInfoList;
        }

        public void setProductDistanceInfoList(List<ProductDistanceInfoListBean> productDistanceInfoList) {
            this.productDistanceInfoList = productDistanceInfoList;
        }

        public List<ProductTypeInfoListBean> getProductTypeInfoList() {
            return productTypeInfoList;
        }

        public void setProductTypeInfoList(List<ProductTypeInfoListBean> productTypeInfoList) {
            this.productTypeInfoList = productTypeInfoList;
        }

        public List<ProductBrandInfoListBean> getProductBrandInfoList() {
            return productBrandInfoList;
        }

        public void setProductBrandInfoList(List<ProductBrandInfoListBean> productBrandInfoList) {
            this.productBrandInfoList = productBrandInfoList;
        }

        /**
         * The nested classes are static, so each can be created on its own without an enclosing
         * DataBean instance.
         */
        public static class ProductBrandInfoListBean {

            private String brandName;
            private String id;

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        public static class ProductDistanceInfoListBean {

            private String distanceName;
            private String distanceValue;
            /**
             * defaultStatus is a primitive int, so an entry that never had it set reads 0; this
             * class does not say which value marks the default.
             */
            private int defaultStatus;

            public String getDistanceName() {
                return distanceName;
            }

            public void setDistanceName(String distanceName) {
                this.distanceName = distanceName;
            }

            public String getDistanceValue() {
                return distanceValue;
            }

            public void setDistanceValue(String distanceValue) {
                this.distanceValue = distanceValue;
            }

            public int getDefaultStatus() {
                return defaultStatus;
            }

            public void setDefaultStatus(int defaultStatus) {
                this.defaultStatus = defaultStatus;
            }
        }

        public static class ProductTypeInfoListBean {

            /**
             * A top-level type has no id of its own; code that needs an id for a chosen type must
             * take it from a ChildrenBean.
             */
            private List<ChildrenBean> children;
            private String productType;

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public static class ChildrenBean {

                /**
                 * A child's productType is a separate String from its parent's; nothing here keeps
                 * the two related.
                 */
                private String productType;
                /**
                 * As with the distance entries, an unset defaultStatus reads 0.
                 */
                private int defaultStatus;
                private String id;

                public String getProductType() {
                    return productType;
                }

                public void setProductType(String productType) {
                    this.productType = productType;
                }

                public int getDefaultStatus() {
                    return defaultStatus;
                }

                public void setDefaultStatus(int defaultStatus) {
                    this.defaultStatus = defaultStatus;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }
    }
}
