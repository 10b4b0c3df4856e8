/*
 * Base for all messages: holds a nullable Long timestamp, defines receive type constants as
 * distinct powers of two, and converts to and from JSON through GsonUtils.
 */
package com.landaria.echatsdk.connect.model;

import android.text.TextUtils;

import com.landaria.echatsdk.core.utils.GsonUtils;

/**
 * 所有消息的基类
 */
public abstract class BaseMessage implements Model {

    /**
     * 接收消息类型：
     * 远程结束类型的消息
     */
    public static final int REMOTE_OVER_MSG_TYPE = 1;

    /**
     * 接收消息类型：
     * 配置信息
     */
    public static final int CONFIG_MSG_TYPE = 2;

    /**
     * 接收消息类型：
     * 聊天消息
     */
    public static final int CHAT_MSG_TYPE = 4;

    /**
     * 接收消息类型：
     * 展示类的通知
     */
    public static final int SHOW_MSG_TYPE = 8;

    /**
     * 接收消息类型：
     * 本地通知的消息
     */
    public static final int LOCAL_PUSH_TYPE = 16;


    /**
     * 消息的时间戳
     */
    public Long tm;


    public Long getTm() {
        return tm;
    }

    public void setTm(Long tm) {
        this.tm = tm;
    }

    @Override
    public String toJSONString() {
        return GsonUtils.toJson(this);
    }

    public static <T extends BaseMessage> T parseObject(String json, Class<T> type) {
        // Null or empty input returns null without reaching Gson; otherwise the result is an
        // instance of the requested subtype.
        return TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, type);
    }
}
