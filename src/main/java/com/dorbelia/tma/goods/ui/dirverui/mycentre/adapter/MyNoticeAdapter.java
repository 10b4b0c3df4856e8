/*
 * Binds each message-centre entry to an item_my_notice row. The row shows a read or unread badge,
 * the column name as the title, and the creation time formatted as a full date and time.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.MessageCenterResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyNoticeAdapter extends BaseQuickAdapter<MessageCenterResponse.DataBean.ContentBean, BaseViewHolder> {

    public MyNoticeAdapter(List<MessageCenterResponse.DataBean.ContentBean> list) {
        super(R.layout.item_my_notice, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterResponse.DataBean.ContentBean item) {
        // Only readFlag "2" counts as read; every other value, including null, shows the unread
        // text and background.
        boolean isRead = "2".equals(item.getReadFlag());
        ((TextView) helper.getView(R.id.tv_status)).setText(isRead?"已读":"未读");
        helper.getView(R.id.tv_status).setBackgroundResource(isRead ? R.drawable.notice_read : R.drawable.notice_un_read);
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getColName());
        // The pattern uses the device's default locale and time zone. createdTime must be a
        // decimal string of epoch milliseconds, so "0" formats as 1970-01-01 00:00:00 when the
        // zone is UTC.
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ((TextView) helper.getView(R.id.tv_time)).setText(sdf.format(new Date(new Long(item.getCreatedTime()))));
    }
}
