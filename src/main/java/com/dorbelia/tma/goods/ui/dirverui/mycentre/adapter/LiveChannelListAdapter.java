/*
 * Binds each live-channel entry to an item_live_channel row: an icon alternating by row parity,
 * the channel name or "--" when it is empty, and a certification label chosen from resultFlag. The
 * tv_renzheng view is shown and clickable only for some flags, and its taps reach the adapter's
 * item-child click listener.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.LiveChannelRsponse;

import java.util.List;

public class LiveChannelListAdapter extends BaseQuickAdapter<LiveChannelRsponse.DataBean.LiveChannelList, BaseViewHolder> {

    public LiveChannelListAdapter(List<LiveChannelRsponse.DataBean.LiveChannelList> data) {
        super(R.layout.item_live_channel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveChannelRsponse.DataBean.LiveChannelList item) {
        // Subtracting the header count turns the layout position into a data index, so the icons
        // alternate over data rows only. With one header, layout position 3 is index 2, which is
        // even and gets item_live_icon1.
        if ((helper.getLayoutPosition() - getHeaderLayoutCount()) % 2 == 1){
            ((ImageView)helper.getView(R.id.iv_icon)).setImageResource(R.drawable.item_live_icon2);
        }else{
            ((ImageView)helper.getView(R.id.iv_icon)).setImageResource(R.drawable.item_live_icon1);
        }
        ((TextView)helper.getView(R.id.tv_channel)).setText(TextUtils.isEmpty(item.getChannelName())?"--":item.getChannelName());
        String status = "--";
        // Flags "0" and "3" show tv_renzheng and make it clickable. Flags "1" and "2" hide it with
        // INVISIBLE, which keeps its space so the row does not shift.
        if (TextUtils.equals(item.getResultFlag(), "0")) {
            status="未认证";
            helper.getView(R.id.tv_renzheng).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_renzheng).setClickable(true);
        } else if (TextUtils.equals(item.getResultFlag(), "1")) {
            status="认证通过";
            helper.getView(R.id.tv_renzheng).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_renzheng).setClickable(false);
        } else if (TextUtils.equals(item.getResultFlag(), "2")) {
            status="暂认证";
            helper.getView(R.id.tv_renzheng).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_renzheng).setClickable(false);
        }else if (TextUtils.equals(item.getResultFlag(), "3")) {
            status="认证不通过";
            helper.getView(R.id.tv_renzheng).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_renzheng).setClickable(true);
        }
        ((TextView)helper.getView(R.id.tv_status)).setText(status);
        // The notice strip appears only when livePayFlag is "1". GONE removes its space, and
        // TextUtils.equals treats a null flag as not equal.
        helper.getView(R.id.ll_notice).setVisibility(TextUtils.equals(item.getLivePayFlag(),"1")?View.VISIBLE:View.GONE);
        helper.addOnClickListener(R.id.tv_renzheng);
    }
}
