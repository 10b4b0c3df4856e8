/*
 * Runs a liveness check driven by the server. On start it reads channelCode, liveCode and
 * sysCompanyId from the launching intent, asks the server for an HTML path, and hands that path to
 * FuJianLiveWidgetUtils to start the check. When the activity is brought back with a new intent,
 * it shows the content again, posts "FUJIAN_LIVE_FINISH" on the RxBus and asks for the result.
 * That result request is built from the fields the first response returned, so htmlData is the
 * state that links the two requests. A result of "1" shows a success message and closes the screen
 * on callback; any other result or an error is reported through the same utility.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.LiveHtmlRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.LiveResultRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.LiveHtmlRsponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.LiveResultRsponse;
import com.dorbelia.tma.goods.utils.FuJianLiveWidgetUtils;

/**
 * 福建真人认证
 */
public class FuJianLiveActivity extends BaseActivity {


    LinearLayout llContent;

    private String channelCode;
    private String liveCode;
    private String sysCompanyId;
    /**
     * Set only by a successful getLiveHtml response and read by getLiveResult; it stays null if
     * that first request never delivered data.
     */
    private LiveHtmlRsponse.DataBean htmlData;

    /**
     * One request object is reused, and its fields are overwritten before each result query.
     */
    LiveResultRequest liveResultRequest = new LiveResultRequest();

    @Override
    public int getLayoutId() {
        return R.layout.activity_fj_live;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("真人检测");

        channelCode = getIntent().getStringExtra("channelCode");
        liveCode = getIntent().getStringExtra("liveCode");
        sysCompanyId = getIntent().getStringExtra("sysCompanyId");

        getLiveHtml();

        FuJianLiveWidgetUtils.getInstance(mContext).checkStop();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's extras are not read; the values captured in initView stay in use.
        llContent.setVisibility(View.VISIBLE);
        RxBus.getInstance().post("FUJIAN_LIVE_FINISH", null);

        getLiveResult();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        llContent.setVisibility(View.VISIBLE);
    }

    /**
     * 获取认证html
     */
    private void getLiveHtml() {
        LiveHtmlRequest liveHtmlRequest = new LiveHtmlRequest(channelCode, liveCode, sysCompanyId);
        ApiRef.getDefault()
                .getLiveHtml(CommonUtil.getRequestBody(liveHtmlRequest))
                .compose(RxSchedulers.<LiveHtmlRsponse>io_main())
                .subscribe(new RxSubscriber<LiveHtmlRsponse>(mContext, true) {
                    @Override
                    protected void _onNext(LiveHtmlRsponse liveHtmlRsponse) {
                        // If the response or its data is null, nothing starts and htmlData stays
                        // as it was; if data arrives with an empty path, htmlData is still stored
                        // but the check is not launched.
                        if (liveHtmlRsponse != null && liveHtmlRsponse.getData() != null) {
                            htmlData = liveHtmlRsponse.getData();

                            if (!TextUtils.isEmpty(htmlData.getHtmlPath())) {
                                FuJianLiveWidgetUtils.getInstance(mContext).startLive(htmlData.getHtmlPath());
                            }
                        }
                    }
                });
    }

    /**
     * 查询真人认证结果
     */
    private void getLiveResult() {

        // Without the first response there is no path, code, sign or timestamp to query with, so
        // the screen closes instead of sending a request.
        if (htmlData == null) {
            finish();
            return;
        }
        liveResultRequest.setHtmlPath(htmlData.getHtmlPath());
        liveResultRequest.setLifeCode(htmlData.getLifeCode());
        liveResultRequest.setSign(htmlData.getSign());
        liveResultRequest.setTimestamp(htmlData.getTimestamp());
        liveResultRequest.setFromType("1");
        ApiRef.getDefault()
                .getLiveResult(CommonUtil.getRequestBody(liveResultRequest))
                .compose(RxSchedulers.<LiveResultRsponse>io_main())
                .subscribe(new RxSubscriber<LiveResultRsponse>(mContext, true) {
                    @Override
                    protected void _onNext(LiveResultRsponse resultRsponse) {
                        if (resultRsponse != null && resultRsponse.getData() != null) {

                            // Only the exact string "1" counts as success; null or any other value
                            // goes to AuthenticationFail with the server's message.
                            if (TextUtils.equals(resultRsponse.getData().getResult(), "1")) {
                                FuJianLiveWidgetUtils.getInstance(mContext).AuthenticationSuccess(resultRsponse.getData().getMsg(), new FuJianLiveWidgetUtils.SuccessCallback() {
                                    @Override
                                    public void onSuccessCallback() {
                                        // The activity stays open until the success callback
                                        // fires.
                                        finish();
                                    }
                                });
                            } else {
                                FuJianLiveWidgetUtils.getInstance(mContext).AuthenticationFail(resultRsponse.getData().getMsg());
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        super._onError(message);
                        // A failed call goes to checkFail, after the base subscriber's own error
                        // handling, rather than to AuthenticationFail.
                        FuJianLiveWidgetUtils.getInstance(mContext).checkFail();
                    }
                });
    }
}
