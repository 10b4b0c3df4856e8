/*
 * Binds each bank name string, unchanged, into tv_bank_name of an item_bank_type row. The base
 * quick adapter calls convert once per row.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;

import java.util.List;

/**
 * One row per bank name in the bank picker.
 */
public class MyBankTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyBankTypeAdapter(List<String> list) {
        super(R.layout.item_bank_type, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((TextView) helper.getView(R.id.tv_bank_name)).setText(item);
    }
}
