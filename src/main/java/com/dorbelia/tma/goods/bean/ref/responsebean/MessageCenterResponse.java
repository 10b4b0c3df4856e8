/*
 * Holds a page-shaped payload: a list of message records plus a boolean last, both inside
 * DataBean. No field is assigned here, so values stay at Java defaults until filled from outside.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of pro/user/message/l.
 */
public class MessageCenterResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.ContentBean> content;
        /**
         * Primitive boolean read through isLast, so a payload without it reads as false.
         */
        private boolean last;

        public List<DataBean.ContentBean> getContent() {
            return content;
        }

        public boolean isLast() {
            return last;
        }

        /**
         * Serializable so one record can be passed on with Java serialization; its fields are
         * Strings and a long, so adding a field of a non-serializable type would make serializing
         * it throw NotSerializableException.
         */
        public static class ContentBean implements Serializable {

            private String readFlag;
            private String colName;
            /**
             * A long, so an absent createdTime reads as 0 rather than null.
             */
            private long createdTime;
            private String colContent;
            private String gtMesId;

            public String getReadFlag() {
                return readFlag;
            }

            public String getColName() {
                return colName;
            }

            public long getCreatedTime() {
                return createdTime;
            }

            public String getColContent() {
                return colContent;
            }

            public String getGtMesId() {
                return gtMesId;
            }
        }
    }
}
