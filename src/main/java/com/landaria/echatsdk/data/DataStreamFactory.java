/*
 * Chooses the handler object for each incoming message, keyed first on the mt code and then on the
 * method code. getDataStream compares mt against nineteen string constants in a fixed order. Only
 * when none of them matches does it compare method against the 152 and 154 codes. Anything else
 * gets FinalDataStreamLogger. Every call builds a new handler instance, so no state is shared
 * between messages through this factory. getDataStreamCallback separately supplies a
 * SendResultHandler for callbacks.
 */
package com.landaria.echatsdk.data;

import com.landaria.echatsdk.connect.IDataStream;
import com.landaria.echatsdk.connect.IDataStreamFactory;
import com.landaria.echatsdk.sdk.pro.EndConnectionStream;
import com.landaria.echatsdk.sdk.pro.SdkVersionMessageHandler;
import com.landaria.echatsdk.sdk.pro.ChatStartHandler;
import com.landaria.echatsdk.sdk.pro.ChatStopHandler;
import com.landaria.echatsdk.sdk.pro.NoSave152MessageHandler;
import com.landaria.echatsdk.sdk.pro.ChatStatusHandler;
import com.landaria.echatsdk.sdk.pro.NoSave154MessageHandler;
import com.landaria.echatsdk.sdk.pro.FileIdentityMessageHandler;
import com.landaria.echatsdk.sdk.pro.RemoveOldMessageHandler;
import com.landaria.echatsdk.sdk.pro.CompanyUpdateHandler;
import com.landaria.echatsdk.sdk.pro.ChatStatusMt677Handler;
import com.landaria.echatsdk.sdk.pro.ChatStatusMt687Handler;
import com.landaria.echatsdk.sdk.pro.StaffInfoMt689Handler;
import com.landaria.echatsdk.sdk.pro.FinalDataStreamLogger;
import com.landaria.echatsdk.sdk.pro.ChatStatusMessageHandler;
import com.landaria.echatsdk.sdk.pro.UnreadListMessageListener;
import com.landaria.echatsdk.sdk.pro.SendResultHandler;
import com.landaria.echatsdk.sdk.pro.Mt694MessageListener;
import com.landaria.echatsdk.sdk.pro.WaitStartMessageHandler;
import com.landaria.echatsdk.sdk.pro.ImageUploadSuccessHandler;
import com.landaria.echatsdk.sdk.pro.VideoUploadSuccessStream;
import com.landaria.echatsdk.sdk.pro.HandshakeMessageHandler;
import com.landaria.echatsdk.sdk.pro.AnonymousVisitorMergeHandler;

/**
 * The constants are message codes kept as strings and compared with equals, so "0600" or " 600"
 * would not match "600".
 */
public class DataStreamFactory implements IDataStreamFactory {


    //握手包
    public static final String HANDSHAKEN = "600";

    //开始对话
    public static final String CHAT_START = "604";

    //结束对话
    public static final String CHAT_END = "605";

    //获取等待队列信息
    public static final String CHAT_WAIT = "648";

    //配置更新
    public static final String CHAT_STYLE_CONFIG = "649";

    //即时状态上报
    public static final String CHAT_STATUS = "690";

    //未读消息列表
    public static final String UNREAD_LIST = "693";

    //传入客服信息
    public static final String STAFF_INFO = "689";

    //脱离会话，机器人对话开始
    public static final String REBOT_CHAT_START = "687";

    /**
     * Code 677, routed to ChatStatusMt677Handler.
     */
    public static final String LEAVE_CHAT_START = "677";

    //传入的消息
    public static final String CHAT_610 = "610";

    //获取访客信息
    public static final String ET152_GET_INFO = "152";

    //保持连接
    public static final String ET154_KEEP_CONNECTION = "154";

    //发送图片
    public static final String ET161_SEND_IMAGE = "161";

    //发送视频
    public static final String ET162_SEND_VIDEO = "162";

    //发送语音
    public static final String ET163_SEND_VOICE = "163";

    //发送文件
    public static final String ET164_SEND_FILE = "164";

