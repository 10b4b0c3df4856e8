/*
 * Binds each published QR-code record to an item_merge_promote row, showing remark, creator and
 * creation time. It registers four action views (QR code, share, update, delete) as child clicks
 * for the host screen to dispatch by view id.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.PublishQrcodeListResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MergePromoteAdapter extends BaseQuickAdapter<PublishQrcodeListResponse.Data.Content, BaseViewHolder> {
 /**
  * One formatter is reused for every row, printing local date and time to the second.
  */
 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public MergePromoteAdapter(List<PublishQrcodeListResponse.Data.Content> data) {
        super(R.layout.item_merge_promote, data);
    }

    /**
     * Empty or null text fields show "--". The creation time must be epoch milliseconds as a
     * decimal string, because it is parsed with new Long before formatting, and a non-numeric
     * value throws NumberFormatException.
     */
    @Override
    protected void convert(BaseViewHolder helper, PublishQrcodeListResponse.Data.Content item) {

        //备注
        helper.<TextView>getView(R.id.tv_remark).setText(TextUtils.isEmpty(item.getRemark())?"--":item.getRemark());

        //创建人名称
        helper.<TextView>getView(R.id.tv_creat_name).setText(TextUtils.isEmpty(item.getCreatedName())?"--":item.getCreatedName());
        //创建时间
        helper.<TextView>getView(R.id.tv_creat_time).setText(TextUtils.isEmpty(item.getCreatedTime())?"--":sdf.format(new Date(new Long(item.getCreatedTime()))));
        //二维码
        helper.addOnClickListener(R.id.tv_qcr_code);
        helper.addOnClickListener(R.id.tv_share_oder);
        //修改
        helper.addOnClickListener(R.id.tv_update);
        //删除
        helper.addOnClickListener(R.id.tv_delete);
    }
}
