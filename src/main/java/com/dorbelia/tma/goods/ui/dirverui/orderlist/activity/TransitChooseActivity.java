/*
 * initView shapes the window as a bottom sheet, wires the row tap and the close button, and
 * requests the carrier's warehouses. A successful response stores the list in mList and gives it
 * to TransitAdapter. A tap reads the entry at the tapped position from that same list and returns
 * it to the caller. Closing returns no data.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.responsebean.FindByCarrierForAppResponse;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter.TransitAdapter;

import java.util.List;

/**
 * Bottom half-screen list of the carrier's transit warehouses (中转库) for receiving an order
 * into a warehouse. A tap returns "addrid" and "shortName" with RESULT_OK; the launching intent's
 * extras ("deliveryId") come back with them.
 */
public class TransitChooseActivity extends BaseActivity {
    ImageView iv_transitclose;
    ListView lv_transitdetail;
    /**
     * Null until a response with data arrives. Taps read from it by position, and rows only exist
     * once the adapter built from this list is set.
     */
    private List<FindByCarrierForAppResponse.DataBean> mList;

    @Override
    public int getLayoutId() {
        return R.layout.transit_pop;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("选择中转库");
        Window window = getWindow();
        // The window is anchored to the bottom, full width and half the screen high; on a
        // 1920-pixel-high screen it is 960 pixels.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = getResources().getDisplayMetrics().heightPixels / 2;
        window.setAttributes(wl);
        lv_transitdetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The new extras go into the launching intent itself, so whatever the caller put
                // there is returned with them.
                Intent intent = getIntent();
                intent.putExtra("addrid", mList.get(position).getAddrId());
                intent.putExtra("shortName", mList.get(position).getShortName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        iv_transitclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without setting a result leaves the caller with the default cancelled
                // result.
                finish();
            }
        });
        // The body is an empty BaseRequestBean.
        ApiRef.getDefault().findByCarrierForApp(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<FindByCarrierForAppResponse>io_main())
                .subscribe(new RxSubscriber<FindByCarrierForAppResponse>(mContext) {
                    @Override
                    protected void _onNext(FindByCarrierForAppResponse response) {
                        // A null response or null data leaves the list without an adapter, so
                        // there is nothing to tap.
                        if (response != null && response.getData() != null) {
                            mList = response.getData();
                            lv_transitdetail.setAdapter(new TransitAdapter(mList, mContext));
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // The server's message is shown as it is.
                        CommonUtil.showSingleToast(message);
                    }
                });
    }
}
