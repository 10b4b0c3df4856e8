/*
 * Fills one row of the automatic grab-order list with the delivery number, a status label looked
 * up from the two-digit valStatus string, and the delivery and finish times, showing "--" where a
 * time is empty.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.util.TimeUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.AutoGrabillResponse;

import java.util.List;

public class AutoGrabillAdapter extends BaseQuickAdapter<AutoGrabillResponse.Data.Content, BaseViewHolder> {

  public AutoGrabillAdapter(List<AutoGrabillResponse.Data.Content> list) {
    super(R.layout.item_auto_grabill, list);
  }

  /**
   * Status codes are compared as strings with the null-tolerant TextUtils.equals. Any code other
   * than 00, 05, 08, 10, 20, 30 and 90 leaves tv_status unchanged. For example, "08" fails the
   * first two tests and matches the third. The times are numeric strings read with Long.parseLong
   * before TimeUtils.getTimeString formats them, so a non-numeric value throws
   * NumberFormatException, while null or empty shows "--".
   */
  @Override
  protected void convert(BaseViewHolder helper, AutoGrabillResponse.Data.Content item) {

    ((TextView) helper.getView(R.id.tv_order_number)).setText(item.getDeliveryNum());

    //运单状态
    if (TextUtils.equals(item.getValStatus()
        , "00")) {

      ((TextView) helper.getView(R.id.tv_status)).setText("已取消");

    } else if (TextUtils.equals(item.getValStatus()
        , "05")) {

      ((TextView) helper.getView(R.id.tv_status)).setText("已终止");

    } else if (TextUtils.equals(item.getValStatus()
        , "08")) {

      ((TextView) helper.getView(R.id.tv_status)).setText("待确认");

    } else if (TextUtils.equals(item.getValStatus()
        , "10")) {

      ((TextView) helper.getView(R.id.tv_status)).setText("待取单");

    } else if (TextUtils.equals(item.getValStatus()
        , "20")) {

      ((TextView) helper.getView(R.id.tv_status)).setText("待装货");

    } else if (TextUtils.equals(item.getValStatus()
        , "30")) {

      ((TextView) helper.getView(R.id.tv_status)).setText("待收货");

    } else if (TextUtils.equals(item.getValStatus()
        , "90")) {

      ((TextView) helper.getView(R.id.tv_status)).setText("已收货");

    }

    ((TextView) helper.getView(R.id.tv_zhuang_time)).setText(TextUtils.isEmpty(item.getDeliveryTime()) ? "--" : TimeUtils.getTimeString(Long.parseLong(item.getDeliveryTime())));
    ((TextView) helper.getView(R.id.tv_shou_time)).setText(TextUtils.isEmpty(item.getFinishTime()) ? "--" : TimeUtils.getTimeString(Long.parseLong(item.getFinishTime())));

  }


}
