package com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.adapter;

import com.dorbelia.tma.goods.bean.ref.responsebean.MyBankCardListResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.adapter.AgentBankCardsAdapter;

import java.util.List;

/**
 * The driver's card list shows the same rows as the broker's (masked number, holder, default mark
 * and the set-default button tv_set_default).
 */
public class MyBankCardsAdapter extends AgentBankCardsAdapter {

    public MyBankCardsAdapter(List<MyBankCardListResponse.DataBean> list) {
        super(list);
    }
}
