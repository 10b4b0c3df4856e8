/*
 * Drives the transport list screen and its dispatch actions. allTransportPresenter asks the model
 * for the list and passes each response to the view. getDiaoduData and getDiaoduDataLiang first
 * reject a shipment with no weight to deliver or with a valStatus of "90". They then fetch the
 * broker configuration and open a dispatch screen that carries the shipment and that
 * configuration. getDialog is a separate helper that offers to launch a given Intent.
 */
package com.dorbelia.tma.goods.ui.agentui.transportList.presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransportListRequest;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.TransportGetBorkerConfigResponse;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.TransportDiaoDuActivity;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.TransportDiaoDuLiangActivity;
import com.dorbelia.tma.goods.ui.agentui.transportList.contract.AllTransportContract;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllTransportPresenter extends AllTransportContract.Presenter {

    @Override
    public void allTransportPresenter(TransportListRequest request) {

        // The request starts only on this subscribe. A response reaches the view through
        // CallblackAllTransport, and the error callback does nothing, so on failure the view keeps
        // what it already shows.
        mModel.allTransport(request).subscribe(new RxSubscriber<TransportListResponse>(mContext) {
            @Override
            protected void _onNext(TransportListResponse transportListResponse) {
                mView.CallblackAllTransport(transportListResponse);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void getDiaoduData(final JYunShuDanContent bean) {
        // Guard shared by both dispatch paths: a null or empty weight, or one that parses to zero
        // (e.g. "0" or "0.00"), shows a toast and returns. A non-numeric weight such as "abc"
        // makes Double.parseDouble throw NumberFormatException instead.
        if ((TextUtils.isEmpty(bean.getDeliveryWeight())) || Double.parseDouble(bean.getDeliveryWeight()) == 0) {
            CommonUtil.showSingleToast("没有可调度的量!");
            return;
        }
        // A valStatus of "90" also stops here with a toast. This check runs after the weight test,
        // so a shipment that fails both reports the weight message.
        if ("90".equals(bean.getValStatus())) {
            CommonUtil.showSingleToast("该运输订单经被终止，不能调度!");
            return;
        }
        // The broker configuration is fetched again on every call, using an empty BaseRequestBean.
        // The screen opens only once it arrives, and a failed fetch opens nothing.
        ApiRef.getDefault().transportGetBrokerConfig(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<TransportGetBorkerConfigResponse>io_main())
                .subscribe(new RxSubscriber<TransportGetBorkerConfigResponse>(mContext) {
                    @Override
                    protected void _onNext(TransportGetBorkerConfigResponse body) {
                        Intent intent = new Intent(mContext, TransportDiaoDuActivity.class);
                        // bean is final so this callback can capture it. The activity receives the
                        // shipment under "mBean" and the configuration under "mConfig".
                        intent.putExtra("mBean", bean);
                        intent.putExtra("mConfig", body);
                        mContext.startActivity(intent);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });


    }

    @Override
    public void getDiaoduDataLiang(final JYunShuDanContent bean) {
        if ((TextUtils.isEmpty(bean.getDeliveryWeight())) || Double.parseDouble(bean.getDeliveryWeight()) == 0) {
            CommonUtil.showSingleToast("没有可调度的量!");
            return;
        }
        if ("90".equals(bean.getValStatus())) {
            CommonUtil.showSingleToast("该运输订单经被终止，不能调度!");
            return;
        }
        // Here the single shipment is wrapped in a one-element list and sent under the key "list",
        // so TransportDiaoDuLiangActivity receives a list even for one shipment.
        final List<JYunShuDanContent> list = new ArrayList<>();
        list.add(bean);
        ApiRef.getDefault().transportGetBrokerConfig(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<TransportGetBorkerConfigResponse>io_main())
                .subscribe(new RxSubscriber<TransportGetBorkerConfigResponse>(mContext) {
                    @Override
                    protected void _onNext(TransportGetBorkerConfigResponse body) {
                        Intent intent = new Intent(mContext, TransportDiaoDuLiangActivity.class);
                        // The cast selects the Serializable overload of putExtra. ArrayList is
                        // Serializable, and each element must be as well for the extra to be
                        // written.
                        intent.putExtra("list", (Serializable) list);
                        intent.putExtra("mConfig", body);
                        mContext.startActivity(intent);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });

    }

    /**
     * Shows a two-button SimpleDialog with the given text. The positive button, labelled as
     * cancel, only dismisses the dialog. The negative one, labelled as going to settings, starts
     * intent and then dismisses.
     */
    public void getDialog(String content, final Intent intent) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent(content);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mContext.startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
