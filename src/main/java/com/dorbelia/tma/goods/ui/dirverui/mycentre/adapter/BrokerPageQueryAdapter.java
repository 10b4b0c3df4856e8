/*
 * Fills one broker row with a name and phone, and registers the two qianyue buttons as child click
 * targets, so taps on them go to the adapter's item-child click listener.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.BrokerPageQueryRespose;

import java.util.List;

public class BrokerPageQueryAdapter extends BaseQuickAdapter<BrokerPageQueryRespose.Data.Content, BaseViewHolder> {


  public BrokerPageQueryAdapter(List<BrokerPageQueryRespose.Data.Content> list) {
    super(R.layout.item_broker_page, list);
  }

  @Override
  protected void convert(BaseViewHolder helper, BrokerPageQueryRespose.Data.Content item) {

    ((TextView) helper.getView(R.id.tv_name)).setText(item.getBrokerName());
    ((TextView) helper.getView(R.id.tv_phone)).setText(item.getPhone());

    // Both ids are registered on each bind; the item-child handler tells the two buttons apart by
    // view id.
    helper.addOnClickListener(R.id.tv_qianyue);
    helper.addOnClickListener(R.id.tv_qianyue_car);


  }


}
