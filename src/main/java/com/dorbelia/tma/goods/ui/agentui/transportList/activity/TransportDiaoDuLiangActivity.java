/*
 * Takes the orders from the intent's "list", using an empty list when it is absent, and shows them
 * through CWTransportDiaoDuAdapter. The rows edit the same beans that dispatchWeights() reads when
 * sending. dispatchWeights() checks each order's weight and builds one entry per order. The first
 * order sets robDeliveryFlag and is the one firstOrder() gives the base for the truck choice.
 */
package com.dorbelia.tma.goods.ui.agentui.transportList.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransprotDiaoduRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.dorbelia.tma.goods.ui.agentui.transportList.adapter.CWTransportDiaoDuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 运输单调度 (by quantity): one or more transport orders ("list", combined when several) go to one
 * truck and driver; each row takes the quantity to dispatch (CWTransportDiaoDuAdapter writes it
 * into the bean's weightInput). Views are bound by TransportDiaoDuLiangActivity_ViewBinding.
 */
public class TransportDiaoDuLiangActivity extends TransportDiaoDuBaseActivity {

    LinearLayout llDinglv;
    RecyclerView mRv;

    private List<JYunShuDanContent> mList;
    private CWTransportDiaoDuAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transport_diaodu_liang;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView() {
        initDispatch();
        // The title reads 拼单调度 only for more than one order.
        tvTitle.setText(getIntent().getSerializableExtra("list") != null
                && ((List<JYunShuDanContent>) getIntent().getSerializableExtra("list")).size() > 1 ? "拼单调度" : "运输单调度");
        mList = (List<JYunShuDanContent>) getIntent().getSerializableExtra("list");
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mAdapter = new CWTransportDiaoDuAdapter(mContext, mList);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected JYunShuDanContent firstOrder() {
        return mList.size() > 0 ? mList.get(0) : null;
    }

    @Override
    protected List<TransprotDiaoduRequest.DispatchWeightListBean> dispatchWeights(TransprotDiaoduRequest request) {
        List<TransprotDiaoduRequest.DispatchWeightListBean> list = new ArrayList<>();
        for (JYunShuDanContent bean : mList) {
            // A blank input falls back to the order's own weight: the single-car weight for flag
            // "2", the delivery weight otherwise.
            String weight = TextUtils.isEmpty(bean.getWeightInput())
                    ? ("2".equals(bean.getRobDeliveryFlag()) ? bean.getSingleCarWeight() : bean.getDeliveryWeight())
                    : bean.getWeightInput();
            // One bad row stops the whole dispatch: null makes the base send nothing.
            if (TextUtils.isEmpty(weight) || Double.parseDouble(weight) <= 0) {
                CommonUtil.showSingleToast("请输入调度量");
                return null;
            }
            // The delivery weight caps the input, so "35" against a delivery weight of "30" is
            // refused. There is no cap when the delivery weight is empty.
            if (!TextUtils.isEmpty(bean.getDeliveryWeight()) && Double.parseDouble(weight) > Double.parseDouble(bean.getDeliveryWeight())) {
                CommonUtil.showSingleToast("不可超过最大调度重量");
                return null;
            }
            TransprotDiaoduRequest.DispatchWeightListBean item = new TransprotDiaoduRequest.DispatchWeightListBean();
            item.setDispatchWeight(weight);
            item.setTransId(bean.getTransId());
            item.setTransferId(bean.getTransferId());
            list.add(item);
        }
        // More than one order makes a combined dispatch ("2"); one order makes "1".
        request.setDispatchType(mList.size() > 1 ? "2" : "1");
        if (mList.size() > 0) {
            request.setRobDeliveryFlag(mList.get(0).getRobDeliveryFlag());
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            // Lets the adapter release what it holds when the screen closes.
            mAdapter.onDestory();
        }
    }
}
