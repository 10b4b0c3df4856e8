package com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorbelia.tma.goods.R;

/**
 * Binds the views of CheckFailFragment's layout that its fields and clicks name (written by hand: the class
 * carries no ButterKnife annotations, so the processor writes no binding for it).
 */
public class CheckFailFragment_ViewBinding implements Unbinder {
    private CheckFailFragment target;
    private View view_btn_start;

    public CheckFailFragment_ViewBinding(final CheckFailFragment target, View source) {
        this.target = target;
        View view;
        target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClick'");
        view_btn_start = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CheckFailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btnStart = null;
        view_btn_start.setOnClickListener(null);
        view_btn_start = null;
    }
}
