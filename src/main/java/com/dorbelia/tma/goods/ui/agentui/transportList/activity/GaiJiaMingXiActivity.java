/*
 * Shows the price-change detail for one transport order. initView sets the title, reads the
 * "transId" extra and requests the detail; on success the owner name and original price fill the
 * two header views. If any detail rows came back, a RecyclerView with a linear layout is set up to
 * show them, and a failed request leaves the screen as laid out.
 */
package com.dorbelia.tma.goods.ui.agentui.transportList.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxSchedulers;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.responsebean.GaiJiaMingXiResponse;
import com.dorbelia.tma.goods.ui.agentui.transportList.adapter.GaiJiaMingXiAdapter;

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

public class GaiJiaMingXiActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Order id read from the intent before query() runs, because the request needs it.
     */
    private String transId;
    private GaiJiaMingXiAdapter adapter;

    @BindView(R.id.tv_weituofang)
    TextView tv_weituofang;
    @BindView(R.id.tv_qiangdanyunjia)
    TextView tv_qiangdanyunjia;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gaijiamingxi;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("查看改价明细");

        transId = getIntent().getStringExtra("transId");

        query();
        initCallBack();
    }

    private void query() {
        // The id is passed to the API directly, not wrapped in a request body as the detail
        // screen's query is.
        ApiRef.getDefault().gaiJiaMingXi(transId).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<GaiJiaMingXiResponse>(mContext) {
            @Override
            protected void _onNext(GaiJiaMingXiResponse bean) {
                tv_weituofang.setText("委托方：" + bean.getData().getOwnerName());
                // The original price is set as returned, with no label prefix, unlike the owner
                // line above.
                tv_qiangdanyunjia.setText(bean.getData().getOriginalPrice());
                // The layout manager and adapter are attached only when rows exist, so a null or
                // empty list leaves the RecyclerView without an adapter.
                if (bean.getData().getDetails() != null && bean.getData().getDetails().size() > 0) {

                    adapter = new GaiJiaMingXiAdapter(bean.getData().getDetails());
                    rv.setLayoutManager(new LinearLayoutManager(mContext));
                    rv.setAdapter(adapter);
                }

            }

            @Override
            protected void _onError(String message) {

            }
        });

    }

    private void initCallBack() {
        mRxManager.on("DRIVERCHOOSEACTIVITY", new Action1<String>() {
            @Override
            public void call(String s) {

            }
        });
    }


    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

}
