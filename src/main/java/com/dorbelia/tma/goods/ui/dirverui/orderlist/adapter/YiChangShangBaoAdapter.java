package com.dorbelia.tma.goods.ui.dirverui.orderlist.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;

import java.util.List;

/**
 * Ready-made exception phrases shown as tags; tapping one adds it to the report text.
 */
public class YiChangShangBaoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public YiChangShangBaoAdapter(List<String> data) {
        super(R.layout.item_yichang_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((TextView) helper.getView(R.id.tv_tag)).setText(item);
    }
}
