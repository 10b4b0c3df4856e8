/*
 * Shows the driver's function entries in a RecyclerView and keeps their badges current. Each row
 * is filled from its DMyInfoFunctionBean in onBindViewHolder, which turns the bean's count into
 * badge text. notifyMessageCount and notifyFlyOrderCount store a new count in the matching bean
 * and ask for only that row to be rebound. Every bound holder is recorded by position in
 * viewHolderMap, and a row click is passed to the listener set through setItemClick, if one is
 * set.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment.DMyInfoFunctionBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The function grid of the driver's My centre: icon and label per entry, with an unread badge on
 * "消息中心" and a pending badge on "飞单管理". Clicks report the position to the ItemClick.
 */
public class DMyInfoAdapter extends RecyclerView.Adapter<DMyInfoAdapter.ViewHolder> {

    /**
     * Receives the adapter position of the clicked row, read when the click happens.
     */
    public interface ItemClick {
        void click(int position);
    }

    private Context context;
    private List<DMyInfoFunctionBean> list;
    private ItemClick itemClick;
    /**
     * The holder last bound at each position, so the caller can find an entry's view on screen.
     */
    private Map<Integer, RecyclerView.ViewHolder> viewHolderMap = new HashMap<>();

    public DMyInfoAdapter(Context context, List<DMyInfoFunctionBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public Map<Integer, RecyclerView.ViewHolder> getViewHolderMap() {
        return viewHolderMap;
    }

    /**
     * Sets the badge count of the entry labelled "消息中心".
     */
    public void notifyMessageCount(int count) {
        notifyCount("消息中心", count);
    }

    /**
     * Sets the badge count of the entry labelled "飞单管理".
     */
    public void notifyFlyOrderCount(int count) {
        notifyCount("飞单管理", count);
    }

    /**
     * Finds entries by exact label text, so a renamed entry stops getting its badge. Every entry
     * with that label is updated, and nothing happens if none has it. The caller's list is changed
     * in place.
     */
    private void notifyCount(String name, int count) {
        for (int i = 0; i < list.size(); i++) {
            if (name.equals(list.get(i).getName())) {
                list.get(i).setCount(count);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_d_my_info_function, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        DMyInfoFunctionBean bean = list.get(position);
        // Keys are only added or overwritten, never removed. A holder recycled to another position
        // therefore also stays under its old key, so the holder found for a position may now show
        // a different entry.
        viewHolderMap.put(position, holder);
        holder.ivIcon.setImageResource(bean.getDrawble());
        holder.tvName.setText(bean.getName());
        if (bean.getCount() > 0) {
            holder.tvCount.setVisibility(View.VISIBLE);
            // Counts above 99 are capped in the text: 5 shows "5" and 150 shows "99+". A count of
            // zero or less hides the badge.
            holder.tvCount.setText(bean.getCount() > 99 ? "99+" : String.valueOf(bean.getCount()));
        } else {
            holder.tvCount.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays right after rows move. It is RecyclerView.NO_POSITION (-1) while the
                    // row is being removed.
                    itemClick.click(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, but notifyCount and onBindViewHolder still read the list
        // directly.
        return list == null ? 0 : list.size();
    }

    /**
     * The three views are looked up once per holder rather than on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvCount;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }
}
