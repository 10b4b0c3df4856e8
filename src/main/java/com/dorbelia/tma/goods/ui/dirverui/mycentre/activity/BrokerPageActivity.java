/*
 * Loads brokers once, on opening, with the scanned id from the "result" extra, page 0 and size 10,
 * and shows them in the list. Each row has two buttons that call acceptBroker with status "1" or
 * "2" for the row's broker id. A successful request shows a toast and closes the screen. An empty
 * answer shows layout_empty and a failed one shows layout_invalid.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.BrokerPageQueryRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.AcceptBrokerRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.BrokerPageQueryRespose;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.BrokerPageQueryAdapter;

import java.util.ArrayList;

import butterknife.BindView;

/**
 * The broker of a scanned broker card (the id in the "result" extra), with name and phone. The
 * driver asks to sign with the broker alone (签约) or with the vehicle (带车签约, status "2").
 */
public class BrokerPageActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;

    private BrokerPageQueryAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_broker_page;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("经纪人");
        mAdapter = new BrokerPageQueryAdapter(new ArrayList<BrokerPageQueryRespose.Data.Content>());
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the broker id from the row that was tapped.
                String brokerId = mAdapter.getData().get(position).getBrokerId();
                if (view.getId() == R.id.tv_qianyue) {
                    acceptBroker(brokerId, "1");
                } else if (view.getId() == R.id.tv_qianyue_car) {
                    acceptBroker(brokerId, "2");
                }
            }
        });
        // Loads only the first page of 10; this screen never requests another page.
        ApiRef.getDefault().brokerPageQuery(CommonUtil.getRequestBody(new BrokerPageQueryRequest(getIntent().getStringExtra("result"), 0, 10)))
                .compose(RxSchedulers.<BrokerPageQueryRespose>io_main())
                .subscribe(new RxSubscriber<BrokerPageQueryRespose>(mContext) {
                    @Override
                    protected void _onNext(BrokerPageQueryRespose response) {
                        // A null data object, a null content list and an empty content list are
                        // all treated as no broker.
                        if (response.getData() == null || response.getData().getContent() == null
                                || response.getData().getContent().isEmpty()) {
                            // The rows are cleared before the empty view is set, so the empty view
                            // replaces any old rows.
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.layout_empty, mRv);
                            return;
                        }
                        mAdapter.setNewData(response.getData().getContent());
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed request shows a separate layout from the empty one.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.layout_invalid, mRv);
                    }
                });
    }

    /**
     * Sends the broker id together with the status, where "1" signs with the broker alone and "2"
     * signs with the vehicle. The screen closes only after the server accepts the request.
     */
    private void acceptBroker(String brokerId, String status) {
        ApiRef.getDefault().acceptBroker(CommonUtil.getRequestBody(new AcceptBrokerRequest(brokerId, status)))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("签约发起成功!");
                        finish();
                    }
                });
    }
}
