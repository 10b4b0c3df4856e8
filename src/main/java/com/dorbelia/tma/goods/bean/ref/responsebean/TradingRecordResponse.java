/*
 * Models a paged list of trade records nested three levels deep: data, then
 * socialPayResultAppVoPage, then its content list and last flag. A reader walks
 * getData().getSocialPayResultAppVoPage().getContent(), and any step can be null when that level
 * was never set. Each record holds route plates, fee and trade types, amount, time, business
 * number and type, publish number, receiver, paid status and a bill id.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/finance/socialRequestFinance/queryByApp.
 */
public class TradingRecordResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private SocialPayResultAppVoPageBean socialPayResultAppVoPage;

        public SocialPayResultAppVoPageBean getSocialPayResultAppVoPage() {
            return socialPayResultAppVoPage;
        }

        public static class SocialPayResultAppVoPageBean {

            private List<ContentBean> content;
            /**
             * A Boolean, not a boolean: it can be null, and writing if (page.getLast()) then
             * throws NullPointerException on unboxing, so compare with Boolean.TRUE.equals
             * instead.
             */
            private Boolean last;

            public List<ContentBean> getContent() {
                return content;
            }

            public Boolean getLast() {
                return last;
            }

            public static class ContentBean {

                private String startPlate;
                private String endPlate;
                private String feeType;
                private String tradeType;
                /**
                 * The amount is text; parse it before summing or sorting records.
                 */
                private String amount;
                /**
                 * A long with no unit or epoch stated here; a value never set reads as 0.
                 */
                private long tradeTime;
                private String businessNumberType;
                private String businessNumber;
                private String publishNum;
                private String receiver;
                private String payedStatus;
                private String socialBillDId;

                public String getStartPlate() {
                    return startPlate;
                }

                public String getEndPlate() {
                    return endPlate;
                }

                public String getFeeType() {
                    return feeType;
                }

                public String getTradeType() {
                    return tradeType;
                }

                public String getAmount() {
                    return amount;
                }

                public long getTradeTime() {
                    return tradeTime;
                }

                public String getBusinessNumberType() {
                    return businessNumberType;
                }

                public String getBusinessNumber() {
                    return businessNumber;
                }

                public String getPublishNum() {
                    return publishNum;
                }

                public String getReceiver() {
                    return receiver;
                }

                public String getPayedStatus() {
                    return payedStatus;
                }

                public String getSocialBillDId() {
                    return socialBillDId;
                }
            }
        }
    }
}
