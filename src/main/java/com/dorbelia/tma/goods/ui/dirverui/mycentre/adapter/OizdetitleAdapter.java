/*
 * Fills a BaseAdapter list with one row per consumption record, showing a merchant name, a source
 * label, the amount and a formatted creation time. Row views are looked up once, cached in a
 * ViewHolder stored as the row's tag, and reused when the list recycles the row. modifyItem swaps
 * in a new list and triggers a redraw.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.responsebean.OilRecordResposeBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OizdetitleAdapter extends BaseAdapter {

    private Context context;
    private List<OilRecordResposeBean.DataBean.ContentBean> items;


    public OizdetitleAdapter(Context context, List<OilRecordResposeBean.DataBean.ContentBean> items) {
        super();
        this.context = context;
        this.items = items;

    }

    /**
     * Replaces the held list reference without copying it and asks the list view to call getView
     * again.
     */
    public void modifyItem(List<OilRecordResposeBean.DataBean.ContentBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {


        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.oizdetitle, null);

            // The holder caches the views found in the newly inflated row, and setTag stores it on
            // that row, so recycled rows skip findViewById.
            holder = new ViewHolder();
            holder.order_weight = convertView.findViewById(R.id.order_weight);
            holder.order_qty = convertView.findViewById(R.id.order_qty);
            holder.order_price = convertView.findViewById(R.id.order_price);
            holder.order_amount = convertView.findViewById(R.id.order_amount);
            holder.oiztitle_data = convertView.findViewById(R.id.oiztitle_data);
            holder.Order_list = convertView.findViewById(R.id.Order_list);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
            // Only an exact empty string is cleared here; any other merchant name is written
            // through toString.
            if ("".equals(items.get(position).getMerchantName())) {
                holder.order_weight.setText("");
            } else {
                holder.order_weight.setText(items.get(position).getMerchantName().toString());
            }

            // A source of "1" shows the station-consumption label, and every other value clears
            // the field, so a recycled row does not keep the previous label.
            if (items.get(position).getDetailSource().equals("1")) {
                holder.order_qty.setText("单据来源:油站消费");
            } else {
                holder.order_qty.setText("");
            }

            holder.order_amount.setText("消费金额:" + items.get(position).getTotalPrice());
            // createTime is read as epoch milliseconds and formatted in the device's default time
            // zone; for example, 0 gives 1970-01-01 00:00:00 when that zone is UTC.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long dataTime = items.get(position).getCreateTime();
            holder.oiztitle_data.setText(sdf.format(new Date(dataTime)));



        return convertView;
    }


    /**
     * Only the fields assigned in getView are used; order_weight shows the merchant name and
     * order_qty the source label.
     */
    class ViewHolder {
        TextView order_qty;
        TextView actualExtractWeight;
        TextView order_amount;
        TextView order_product;
        TextView order_price;
        TextView order_weight;
        TextView oiztitle_data;
        LinearLayout Order_list;
    }
}
