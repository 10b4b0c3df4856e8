package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.widget.RadioGroup;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxBus;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.fragment.IsTransportDetailFragment;

/**
 * The driver's orders in transport (运输中), opened at start-up when any exist: hosts
 * IsTransportDetailFragment, and its two tabs (运单信息 / 排队信息) tell the fragment's cards which
 * part to show by posting the tab index on "IS_TRANSPORT_ACTIVITY_TAB".
 */
public class IsTrantporttingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_is_transportting;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("运输中");
        RadioGroup rgTab = findViewById(R.id.rg_tab);
        rgTab.check(R.id.rb_tab0);
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RxBus.getInstance().post("IS_TRANSPORT_ACTIVITY_TAB", checkedId == R.id.rb_tab1 ? "1" : "0");
            }
        });
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, new IsTransportDetailFragment())
                .commit();
    }
}
