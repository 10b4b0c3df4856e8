/*
 * Binds each message template to an item_message_config row. The row shows the template name as
 * its title and again inside a fixed notification sentence, and a toggle reflects the template's
 * enabled state; toggle taps are handed to the child click listener.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryMsgConfigResponse;

import java.util.List;

public class MessageConfigAdapter extends BaseQuickAdapter<QueryMsgConfigResponse.DataBean, BaseViewHolder> {

    public MessageConfigAdapter(List<QueryMsgConfigResponse.DataBean> data) {
        super(R.layout.item_message_config, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryMsgConfigResponse.DataBean item) {
        ((TextView)helper.getView(R.id.tv_msg_title)).setText(item.getTempName());
        ((TextView)helper.getView(R.id.tv_msg_content)).setText(item.getTempName()+"给到时发送信息通知");
        // Only valStatus "1" checks the box, and any other value, including null, clears it.
        // Because every bind sets the box again from valStatus, a toggle survives scrolling only
        // if the item's valStatus is changed too.
        if (TextUtils.equals("1",item.getValStatus())){
            ((CheckBox)helper.getView(R.id.cb_toggle)).setChecked(true);
        }else{
            ((CheckBox)helper.getView(R.id.cb_toggle)).setChecked(false);
        }
        // The CheckBox flips itself when tapped, and this registration also reports the tap
        // through the item-child click listener.
        helper.addOnClickListener(R.id.cb_toggle);
    }
}
