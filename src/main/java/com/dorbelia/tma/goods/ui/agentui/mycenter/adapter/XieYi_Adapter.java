/*
 * Binds driver–broker agreement records to one of five row layouts chosen by the item's type code:
 * unsigned, signed, pending, removed and rejected. convert switches on the holder's view type,
 * fills the broker and driver names in every case, and then sets the parts specific to that state.
 * These include a selection checkbox, who started the request, buttons gated by permissions, and
 * the relevant date. Each case registers its own set of clickable views, so the host's child-click
 * listener receives only the actions that layout offers.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.agent.responsebean.XieYiResponse;

import java.util.List;

/**
 * As a multi-item adapter, each row's layout comes from the item's own type value, which must
 * match one of the codes registered in the constructor.
 */
public class XieYi_Adapter extends BaseMultiItemQuickAdapter<XieYiResponse.DataBean.ContentBean, BaseViewHolder> {
    public XieYi_Adapter(List<XieYiResponse.DataBean.ContentBean> data) {
        super(data);
        // convert's switch uses the same five codes, so adding a state means registering a layout
        // here and adding a case there.
        addItemType(0, R.layout.item_xieyi_weiqianyue);//未签约
        addItemType(1, R.layout.item_xieyi_yiqianyue);//已签约
        addItemType(2, R.layout.item_xieyi_daiqueren);//待确认
        addItemType(3, R.layout.item_xieyi_yijiechu);//已解除
        addItemType(-1, R.layout.item_xieyi_yijujue);//已拒绝

    }


