/*
 * Shows one row per ScaleContentResponse.DataBean in a RecyclerView. Each row has the pound number
 * plus two net weights, each rendered with a unit suffix or a placeholder. onCreateViewHolder
 * inflates item_scale_content into the inner ViewHolder, whose constructor binds the three
 * TextViews. onBindViewHolder then fills them from the list entry at that position.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.commonwidget.SuperViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.ScaleContentResponse;

import java.util.List;

public class ScaleContentAdapter extends RecyclerView.Adapter<SuperViewHolder> {

    /**
     * The caller's list, held by reference. The row count and contents follow whatever it holds
     * when the RecyclerView asks.
     */
    private List<ScaleContentResponse.DataBean> mList;

    public ScaleContentAdapter(List<ScaleContentResponse.DataBean> list) {
        mList = list;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always creates the inner ViewHolder, which is what lets onBindViewHolder cast every
        // holder to it.
        SuperViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_scale_content, parent, false));
        return holder;
    }

    /**
     * Each weight shows "无" when the getter's string is null or empty; otherwise "吨" is appended.
     * For example, "12.5" becomes "12.5吨". The two weight lines test emptiness in opposite senses
     * but yield the same mapping.
     */
    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        ((ViewHolder) holder).tvScaleNumber.setText(mList.get(position).getPoundNum());
        ((ViewHolder) holder).tvShouWeight.setText(TextUtils.isEmpty(mList.get(position).getWeightNet()) ? "无" : mList.get(position).getWeightNet() + "吨");
        ((ViewHolder) holder).tvZhuangWeight.setText(!TextUtils.isEmpty(mList.get(position).getWeightNetOther()) ? mList.get(position).getWeightNetOther() + "吨" : "无");
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Inner holder whose constructor runs ButterKnife.bind, filling the three annotated TextViews
     * from the inflated item view.
     */
    static class ViewHolder extends SuperViewHolder {
        @BindView(R.id.tv_scale_number)
        TextView tvScaleNumber;
        @BindView(R.id.tv_shou_weight)
        TextView tvShouWeight;
        @BindView(R.id.tv_zhuang_weight)
        TextView tvZhuangWeight;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
