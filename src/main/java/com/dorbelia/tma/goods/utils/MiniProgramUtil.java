/*
 * Opens a WeChat mini program page through the WeChat OpenSDK and passes source, publishId,
 * publishShareId and grabBillSource in the page's query string. If the WeChat app is not
 * installed, it shows a toast instead.
 */
package com.dorbelia.tma.goods.utils;

import android.content.Context;
import android.text.TextUtils;

import com.belrovio.baseapp.BaseApplication;
import com.belrovio.util.CommonUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorbelia.tma.goods.BuildConfig;

public class MiniProgramUtil {

    public static void openMiniProgram(Context context, String source, String publishId, String publishShareId, String grabBillSource) {
        // The install check uses the application's shared API object, while the request below goes
        // through a newly created IWXAPI.
        if (BaseApplication.getWxapi().isWXAppInstalled()) {
            String appId = "YOUR_WX_APP_ID";
            IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id

            // Both optional keys always appear in the path, empty when absent: with publishShareId
            // empty and grabBillSource "7", the path ends "&grabBillSource=7&publishShareId=".
            if (!TextUtils.isEmpty(publishShareId)) {
                if (!TextUtils.isEmpty(grabBillSource)) {
                    // source and publishId are concatenated as they are, so a null value appears
                    // as the text "null".
                    req.path = "pages/first/qrResource?source=" + source + "&publishId=" + publishId + "&publishShareId=" + publishShareId + "&grabBillSource=" + grabBillSource;// 拉起小程序页面的可带参路径
                }else {
                    req.path = "pages/first/qrResource?source=" + source + "&publishId=" + publishId + "&publishShareId=" + publishShareId + "&grabBillSource=";
                }
            } else {
                if (!TextUtils.isEmpty(grabBillSource)) {
                    req.path = "pages/first/qrResource?source=" + source + "&publishId=" + publishId + "&grabBillSource=" + grabBillSource + "&publishShareId=";
                }else {
                    req.path = "pages/first/qrResource?source=" + source + "&publishId=" + publishId + "&publishShareId=&grabBillSource=";
                }
            }


            // Debug builds open the preview mini program, and release builds open the released
            // one.
            if (BuildConfig.DEBUG) {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 可选打开 开发版，体验版和正式版
            } else {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            }

            api.sendReq(req);

        } else {
            // The toast says the operation needs WeChat payment and asks the user to install the
            // WeChat app.
            CommonUtil.showSingleToast("该操作需要进行微信支付，请先安装微信app！");
        }
    }


}
