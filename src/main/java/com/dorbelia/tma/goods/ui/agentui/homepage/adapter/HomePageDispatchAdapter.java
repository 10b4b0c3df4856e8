/*
 * Lists dispatch orders on the home page, one row per JDisPatchContent. Every row uses the same
 * layout and Status10ViewHolder, whatever getItemViewType reports. Binding fills the route plates
 * and driver line, hides the divider under the last row, forwards phone taps to the ItemChildClick
 * the host sets, and opens the detail screen with the row's deliveryId on a row tap. onDestory
 * cancels any CountDownTimer held in mArray.
 */
package com.dorbelia.tma.goods.ui.agentui.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.commonwidget.SuperViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.JDisPatchContent;
import com.dorbelia.tma.goods.ui.agentui.DispatchList.activity.JDispatchListDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomePageDispatchAdapter extends RecyclerView.Adapter<SuperViewHolder> {
    private Context mContext;
    private List<JDisPatchContent> mList;

    /**
     * Timers keyed by int; onDestory walks this array and cancels each non-null entry.
     */
    private SparseArray<CountDownTimer> mArray;

    public HomePageDispatchAdapter(Context context, List<JDisPatchContent> list) {
        this.mContext = context;
        this.mList = list;
        mArray = new SparseArray<>();
    }

    /**
     * Must be set through setItemChildClick before a phone tap, since the click handler calls it
     * directly.
     */
    private ItemChildClick itemChildClick;

    public void setItemChildClick(ItemChildClick itemChildClick) {
        this.itemChildClick = itemChildClick;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored, so the casts to Status10ViewHolder in onBindViewHolder always hold.
        return new Status10ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_diaodudan, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, final int position) {
        JDisPatchContent dataBean = mList.get(position);
        initStatus10Data(((Status10ViewHolder) holder), dataBean, position);
        // The divider is set in both branches because recycled holders keep their last visibility;
        // only the final position, size - 1, hides it.
        if (position == mList.size() - 1) {
            ((Status10ViewHolder) holder).view_line.setVisibility(View.GONE);
        } else {
            ((Status10ViewHolder) holder).view_line.setVisibility(View.VISIBLE);
        }
    }

    private void initStatus10Data(Status10ViewHolder holder, final JDisPatchContent bean, final int position) {

        holder.mTvStartPlate.setText(bean.getStartPlate());
        holder.mTvEndPlate.setText(bean.getEndPlate());
        // Produces text such as "司机：<name> | <vehicle number>"; a null name or number prints as
        // "null".
        holder.tv_driverinfo.setText("司机：" + bean.getDriverName() + " | " + bean.getVehicleNum());
        holder.tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, so the callback receives the index the row
                // had when it was last bound.
                itemChildClick.callDriver(position);
            }
        });

        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, JDispatchListDetailActivity.class);
                // Passes the order's id to the detail screen under the "deliveryId" key.
                intent.putExtra("deliveryId", bean.getDeliveryId());
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {

        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        JDisPatchContent dataBean = mList.get(position);

        // Maps status "00", "10", "20", "30" and "90" to 0, 10, 20, 30 and 90, and anything else
        // to 0; getValStatus() must be non-null, or equals throws.
        if (dataBean.getValStatus().equals("00")) {
            return 0;
        } else if (dataBean.getValStatus().equals("10")) {
            return 10;
        } else if (dataBean.getValStatus().equals("20")) {
            return 20;
        } else if (dataBean.getValStatus().equals("30")) {
            return 30;
        } else if (dataBean.getValStatus().equals("90")) {
            return 90;
        } else {
            return 0;
        }
    }


    public static class Status10ViewHolder extends SuperViewHolder {
        @BindView(R.id.tv_start_plate)
        TextView mTvStartPlate;
        @BindView(R.id.tv_end_plate)
        TextView mTvEndPlate;
        @BindView(R.id.tv_driverinfo)
        TextView tv_driverinfo;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.view_line)
        View view_line;
        @BindView(R.id.ll_root)
        View ll_root;


        public Status10ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, getRootView());
        }

    }


    public void onDestory() {

        if (mArray == null) {
            return;
        }
        // Keys are read by index with keyAt, then each timer is fetched by its key; a sparse key
        // set such as 3 and 7 is walked as i = 0 and 1.
        for (int i = 0; i < mArray.size(); i++) {
            int key = mArray.keyAt(i);
            CountDownTimer timer = mArray.get(key);
            if (timer != null) {
                timer.cancel();
            }
        }
    }


    /*
     * 毫秒转化
     */
    private String getDateTimeFromMillisecond(Long millisecond) {

        // Formats in the device's default time zone; for example 0L yields "1970-01-01 08:00:00"
        // in a UTC+8 zone, and a null argument fails when unboxed in new Date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(millisecond);
        String dateStr = simpleDateFormat.format(date);

        return dateStr;

    }

    public interface ItemChildClick {

        /**
         * Receives the adapter position of the row whose phone view was tapped; the host decides
         * how to place the call.
         */
        void callDriver(int position);
    }

}
