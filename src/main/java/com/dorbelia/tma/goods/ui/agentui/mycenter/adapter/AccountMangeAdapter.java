/*
 * Binds each account record to one row of the account list, filling account number and name, card
 * type, default flag, creator and updater names, and creation and update times. Numeric codes
 * become display text, and empty timestamps show "--". The surrounding list screen supplies the
 * data list, and taps on the row's set-default control reach it through the adapter's child-click
 * callback.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.AccountManageResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AccountMangeAdapter extends BaseQuickAdapter <AccountManageResponse.Data.Content,BaseViewHolder>{
    /**
     * Formats both timestamps in the device's default time zone. One instance is shared by every
     * row this adapter binds.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public AccountMangeAdapter(List<AccountManageResponse.Data.Content> data){
        super(R.layout.item_account_manage,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountManageResponse.Data.Content item) {
        ((TextView)(helper.getView(R.id.tv_account_num))).setText(item.getVirtualAccountNo());
        ((TextView)(helper.getView(R.id.tv_account_name))).setText(item.getVirtualAccountName());
        ((TextView)(helper.getView(R.id.tv_account_type))).setText(TextUtils.equals(item.getCardType(),"1") ?"对私":"对公");
        ((TextView)(helper.getView(R.id.tv_is_account))).setText(TextUtils.equals(item.getDefaultFlag(),"1")?"是":"否");
        ((TextView)(helper.getView(R.id.tv_creat_name))).setText(item.getCreatedName());
        ((TextView)(helper.getView(R.id.tv_update_name))).setText(item.getUpdatedName());
        ((TextView)(helper.getView(R.id.tv_creat_time))).setText(TextUtils.isEmpty(item.getCreatedTime())?"--":sdf.format(new Date(new Long(item.getCreatedTime()))));
        ((TextView)(helper.getView(R.id.tv_update_time))).setText(!TextUtils.isEmpty(item.getUpdatedTime())?sdf.format(new Date(new Long(item.getUpdatedTime()))):"--");
        // Registers the set-default control so a tap reaches the adapter's
        // OnItemChildClickListener instead of the row's item click.
        helper.addOnClickListener(R.id.tv_set_default);
    }
}
