/*
 * Gives XieYi_BaseFragment flag "1", the target of tv_qianyue when it is tapped on the 待确认 tab.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.fragment;

/**
 * 协议管理 tab "已签约": agreements with itmAgmFlag "1".
 */
public class XieYi_YiQianYueFragment extends XieYi_BaseFragment {

    @Override
    protected String flag() {
        return "1";
    }

    @Override
    protected String refreshEvent() {
        return "J_REFRESH_XIEYI_YIQIANYUE";
    }
}
