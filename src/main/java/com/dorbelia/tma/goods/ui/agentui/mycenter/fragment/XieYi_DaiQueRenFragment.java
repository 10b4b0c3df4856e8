/*
 * Gives XieYi_BaseFragment flag "2" and its own reload event; the base class does all the loading
 * and the actions.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.fragment;

/**
 * 协议管理 tab "待确认": agreements with itmAgmFlag "2".
 */
public class XieYi_DaiQueRenFragment extends XieYi_BaseFragment {

    @Override
    protected String flag() {
        return "2";
    }

    @Override
    protected String refreshEvent() {
        return "J_REFRESH_XIEYI_DAIQUEREN";
    }
}
