package com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorbelia.tma.goods.R;

/**
 * Binds the views of AuthenticationSuccessFragment's layout that its fields and clicks name (written by hand: the class
 * carries no ButterKnife annotations, so the processor writes no binding for it).
 */
public class AuthenticationSuccessFragment_ViewBinding implements Unbinder {
    private AuthenticationSuccessFragment target;

    public AuthenticationSuccessFragment_ViewBinding(final AuthenticationSuccessFragment target, View source) {
        this.target = target;
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.tvDountDownTimer = Utils.findRequiredViewAsType(source, R.id.tv_dount_down_timer, "field 'tvDountDownTimer'", TextView.class);
    }

    @Override
    public void unbind() {
        AuthenticationSuccessFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvMsg = null;
        target.tvDountDownTimer = null;
    }
}
