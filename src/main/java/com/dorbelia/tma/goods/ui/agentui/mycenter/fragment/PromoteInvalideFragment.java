package com.dorbelia.tma.goods.ui.agentui.mycenter.fragment;

/**
 * Promotion records with valStatus "0"; the list, its totals and its actions are those of PromoteValideFragment.
 */
public class PromoteInvalideFragment extends PromoteValideFragment {

    @Override
    protected String valStatus() {
        return "0";
    }

    @Override
    protected String refreshEvent() {
        return "PromoteInvalideRefresh";
    }
}
