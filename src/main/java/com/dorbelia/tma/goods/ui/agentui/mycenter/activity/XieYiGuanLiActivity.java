/*
 * Sets the title and places a single list fragment in fl_container.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import com.belrovio.base.BaseActivity;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.agentui.mycenter.fragment.XieYiGuanLiListFragment;

/**
 * 协议管理: hosts the broker's agreement list (XieYiGuanLiListFragment).
 */
public class XieYiGuanLiActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_xieyiguanli;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("协议管理");
        // The fragment is added only when none is there, so recreating the activity does not stack
        // a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new XieYiGuanLiListFragment()).commit();
        }
    }
}
