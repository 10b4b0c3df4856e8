package com.dorbelia.tma.goods.ui.agentui.mycenter.fragment;

/**
 * Promotion records with valStatus "3"; the list, its totals and its actions are those of PromoteValideFragment.
 */
public class PromoteAnnulerFragment extends PromoteValideFragment {

    @Override
    protected String valStatus() {
        return "3";
    }

    @Override
    protected String refreshEvent() {
        return "PromoteAnnulerRefresh";
    }
}
