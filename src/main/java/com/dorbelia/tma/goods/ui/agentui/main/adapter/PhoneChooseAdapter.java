/*
 * Binds saved phone and code pairs into rows on a chooser screen. Each row shows the phone and the
 * code, and an empty or null value is written as "" so the row shows no text for it. Tapping the
 * phone text posts the item on RxBus under "PHONEANDCODE", where PasswordLoginFragment listens and
 * fills its fields, and then finishes the host activity. The delete view is registered as a child
 * click on the base adapter, so the host handles the delete tap.
 */
package com.dorbelia.tma.goods.ui.agentui.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.baserx.RxBus;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.responsebean.PhoneJsonBean;
import com.dorbelia.tma.goods.ui.agentui.main.activity.PhoneChooseActivity;

import java.util.List;

public class PhoneChooseAdapter extends BaseQuickAdapter<PhoneJsonBean, BaseViewHolder> {
    public DeleteClick deleteClick;
    public void setDeleteClick(DeleteClick deleteClick){
        this.deleteClick = deleteClick;
    }

    public PhoneChooseAdapter(List<PhoneJsonBean> data) {
        super(R.layout.item_phone_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PhoneJsonBean item) {
        if (!TextUtils.isEmpty(item.getUserPhone())){
            ((TextView) helper.getView(R.id.tv_phone_name)).setText(item.getUserPhone());
        } else {
            ((TextView) helper.getView(R.id.tv_phone_name)).setText("");
        }
        if (!TextUtils.isEmpty(item.getUserCode())){
            ((TextView) helper.getView(R.id.tv_phone_code)).setText(item.getUserCode());
        } else {
            ((TextView) helper.getView(R.id.tv_phone_code)).setText("");
        }
        helper.getView(R.id.tv_phone_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post("PHONEANDCODE", item);
                // The cast needs the adapter's context to be a PhoneChooseActivity.
                PhoneChooseActivity activity = (PhoneChooseActivity)mContext;
                activity.finish();

            }
        });
        // The base adapter reports taps on this view as child clicks, keyed by the view id.
        helper.addOnClickListener(R.id.tv_delete);
    }
    public interface DeleteClick{
        void todelete(PhoneJsonBean item);
    }

}
