/*
 * Shows paid trips still awaiting the driver's rating. Each row shows the start and end places,
 * the payment finish date as a Chinese year-month-day and the freight amount. Taps on the evaluate
 * button are routed to the adapter's child-click listener.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.responsebean.EvaluateWillResponse;
import com.dorbelia.tma.goods.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EvaluateWillAdapter extends BaseQuickAdapter<EvaluateWillResponse.DataBean.ContentBean, BaseViewHolder> {

    public EvaluateWillAdapter(List<EvaluateWillResponse.DataBean.ContentBean> data) {
        super(R.layout.item_evaluate_will, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateWillResponse.DataBean.ContentBean item) {
        ((TextView) helper.getView(R.id.start_place)).setText(item.getStartPlate());
        ((TextView) helper.getView(R.id.end_place)).setText(item.getEndPlate());
        // Empty or null dates clear the text, so a recycled row keeps no other trip's date. Any
        // other value must be decimal epoch milliseconds, or new Long throws
        // NumberFormatException.
        if(!TextUtils.equals(item.getPayFinishDate(),"")&&item.getPayFinishDate()!=null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            ((TextView) helper.getView(R.id.tv_time)).setText(sdf.format(new Date((new Long(item.getPayFinishDate())))));
        } else {
            ((TextView) helper.getView(R.id.tv_time)).setText("");
        }
        ((TextView) helper.getView(R.id.tv_money)).setText("运费：" + StringUtils.strDeleteDecimalPoint(item.getPayAmount(), false) + "元");
        // Registering the button makes its clicks report this row's position to the item-child
        // click listener, where the caller picks the trip to rate.
        helper.addOnClickListener(R.id.tv_evaluate);
    }
}
