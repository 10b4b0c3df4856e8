/*
 * Binds each owner entry from LoansOwnerResponse to an item_loans_look row by showing only its
 * owner name.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.LoansOwnerResponse;

import java.util.List;

public class LoansLookAdapter extends BaseQuickAdapter<LoansOwnerResponse.Data, BaseViewHolder> {

    public LoansLookAdapter(List<LoansOwnerResponse.Data> mList) {
        // Rows use item_loans_look, and the list passed in becomes the adapter's data.
        super(R.layout.item_loans_look, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoansOwnerResponse.Data item) {
        ((TextView)helper.getView(R.id.tv_name)).setText( item.getOwnerName());
    }
}
