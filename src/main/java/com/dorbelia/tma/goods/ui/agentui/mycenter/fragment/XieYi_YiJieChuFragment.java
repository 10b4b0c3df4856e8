/*
 * Gives XieYi_BaseFragment flag "3"; rows arrive here when tv_jiechuqianyue sends "3" on another
 * tab.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.fragment;

/**
 * 协议管理 tab "已解除": agreements with itmAgmFlag "3".
 */
public class XieYi_YiJieChuFragment extends XieYi_BaseFragment {

    @Override
    protected String flag() {
        return "3";
    }

    @Override
    protected String refreshEvent() {
        return "J_REFRESH_XIEYI_YIJIECHU";
    }
}
