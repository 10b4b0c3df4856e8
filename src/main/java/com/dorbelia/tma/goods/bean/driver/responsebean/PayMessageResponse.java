/*
 * Carries a payment detail reply made of one nested object with merchant and product names, a
 * number and two prices. Every field is a string and can only be read, since the class has no
 * setters.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of trade/consumeInfo/.
 */
public class PayMessageResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String merchantName;
        private String number;
        private String productName;
        /**
         * Both prices stay strings, so any arithmetic or formatting needs parsing by the caller,
         * and that parsing fails on null or non-numeric text.
         */
        private String totalPrice;
        private String unitPrice;

        public String getMerchantName() {
            return merchantName;
        }

        public String getNumber() {
            return number;
        }

        public String getProductName() {
            return productName;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getUnitPrice() {
            return unitPrice;
        }
    }
}
