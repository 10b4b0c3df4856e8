/*
 * Shows the server's vehicle list in a single-column RecyclerView and returns the tapped vehicle
 * to the caller. initView builds the adapter with no data, wires the item click, then requests the
 * list. The response replaces the adapter's data and, when the list is empty, adds the empty
 * layout. Tapping an item sets RESULT_OK with that car's number and id, then finishes the
 * activity.
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.responsebean.GrabChageCarResponse;

/**
 * Picks the vehicle that carries a grabbed order (更换车辆) from the vehicles the driver has used;
 * the choice goes back as "vehicleNum" and "vehicleId" with RESULT_OK.
 */
public class GrabChageCarActivity extends BaseActivity {

    /**
     * Shared by the click listener and the response handler, both created in initView.
     */
    private BaseQuickAdapter<GrabChageCarResponse.DataBean, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_grab_change_car;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("更换车辆");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with null data, so the list shows nothing until the response arrives.
        adapter = new BaseQuickAdapter<GrabChageCarResponse.DataBean, BaseViewHolder>(R.layout.item_grab_change_car, null) {
            @Override
            protected void convert(BaseViewHolder helper, GrabChageCarResponse.DataBean item) {
                ((TextView) helper.getView(R.id.tv_car_number)).setText(item.getVehicleNum());
            }
        };
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Reads from the adapter field rather than the callback's parameter a; the adapter
                // holds the same list the user tapped.
                GrabChageCarResponse.DataBean car = adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("vehicleNum", car.getVehicleNum());
                intent.putExtra("vehicleId", car.getVehicleId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The body is a plain BaseRequestBean, so only its base fields are sent.
        ApiRef.getDefault().grabChageCargList(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<GrabChageCarResponse>io_main())
                .subscribe(new RxSubscriber<GrabChageCarResponse>(mContext) {
                    @Override
                    protected void _onNext(GrabChageCarResponse response) {
                        adapter.setNewData(response.getData());
                        // The check uses getData() after the replacement, so a response with no
                        // vehicles shows the empty layout.
                        if (adapter.getData().isEmpty()) {
                            adapter.setEmptyView(R.layout.layout_empty, (RecyclerView) findViewById(R.id.rv));
                        }
                    }
                });
    }
}
