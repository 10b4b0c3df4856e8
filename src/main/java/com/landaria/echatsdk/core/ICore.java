package com.landaria.echatsdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.landaria.echatsdk.core.model.ChatParamConfig;
import com.landaria.echatsdk.core.model.ExtraParamConfig;
import com.landaria.echatsdk.core.model.VisEvt;

/**
 * 在线客服SDK接口
 */
public interface ICore {
    /**
     * 初始化SDK参数
     * @param echatAppId appId
     * @param echatAppSecret appSecret
     * @param echatToken Token
     * @param echatSiteId SiteId
     * @param platformCompanyId companyId
     */
    void initSDKParams(String echatAppId, String echatAppSecret, String echatToken, String echatSiteId, Long platformCompanyId);

    /**
     * 获取版本号
     *
     * @return 版本号
     */
    String getVersion();

    /**
     * 获取Host地址
     *
     * @return Host路径
     */
    String getHostUrl();

    /**
     * 清理sdk内部生成的图片
     *
     * @return 成功失败
     */
    boolean clearInternalImages();

    /**
     * 获取sdk内部生成的图片的大小
     *
     * @return 内部生成的图片的大小
     */
    Long getInternalImagesSize();

    /**
     * 清理sdk内部生成的视频文件
     *
     * @return 成功失败
     */
    boolean clearInternalVideos();

    /**
     * 获取sdk内部生成的视频文件的大小
     *
     * @return sdk内部生成的视频文件的大小
     */
    Long getInternalVideosSize();

    /**
     * Single result callback shared by most async calls: result is success or failure, and info
     * carries any detail.
     */
    interface StatusCallback {
        /**
         * 回调状态信息
         *
         * @param result 结果成功或失败
         * @param info   信息
         */
        void onStatus(boolean result, String info);
    }

    /**
     * 自定义推送信息设置
     *
     * @param pushInfo 推送信息
     */
    void setPushInfo(String pushInfo);

    /**
     * 用户登录接口
     *
     * @param uid      用户的唯一标识
     * @param key      用户metaData
     * @param callback 回调
     */
    void userLogin(String uid, String key, StatusCallback callback);

    /**
     * 用户退出接口
     *
     * @param uid      用户的唯一标识
     * @param callback 回调
     */
    void userLogout(String uid, StatusCallback callback);

    /**
     * 更新meta data
     *
     * @param uid      客户的唯一ID
     * @param metaData 客户的扩展字段信息
     * @param callback 结果回调
     */
    void updateMetaData(String uid, String metaData, StatusCallback callback);

    /**
     * 返回是否为登录态
     *
     * @param uid      用户的唯一标识
     * @param callback 回调
     */
    void isLogin(String uid, StatusCallback callback);

    /**
     * 退出连接，用来关闭
     *
     * @param callback 回调
     */
    void closeConnection(StatusCallback callback);

    /**
     * 关闭所有会话
     */
    void closeAllChats(String metaData, StatusCallback callback);

    /**
     * 旧登录态转变新的登录态
     *
     * @param uid  用户id
     * @param metaData  用户metaData
     * @param callback 回调
     */
    void anonymous2Vip(String uid, String metaData, StatusCallback callback);

    /**
     * 获取文件上传所需信息
     *
     * @param fileType      上传文件的类型
     * @param voiceDuration 语音时长
     */
    String getFileUploadInfo(Integer fileType, Integer voiceDuration);

    /**
     * 重新绑定
     *
     * @param pushInfo           绑定信息
     * @param callback           回调
     */
    void remoteBind(String pushInfo, StatusCallback callback);

    /**
     * 发送自定义事件
     *
     * @param visEvt event
     */
    void sendVisEvt(Long companyId, VisEvt visEvt, StatusCallback callback);

    /**
     * 发送文本消息
     *
     * @param text 文本内容
     */
    void sendTextMessage(Long companyId, String text, StatusCallback callback);

    /**
     * 用户登出回调
     */
    interface OnUserStatusChangedListener {
        /**
         * @param uid             唯一Uid
         * @param metaData        用户自定义信息
         * @param logoutMsg       附加信息
         */
        void logout(String uid, String metaData, String logoutMsg);
    }

    /**
     * 注册一个用户状态监听器
     *
     * @param listener  回调接口
     */
    void registerUserChangeStatus(OnUserStatusChangedListener listener);

    /**
     * 注销一个监听器
     *
     * @param listener 监听器
     */
    void unregisterUserChangeStatus(OnUserStatusChangedListener listener);

    /**
     * EChatSDK.preload calls this with the caller's Activity.
     */
    void startCoreService(Activity attachActivity);

    /**
     * @param routeTag 前往技能组的标签
     * @param callback 回调
     */
    void gotoOtherRouteChat(String routeTag, StatusCallback callback);

    /**
     * Boxed Long, so this may be null where the primitive current-company getter cannot be.
     */
    Long getPlatformCompanyId();

    /**
     * @param platformCompanyId 平台的CompanyId
     */
    void setPlatformCompanyId(Long platformCompanyId);

    /**
     * @param url URL
     */
    void setHost(String url);

    int getAllUnreadCount();

    /**
     * Takes a primitive long, so callers cannot pass null here as they can to the Long overloads.
     */
    int getUnreadCount(long companyId);

    void disableDefaultNotification(boolean disable);

    long getCurrentCompanyId();

    void setCurrentCompanyId(long companyId);

    /**
     * Returns an int, unlike the boolean debug flags that follow.
     */
    int isHttpBodyDebug();

    boolean isCometdDebug();

    boolean isHttpDebug();

    boolean isConnectDebug();

    /**
     * 设置语言
     *
     * @param lan 语言
     */
    void setLan(String lan);

    /**
     * 清理所有缓存数据
     */
    void clearAll();

    /**
     * Returning false marks the value as rejected, and EChatSDK.setOrientation then throws
     * IllegalArgumentException.
     */
    boolean setOrientation(int orientation);

    /**
     * 设置JS是否已连接
     * @param connected 连接状态
     */
    void setJSConnected(boolean connected);

    /**
     * The flag behind this getter is set through setJSConnected.
     */
    boolean isJSConnected();

    void setNonNotificationVibrate(boolean vibrate);

    boolean isHideStaticNotification();

    void periodPullInformation(boolean periodInformation);

    void openBox(Context context, Bundle bundle);

    void openChat(Context attachActivity, ChatParamConfig chatParamConfig, ExtraParamConfig extraParamConfig);

    void openChat(Context attachActivity, Long companyId, ChatParamConfig chatParamConfig, ExtraParamConfig extraParamConfig);

}
