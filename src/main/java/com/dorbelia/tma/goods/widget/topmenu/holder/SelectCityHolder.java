/*
 * Builds a four-column vertical grid of strings read from a string-array resource and reports
 * which string was tapped. The base constructor calls initView, which sets up the list, the
 * adapter and tap handling while the list is still unset. This constructor then stores the
 * resources and calls loadPlatePrefixes, which fills the list and hands it to the adapter.
 */
package com.dorbelia.tma.goods.widget.topmenu.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.widget.topmenu.adapter.SelectCityAdapter;
import com.dorbelia.tma.goods.widget.topmenu.util.DividerGridItemDecoration;
import com.dorbelia.tma.goods.widget.topmenu.util.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectCityHolder extends BaseWidgetHolder<List<List<String>>> {

    private List<String> mLists;
    private RecyclerView mRecyclerView;
    private SelectCityAdapter mAdapter;

    private Resources resources;

    public SelectCityHolder(Context context, Resources resources) {
        super(context);
        this.resources = resources;
        // Must run after resources is assigned and after initView has created mAdapter.
        loadPlatePrefixes();
    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_subject_holder, null);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(mContext));
        // mLists is still null at this point; the adapter gets the real list later through
        // modifyItem.
        mAdapter = new SelectCityAdapter(mLists, mContext);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the same list the adapter shows, so the tapped position maps to the
                // displayed string; a listener must be set before any tap.
                onSelectedInfoListener.OnselectedInfo(mLists.get(position));
            }

            @Override
            public void onLongClick(View view, int posotion) {

            }
        }));
        return view;
    }

    public void loadPlatePrefixes() {
        mLists = new ArrayList<>();
        String[] cityStr = resources.getStringArray(R.array.topMenu);
        // This is a fixed-size list backed by the array, so adding or removing entries throws.
        mLists = Arrays.asList(cityStr);
        mAdapter.modifyItem(mLists);
    }

    @Override
    public void refreshView(List<List<String>> date) {

    }

    /**
     * Initialised only after the base constructor returns, so it stays null until the setter is
     * called.
     */
    private OnSelectedInfoListener onSelectedInfoListener = null;

    public void setOnSelectedInfoListener(OnSelectedInfoListener listener) {
        this.onSelectedInfoListener = listener;
    }

    public interface OnSelectedInfoListener {
        void OnselectedInfo(String areaName);
    }
}
