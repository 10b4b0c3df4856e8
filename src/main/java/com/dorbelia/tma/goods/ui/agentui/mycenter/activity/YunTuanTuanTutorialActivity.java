package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import com.belrovio.base.BaseActivity;
import com.dorbelia.tma.goods.R;

/**
 * 运团团: how the broker's fleet tool (运团团) is used, step by step (the layout's text).
 */
public class YunTuanTuanTutorialActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_yuntuantuan_tutorial;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("运团团");
    }
}
