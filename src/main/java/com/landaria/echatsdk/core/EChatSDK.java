package com.landaria.echatsdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.landaria.echatsdk.core.interfaces.ImageBrowserLoader;
import com.landaria.echatsdk.core.interfaces.OpenUrlLoader;
import com.landaria.echatsdk.core.interfaces.VideoPlayerLoader;
import com.landaria.echatsdk.core.model.ChatParamConfig;
import com.landaria.echatsdk.core.model.ExtraParamConfig;
import com.landaria.echatsdk.core.model.VisEvt;
import com.landaria.echatsdk.core.utils.ReflectUtils;
import com.landaria.echatsdk.core.utils.Utils;

public class EChatSDK {

    private static volatile EChatSDK instance;
    /**
     * Static flags are independent of the singleton and can be set before init; update starts as
     * true.
     */
    private static boolean debug;
    private static boolean update = true;

    private static final String TAG = "EChat_Core";

    public static void setDebug(boolean debug) {
        EChatSDK.debug = debug;
    }

    public static boolean isDebug() {
        return EChatSDK.debug;
    }

    public static boolean isUpdate() {
        return update;
    }

    public static void setUpdate(boolean update) {
        EChatSDK.update = update;
    }

    /**
     * 初始化EChatSDK，companyId为平台公司id。
     * String appId：开发者ID
     * String appSecret：开发者密码
     * String token：应用TOKEN
     * String siteId：应用ID
     * Long companyId：客服中心ID
     * @param app Application
     */
    public static void init(Application app, String appId, String appSecret, String token, String siteId, Long companyId) {
        // Double-checked creation: only the first call builds the instance, so later calls ignore
        // their Application argument but still reach the parameter step below.
        if (EChatSDK.instance == null) {
            synchronized (EChatSDK.class) {
                if (EChatSDK.instance == null) {
                    // The constructor also assigns the static instance itself after Utils.init
                    // and bindReal run.
                    instance = new EChatSDK(app);
                }
            }
        }
        // 初始化SDK参数
        instance.core.initSDKParams(appId, appSecret, token, siteId, companyId);
    }

    private ICore core;
    private OpenUrlLoader openUrlLoader;
    private VideoPlayerLoader playerLoader;
    private ImageBrowserLoader browserLoader;

    private EChatSDK(Application application) {
        Utils.init(application);
        bindReal(application);
        instance = this;
    }

    private void bindReal(Application application) {
        // The binder is loaded by its fully qualified name and built with the Application, so
        // StaticCoreBinder must keep that name and package and a constructor that accepts it. The
        // result must implement ICoreFactoryBinder or the cast throws ClassCastException.
        ICoreFactoryBinder iCoreFactoryBinder = (ICoreFactoryBinder) ReflectUtils.reflect("com.landaria.echatsdk.core.StaticCoreBinder").newInstance(application).get();
        core = iCoreFactoryBinder.getCoreFactory();
        // getVersion is called on the core right away, so the binder must not return null here.
        Log.i(TAG, "Core version:" + core.getVersion());
    }

    /**
     * 获取EChatSDK实例
     *
     * @return EChatSDK
     */
    public static EChatSDK getInstance() {
        // Every instance method goes through getInstance or getCore, so any call before init
        // throws here rather than with a null pointer.
        if (instance == null) {
            throw new IllegalArgumentException("EChatSDK must be init");
        } else {
            return instance;
        }
    }

    /**
     * 获取ICore
     *
     * @return ICore
     */
    public ICore getCore() {
        return core;
    }

    /**
     * 清理sdk内部生成的图片
     *
     * @return 成功失败
     */
    public boolean clearInternalImages() {
        return getCore().clearInternalImages();
    }

    /**
     * 获取sdk内部生成的图片的大小
     *
     * @return 内部生成的图片的大小
     */
    public Long getInternalImagesSize() {
        return getCore().getInternalImagesSize();
    }

    /**
     * 清理sdk内部生成的视频文件
     *
     * @return 成功失败
     */
    public boolean clearInternalVideos() {
        return getCore().clearInternalVideos();
    }

    /**
     * 获取sdk内部生成的视频文件的大小
     *
     * @return sdk内部生成的视频文件的大小
     */
    public Long getInternalVideosSize() {
        return getCore().getInternalVideosSize();
    }

