/*
 * Shows cargo categories as selectable labels in a RecyclerView, each colored by its select flag.
 * Clicks go to one shared listener set with setListener, and each label carries its position as a
 * tag so that listener can tell which item was tapped. The adapter never changes the select flags
 * itself; after they change, the adapter must be notified so rows are rebound with the new colors.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrovio.commonwidget.SuperViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.CargoTypeResponse;

import java.util.List;

public class ResourceNormalAdapter extends RecyclerView.Adapter<SuperViewHolder> {
    private Context mContext;
    private View.OnClickListener mListener;
    private List<CargoTypeResponse.DataBean> mList;

    public void setListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    public ResourceNormalAdapter(Context context, List<CargoTypeResponse.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        CargoTypeResponse.DataBean dataBean = mList.get(position);
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(dataBean.getCatalogName());
        // Tag and listener are set on every bind, so a recycled label reports its current
        // position; a listener set after binding reaches only rows bound later.
        tvName.setTag(position);
        tvName.setOnClickListener(mListener);
        // Both branches set text color and background, so a recycled label never keeps the other
        // state's look: selected is white on bg_commit_blue, unselected is main_blue on
        // bg_edit_blue.
        if (dataBean.getSelect()) {
            tvName.setTextColor(Color.WHITE);
            tvName.setBackgroundResource(R.drawable.bg_commit_blue);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.main_blue));
            tvName.setBackgroundResource(R.drawable.bg_edit_blue);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
