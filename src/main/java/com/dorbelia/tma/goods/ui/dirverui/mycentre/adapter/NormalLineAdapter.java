/*
 * Shows route entries in a RecyclerView, one row per item, with start place, end place, an
 * optional company line and a delete control. The list given to the constructor is held by
 * reference, so changes the caller makes to it show up once the adapter is notified. Delete clicks
 * are not handled here. Each row's delete view carries its adapter position as a tag and passes
 * clicks to the listener given by setDeleteListener, so rows bound before that call get no
 * listener.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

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
import com.dorbelia.tma.goods.bean.ref.responsebean.DriverRunRouteQueryResponse;

import java.util.List;

public class NormalLineAdapter extends RecyclerView.Adapter<SuperViewHolder> {
    private View.OnClickListener mDeleteListener;
    private List<DriverRunRouteQueryResponse.DataBean.ContentBean> mList;

    public NormalLineAdapter(List<DriverRunRouteQueryResponse.DataBean.ContentBean> list) {
        mList = list;
    }

    public void setDeleteListener(View.OnClickListener deleteListener) {
        this.mDeleteListener = deleteListener;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder holder = new SuperViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_normal_line, parent, false));
        ButterKnife.bind(holder.getRootView());
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        DriverRunRouteQueryResponse.DataBean.ContentBean dataBean = mList.get(position);
        TextView tvFrom = holder.getView(R.id.tv_from_location);
        tvFrom.setText(dataBean.getStartPlace());

        TextView tvEnd = holder.getView(R.id.tv_to_location);
        tvEnd.setText(dataBean.getEndPlace());

        TextView tvDelete = holder.getView(R.id.tv_delete);
        // The tag is rewritten on every bind, so a recycled row always reports its current
        // position to the shared delete listener.
        tvDelete.setTag(position);
        tvDelete.setOnClickListener(mDeleteListener);

        TextView tv_company=holder.getView(R.id.tv_company1);
        // TextUtils.isEmpty treats null and "" alike, and in both cases the company line is set to
        // GONE, so a recycled row never keeps the previous item's company text.
        if(!TextUtils.isEmpty(dataBean.getCompanyName())){
            tv_company.setVisibility(View.VISIBLE);
            tv_company.setText("归属公司："+dataBean.getCompanyName());
        }else{
            tv_company.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * These fields are filled by NormalLineAdapter_ViewBinding when it is built with this adapter
     * as target; onBindViewHolder reaches its views through the holder instead.
     */
    @BindView(R.id.tv_from_location)
    TextView mTvFromLocation;
    @BindView(R.id.tv_to_location)
    TextView mTvToLocation;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_company1)
    TextView tv_company;
}
