package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.TimeUtils;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.DispatchListDetailRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.QuXiaoPaiDuiRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.PaiDuiQuHaoResponse;
import com.dorbelia.tma.goods.service.LocationService;
import com.dorbelia.tma.goods.utils.DateTimeDialogOnlyYMD;
import com.dorbelia.tma.goods.widget.dialog.BasicDialog;

/**
 * Shows the queue state for one deliveryId and lets the driver cancel while queued.
 */
public class DispatchListDetailActivity extends BaseActivity
        implements DateTimeDialogOnlyYMD.MyOnDateSetListener {

    //获取location
    private LatLng currentLatLng = null;

    private String deliveryId;
    private PaiDuiQuHaoResponse.DataBean mPaiDuiQuHaoResponse;
    /**
     * 是否已经排队
     */
    private int paiDuiStatus = 1;

    TextView tv_duiLieMingCheng;
    TextView tv_quxiaopaidui;
    TextView tv_paiduihao;
    TextView tv_paidui_time;
    TextView tv_weijinchang_num;
    TextView tv_paidui_status;
    View view_cheliangshu;
    View ll_cheliangshu;
    View ll_estimateApproachTime;
    View ll_paidui2;
    View ll_paidui1;

    /*获取当前排队的信息*/
    private void getPaiDuiInfo() {
        DispatchListDetailRequest request = new DispatchListDetailRequest(deliveryId);
        ApiRef.getDefault().getPaiDuiInfo(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<PaiDuiQuHaoResponse>(mContext) {

                    @Override
                    protected void _onNext(PaiDuiQuHaoResponse bean) {
                        mPaiDuiQuHaoResponse = bean.getData();
                        // A null valStatus means no queue entry yet, so the join panel is shown.
                        // Any non-null value switches to the queued panel. bean.getData() is
                        // assumed non-null here.
                        if (bean.getData().getValStatus() == null) {
                            //没有排队，我要排队
                            getNowLocation();
                            // paiDuiStatus is 1 when not queued and 2 when queued, set only from
                            // the fetch result.
                            paiDuiStatus = 1;

                            ll_paidui1.setVisibility(View.VISIBLE);
                            ll_paidui2.setVisibility(View.GONE);

                        } else {
                            paiDuiStatus = 2;
                            ll_paidui1.setVisibility(View.GONE);
                            ll_paidui2.setVisibility(View.VISIBLE);

                            tv_paiduihao.setText(mPaiDuiQuHaoResponse.getNodeName());
                            tv_paidui_time.setText(TimeUtils.getTimeStringOnlyYueRi(mPaiDuiQuHaoResponse.getSignTime()));
                            tv_weijinchang_num.setText(mPaiDuiQuHaoResponse.getNoneCount());
                            // Only "10" and "20" leave the cancel button, vehicle count and
                            // estimated approach time visible. "30", "60" and "90" hide them all.
                            // Any other code matches no branch, so these views keep whatever state
                            // the previous fetch left.
                            if ("30".equals(mPaiDuiQuHaoResponse.getValStatus())) {
                                tv_paidui_status.setText("已进场");
                                tv_quxiaopaidui.setVisibility(View.GONE);
                                view_cheliangshu.setVisibility(View.GONE);
                                ll_cheliangshu.setVisibility(View.GONE);
                                tv_paidui_status.setVisibility(View.VISIBLE);
                                ll_estimateApproachTime.setVisibility(View.GONE);
                            } else if ("60".equals(mPaiDuiQuHaoResponse.getValStatus())) {
                                tv_paidui_status.setText("已出场");
                                tv_quxiaopaidui.setVisibility(View.GONE);
                                view_cheliangshu.setVisibility(View.GONE);
                                ll_cheliangshu.setVisibility(View.GONE);
                                tv_paidui_status.setVisibility(View.VISIBLE);
                                ll_estimateApproachTime.setVisibility(View.GONE);
                            } else if ("10".equals(mPaiDuiQuHaoResponse.getValStatus())) {
                                tv_quxiaopaidui.setVisibility(View.VISIBLE);
                                tv_paidui_status.setText("新增");
                                view_cheliangshu.setVisibility(View.VISIBLE);
                                ll_cheliangshu.setVisibility(View.VISIBLE);
                                tv_paidui_status.setVisibility(View.GONE);
                                ll_estimateApproachTime.setVisibility(View.VISIBLE);
                            } else if ("20".equals(mPaiDuiQuHaoResponse.getValStatus())) {
                                tv_quxiaopaidui.setVisibility(View.VISIBLE);
                                tv_paidui_status.setText("叫号");
                                view_cheliangshu.setVisibility(View.VISIBLE);
                                ll_cheliangshu.setVisibility(View.VISIBLE);
                                tv_paidui_status.setVisibility(View.GONE);
                                ll_estimateApproachTime.setVisibility(View.VISIBLE);
                            } else if ("90".equals(mPaiDuiQuHaoResponse.getValStatus())) {
                                // "90" also hides the status label, so no status text is shown for
                                // this code even though it is set.
                                tv_paidui_status.setText("取消");
                                tv_quxiaopaidui.setVisibility(View.GONE);
                                view_cheliangshu.setVisibility(View.GONE);
                                ll_cheliangshu.setVisibility(View.GONE);
                                tv_paidui_status.setVisibility(View.GONE);
                                ll_estimateApproachTime.setVisibility(View.GONE);
                            }

                            tv_duiLieMingCheng.setText(mPaiDuiQuHaoResponse.getQueueName());

                            //排队倒计时的时间
                            startEstimateWaitTime(mPaiDuiQuHaoResponse.getEstimateWaitTime());

                        }
                    }

                    // Errors are ignored, and the screen keeps the state from the last successful
                    // fetch.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }


    /*取消排队*/
    private void canclePaiDui() {
        BasicDialog basicDialog = new BasicDialog(mContext);
        basicDialog.hideTitle();
        basicDialog.setMyContent("确定要取消排队吗？");
        basicDialog.show();
        basicDialog.setListener(new BasicDialog.ClickListener() {
            @Override
            public void agreeClick() {
                QuXiaoPaiDuiRequest request = new QuXiaoPaiDuiRequest();
                // Uses the node from the last fetch. The cancel button is only visible after a
                // fetch returned status "10" or "20", so mPaiDuiQuHaoResponse is set when this
                // runs.
                request.setNodeId(mPaiDuiQuHaoResponse.getNodeId());

                ApiRef.getDefault().quXiaoPaiDui(CommonUtil.getRequestBody(request))
                        .compose(RxSchedulers.io_main())
                        .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                            @Override
                            protected void _onNext(BaseResposeBean o) {

                                // After a successful cancel, fetch again so the panels and status
                                // text are redrawn from the server's new state instead of being
                                // patched locally.
                                getPaiDuiInfo();
                            }

                            @Override
                            protected void _onError(String message) {
                            }
                        });
            }
        });
    }
    /**
     * If no last location is cached, currentLatLng keeps its previous value, which is null until a
     * location has been read once.
     */
    private void getNowLocation() {
        BDLocation lastLocation = LocationService.getLastLocation();
        if (lastLocation != null) {
            currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
    }
}
