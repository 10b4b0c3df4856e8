/*
 * Sets up every third-party SDK the app uses in one call: analytics and push, location, maps,
 * one-key login, a face library, WeChat sharing, a risk SDK, customer-service chat, a payment SDK
 * and hot patching. Some steps run in a fixed order: analytics preInit before init, the map
 * privacy flag before the map initialize, and the chat image loader after the chat init. Most
 * callbacks only log results. The WeChat API object is stored on BaseApplication, and the chat SDK
 * gets MyEchatUtils.companyId. The patch query runs last.
 */
package com.belrovio.util;

import android.util.Log;

import bw.commonlib.BuildConfig;

import com.aliyun.TigerTally.TigerTallyAPI;
import com.baidu.mapapi.SDKInitializer;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.belrovio.MyApplication;
import com.belrovio.baseapp.BaseApplication;
import com.landaria.echatsdk.core.EChatSDK;
import com.landaria.echatsdk.utils.pub.imageloader.EChatImageUtils;
import com.hdgq.locationlib.LocationOpenApi;
import com.jyface.so.JYManager;
import com.pingan.bank.kyb_sdk.KybSdk;
import com.pingan.extend.KybInitListener;
import com.taobao.sophix.SophixManager;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.socialize.PlatformConfig;

public class InitSDKUtils {
    /**
     * Uses MyApplication.getAppContext() for most SDKs and BaseApplication.baseApplication for
     * location, chat and payment, so both must be ready before this runs.
     */
    public static void initSDK() {
        //友盟 -- 错误统计
        UMConfigure.preInit(MyApplication.getAppContext(), "YOUR_UMENG_APPKEY", "Umeng");
        //定位
        LocationOpenApi.init(BaseApplication.baseApplication);
        //友盟 -- 初始化，设备类型为手机
        UMConfigure.init(MyApplication.getAppContext(), "YOUR_UMENG_APPKEY", null, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        //百度地图隐私政策适配
        SDKInitializer.setAgreePrivacy(MyApplication.getAppContext(), true);
        //初始化百度地图
        SDKInitializer.initialize(MyApplication.getAppContext());
        //友盟
        PushAgent mPushAgent = PushAgent.getInstance(MyApplication.getAppContext());
        // The registration result arrives through this callback. The device token is only logged
        // and never stored, and a failure does not stop the rest of the setup.
        mPushAgent.register(new UPushRegisterCallback() {
            //成功处理
            @Override
            public void onSuccess(String deviceToken) {
                Log.i("推送", "注册成功：deviceToken：-------->  " + deviceToken);
            }

            //失败处理
            @Override
            public void onFailure(String errCode, String errDesc) {
                Log.e("推送", "注册失败：-------->  " + "s:" + errCode + ",s1:" + errDesc);
            }
        });
        //闪验 -- 初始化：开启SDK调试模式
        OneKeyLoginManager.getInstance()
                .setDebug(true);
        // Debug mode is switched on just before this init. The init status code and result are
        // only logged.
        OneKeyLoginManager.getInstance()
                .init(MyApplication.getAppContext(),
                        "YOUR_SHANYAN_APPID",
                        new InitListener() {
                            @Override
                            public void getInitStatus(int code, String result) {
                                Log.e("VVV", "初始化： code==" + code + "   result==" + result);
                            }
                        });

        //JYManager 初始化
        JYManager.initialize(MyApplication.getAppContext(), "YOUR_JY_LICENSE_KEY");

        // Reads the version from the singleton right after initialize, which makes the getInstance
        // call depend on that step.
        Log.e("JYManager", "版本号：" + JYManager.getInstance().getSDKVersion());


        //微信
        BaseApplication.setWxapi(WXAPIFactory.createWXAPI(MyApplication.getAppContext(), "YOUR_WECHAT_APPID", true));
        // Uses the same app id as the WeChat API object created just above, so the two must change
        // together.
        PlatformConfig.setWeixin("YOUR_WECHAT_APPID", "YOUR_WECHAT_APPSECRET");
        PlatformConfig.setWXFileProvider("com.jinxi.tma.goods.fileprovider");

        //阿里云 TigerTally
        TigerTallyAPI.init("YOUR_TIGERTALLY_APPKEY", 1);

        //echat -- 客服系统
        EChatSDK.init(BaseApplication.baseApplication,
                "YOUR_ECHAT_SDK_KEY",//SDKKEY
                "YOUR_ECHAT_SDK_TOKEN",//SDKTOKEN
                "YOUR_ECHAT_KEY_ID",//公钥后八位ID crm
                "YOUR_ECHAT_PUBLIC_KEY",//公钥
                MyEchatUtils.companyId);//公司ID


        // Runs after the chat SDK init, which received MyEchatUtils.companyId, the same id
        // openEchat later passes to openChat.
        EChatImageUtils.setImageLoader(new GlideImageLoader());

        //平安汇付
        //测试环境初始化 这里会在不同环境进行初始化，签名写死了，所以需要自己手动切换环境
        if (BuildConfig.DEBUG) {
            // The DEBUG flag of the imported library BuildConfig picks the environment: debug
            // builds pass "FAT7" and other builds pass "PROD". The app id, package name and
            // signature arguments are identical in both branches.
            KybSdk.init(BaseApplication.baseApplication
                    , "FAT7", "YOUR_WECHAT_APPID", "com.dorbelia.tma.goods",
                    "7D:FC:93:2F:CE:10:D5:EA:4C:08:B5:9E:AC:9B:78:2A:09:B6:D9:81", new KybInitListener() {
                        @Override
                        public void onSuccess() {
                            Log.i("平安FAT7", "SDK初始化成功");
                        }

                        @Override
                        public void onFailed(String value) {
                            Log.e("平安FAT7", "SDK初始化失败：" + value);
                        }
                    });
        } else {
            //生产环境初始化工作
            KybSdk.init(BaseApplication.baseApplication, "PROD",
                    "YOUR_WECHAT_APPID", "com.dorbelia.tma.goods",
                    "7D:FC:93:2F:CE:10:D5:EA:4C:08:B5:9E:AC:9B:78:2A:09:B6:D9:81", new KybInitListener() {
                        @Override
                        public void onSuccess() {
                            Log.i("平安PROD", "SDK初始化成功");
                        }

                        @Override
                        public void onFailed(String value) {
                            Log.e("平安PROD", "SDK初始化失败：" + value);
                        }
                    });
        }

        //阿里热更新 查询并加载补丁
        SophixManager.getInstance().queryAndLoadNewPatch();

    }
}
