package com.dorbelia.tma.goods.ui.agentui.transitList.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.baserx.RxBus;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransitListRequest;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransportListRequest;
import com.dorbelia.tma.goods.ui.FilterSelectActivity;
import com.dorbelia.tma.goods.ui.agentui.transitList.fragment.TransitListFragment;
import com.google.gson.Gson;

/**
 * 中转单筛选: addresses (picked or typed in the address panel), goods, description, company,
 * numbers, pound note, plate, mine and the transit warehouse (JTransitChooseActivity); "确定"
 * posts SELECT_TRANSIT_DATA with the request type of the tab shown, "重置" clears everything. The last filter
 * is shown again when the screen reopens, until resetAllDataOpen(). Views are bound by
 * TransitSelectActivity_ViewBinding.
 */
public class TransitSelectActivity extends FilterSelectActivity {

    private static final int TRANSIT_REQUEST_CODE = 1001;
    // the last filter sent, shown again on the next opening
    private static TransitListRequest lastRequest;
    private static String lastTransitName;

    /**
     * Forgets the last filter, so the screen opens empty (the list's tab changed).
     */
    public static void resetAllDataOpen() {
        lastRequest = null;
        lastTransitName = null;
    }

    EditText et_yewudanhao;
    EditText et_danjuhao;
    LinearLayout transit;
    TextView tvtransit;
    TextView tvtransitid;
    EditText et_sbdh;
    EditText et_qcph;
    EditText et_ksmc;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transit_select;
    }

    @Override
    public void initView() {
        showPanel(null);
        linearOperation.setVisibility(View.GONE);
        if (lastRequest != null) {
            tvLoadAddress.setText(lastRequest.getStartPlate());
            tvEndAddress.setText(lastRequest.getEndPlate());
            et_huopinmiaoshu.setText(lastRequest.getProdDesc());
            tvCompany.setText(lastRequest.getClienter());
            et_huoyuanbianhao.setText(lastRequest.getPublishNum());
            etDddNum.setText(lastRequest.getTransNum());
            et_danjuhao.setText(lastRequest.getBillPlate());
            et_sbdh.setText(lastRequest.getPoundNum());
            et_qcph.setText(lastRequest.getSourceVehicleNum());
            et_ksmc.setText(lastRequest.getAddrName());
            tvtransitid.setText(lastRequest.getMidAddrId());
            tvtransit.setText(lastTransitName);
        }
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_transit) {
            startActivityForResult(new Intent(mContext, JTransitChooseActivity.class), TRANSIT_REQUEST_CODE);
        } else {
            super.onViewClicked(view);
        }
    }

    /**
     * Sends the filter to the tab shown and closes the screen: a TransitListRequest to 全部 (tab 0), the same
     * filter as a TransportListRequest to the spell tab (tab 1).
     */
    @Override
    protected void ensureCommit() {
        TransitListRequest request = new TransitListRequest();
        request.setStartPlate(text(tvLoadAddress) != null ? text(tvLoadAddress) : text(tvFromAddress));
        request.setEndPlate(text(tvEndAddress));
        request.setProdDesc(text(et_huopinmiaoshu) != null ? text(et_huopinmiaoshu) : text(tvDescript));
        request.setClienter(text(tvCompany) != null ? text(tvCompany) : text(et_weituo_ren));
        request.setPublishNum(text(et_huoyuanbianhao));
        request.setTransNum(text(etDddNum));
        request.setBillPlate(text(et_danjuhao));
        request.setPoundNum(text(et_sbdh));
        request.setSourceVehicleNum(text(et_qcph));
        request.setAddrName(text(et_ksmc));
        request.setMidAddrId(text(tvtransitid));
        if (text(et_yewudanhao) != null) {
            request.setTransNum(text(et_yewudanhao));
        }
        lastRequest = request;
        lastTransitName = tvtransit.getText().toString();
        RxBus.getInstance().post("SELECT_TRANSIT_DATA", TransitListFragment.tab_Transport == 1
                ? new Gson().fromJson(new Gson().toJson(request), TransportListRequest.class) : request);
        finish();
    }

    @Override
    protected void resetAllData() {
        clear(et_danjuhao, et_yewudanhao, tvtransit, tvtransitid, et_sbdh, et_qcph, et_ksmc);
        super.resetAllData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TRANSIT_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            tvtransit.setText(data.getStringExtra("shortName"));
            tvtransitid.setText(data.getStringExtra("addrid"));
        }
    }
}
