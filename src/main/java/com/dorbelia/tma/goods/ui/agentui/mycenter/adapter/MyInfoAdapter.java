/*
 * Binds a caller-owned list of MyInfoFunction entries to item_my_info_function rows and passes row
 * taps to a single ItemClick listener. The adapter only reads the list, so the caller changes it
 * and then notifies the adapter. The listener can be set before or after the adapter is attached.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.agent.requestbean.MyInfoFunction;

import java.util.List;

/**
 * The "Me" screen's function grid: icon and name of each entry; an entry whose data is not
 * complete shows its "not complete" mark. A tap goes to ItemClick with the position.
 */
public class MyInfoAdapter extends RecyclerView.Adapter<MyInfoAdapter.Holder> {

    private final Context mContext;
    /**
     * The list is the caller's own instance and is not copied, so item positions index straight
     * into it.
     */
    private final List<MyInfoFunction> mList;
    private ItemClick itemClick;

    public MyInfoAdapter(Context context, List<MyInfoFunction> list) {
        mContext = context;
        mList = list;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_my_info_function, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        MyInfoFunction function = mList.get(position);
        // getDrawble() must be a drawable resource id, because setImageResource takes it as one.
        holder.iv_icon.setImageResource(function.getDrawble());
        holder.tv_name.setText(function.getName());
        // The mark shows only when isPerfect() is false, and visibility is set on every bind so a
        // recycled row never keeps the previous entry's state.
        holder.iv_imperfect.setVisibility(function.isPerfect() ? View.GONE : View.VISIBLE);
        // A getPirfectDrawble() of 0 means no image is given, so the view keeps whatever image it
        // currently holds, the layout's or an earlier row's.
        if (function.getPirfectDrawble() != 0) {
            holder.iv_imperfect.setImageResource(function.getPirfectDrawble());
        }
        // The listener is replaced on each bind and captures the position of that bind, so a tap
        // reports the row index as it was when the row was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is dropped while no ItemClick has been set.
                if (itemClick != null) {
                    itemClick.click(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface ItemClick {
        void click(int position);
    }

    /**
     * Looks up the three child views once for each inflated row, so binding does not search the
     * view tree again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView iv_icon;
        final ImageView iv_imperfect;
        final TextView tv_name;

        Holder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            iv_imperfect = itemView.findViewById(R.id.iv_imperfect);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
