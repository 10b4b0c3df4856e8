/*
 * Lists plain strings in a RecyclerView, one item_screen row each. Row taps go to a listener
 * supplied by the caller, which reads the tapped position from the row's tag.
 */
package com.dorbelia.tma.goods.ui.dirverui.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.commonwidget.SuperViewHolder;
import com.dorbelia.tma.goods.R;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<SuperViewHolder> {
    private List<String> mList;
    private View.OnClickListener mListener;
    /**
     * Bound onto the adapter itself, so these fields point to the views of whichever row was bound
     * last and only mean anything inside onBindViewHolder.
     */
    @BindView(R.id.tv_item)
    TextView mTvItem;
    @BindView(R.id.ll_item)
    LinearLayout mLlItem;

    public AddressAdapter(View.OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller refreshes it. Must be
     * called before the list is shown, since getItemCount reads mList.
     */
    public void setList(List<String> list) {
        this.mList = list;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        ButterKnife.bind(this, holder.getRootView());
        mTvItem.setText(mList.get(position));
        // The position tag is how the one shared listener tells rows apart.
        mLlItem.setTag(position);
        mLlItem.setOnClickListener(mListener);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

}
