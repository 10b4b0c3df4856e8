package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

/**
 * Edit screen of a rejected delivery outside the BaoFeng mode (extra "mBean"): the same reject
 * reason, weights and slip photos as DBaoFengBoHuiActivity, whose layout and view binding it uses.
 */
public class DBoHuiActivity extends DBaoFengBoHuiActivity {
}
