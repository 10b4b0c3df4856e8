/*
 * Asks the server which live-detection channel applies and routes the user to a matching screen.
 * The channel-choice path opens either the channel list or a single direct channel: an in-app live
 * widget, the Fujian activity, or a WeChat mini program reached after applying for an order
 * number. liveChannelShow makes the same query with an empty business parameter and reports a show
 * flag and a prompt through ChannelShowCallBack. The singleton keeps a static context that each
 * getInstance replaces; every intent and subscriber uses the latest one.
 */
package com.dorbelia.tma.goods.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belrovio.baseapp.BaseApplication;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.LiveChannelRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.ApplyOrderResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.LiveChannelRsponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.FuJianLiveActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.LiveChannelListActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.LiveWidgetActivity;

/**
 * @class describe 活体检测渠道选取
 */
public class LiveChannelUtil {
    private static Context mContext;
    private static LiveChannelUtil channelUtilInstance;

    public interface ChannelShowCallBack {
        void ChannelShowResult(boolean show, String resultMessage);
    }

    private LiveChannelUtil() {
    }

    /**
     * The context is overwritten even when the instance already exists, so requests started later
     * use this caller's context.
     */
    public static LiveChannelUtil getInstance(Context context) {
        mContext = context;
        if (channelUtilInstance == null) {
            channelUtilInstance = new LiveChannelUtil();
        }
        return channelUtilInstance;
    }

    /**
     * 活体分支
     *
     * @param businessParam 业务参数
     */
    public void liveChannelChoice(String businessParam) {
        ApiRef.getDefault().getLiveChannel(CommonUtil.getRequestBody(new LiveChannelRequest(businessParam))).compose(RxSchedulers.<LiveChannelRsponse>io_main()).subscribe(new RxSubscriber<LiveChannelRsponse>(mContext, true) {
            @Override
            protected void _onNext(LiveChannelRsponse liveChannelRsponse) {
                // A missing response or data body ends the flow silently, without a toast or
                // navigation.
                if (liveChannelRsponse == null || liveChannelRsponse.getData() == null) {
                    return;
                }

                // Authorisation is allowed only when ifCanAuth is exactly "1". Then directFlag "1"
                // opens the channel named in directChannelInfo, and any other directFlag opens the
                // list. When authorisation is refused, the server's own message is shown.
                if (TextUtils.equals(liveChannelRsponse.getData().getIfCanAuth(), "1")) {
                    //司机可以认证
                    if (TextUtils.equals(liveChannelRsponse.getData().getDirectFlag(), "1")) {
                        //直接跳转到认证页面
                        liveDirectChoice(liveChannelRsponse.getData().getDirectChannelInfo().getChannelCode(), liveChannelRsponse.getData().getDirectChannelInfo().getLiveCode(), liveChannelRsponse.getData().getDirectChannelInfo().getSysCompanyId());
                    } else {
                        //跳到列表页面
                        liveListChoice();
                    }
                } else {
                    //认证前置物料
                    CommonUtil.showSingleToast(liveChannelRsponse.getData().getMsg());
                }
            }
        });
    }

    /**
     * 显示列表页面
     */
    public void liveListChoice() {
        Intent intent = new Intent(mContext, LiveChannelListActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 直接显示
     */
    public void liveDirectChoice(String channelCode, String liveCode, String sysCompanyId) {
        // liveCode selects the target: "0" opens the live widget, "1" opens the Fujian activity
        // with all three codes as extras, and "2" goes to WeChat when it is installed. Any other
        // value, including null, only shows a failure toast.
        if (TextUtils.equals(liveCode, "0")) {
            //跳转到活体组件页面
            Intent intent = new Intent(mContext, LiveWidgetActivity.class);
            intent.putExtra("liveWigetTips", "光线充足，正对手机");
            mContext.startActivity(intent);
        } else if (TextUtils.equals(liveCode, "1")) {
            //福建交通，进入福建交通
            Intent intent = new Intent(mContext, FuJianLiveActivity.class);
            intent.putExtra("channelCode", channelCode);
            intent.putExtra("liveCode", liveCode);
            intent.putExtra("sysCompanyId", sysCompanyId);
            mContext.startActivity(intent);
        } else if (TextUtils.equals(liveCode, "2")) {
            //唤醒微信进入活体检测
            if (BaseApplication.getWxapi().isWXAppInstalled()) {
                //申请订单号，成功后跳转小程序
                applyOrderNum();
            } else {
                CommonUtil.showSingleToast("请先安装微信app!!!");
            }
        } else {
            CommonUtil.showSingleToast("获取实名认证渠道失败!");
        }
    }

    public void liveChannelShow(ChannelShowCallBack callBack) {
        ApiRef.getDefault().getLiveChannel(CommonUtil.getRequestBody(new LiveChannelRequest(""))).compose(RxSchedulers.<LiveChannelRsponse>io_main()).subscribe(new RxSubscriber<LiveChannelRsponse>(mContext, true) {
            @Override
            protected void _onNext(LiveChannelRsponse liveChannelRsponse) {
                if (liveChannelRsponse != null && liveChannelRsponse.getData() != null) {
                    // show is true only when liveResultFlag equals "0", and the server's auth
                    // prompt travels with it.
                    callBack.ChannelShowResult(TextUtils.equals(liveChannelRsponse.getData().getLiveResultFlag(), "0"), liveChannelRsponse.getData().getLiveAuthPrompt());
                } else {
                    callBack.ChannelShowResult(false, "");
                }
            }

            @Override
            protected void _onError(String message) {
                // A failed request is reported the same way as a missing body: false with an empty
                // message.
                callBack.ChannelShowResult(false, "");
            }
        });
    }

    /**
     * 申请订单号 跳转到微信小程序
     */
    private void applyOrderNum() {
        // Requests an order number. Only after it arrives is the mini program launched, with that
        // number in the page path.
        ApiRef.getDefault().applyOrderNum(CommonUtil.getRequestBody(new BaseRequestBean())).compose(RxSchedulers.<ApplyOrderResponse>io_main()).subscribe(new RxSubscriber<ApplyOrderResponse>(mContext) {
            @Override
            protected void _onNext(ApplyOrderResponse applyOrderResponse) {
                if (applyOrderResponse == null || applyOrderResponse.getData() == null) {
                    CommonUtil.showSingleToast("获取实名认证参数失败!");
                    return;
                }
                //创建WxApi 注册小程序
                IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");

                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // 填小程序原始ID
                req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
                // 根据id设置参数
                req.path = "pages/verify/info/index?id=" + applyOrderResponse.getData().getOrderNumber();
                // 可选打开 开发版，体验版和正式版
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                wxapi.sendReq(req);
            }
        });
    }
}
