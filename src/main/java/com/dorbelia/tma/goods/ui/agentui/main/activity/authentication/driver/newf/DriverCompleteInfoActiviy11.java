package com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver.newf;

import android.content.Intent;
import android.view.View;

import com.belrovio.base.BaseActivity;
import com.dorbelia.tma.goods.R;

import butterknife.OnClick;

/**
 * First page of the new driver registration: says what the driver will need (ID card, driving
 * and qualification licences, vehicle papers) and goes on to DriverCompleteInfoActiviy22.
 */
public class DriverCompleteInfoActiviy11 extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_complete_info11;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("完善信息");
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        startActivity(new Intent(mContext, DriverCompleteInfoActiviy22.class));
        finish();
    }
}
