/*
 * reload first asks the server for the current auto-grab record. It shows that record's places and
 * goods, or hides the header and stop button when there is none. It then restarts the delivery
 * list from page 0 through query. query sends publishId with the page number and a size of 10, and
 * passes the rows to PageListActivity's showPage. Stopping needs a confirm in a dialog, then
 * notifies other lists over RxBus and reloads, so the header reflects the server's new state.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.AutoGrabRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.AutoGrabbingResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.AutoGrabillResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.AutoGrabillAdapter;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.content.DialogInterface;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The driver's automatic grabbing (自动抢单), opened after it is switched on for a goods source:
 * the goods source it runs for, the deliveries it has grabbed (pages of 10), and stopping it.
 */
public class AutoGrabillActivity extends PageListActivity<AutoGrabillResponse.Data.Content> {

    @BindView(R.id.ll_publish)
    LinearLayout llPublish;
    @BindView(R.id.tv_from_location)
    TextView tvFromLocation;
    @BindView(R.id.tv_to_location)
    TextView tvToLocation;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_stop)
    TextView tvStop;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;

    /**
     * Null when the server reports no running auto-grab. query still sends it as null.
     */
    private String publishId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_grabill;
    }

    @Override
    public void initView() {
        setTitle("自动抢单");
        initList(mRv, mSrl, new AutoGrabillAdapter(mList));
        reload();
    }

    /**
     * The list query runs only after this header request succeeds, so it uses the publishId just
     * received. On error only the refresh indicator stops, and the list stays as it was.
     */
    @Override
    protected void reload() {
        ApiRef.getDefault().findOneAutoGrabbing(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<AutoGrabbingResponse>io_main())
                .subscribe(new RxSubscriber<AutoGrabbingResponse>(mContext) {
                    @Override
                    protected void _onNext(AutoGrabbingResponse response) {
                        AutoGrabbingResponse.Data data = response.getData();
                        if (data == null) {
                            publishId = null;
                            llPublish.setVisibility(View.GONE);
                            tvStop.setVisibility(View.GONE);
                        } else {
                            publishId = data.getPublishId();
                            llPublish.setVisibility(View.VISIBLE);
                            tvStop.setVisibility(View.VISIBLE);
                            tvFromLocation.setText(data.getStartPlace());
                            tvToLocation.setText(data.getEndPlace());
                            tvGoodsName.setText(data.getGoodsName());
                        }
                        // The page counter and list are reset before querying, so a reload always
                        // starts from the first page.
                        page = 0;
                        mList.clear();
                        query();
                    }

                    @Override
                    protected void _onError(String message) {
                        mSrl.finishRefresh();
                    }
                });
    }

    @Override
    protected void query() {
        ApiRef.getDefault().getAutoDeliveryList(CommonUtil.getRequestBody(new AutoGrabRequest(publishId, page, 10)))
                .compose(RxSchedulers.<AutoGrabillResponse>io_main())
                .subscribe(new RxSubscriber<AutoGrabillResponse>(mContext) {
                    @Override
                    protected void _onNext(AutoGrabillResponse response) {
                        AutoGrabillResponse.Data data = response.getData();
                        // Null data counts as an empty last page, giving showPage(null, true). A
                        // null getLast counts as not last, because Boolean.TRUE.equals(null) is
                        // false.
                        showPage(data == null ? null : data.getContent(), data == null || Boolean.TRUE.equals(data.getLast()));
                    }

                    @Override
                    protected void _onError(String message) {
                        showPageError();
                    }
                });
    }

    @OnClick(R.id.tv_stop)
    public void onViewClicked(View view) {
        // In this dialog the negative button carries "确定" and starts the stop, while the positive
        // button "取消" only dismisses.
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("确定停止自动抢单吗？");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                stopAutoGrab();
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void stopAutoGrab() {
        // Reuses AutoGrabRequest with page 0 and size 10 to send publishId.
        ApiRef.getDefault().stopAutoGrab(CommonUtil.getRequestBody(new AutoGrabRequest(publishId, 0, 10)))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("已停止自动抢单");
                        // Lists listening on "REFRESH_ROB_LIST" refresh. reload then shows
                        // whatever auto-grab record the server still reports.
                        RxBus.getInstance().post("REFRESH_ROB_LIST", null);
                        reload();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
