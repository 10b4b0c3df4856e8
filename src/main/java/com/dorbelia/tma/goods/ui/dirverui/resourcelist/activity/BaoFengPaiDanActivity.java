package com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity;

/**
 * The dispatch page opened at start-up when the driver's automatic dispatch is on (PAIDANSTATUS
 * "2"): the route queue, rank and assigned order of AutoPaiDanActivity, whose layout and view
 * binding it uses.
 */
public class BaoFengPaiDanActivity extends AutoPaiDanActivity {
}
