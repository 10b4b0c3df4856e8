/*
 * Shows a payment code image for a product chosen on an earlier screen and waits for that payment
 * to finish. initView reads the product from the intent, requests the remaining amount for the day
 * label, and requests a payment code whose image URL is loaded into the image view. Once the code
 * arrives, interval polls the payment status every 3 seconds, keyed by the consume identify.
 * Status "4" ends the screen with a failure toast, and status "1" opens PaySuccessActivity. The
 * subscription field is shared by the lifecycle methods, which stop and restart the poll.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belrovio.MyApplication;
import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.OilRxSubscriber;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.api.OilApi;
import com.dorbelia.tma.goods.bean.driver.requestbean.QueryPayDetailRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.QueryRemainResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.PayCodePayRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.PayCodePayResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryPayDetailResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.StationInfoResponse;

import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class LookYouKaQRcodePhotoActivity extends BaseActivity {


    /**
     * Product chosen by the caller. It must be present in the intent under
     * "productTypeInfoListBean", because both requests read its merchant product type id.
     */
    private StationInfoResponse.DataBean.ProductTypeInfoListBean productTypeInfoListBean;
    /**
     * Handle of the running poll; null until the first payment code response arrives.
     */
    private Subscription subscribe;
    /**
     * Kept so that onResume can restart polling with the same consume identify after a pause.
     */
    private PayCodePayResponse payCodePayResponse;


    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.ll_fkr_day)
    LinearLayout ll_fkr_day;
    @BindView(R.id.tv_fkr_day)
    TextView tv_fkr_day;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_photo;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("付款码");

        productTypeInfoListBean = (StationInfoResponse.DataBean.ProductTypeInfoListBean) getIntent().getSerializableExtra("productTypeInfoListBean");

        // Both requests send a body built from the product id and the user id stored under
        // OIL_USER_ID. They run independently and may finish in either order.
        getremainAmount();


        OilApi.getDefault()
                .payCodePay(CommonUtil.getRequestBody(new PayCodePayRequest(productTypeInfoListBean.getMerchantProductTypeId(), (String) SPUtils.get("OIL_USER_ID", ""))))
                .compose(RxSchedulers.io_main())
                .subscribe(new OilRxSubscriber<PayCodePayResponse>(mContext) {
                    @Override
                    protected void _onNext(PayCodePayResponse o) {
                        Glide.with(MyApplication.getAppContext())
                                .load(o.getData().getRefuelImgUrl())
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(iv);
                        // Polling starts only after the code request succeeds, and it is keyed by
                        // that response's consume identify value. A screen already gone starts none.
                        if (!isDestroyed()) {
                            interval(o);
                        }
                    }
                });
    }

    private void getremainAmount() {
        OilApi.getDefault()
                .queryRemain(CommonUtil.getRequestBody(new PayCodePayRequest(productTypeInfoListBean.getMerchantProductTypeId(), (String) SPUtils.get("OIL_USER_ID", ""))))
                .compose(RxSchedulers.io_main())
                .subscribe(new OilRxSubscriber<QueryRemainResponse>(mContext) {
                    @Override
                    protected void _onNext(QueryRemainResponse qr) {
                        // A null or empty value shows "0" instead of leaving the label blank.
                        if (!TextUtils.isEmpty(qr.getData())) {

                            tv_fkr_day.setText(qr.getData());
                        } else {
                            tv_fkr_day.setText("0");
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    public void interval(PayCodePayResponse response) {
        payCodePayResponse = response;
        // Observable.interval emits its first tick after 3 seconds and then every 3 seconds. For
        // example, a payment settled at 7 s is seen by the 9 s poll. Each tick issues a fresh
        // status request.
        subscribe = Observable.interval(3, TimeUnit.SECONDS).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                OilApi.getDefault().queryPayDetail(CommonUtil.getRequestBody(new QueryPayDetailRequest(response.getData().getConsumeIdentify())))
                        .compose(RxSchedulers.io_main())
                        .subscribe(new OilRxSubscriber<QueryPayDetailResponse>(mContext) {
                            @Override
                            protected void _onNext(QueryPayDetailResponse stationInfoResponse) {
                                // Responses that arrive after finish was called are dropped, such
                                // as a request already in flight when status "1" was handled. This
                                // keeps the next screen from being opened twice.
                                if (LookYouKaQRcodePhotoActivity.this.isFinishing()) {
                                    return;
                                }
                                // Any status other than "4" or "1" leaves the screen open, and the
                                // poll continues on the next tick.
                                if (stationInfoResponse.getData().getConsumeStatus().equals("4")) {
                                    CommonUtil.showSingleToast("支付失败");
                                    LookYouKaQRcodePhotoActivity.this.finish();
                                }
                                if (stationInfoResponse.getData().getConsumeStatus().equals("1")) {
                                    Intent intent = new Intent(mContext, PaySuccessActivity.class);
                                    // The whole status response is passed on, so
                                    // QueryPayDetailResponse must be storable as an intent extra.
                                    intent.putExtra("stationInfoResponse", stationInfoResponse);
                                    startActivity(intent);
                                    LookYouKaQRcodePhotoActivity.this.finish();

                                }
                            }
                        });
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Polling stops when the screen leaves the foreground. onResume starts it again.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume finds subscribe null and does nothing. A restart happens only after
        // onPause has unsubscribed a poll that started earlier.
        if (subscribe != null && subscribe.isUnsubscribed()) {
            interval(payCodePayResponse);
        }
    }

    @Override
    protected void onDestroy() {
        if (subscribe != null) {
            // Stops the poll so that no further status requests are issued for a destroyed screen.
            subscribe.unsubscribe();
        }
        super.onDestroy();
    }
}
