/*
 * Handles WeChat SDK responses. When a mini program returns, its extra message is shown as a
 * toast. For a login response, a toast is shown when the user denies or cancels authorization, and
 * on success the auth code is posted on RxBus under "AUTHCODE".
 */
package com.dorbelia.tma.goods.wxapi;

import com.belrovio.baserx.RxBus;
import com.belrovio.util.CommonUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    public void onResp(BaseResp resp) {
        if(resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
            WXLaunchMiniProgram.Resp launchMiniProresp = (WXLaunchMiniProgram.Resp) resp;
            String extraData =launchMiniProresp.extMsg; //对应JsApi navigateBackApplication中的extraData字段数据
            CommonUtil.showSingleToast(extraData);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {  //微信登录回调
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    CommonUtil.showSingleToast("用户拒绝授权");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    CommonUtil.showSingleToast("用户取消授权");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    //用户同意
                    SendAuth.Resp mResp = (SendAuth.Resp) resp;
                    //通过RxBus发送授权Code
                    RxBus.getInstance().post("AUTHCODE", mResp.code);
                    break;
            }
            // Closes the activity after every login response, including error codes not listed
            // above; mini-program responses leave it open.
            this.finish();
        }

    }
}
