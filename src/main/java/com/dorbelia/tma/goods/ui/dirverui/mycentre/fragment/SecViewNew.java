package com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.widget.flowfilter.FilterBean;
import com.dorbelia.tma.goods.widget.flowfilter.LabelGridLayout;

import java.util.List;

/**
 * The product-type panel of the gas station filters: one group of labels per parent type. A tap
 * on a label reports its text; checked is the index of the default label among all labels.
 */
public class SecViewNew {

    public interface MyItemClickListener {
        void onItemClick(String string);
    }

    private Context context;
    private List<FilterBean> data;
    private MyItemClickListener listener;
    private int checked;

    public SecViewNew(Context context, List<FilterBean> data, MyItemClickListener listener, int checked) {
        this.context = context;
        this.data = data;
        this.listener = listener;
        this.checked = checked;
    }

    public View secView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_sec_new, null);
        LabelGridLayout grid = view.findViewById(R.id.lgl_label);
        grid.setColumnCount(3);
        grid.setLabelBg(R.drawable.mycentre_bg_label);
        grid.setGridData(data);
        grid.setOnItemClickListener(new LabelGridLayout.MyItemClickListener() {
            @Override
            public void onItemClick(String string) {
                listener.onItemClick(string);
            }
        });
        // Marks the default label (a flat index over all groups' labels) as chosen, without
        // reporting it.
        int index = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i) instanceof ViewGroup) {
                ViewGroup labels = (ViewGroup) grid.getChildAt(i);
                for (int j = 0; j < labels.getChildCount(); j++, index++) {
                    labels.getChildAt(j).setSelected(index == checked);
                }
            }
        }
        return view;
    }
}
