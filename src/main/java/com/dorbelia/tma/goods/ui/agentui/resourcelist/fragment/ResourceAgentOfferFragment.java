package com.dorbelia.tma.goods.ui.agentui.resourcelist.fragment;

/**
 * Second tab of the broker's goods hall (ResourceListFragment): the same goods-source list,
 * filter and grab flow as ResourceAgentRobFragment.
 */
public class ResourceAgentOfferFragment extends ResourceAgentRobFragment {
}
