package com.dorbelia.tma.goods.ui.agentui.transportList.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransportListRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.CargoTypeRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.CargoTypeResponse;
import com.dorbelia.tma.goods.ui.FilterSelectActivity;
import com.dorbelia.tma.goods.widget.maillist.MedicineAdapter;
import com.dorbelia.tma.goods.widget.maillist.MedicineBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 运输单筛选: addresses (picked or typed in the address panel), goods kind (picked from the kinds of
 * catalogClass), description, company, numbers and order status; "确定" posts SELECT_TRANSPORT_DATA with a
 * TransportListRequest for the list tab on show, "重置" clears everything. The status chosen stays in
 * zhuangtai ("1" 全部, "2" 待调度, "3" 已暂停) for the sales list to read. Views are bound by
 * TransportSelectActivity_ViewBinding.
 */
public class TransportSelectActivity extends FilterSelectActivity {

    /**
     * Order status of the last filter: "" or "1" all, "2" waiting for dispatch, "3" paused.
     */
    public static String zhuangtai = "";

    EditText et_danjuhao;
    TextView tv_quanbu;
    TextView tv_daidiaodu;
    TextView tv_yizanting;
    EditText et_chuanming;

    // the goods kinds listed in the 品种 panel, and the id of the one picked
    private final List<MedicineBean> mKinds = new ArrayList<>();
    private MedicineAdapter mKindAdapter;
    private String mCatalogId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transport_select;
    }

    @Override
    public void initView() {
        showPanel(null);
        showStatus(TextUtils.isEmpty(zhuangtai) ? "1" : zhuangtai);
        rvScreenName.setLayoutManager(new LinearLayoutManager(this));
        mKindAdapter = new MedicineAdapter(this, mKinds);
        mKindAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = (Bundle) v.getTag();
                mCatalogId = bundle.getString("id");
                setTarget(bundle.getString("name"));
            }
        });
        rvScreenName.setAdapter(mKindAdapter);
    }

    private void showStatus(String status) {
        zhuangtai = status;
        tv_quanbu.setSelected("1".equals(status));
        tv_daidiaodu.setSelected("2".equals(status));
        tv_yizanting.setSelected("3".equals(status));
        tv_order_status.setText("2".equals(status) ? "待调度" : "3".equals(status) ? "已暂停" : "全部");
        linearOperation.setVisibility(View.GONE);
    }

    /**
     * The 品种 panel lists the goods kinds of catalogClass, as the goods hall's filter does; the other
     * name panels list nothing.
     */
    @Override
    protected void openName(TextView target, String title) {
        super.openName(target, title);
        mKinds.clear();
        mKindAdapter.notifyDataSetChanged();
        if (target != tvVariety) {
            return;
        }
        ApiRef.getDefault().catalogClass(CommonUtil.getRequestBody(new CargoTypeRequest("1")))
                .compose(RxSchedulers.<CargoTypeResponse>io_main())
                .subscribe(new RxSubscriber<CargoTypeResponse>(mContext, false) {
                    @Override
                    protected void _onNext(CargoTypeResponse body) {
                        if (body.getData() != null) {
                            for (CargoTypeResponse.DataBean data : body.getData()) {
                                MedicineBean bean = new MedicineBean();
                                bean.setName(data.getCatalogName());
                                bean.setId(data.getCatalogId());
                                mKinds.add(bean);
                            }
                        }
                        mKindAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_quanbu:
                showStatus("1");
                break;
            case R.id.tv_daidiaodu:
                showStatus("2");
                break;
            case R.id.tv_yizanting:
                showStatus("3");
                break;
            default:
                super.onViewClicked(view);
        }
    }

    /**
     * Sends the filter to the open transport list and closes the screen.
     */
    @Override
    protected void ensureCommit() {
        TransportListRequest request = new TransportListRequest();
        request.setStartPlate(text(tvLoadAddress) != null ? text(tvLoadAddress) : text(tvFromAddress));
        request.setEndPlate(text(tvEndAddress));
        request.setProdDesc(text(et_huopinmiaoshu) != null ? text(et_huopinmiaoshu) : text(tvDescript));
        request.setClienter(text(tvCompany) != null ? text(tvCompany) : text(et_weituo_ren));
        request.setPublishNum(text(et_huoyuanbianhao));
        request.setTransNum(text(etDddNum));
        request.setBillPlate(text(et_danjuhao));
        request.setShipsName(text(et_chuanming));
        request.setCatalogId(text(tvVariety) == null ? null : mCatalogId);
        if ("2".equals(zhuangtai)) {
            request.setToBeDispatch("1");
        } else if ("3".equals(zhuangtai)) {
            request.setValStatus("50");
        }
        RxBus.getInstance().post("SELECT_TRANSPORT_DATA", request);
        finish();
    }

    @Override
    protected void resetAllData() {
        clear(et_danjuhao, et_chuanming);
        showStatus("1");
        super.resetAllData();
    }
}
