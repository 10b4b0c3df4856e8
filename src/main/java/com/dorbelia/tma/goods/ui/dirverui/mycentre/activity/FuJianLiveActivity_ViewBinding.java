package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorbelia.tma.goods.R;

/**
 * Binds the views of FuJianLiveActivity's layout that its fields and clicks name (written by hand: the class
 * carries no ButterKnife annotations, so the processor writes no binding for it).
 */
public class FuJianLiveActivity_ViewBinding implements Unbinder {
    private FuJianLiveActivity target;

    public FuJianLiveActivity_ViewBinding(FuJianLiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FuJianLiveActivity_ViewBinding(final FuJianLiveActivity target, View source) {
        this.target = target;
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FuJianLiveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llContent = null;
    }
}