    //多轮会话结束上报
    public static final String MT152_OVER_CALLBACK = "694";

    //等待队列静默时间到， 重建会话
    public static final String WAIT_START = "697";

    //匿名升级后回调得到新的常客id
    public static final String ANONYMOUS_TO_VIP_UPDATE_CALLBACK = "923";

    //上传图片内容识别
    public static final String IMAGE_UPLOAD_SUCCEED_MSG = "865";

    //上传视频内容识别
    public static final String VIDEO_UPLOAD_SUCCEED_MSG = "866";

    //会话文件下载
    public static final String FILE_DOWNLOAD_MSG = "642";

    //可强行结束一个连接
    public static final String END_CONNECTION = "10009";

    //强制进行H5刷新
    public static final String FORCE_UPDATE_H5 = "11002";

    /**
     * Because String.equals(null) is false, a null mt skips every mt check and a null method skips
     * the method checks, so a message with neither ends up in FinalDataStreamLogger.
     */
    @Override
    public IDataStream getDataStream(String method, String mt) {
        if (HANDSHAKEN.equals(mt)) {
            return new HandshakeMessageHandler();
        }
        if (CHAT_START.equals(mt)) {
            return new ChatStartHandler();
        }
        if (CHAT_END.equals(mt)) {
            return new ChatStopHandler();
        }
        // Code 610, the incoming message, goes to ChatStatusHandler.
        if (CHAT_610.equals(mt)) {
            return new ChatStatusHandler();
        }
        if (CHAT_WAIT.equals(mt)) {
            return new RemoveOldMessageHandler();
        }
        if (CHAT_STYLE_CONFIG.equals(mt)) {
            return new CompanyUpdateHandler();
        }
        if (LEAVE_CHAT_START.equals(mt)) {
            return new ChatStatusMt677Handler();
        }
        if (REBOT_CHAT_START.equals(mt)) {
            return new ChatStatusMt687Handler();
        }
        if (STAFF_INFO.equals(mt)) {
            return new StaffInfoMt689Handler();
        }
        if (CHAT_STATUS.equals(mt)) {
            return new ChatStatusMessageHandler();
        }
        if (UNREAD_LIST.equals(mt)) {
            return new UnreadListMessageListener();
        }
        // The value 694 is compared with mt, not with method, so it never collides with the method
        // code ET152_GET_INFO despite the name.
        if (MT152_OVER_CALLBACK.equals(mt)) {
            return new Mt694MessageListener();
        }
        if (WAIT_START.equals(mt)) {
            return new WaitStartMessageHandler();
        }
        if (ANONYMOUS_TO_VIP_UPDATE_CALLBACK.equals(mt)) {
            return new AnonymousVisitorMergeHandler();
        }
        if (IMAGE_UPLOAD_SUCCEED_MSG.equals(mt)) {
            return new ImageUploadSuccessHandler();
        }
        if (VIDEO_UPLOAD_SUCCEED_MSG.equals(mt)) {
            return new VideoUploadSuccessStream();
        }
        if (FILE_DOWNLOAD_MSG.equals(mt)) {
            return new FileIdentityMessageHandler();
        }
        if (END_CONNECTION.equals(mt)) {
            return new EndConnectionStream();
        }
        if (FORCE_UPDATE_H5.equals(mt)) {
            return new SdkVersionMessageHandler();
        }
        // Method checks run only after every mt check has failed, so a message with mt 600 and
        // method 152 still gets HandshakeMessageHandler.
        if (ET152_GET_INFO.equals(method)) {
            return new NoSave152MessageHandler();
        }
        if (ET154_KEEP_CONNECTION.equals(method)) {
            return new NoSave154MessageHandler();
        }

        // Fallback for any code combination not listed above.
        return new FinalDataStreamLogger();
    }


    /**
     * A fresh SendResultHandler is returned on each call.
     */
    @Override
    public IDataStream getDataStreamCallback() {
        return new SendResultHandler();
    }

    @Override
    public String getVersion() {
        // Fixed version string that this factory reports through the IDataStreamFactory interface.
        return "1.0.0.0";
    }
}
