/*
 * Binds fuel-consumption records to rows showing points paid, order number, merchant, product
 * name, unit price and scan time. Records with pay type "2" also show a certificate link. The link
 * opens a photo-viewing activity and passes the record's image URL as the "path" extra. All other
 * records hide the link.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.util.TimeUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.responsebean.OilRecordResposeBean;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.LookYouKaPhotoActivity;
import com.dorbelia.tma.goods.utils.StringUtils;

import java.util.List;

public class ConsuRecordAdapter extends BaseQuickAdapter<OilRecordResposeBean.DataBean.ContentBean, BaseViewHolder> {

    public ConsuRecordAdapter(List<OilRecordResposeBean.DataBean.ContentBean> list) {
        super(R.layout.item_out_record, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OilRecordResposeBean.DataBean.ContentBean item) {
        ((TextView) helper.getView(R.id.tv_dianka)).setText("实付点卡：" + StringUtils.strDeleteDecimalPoint(item.getPoints(), false) + " 点");
        ((TextView) helper.getView(R.id.tv_id)).setText("订单编号：" + item.getConsumeIdentify());
        ((TextView) helper.getView(R.id.tv_jiayou_name)).setText(item.getMerchantName());
        ((TextView) helper.getView(R.id.tv_name)).setText("油品名称" + item.getProductTypeName());
        ((TextView) helper.getView(R.id.tv_price)).setText("油品单价：" + item.getUnitPrice());
        ((TextView) helper.getView(R.id.tv_time)).setText("消费时间：" + TimeUtils.getTimeString(item.getScanTime()));
        // equals is called on the pay type itself, so the pay type must be non-null for every
        // record bound here.
        if (item.getPayType().equals("2")) {
            helper.getView(R.id.tv_certificate).setVisibility(View.VISIBLE);
            // The listener is set directly and captures the final item being bound now. A recycled
            // row gets a fresh listener on each convert, so it never opens an earlier record's
            // image.
            helper.getView(R.id.tv_certificate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, LookYouKaPhotoActivity.class);
                    intent.putExtra("path", item.getThirdRefuelImgUrl());
                    mContext.startActivity(intent);
                }
            });
        } else {
            // Hiding the link here is needed because a recycled row may still show the link from
            // an earlier pay-type-2 record.
            helper.getView(R.id.tv_certificate).setVisibility(View.GONE);
        }
    }
}
