/*
 * Backs the bank-card picker's ListView, inflating item_bank_card_choose rows. Each row shows bank
 * name, formatted card number and holder, and marks the card whose default flag is "1". The list
 * passed in is used directly.
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.MyBankCardListResponse;
import com.dorbelia.tma.goods.utils.StringUtils;

import java.util.List;

/**
 * ListView rows of the driver's bank cards for the card picker of the carrier confirmation.
 */
public class ZaFeiCardInfoAdapter extends BaseAdapter {
    private final List<MyBankCardListResponse.DataBean> list;
    private final Context context;

    public ZaFeiCardInfoAdapter(List<MyBankCardListResponse.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bank_card_choose, parent, false);
        }
        MyBankCardListResponse.DataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_bank_name)).setText(bean.getBankName());
        ((TextView) convertView.findViewById(R.id.tv_bank_num)).setText(StringUtils.bankNum(bean.getBankNum()));
        ((TextView) convertView.findViewById(R.id.tv_holder_name)).setText(bean.getCardHolderName());
        // INVISIBLE rather than GONE keeps the check mark's space, so rows line up whether or not
        // they are the default. Only a flag of exactly "1" shows it.
        convertView.findViewById(R.id.iv_check).setVisibility("1".equals(bean.getDefaultFlag()) ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
