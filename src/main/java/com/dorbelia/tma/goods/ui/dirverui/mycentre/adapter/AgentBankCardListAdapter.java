/*
 * Fills one row of the agent bank card list with the bank name and number, a status label chosen
 * from valStatus, and the creation and update times and names. "--" stands in for any empty value.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.AgentBankCardListResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AgentBankCardListAdapter extends BaseQuickAdapter<AgentBankCardListResponse.DataBean.ContentBean, BaseViewHolder> {


  public AgentBankCardListAdapter(List<AgentBankCardListResponse.DataBean.ContentBean> data) {
    super(R.layout.item_agent_bank_card_list, data);


  }


  @Override
  protected void convert(BaseViewHolder helper, AgentBankCardListResponse.DataBean.ContentBean item) {

    ((TextView) helper.getView(R.id.et_bank_name)).setText(item.getBankName());
    ((TextView) helper.getView(R.id.tv_bank_card_num)).setText(item.getBankNum());

    // Only 0, 1 and 2 have labels, and each test is separate; any other value leaves tv_status
    // unchanged.
    if (item.getValStatus() == 0) {

      ((TextView) helper.getView(R.id.tv_status)).setText("未使用");

    }

    if (item.getValStatus() == 1) {

      ((TextView) helper.getView(R.id.tv_status)).setText("使用中");
    }

    if (item.getValStatus() == 2) {

      ((TextView) helper.getView(R.id.tv_status)).setText("换卡中");

    }

    // Times arrive as epoch-millisecond strings and are formatted in the device's default time
    // zone. For example, "0" in a UTC zone shows as 1970-01-01 00:00:00. Null or empty shows "--",
    // and a non-numeric string makes new Long throw NumberFormatException.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    ((TextView) helper.getView(R.id.tv_create_time)).setText(TextUtils.isEmpty(item.getCreatedTime()) ? "--" : sdf.format(new Date(new Long(item.getCreatedTime()))));
    ((TextView) helper.getView(R.id.tv_update_time)).setText(TextUtils.isEmpty(item.getUpdatedTime()) ? "--" : sdf.format(new Date(new Long(item.getUpdatedTime()))));
    ((TextView) helper.getView(R.id.tv_create_name)).setText(TextUtils.isEmpty(item.getCreatedName()) ? "--" : item.getCreatedName());
    ((TextView) helper.getView(R.id.tv_update_name)).setText(TextUtils.isEmpty(item.getUpdatedName()) ? "--" : item.getUpdatedName());


  }
}
