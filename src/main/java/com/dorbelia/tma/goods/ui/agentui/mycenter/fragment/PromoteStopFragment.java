package com.dorbelia.tma.goods.ui.agentui.mycenter.fragment;

/**
 * Promotion records with valStatus "2" (停用); the list, its totals and its actions are those of PromoteValideFragment.
 */
public class PromoteStopFragment extends PromoteValideFragment {

    @Override
    protected String valStatus() {
        return "2";
    }

    @Override
    protected String refreshEvent() {
        return "PromoteStopRefresh";
    }
}
