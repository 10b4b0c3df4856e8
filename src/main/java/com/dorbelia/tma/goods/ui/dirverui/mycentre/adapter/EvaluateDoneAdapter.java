/*
 * Shows trips the driver has already rated: start and end places, payment finish date, freight
 * amount, and the rating as an icon plus a label. The date is parsed as epoch milliseconds and
 * written in Chinese year-month-day form. Comment levels "1", "2" and "3" map to good, middle and
 * poor.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.responsebean.EvaluateDoneResponse;
import com.dorbelia.tma.goods.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EvaluateDoneAdapter extends BaseQuickAdapter<EvaluateDoneResponse.DataBean.ContentBean, BaseViewHolder> {

    public EvaluateDoneAdapter(List<EvaluateDoneResponse.DataBean.ContentBean> data) {
        super(R.layout.item_evaluate_done, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateDoneResponse.DataBean.ContentBean item) {

        ((TextView) helper.getView(R.id.start_place)).setText(item.getStartPlate());
        ((TextView) helper.getView(R.id.end_place)).setText(item.getEndPlate());
        // TextUtils.equals accepts null, so a null date passes the first test and is stopped by
        // the null check. Empty or null dates clear the text, so a recycled row shows no stale
        // date. Any other value must be numeric, or new Long throws NumberFormatException.
        if(!TextUtils.equals(item.getPayFinishDate(),"")&&item.getPayFinishDate()!=null) {
            // Example: "86400000" is one day after the epoch. It formats as 1970年01月02日 in time
            // zones at UTC or east of it, and as 1970年01月01日 west of UTC.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            ((TextView) helper.getView(R.id.tv_time)).setText(sdf.format(new Date((new Long(item.getPayFinishDate())))));
        } else {
            ((TextView) helper.getView(R.id.tv_time)).setText("");
        }
        ((TextView) helper.getView(R.id.tv_money)).setText("运费：" + StringUtils.strDeleteDecimalPoint(item.getPayAmount(), false) + "元");

        // Only these three level values set the icon and label.
        if (TextUtils.equals(item.getCommentLevel(), "1")) {
            ((ImageView) helper.getView(R.id.iv_evaluate)).setImageResource(R.drawable.high_evaluate_smal);
            ((TextView) helper.getView(R.id.tv_evaluate_result)).setText("好评");
        } else if (TextUtils.equals(item.getCommentLevel(), "2")) {
            ((ImageView) helper.getView(R.id.iv_evaluate)).setImageResource(R.drawable.middle_evaluate_smal);
            ((TextView) helper.getView(R.id.tv_evaluate_result)).setText("中评");
        } else if (TextUtils.equals(item.getCommentLevel(), "3")) {
            ((ImageView) helper.getView(R.id.iv_evaluate)).setImageResource(R.drawable.low_evaluate_small);
            ((TextView) helper.getView(R.id.tv_evaluate_result)).setText("差评");
        }
    }
}
