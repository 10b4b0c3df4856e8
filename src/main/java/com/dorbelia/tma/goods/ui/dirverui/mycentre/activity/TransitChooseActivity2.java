/*
 * Shows the carrier's transit points in a list docked to the bottom of the screen at half its
 * height, and returns the tapped one to the caller. initView sizes the window, attaches the
 * adapter and the tap handler, then fetches the points once. The answer replaces mList, which the
 * tap handler reads by position. Closing with the icon finishes without setting a result.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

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
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.TransitAdapter2;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Bottom half-screen list of the carrier's transit points (中转点), each with its short name and
 * address id, for the broker's transit stock filters. A tap returns "addrid" and "shortName" with
 * RESULT_OK.
 */
public class TransitChooseActivity2 extends BaseActivity {

    @BindView(R.id.iv_transitclose)
    ImageView ivTransitclose;
    @BindView(R.id.lv_transitdetail)
    ListView lvTransitdetail;

    /**
     * Starts empty and is replaced, not filled, by the server's list in _onNext. The tap handler
     * reads this field at tap time, so it indexes the new list.
     */
    private List<FindByCarrierForAppResponse.DataBean> mList = new ArrayList<>();
    private TransitAdapter2 mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transit_choose2;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Half the display height in pixels, e.g. 1920 gives 960; the width spans the whole
        // screen.
        wl.height = getResources().getDisplayMetrics().heightPixels / 2;
        window.setAttributes(wl);
        mAdapter = new TransitAdapter2(mList, mContext);
        lvTransitdetail.setAdapter(mAdapter);
        lvTransitdetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The starting intent is reused as the result, so its own extras go back to the
                // caller along with addrid and shortName.
                Intent intent = getIntent();
                intent.putExtra("addrid", mList.get(position).getAddrId());
                intent.putExtra("shortName", mList.get(position).getShortName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        ApiRef.getDefault().findByCarrierForApp(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<FindByCarrierForAppResponse>io_main())
                .subscribe(new RxSubscriber<FindByCarrierForAppResponse>(mContext) {
                    @Override
                    protected void _onNext(FindByCarrierForAppResponse response) {
                        // A missing data list leaves the empty list in place; only a failed
                        // request shows a toast.
                        if (response != null && response.getData() != null) {
                            mList = response.getData();
                            mAdapter.modifyItem(mList);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        CommonUtil.showSingleToast(message);
                    }
                });
    }

    @OnClick(R.id.iv_transitclose)
    public void onViewClicked(View view) {
        // Finishing without setResult gives the caller RESULT_CANCELED.
        finish();
    }
}
