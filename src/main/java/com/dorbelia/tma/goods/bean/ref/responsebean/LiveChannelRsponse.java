/*
 * Read-only holder whose payload is one DataBean: a direct-channel record, a list of channel
 * entries, and several string flags and messages. Nothing here assigns any field, so every getter
 * returns the Java default (null for objects) until the object is filled from outside. Each getter
 * hands back the stored reference itself rather than a copy.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of lifeVerification/getLiveInfo.
 */
public class LiveChannelRsponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private DirectChannelInfoBean directChannelInfo;
        /**
         * directFlag, ifCanAuth and liveResultFlag are Strings, so compare them with equals; a
         * missing value reads as null, and calling equals on it directly throws
         * NullPointerException.
         */
        private String directFlag;
        private String ifCanAuth;
        private String liveAuthPrompt;
        /**
         * Null rather than empty when the payload omits it, so check for null before iterating.
         */
        private List<DataBean.LiveChannelList> liveChannelList;
        private String liveResultFlag;
        private String msg;

        public DirectChannelInfoBean getDirectChannelInfo() {
            return directChannelInfo;
        }

        public String getDirectFlag() {
            return directFlag;
        }

        public String getIfCanAuth() {
            return ifCanAuth;
        }

        public String getLiveAuthPrompt() {
            return liveAuthPrompt;
        }

        public List<DataBean.LiveChannelList> getLiveChannelList() {
            return liveChannelList;
        }

        public String getLiveResultFlag() {
            return liveResultFlag;
        }

        public String getMsg() {
            return msg;
        }

        public static class LiveChannelList {

            private String channelCode;
            private String liveCode;
            private String sysCompanyId;
            private String channelName;
            private String resultFlag;
            private String livePayFlag;

            public String getChannelCode() {
                return channelCode;
            }

            public String getLiveCode() {
                return liveCode;
            }

            public String getSysCompanyId() {
                return sysCompanyId;
            }

            public String getChannelName() {
                return channelName;
            }

            public String getResultFlag() {
                return resultFlag;
            }

            public String getLivePayFlag() {
                return livePayFlag;
            }
        }

        /**
         * Carries the same channelCode, liveCode and sysCompanyId trio that each LiveChannelList
         * entry has, but without the name, result flag or pay flag.
         */
        public static class DirectChannelInfoBean {

            private String channelCode;
            private String liveCode;
            private String sysCompanyId;

            public String getChannelCode() {
                return channelCode;
            }

            public String getLiveCode() {
                return liveCode;
            }

            public String getSysCompanyId() {
                return sysCompanyId;
            }
        }
    }
}
