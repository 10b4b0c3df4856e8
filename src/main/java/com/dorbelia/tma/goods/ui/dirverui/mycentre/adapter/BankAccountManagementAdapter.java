/*
 * Fills one row of the bank account management list and wires its two links. The edit link opens
 * UpdatePersonalBankCardActivity with the whole row bean. The card-list link opens
 * AgentBankCardListActivity with the account's virtualAccountId. cardType picks the public or
 * private label and, together with openStatus, decides whether editing is offered. openStatus
 * picks the status text and whether the failure-reason row shows.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.AgentBankAccountManagementResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AgentBankCardListActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.UpdatePersonalBankCardActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BankAccountManagementAdapter extends BaseQuickAdapter<AgentBankAccountManagementResponse.DataBean.ContentBean, BaseViewHolder> {


  public BankAccountManagementAdapter(List<AgentBankAccountManagementResponse.DataBean.ContentBean> data) {
    super(R.layout.item_bank_account_management, data);


  }


  @Override
  protected void convert(BaseViewHolder helper, AgentBankAccountManagementResponse.DataBean.ContentBean item) {


    // The non-short-circuit | evaluates both getters and ORs the results: the edit link hides for
    // a type-0 card or for openStatus 0. Example: cardType 1 and openStatus 2 give false|false, so
    // the link shows.
    if (item.getCardType() == 0 | item.getOpenStatus() == 0) {

      helper.getView(R.id.tv_update).setVisibility(View.GONE);

    } else {

      helper.getView(R.id.tv_update).setVisibility(View.VISIBLE);

    }


    ((TextView) helper.getView(R.id.tv_account_type)).setText(item.getCardType() == 0 ? "对公" : "对私");
    ((TextView) helper.getView(R.id.tv_account_name)).setText(item.getCardHolderName());
    ((TextView) helper.getView(R.id.tv_account_num)).setText(item.getBankNum());

    // Only openStatus 0, 1 and 2 set a status label; any other value leaves the text unchanged.
    if (item.getOpenStatus() == 0) {

      ((TextView) helper.getView(R.id.tv_account_status)).setText("等待开户进件结果");

    }

    if (item.getOpenStatus() == 1) {

      ((TextView) helper.getView(R.id.tv_account_status)).setText("开户成功");
    }

    // The reason row is set to visible or gone on every bind, so a reused row never keeps the
    // reason from an earlier item.
    if (item.getOpenStatus() == 2) {

      helper.getView(R.id.ll_dismiss_reason).setVisibility(View.VISIBLE);
      ((TextView) helper.getView(R.id.tv_account_status)).setText("开户失败");
      ((TextView) helper.getView(R.id.tv_dismiss_reason)).setText(item.getOpenDesc());

    } else {

      helper.getView(R.id.ll_dismiss_reason).setVisibility(View.GONE);
    }

    // Created and updated times are epoch-millisecond strings. Null or empty shows "--", and
    // non-numeric text makes new Long throw NumberFormatException.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    ((TextView) helper.getView(R.id.tv_create_time)).setText(TextUtils.isEmpty(item.getCreatedTime()) ? "--" : sdf.format(new Date(new Long(item.getCreatedTime()))));
    ((TextView) helper.getView(R.id.tv_update_time)).setText(TextUtils.isEmpty(item.getUpdatedTime()) ? "--" : sdf.format(new Date(new Long(item.getUpdatedTime()))));
    ((TextView) helper.getView(R.id.tv_create_name)).setText(TextUtils.isEmpty(item.getCreatedName()) ? "--" : item.getCreatedName());
    ((TextView) helper.getView(R.id.tv_update_name)).setText(TextUtils.isEmpty(item.getUpdatedName()) ? "--" : item.getUpdatedName());

    // Both listeners are set again on each bind, replacing those of the row's earlier item, and
    // each one captures the current item.
    helper.getView(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        Intent intent = new Intent(mContext, UpdatePersonalBankCardActivity.class);
        // The bean itself goes into the Intent under "mBean", which compiles only because its type
        // is Serializable or Parcelable.
        intent.putExtra("mBean", item);
        mContext.startActivity(intent);

      }
    });

    helper.getView(R.id.tv_bank_card_list).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        Intent intent = new Intent(mContext, AgentBankCardListActivity.class);
        // The id becomes a String through concatenation, so the opened screen must read it as a
        // string extra.
        intent.putExtra("virtualAccountId", "" + item.getVirtualAccountId());
        mContext.startActivity(intent);

      }
    });

  }
}
