/*
 * Shows a receipt built from the Serializable "stationInfoResponse" extra: product name, unit
 * price, quantity, order number and station name, plus a button that closes the screen.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryPayDetailResponse;

public class PaySuccessActivity extends BaseActivity {


    ImageView iv_icon;
    TextView tv_name;
    TextView tv_price;
    TextView tv_count;
    TextView tv_id;
    TextView tv_jiayou_name;
    TextView tv_finish;

    QueryPayDetailResponse stationInfoResponse;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("支付成功");
        // The extra must be present and carry data; getData is dereferenced on every line below
        // with no null check.
        stationInfoResponse = (QueryPayDetailResponse) getIntent().getSerializableExtra("stationInfoResponse");
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each value is appended to its label through string concatenation, so a null value shows
        // as the text "null".
        tv_name.setText("油品名称：" + stationInfoResponse.getData().getProductTypeName());
        tv_price.setText("油品单价：" + stationInfoResponse.getData().getUnitPrice());
        tv_count.setText("油品数量：" + stationInfoResponse.getData().getNumber());
        tv_id.setText("订单编号：" + stationInfoResponse.getData().getConsumeIdentify());
        tv_jiayou_name.setText(stationInfoResponse.getData().getStationName());
    }
}
