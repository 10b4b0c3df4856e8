/*
 * Finds the eight views of one CWTransportDiaoDuAdapter row and stores them in the fields of a
 * MyViewHolder, then releases them again on unbind. The constructor looks up each view by id
 * inside the row's source view. unbind clears the holder's fields and this object's own reference,
 * so one binding can be released only once.
 */
package com.dorbelia.tma.goods.ui.agentui.transportList.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class CWTransportDiaoDuAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It becomes null after unbind, and that null is how a repeated
     * unbind is detected.
     */
    private CWTransportDiaoDuAdapter.MyViewHolder target;

    @UiThread
    public CWTransportDiaoDuAdapter$MyViewHolder_ViewBinding(CWTransportDiaoDuAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view is not of the requested class. A layout change therefore fails when the row is
        // bound, not later as a null view.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_yunshudan = Utils.findRequiredViewAsType(source, R.id.tv_yunshudan, "field 'tv_yunshudan'", TextView.class);
        target.tv_zhonglei = Utils.findRequiredViewAsType(source, R.id.tv_zhonglei, "field 'tv_zhonglei'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
        target.tv_weight_danwei_input = Utils.findRequiredViewAsType(source, R.id.tv_weight_danwei_input, "field 'tv_weight_danwei_input'", TextView.class);
        target.tv_weight_input = Utils.findRequiredViewAsType(source, R.id.tv_weight_input, "field 'tv_weight_input'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CWTransportDiaoDuAdapter.MyViewHolder target = this.target;
        // A second call finds the reference already cleared and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_yunshudan = null;
        target.tv_zhonglei = null;
        target.tv_price = null;
        target.tv_weight = null;
        target.et_weight = null;
        target.tv_weight_danwei_input = null;
        target.tv_weight_input = null;
    }
}