    @Override
    protected void convert(BaseViewHolder helper, XieYiResponse.DataBean.ContentBean item) {
        // The view type equals the code the layout was registered under, so each case looks up
        // views in that layout.
        switch (helper.getItemViewType()) {
            case 0:
                //未签约
                if (item.isCheck()) {
                    helper.<ImageView>getView(R.id.iv_is_check).setImageResource(R.drawable.ysd_check);
                } else {
                    helper.<ImageView>getView(R.id.iv_is_check).setImageResource(R.drawable.ysd_uncheck);
                }
                //经纪人名称
                helper.<TextView>getView(R.id.tv_jingjiren).setText(item.getBrokerName());
                //司机名称
                helper.<TextView>getView(R.id.tv_siji).setText(item.getDriverName());
                helper.addOnClickListener(R.id.tv_qianyue);
                helper.addOnClickListener(R.id.iv_is_check);
                helper.addOnClickListener(R.id.tv_xieyi);
                break;
            case 1:
                //已签约
                //经纪人名称
                helper.<TextView>getView(R.id.tv_jingjiren).setText(item.getBrokerName());
                //司机名称
                helper.<TextView>getView(R.id.tv_siji).setText(item.getDriverName());
                // An itmAgmApplyType of "1" means the driver started the agreement; any other
                // value, null included, is shown as started by the broker.
                boolean apply = TextUtils.equals(item.getItmAgmApplyType(), "1");
                //经纪人发起/司机发起
                helper.<TextView>getView(R.id.tv_type).setText(apply ? "司机发起" : "经纪人发起");
                //签约时间
                if (item.getAgmDate() != 0) {
                    helper.<TextView>getView(R.id.tv_time).setText("签约时间：" + com.belrovio.util.TimeUtils.getTimeString(item.getAgmDate()));


                } else {
                    helper.<TextView>getView(R.id.tv_time).setText("");
                }
                helper.addOnClickListener(R.id.tv_xieyi);
                helper.addOnClickListener(R.id.tv_jiechuqianyue);
                break;
            case 2:
                //待确认
                if (item.isCheck()) {
                    helper.<ImageView>getView(R.id.iv_is_check).setImageResource(R.drawable.ysd_check);
                } else {
                    helper.<ImageView>getView(R.id.iv_is_check).setImageResource(R.drawable.ysd_uncheck);
                }
                //经纪人名称
                helper.<TextView>getView(R.id.tv_jingjiren).setText(item.getBrokerName());
                //司机名称
                helper.<TextView>getView(R.id.tv_siji).setText(item.getDriverName());
                //经纪人发起/司机发起  --取决于发起方，itmAgmApplyType 为 1 时为司机发起
                boolean type = TextUtils.equals(item.getItmAgmApplyType(), "1");
                // When the driver started the request, the checkbox is shown and the accept and
                // reject buttons follow their privilege flags. A flag of "0" hides its button, and
                // any other value, null included, shows it.
                if (type) {
                    helper.getView(R.id.iv_is_check).setVisibility(View.VISIBLE);
                    //无权限时隐藏
                    helper.getView(R.id.tv_qianyue).setVisibility(TextUtils.equals(item.getBrokerAgreeAcceptPrivilege(), "0") ? View.GONE : View.VISIBLE);
                    helper.getView(R.id.tv_jujue).setVisibility(TextUtils.equals(item.getBrokerRejectAcceptPrivilege(), "0") ? View.GONE : View.VISIBLE);

                    helper.<TextView>getView(R.id.tv_type).setText("司机发起");
                } else {
                    // For broker-started requests all three views are hidden. Their click
                    // listeners are still registered below, but views set to GONE receive no taps.
                    helper.getView(R.id.iv_is_check).setVisibility(View.GONE);
                    helper.getView(R.id.tv_qianyue).setVisibility(View.GONE);
                    helper.getView(R.id.tv_jujue).setVisibility(View.GONE);

                    helper.<TextView>getView(R.id.tv_type).setText("经纪人发起");
                }
                //发起时间
                if (item.getAgmSttDate() != 0) {
                    helper.<TextView>getView(R.id.tv_time).setText("发起时间：" + com.belrovio.util.TimeUtils.getTimeString(item.getAgmSttDate()));

                } else {
                    helper.<TextView>getView(R.id.tv_time).setText("");
                }
                helper.addOnClickListener(R.id.iv_is_check);
                helper.addOnClickListener(R.id.tv_qianyue);
                helper.addOnClickListener(R.id.tv_jujue);
                helper.addOnClickListener(R.id.tv_xieyi);

                break;
            case 3:
                //已解除
                //经纪人名称
                helper.<TextView>getView(R.id.tv_jingjiren).setText(item.getBrokerName());
                //司机名称
                helper.<TextView>getView(R.id.tv_siji).setText(item.getDriverName());
                // An empty description clears the remover text.
                if (!TextUtils.isEmpty(item.getAgmTypeDesc())) {
                    //解除方
                    helper.<TextView>getView(R.id.tv_jiechufang).setText("解除方：" + item.getAgmTypeDesc());
                } else {
                    helper.<TextView>getView(R.id.tv_jiechufang).setText("");
                }

                // The removal date follows the same zero-means-absent rule and writes to its own
                // text view.
                if (item.getAgmRmvDate() != 0) {
                    //解除时间
                    helper.<TextView>getView(R.id.tv_jiechushijian).setText("解除时间：" + com.belrovio.util.TimeUtils.getTimeString(item.getAgmRmvDate()));

                } else {
                    helper.<TextView>getView(R.id.tv_jiechushijian).setText("");
                }
                helper.addOnClickListener(R.id.tv_xieyi);
                break;
            case -1:
                //已拒绝
                //经纪人名称
                helper.<TextView>getView(R.id.tv_jingjiren).setText(item.getBrokerName());
                //司机名称
                helper.<TextView>getView(R.id.tv_siji).setText(item.getDriverName());
                // The rejected layout reuses tv_jiechushijian for the rejection time, taken from
                // getAgmDate, the same getter the signed case uses for the signing time.
                if (item.getAgmDate() != 0) {
                    //拒绝时间
                    helper.<TextView>getView(R.id.tv_jiechushijian).setText("拒绝时间：" + com.belrovio.util.TimeUtils.getTimeString(item.getAgmDate()));

                } else {
                    helper.<TextView>getView(R.id.tv_jiechushijian).setText("");
                }
                helper.addOnClickListener(R.id.tv_xieyi);
                break;

        }
    }
}
