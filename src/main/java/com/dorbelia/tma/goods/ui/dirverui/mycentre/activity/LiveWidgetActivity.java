/*
 * Runs live face capture and submits the result for driver certification. initView starts capture
 * through LiveWidgetUtils, and the capture result comes back to onActivityResult. On success the
 * captured bytes are encoded as Base64 and posted to the server. The response then leads either to
 * the success handler, which finishes this screen, or to the failure message.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.CertificationDriverRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.CertificationDriverResponse;
import com.dorbelia.tma.goods.utils.LiveWidgetUtils;

public class LiveWidgetActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_live_result;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("真人检测");

        LiveWidgetUtils.getInstance(mContext).startLive();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the capture result; result code 1 counts as success (it equals
        // RESULT_FIRST_USER, not RESULT_OK), RESULT_CANCELED as a user cancel, and any other code
        // as a capture failure.
        if (requestCode == 0) {
            if (resultCode == 1) {

                // NO_WRAP keeps the Base64 text on one line for the request body; only its length
                // is logged.
                String out = Base64.encodeToString(data.getByteArrayExtra("data"), Base64.NO_WRAP);
                Log.e("out", "data length: " + out.length());


                certificationDriver(out);

            } else if (resultCode == RESULT_CANCELED) {
                //用户取消采集

                LiveWidgetUtils.getInstance(mContext).checkStop();
            } else {
                //采集失败
                Log.e("liveWidget", "采集失败:" + resultCode);
                LiveWidgetUtils.getInstance(mContext).checkFail();

            }


        }

    }

    private void certificationDriver(String out) {

        ApiRef.getDefault().certificationDriver(CommonUtil.getRequestBody(new CertificationDriverRequest(out)))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<CertificationDriverResponse>(mContext, true) {
                    @Override
                    protected void _onNext(CertificationDriverResponse certificationDriverResponse) {

                        // A null response or null data does nothing and leaves the screen open.
                        if (certificationDriverResponse != null) {
                            if (certificationDriverResponse.getData() != null) {
                                if (certificationDriverResponse.getData().isCertificationStatus()) {
                                    // The screen finishes only after the success handler calls
                                    // back.
                                    LiveWidgetUtils.getInstance(mContext).AuthenticationSuccess(new LiveWidgetUtils.SuccessCallback() {
                                        @Override
                                        public void onSuccessCallback() {
                                            finish();
                                        }
                                    });

                                } else {
                                    // A failed check shows the server message and does not finish
                                    // this screen.
                                    LiveWidgetUtils.getInstance(mContext).AuthenticationFail(certificationDriverResponse.getData().getMsg());
                                }
                            }
                        }


                    }

                });
    }
}
