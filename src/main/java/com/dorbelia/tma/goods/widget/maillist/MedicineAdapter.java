/*
 * RecyclerView adapter over a caller-owned list of MedicineBean rows. Each bind sets the name, its
 * colour and the tick from the bean's select flag. It also tags the row view with a new Bundle of
 * name, id and position, so one shared click listener can tell the rows apart. getLetter gives
 * StickyItemDecoration each row's initial. The list is kept by reference, so callers that change
 * it or its select flags must notify the adapter before the rows redraw.
 */
package com.dorbelia.tma.goods.widget.maillist;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;

import java.util.List;

/**
 * The filter drawer's name list. A tap calls the listener with the row's view, whose tag is a
 * Bundle holding "name", "id" and "position". The chosen row shows a tick.
 */
public class MedicineAdapter extends RecyclerView.Adapter<MedicineAdapter.ViewHolder> {
    private final Context mContext;
    private final List<MedicineBean> mList;
    private View.OnClickListener mListener;

    public MedicineAdapter(Context context, List<MedicineBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Attached to the rows at bind time, so rows bound before this call keep the old listener
     * until they are bound again.
     */
    public void setListener(View.OnClickListener listener) {
        mListener = listener;
    }

    /**
     * The pinyin initial of the row, or null when it has none.
     */
    String getLetter(int position) {
        // Out-of-range positions, such as -1 (NO_POSITION) or size(), return null. This lets
        // StickyItemDecoration look up position - 1 and position + 1 without bounds checks.
        return position >= 0 && position < mList.size() ? mList.get(position).getLetter() : null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_medicine, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MedicineBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvName.setTextColor(Color.parseColor(bean.isSelect() ? "#508AF0" : "#333333"));
        // INVISIBLE rather than GONE keeps the tick's space, so names don't shift when a row is
        // chosen.
        holder.tvSelect.setVisibility(bean.isSelect() ? View.VISIBLE : View.INVISIBLE);
        Bundle bundle = new Bundle();
        bundle.putString("name", bean.getName());
        bundle.putString("id", bean.getId());
        // This is the position at bind time; after items are inserted or removed without a rebind,
        // the tag can point at another row.
        bundle.putInt("position", position);
        holder.itemView.setTag(bundle);
        // The same listener serves every row and reads the Bundle from the view's tag.
        holder.itemView.setOnClickListener(mListener);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvSelect;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSelect = itemView.findViewById(R.id.tv_select);
        }
    }
}
