/*
 * Binds the close icon and the transit list of JTransitChooseActivity from a view tree and clears
 * them again on unbind. The one-argument constructor uses the activity's window decor view as that
 * tree.
 */
package com.dorbelia.tma.goods.ui.agentui.transitList.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class JTransitChooseActivity_ViewBinding implements Unbinder {
    private JTransitChooseActivity target;

    public JTransitChooseActivity_ViewBinding(JTransitChooseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JTransitChooseActivity_ViewBinding(JTransitChooseActivity target, View source) {
        this.target = target;

        target.iv_transitclose = Utils.findRequiredViewAsType(source, R.id.iv_transitclose, "field 'iv_transitclose'", ImageView.class);
        target.lv_transitdetail = Utils.findRequiredViewAsType(source, R.id.lv_transitdetail, "field 'lv_transitdetail'", ListView.class);
    }

    @Override
    public void unbind() {
        JTransitChooseActivity target = this.target;
        // Because target is nulled on the first unbind, a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_transitclose = null;
        target.lv_transitdetail = null;
    }
}
