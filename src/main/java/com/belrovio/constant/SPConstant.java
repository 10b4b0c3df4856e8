/*
 * Keys for values kept through SPUtils, each string equal to its constant's name, so a key cannot
 * be confused with another.
 */
package com.belrovio.constant;

public interface SPConstant {
    //1-登录、退出
    String USER_MOBILE="USER_MOBILE";
    String DRIVER_MOBILE="DRIVER_MOBILE";
    String USER_TYPE="USER_TYPE";
    /**
     * MyEchatUtils sends this stored value as the "uid" in chat metadata.
     */
    String LOGIN_ID="LOGIN_ID";
    /**
     * MyEchatUtils passes this stored value as the user id for both chat login and chat logout.
     */
    String LOGIN_NAME="LOGIN_NAME";
    String DRIVER_NAME="DRIVER_NAME";
    String USER_ID="USER_ID";
    //版本标识
    String itmAgmFlag="itmAgmFlag";
    //关注功能
    String ifConcern="ifConcern";
    //版本标识 电子存单
    String catalogFlag="catalogFlag";
    //版本标识 APP是否需要隐私声明标识
    String PRIVACYPOLICYFLAG="PRIVACYPOLICYFLAG";
    //版本标识 APP是否是平安云版
    String PINGANFLAG="PINGANFLAG";
    String YUNTUANTUANFLAG="YUNTUANTUANFLAG";
    //登录密码
    String PASSWORD="PASSWORD";

    //9-数据缓存开关
     String DATA_CACHE_TOGGLE="DATA_CACHE_TOGGLE";
    //9-网络货运开关
     String NET_FREIGHT_TOGGLE="NET_FREIGHT_TOGGLE";

    //2-协议版本号更改，登录界面协议弹窗开关
    String IS_XIEYI_CHANGE="IS_XIEYI_CHANGE";

    String IS_SIGNED="IS_SIGNED";

    //6-排单状态
    String PAIDANSTATUS="PAIDANSTATUS";

    //6-老带新特殊车型开关
     String IfSpecial="IfSpecial";
     String PollingSec="PollingSec";
     String PollingSecGPS="PollingSecGPS";
    //待装货（现在叫系统货源）装车验证开关
    String IF_ADMIN="IF_ADMIN";
    //托运单id
    String DELIVERY_ID="DELIVERY_ID";
    String OIL_USER_ID="OIL_USER_ID";
    //常用问题的数据
    String COMMON_QUESTION="COMMON_QUESTION";
    String ossDomain="ossDomain";
}