    /**
     * 打开URL
     *
     * @return OpenUrlLoader
     */
    public OpenUrlLoader getOpenUrlLoader() {
        // Returns null until setOpenUrlLoader is called; the loader fields are only stored here.
        return openUrlLoader;
    }

    /**
     * 设置OpenUrlLoader，用于打开URL。
     * @param openUrlLoader OpenUrlLoader
     */
    public void setOpenUrlLoader(OpenUrlLoader openUrlLoader) {
        this.openUrlLoader = openUrlLoader;
    }

    /**
     * 获取VideoPlayerLoader
     *
     * @return VideoPlayerLoader
     */
    public VideoPlayerLoader getPlayerLoader() {
        return playerLoader;
    }

    /**
     * 设置视频播放器，由开发者自行决定如何打开视频播放。
     * @param playerLoader VideoPlayerLoader
     */
    public void setVideoPlayerLoader(VideoPlayerLoader playerLoader) {
        this.playerLoader = playerLoader;
    }

    /**
     * 获取ImageBrowserLoader
     *
     * @return ImageBrowserLoader
     */
    public ImageBrowserLoader getBrowserLoader() {
        return browserLoader;
    }

    /**
     * 设置图片浏览器，由开发者自行实现并设置给SDK。
     * @param browserLoader ImageBrowserLoader
     */
    public void setImageBrowserLoader(ImageBrowserLoader browserLoader) {
        this.browserLoader = browserLoader;
    }

    /**
     * 推送设置，可通过该方法传入访客推送唯一标识。
     * @param pushInfo 推送信息
     */
    public void setPushInfo(String pushInfo) {
        getCore().setPushInfo(pushInfo);
    }

    /**
     * 登录
     *
     * @param uid      客户的唯一ID
     * @param metaData 访客信息的扩展字段数据
     * @param callback 返回
     */
    public void userLogin(String uid, String metaData, ICore.StatusCallback callback) {
        getCore().userLogin(uid,
                metaData, callback);
    }

    /**
     * 退出登录
     *
     * @param uid      唯一ID
     * @param callback 回调
     */
    public void userLogout(String uid, ICore.StatusCallback callback) {
        getCore().userLogout(uid, callback);
    }

    /**
     * 更新meta data
     *
     * @param uid      客户的唯一ID
     * @param metaData 访客信息的扩展字段数据
     * @param callback 结果回调
     */
    public void updateMetaData(String uid, String metaData, ICore.StatusCallback callback) {
        getCore().updateMetaData(uid, metaData, callback);
    }


    /**
     * 判断是否已经登录
     *
     * @param uid      判断该UID是否登录
     * @param callback 返回是否登录
     */
    public void isLogin(String uid, ICore.StatusCallback callback) {
        getCore().isLogin(uid, callback);
    }

    /**
     * 退出连接，用来关闭
     *
     * @param callback 回调
     */
    public void cloeConnection(ICore.StatusCallback callback) {
        // Forwards to ICore.closeConnection.
        getCore().closeConnection(callback);
    }

    /**
     * 关闭所有chat
     *
     * @param callback 回调
     */
    public void closeAllChats(ICore.StatusCallback callback) {
        // Passes a null metaData, which the core must accept.
        closeAllChats(null, callback);
    }

    /**
     * 关闭所有chat
     *
     * @param metaData 用户metaData，可不填
     * @param callback 回调
     */
    public void closeAllChats(String metaData, ICore.StatusCallback callback) {
        getCore().closeAllChats(metaData, callback);
    }

    /**
     * 切换身份
     *
     * @param uid  对应一个唯一用户id
     * @param metaData  对应用户id的metaData
     * @param callback 回调
     */
    public void anonymousToVip(String uid, String metaData, ICore.StatusCallback callback) {
        getCore().anonymous2Vip(uid, metaData, callback);
    }

    /**
     * 获取文件上传参数信息
     *
     * @param fileType      文件类型
     * @param voiceDuration 录音时长
     * @return 文件上传参数信息
     */
    public String getFileUploadInfo(Integer fileType, Integer voiceDuration) {
        return getCore().getFileUploadInfo(fileType, voiceDuration);
    }

    public void sendVisEvt(VisEvt visEvt, ICore.StatusCallback callback) {
        // A null companyId is passed; the core decides which company the event goes to.
        getCore().sendVisEvt(null, visEvt, callback);
    }
    /**
     * 发送访客事件
     *
     * @param visEvt 事件信息
     */
    public void sendVisEvt(Long companyId, VisEvt visEvt, ICore.StatusCallback callback) {
        getCore().sendVisEvt(companyId, visEvt, callback);
    }

