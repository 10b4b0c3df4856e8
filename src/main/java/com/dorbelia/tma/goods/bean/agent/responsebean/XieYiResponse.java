/*
 * Response whose DataBean holds a list of ContentBean rows, one per agreement between a broker and
 * a driver. Each row carries the two parties' ids and names, an apply type, three dates held as
 * long, two privilege strings, a type description, the signing status string and a boolean check
 * flag. Rows implement MultiItemEntity, so a multi-type list adapter can ask each row for its item
 * type, which getItemType derives from the status string.
 */
package com.dorbelia.tma.goods.bean.agent.responsebean;

import com.belrovio.basebean.BaseResposeBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class XieYiResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean implements MultiItemEntity {

            /**
             * check is the only boolean here; it starts false and changes only through setCheck.
             */
            private boolean check;
            /**
             * brokerId and driverId have getters only; nothing in this class writes them, so they
             * keep whatever values the object was given when it was built.
             */
            private String brokerId;
            private String driverId;
            private String brokerName;
            private String driverName;
            private String itmAgmApplyType;
            /**
             * agmDate, agmSttDate and agmRmvDate are primitive longs, so a row without one reads
             * 0, not null, and 0 is what an absent date looks like.
             */
            private long agmDate;
            /**
             * The two privilege fields are Strings, and no values are checked here.
             */
            private String brokerAgreeAcceptPrivilege;
            private String brokerRejectAcceptPrivilege;
            private long agmSttDate;
            private String agmTypeDesc;
            private long agmRmvDate;
            /** Signing status: 0 unsigned, 1 signed, 2 awaiting confirmation, 3 terminated, -1 refused. */
            private String itmAgmFlag;

            public String getBrokerId() {
                return brokerId;
            }

            public String getDriverId() {
                return driverId;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getBrokerName() {
                return brokerName;
            }

            public void setBrokerName(String brokerName) {
                this.brokerName = brokerName;
            }

            public String getDriverName() {
                return driverName;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public String getItmAgmApplyType() {
                return itmAgmApplyType;
            }

            public void setItmAgmApplyType(String itmAgmApplyType) {
                this.itmAgmApplyType = itmAgmApplyType;
            }

            public long getAgmDate() {
                return agmDate;
            }

            public void setAgmDate(long agmDate) {
                this.agmDate = agmDate;
            }

            public String getBrokerAgreeAcceptPrivilege() {
                return brokerAgreeAcceptPrivilege;
            }

            public void setBrokerAgreeAcceptPrivilege(String brokerAgreeAcceptPrivilege) {
                this.brokerAgreeAcceptPrivilege = brokerAgreeAcceptPrivilege;
            }

            public String getBrokerRejectAcceptPrivilege() {
                return brokerRejectAcceptPrivilege;
            }

            public void setBrokerRejectAcceptPrivilege(String brokerRejectAcceptPrivilege) {
                this.brokerRejectAcceptPrivilege = brokerRejectAcceptPrivilege;
            }

            public long getAgmSttDate() {
                return agmSttDate;
            }

            public void setAgmSttDate(long agmSttDate) {
                this.agmSttDate = agmSttDate;
            }

            public String getAgmTypeDesc() {
                return agmTypeDesc;
            }

            public void setAgmTypeDesc(String agmTypeDesc) {
                this.agmTypeDesc = agmTypeDesc;
            }

            public long getAgmRmvDate() {
                return agmRmvDate;
            }

            public void setAgmRmvDate(long agmRmvDate) {
                this.agmRmvDate = agmRmvDate;
            }

            public String getItmAgmFlag() {
                return itmAgmFlag;
            }

            /**
             * Setting itmAgmFlag also changes what getItemType returns, so a row's type follows
             * its status.
             */
            public void setItmAgmFlag(String itmAgmFlag) {
                this.itmAgmFlag = itmAgmFlag;
            }

            /**
             * The row type is the signing status, so XieYi_Adapter picks the layout registered for it.
             */
            @Override
            public int getItemType() {
                // A null status maps to 0, the same type as status "0"; "2" gives 2 and "-1" gives
                // -1. A non-numeric value such as "x" makes parseInt throw NumberFormatException
                // whenever the type is asked for.
                return itmAgmFlag == null ? 0 : Integer.parseInt(itmAgmFlag);
            }
        }
    }
}
