package com.dorbelia.tma.goods.ui.agentui.mycenter.fragment;

/**
 * Promotion records with all statuses; the list, its totals and its actions are those of PromoteValideFragment.
 */
public class PromoteAllFragment extends PromoteValideFragment {

    @Override
    protected String valStatus() {
        return null;
    }

    @Override
    protected String refreshEvent() {
        return "PromoteAllRefresh";
    }
}
