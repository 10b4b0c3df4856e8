package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

/**
 * Freight detail of a driver's pay bill without the prepaid-freight part, opened from the freight
 * dialog. It uses the layout and view binding of DYunFei_yufu_DetailActivity.
 */
public class DYunFeiDetailActivity extends DYunFei_yufu_DetailActivity {

    @Override
    protected boolean showPrepay() {
        return false;
    }
}
