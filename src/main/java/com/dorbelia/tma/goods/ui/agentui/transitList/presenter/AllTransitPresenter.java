/*
 * Presenter for the transit list screen: it loads the list through the model and hands the
 * response to the view, and it opens one of two dispatch screens for a single order. Both dispatch
 * paths first check the order's delivery weight locally, then fetch the broker configuration from
 * the API, and only in that success callback start the target activity with the order and
 * configuration as intent extras. getDialog builds a two-button dialog that can launch an intent
 * supplied by the caller. It works through mModel, mView and mContext from the contract's base
 * presenter.
 */
package com.dorbelia.tma.goods.ui.agentui.transitList.presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransitListRequest;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.TransportGetBorkerConfigResponse;
import com.dorbelia.tma.goods.ui.agentui.transitList.activity.TransitDiaoDuActivity;
import com.dorbelia.tma.goods.ui.agentui.transitList.contract.AllTransitContract;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.TransportDiaoDuLiangActivity;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllTransitPresenter extends AllTransitContract.Presenter {
    @Override
    public void allTransitPresenter(TransitListRequest transportListRequest) {
        // The subscriber is built with mContext; on success the whole response goes to the view
        // unchanged, and on failure the view receives no callback.
        mModel.allTransit(transportListRequest).subscribe(new RxSubscriber<TransportListResponse>(mContext) {
            @Override
            protected void _onNext(TransportListResponse transportListResponse) {
                mView.CallblackAllTransit(transportListResponse);
            }

            @Override
            protected void _onError(String message) {

            }
        });

    }

    @Override
    public void getDiaoduData(final JYunShuDanContent bean) {

        // An empty weight, or one that parses to zero such as "0" or "0.00", shows a toast and
        // stops before any network call; a non-numeric string makes parseDouble throw
        // NumberFormatException.
        if (TextUtils.isEmpty(bean.getDeliveryWeight()) || Double.parseDouble(bean.getDeliveryWeight()) == 0) {
            CommonUtil.showSingleToast("没有可调度的量!");
            return;
        }

        // The broker configuration is requested with an empty base request bean; the activity
        // starts only when this call succeeds, so it always receives both extras.
        ApiRef.getDefault().transportGetBrokerConfig(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<TransportGetBorkerConfigResponse>(mContext) {

                @Override
                protected void _onNext(TransportGetBorkerConfigResponse body) {
                    Intent intent = new Intent(mContext, TransitDiaoDuActivity.class);
                    // The bean is captured from the enclosing method inside this callback, which
                    // is why the parameter is final.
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
        // The list is created before the checks but filled only after both pass, so it holds
        // exactly one order; DBTransportDetailActivity.diaoDuCw sends the same one-element list
        // under the same "list" key.
        List<JYunShuDanContent> list = new ArrayList<>();
        if (TextUtils.isEmpty(bean.getDeliveryWeight()) || Double.parseDouble(bean.getDeliveryWeight()) == 0) {
            CommonUtil.showSingleToast("没有可调度的量!");
            return;
        }
        // A status of "90" is rejected with a toast saying the order was terminated; getDiaoduData
        // has no such status check.
        if ("90".equals(bean.getValStatus())) {
            CommonUtil.showSingleToast("该运输订单经被终止，不能调度!");
            return;
        }

        list.add(bean);
        ApiRef.getDefault().transportGetBrokerConfig(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<TransportGetBorkerConfigResponse>(mContext) {
                    @Override
                    protected void _onNext(TransportGetBorkerConfigResponse body) {
                        Intent intent = new Intent(mContext, TransportDiaoDuLiangActivity.class);
                        // ArrayList is Serializable, so the cast selects the Serializable overload
                        // of putExtra.
                        intent.putExtra("list", ((Serializable) list));
                        intent.putExtra("mConfig", body);
                        mContext.startActivity(intent);
                    }
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Shows a dialog with the given message: the positive slot is labelled cancel and only
     * dismisses, while the negative slot is labelled go-to-settings and starts the caller's intent
     * before dismissing.
     */
    public void getDialog(String msg, final Intent intent) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent(msg);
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
