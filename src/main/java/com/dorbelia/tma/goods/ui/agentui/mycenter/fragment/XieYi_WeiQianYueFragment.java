/*
 * Gives XieYi_BaseFragment flag "0", where tv_qianyue invites the driver by sending "2"; the base
 * class does the rest.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.fragment;

/**
 * 协议管理 tab "未签约": agreements with itmAgmFlag "0".
 */
public class XieYi_WeiQianYueFragment extends XieYi_BaseFragment {

    @Override
    protected String flag() {
        return "0";
    }

    @Override
    protected String refreshEvent() {
        return "J_REFRESH_XIEYI_WEIQIANYUE";
    }
}