    /**
     * 发送消息
     *
     * @param text 发送的文本
     */
    public void sendTextMessage(String text, ICore.StatusCallback callback) {
        // A null companyId is passed here too, as in sendVisEvt.
        getCore().sendTextMessage(null, text, callback);
    }

    /**
     * 发送消息
     *
     * @param text 发送的文本
     */
    public void sendTextMessage(Long companyId, String text, ICore.StatusCallback callback) {
        getCore().sendTextMessage(companyId, text, callback);
    }

    /**
     * 用户状态订阅
     *
     * @param listener 回调
     */
    public void registerUserChangeStatus(ICore.OnUserStatusChangedListener listener) {
        getCore().registerUserChangeStatus(listener);
    }

    /**
     * 用户状态取消订阅
     *
     * @param listener listener 回调
     */
    public void unregisterUserChangeStatus(ICore.OnUserStatusChangedListener listener) {
        getCore().unregisterUserChangeStatus(listener);
    }

    /**
     * 跳转到其他技能组
     *
     * @param routeTag 技能组标签
     */
    public void routeChat(String routeTag, ICore.StatusCallback callback) {
        getCore().gotoOtherRouteChat(routeTag, callback);
    }

    /**
     * 获取所有未读消息总数
     *
     * @return 返回未读消息总数
     */
    public int getAllUnreadCount() {
        return getCore().getAllUnreadCount();
    }

    /**
     * 获取未读消息数
     *
     * @param companyId 公司ID
     * @return 返回未读数
     */
    public int getUnreadCount(long companyId) {
        return getCore().getUnreadCount(companyId);
    }

    /**
     * 是否禁用默认通知
     *
     * @param disable true为禁用，false为开启
     */
    public void disableDefaultNotification(boolean disable) {
        getCore().disableDefaultNotification(disable);
    }

    /**
     * 设置Echat服务器地址
     *
     * @param host 服务器地址
     */
    public void setEChatServerURL(String host) {
        getCore().setHost(host);
    }

    /**
     * 前置加载
     */
    public void preload(Activity activity) {
        Log.i(TAG, "preload sdk");
        // Needs init to have run first, because getCore goes through the singleton.
        getCore().startCoreService(activity);
    }

    /**
     * 设置SDK屏幕显示模式
     *
     * @param orientation 模式
     */
    public void setOrientation(int orientation) {
        // The core reports an unsupported value by returning false, and that is turned into an
        // exception for the caller.
        if (!getCore().setOrientation(orientation)) {
            throw new IllegalArgumentException("The param orientation is error");
        }
    }

    /**
     * 推送消息振动开关
     *
     * @param turnOn true开启，false不开启
     */
    public void setNonNotificationVibrate(boolean turnOn) {
        getCore().setNonNotificationVibrate(turnOn);
    }

    /**
     * 设置语言
     *
     * @param lan 语言
     */
    public void setLan(String lan) {
        getCore().setLan(lan);
    }

    /**
     * 清理所有数据
     */
    public void clearAll() {
        getCore().clearAll();
    }

    /**
     * 设置轮询开关
     *
     * @param periodInformation 开关
     */
    public void periodPullInformation(boolean periodInformation) {
        getCore().periodPullInformation(periodInformation);
    }

    /**
     * 打开内部聊天列表
     *
     * @param context 入口
     */
    public void openBox(Context context, Bundle bundle) {
        getCore().openBox(context, bundle);
    }

    /**
     * 打开聊天界面
     * @param attachActivity 页面引用
     * @param param 聊天参数
     */
    public void openChat(Context attachActivity, ChatParamConfig param, ExtraParamConfig extraInfo) {
        getCore().openChat(attachActivity, param, extraInfo);
    }

    /**
     * 打开聊天界面
     * @param attachActivity 页面引用
     * @param param 聊天参数
     * @param companyId 公司ID
     */
    public void openChat(Context attachActivity, Long companyId, ChatParamConfig param, ExtraParamConfig extraInfo) {
        getCore().openChat(attachActivity, companyId, param, extraInfo);
    }

    public static String version() {
        // Fixed SDK string that is separate from the core version logged in bindReal.
        return "1.0.2.3";
    }
}
