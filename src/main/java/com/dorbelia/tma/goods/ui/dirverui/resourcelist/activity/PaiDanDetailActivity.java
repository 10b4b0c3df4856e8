package com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity;

import com.dorbelia.tma.goods.R;

/**
 * Detail of the goods source behind an automatically dispatched order (派单详情), opened from
 * AutoPaiDanActivity with "PUBLISHID". It shows the common detail only: accepting or rejecting
 * the order stays on the dispatch screen.
 */
public class PaiDanDetailActivity extends BaseResourceDetailActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_paidan_detail;
    }

    @Override
    public void initView() {
        setTitle("派单详情");
        super.initView();
    }

    @Override
    protected void showDetail() {
    }
}
