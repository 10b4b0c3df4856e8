/*
 * Lists drivers from a search inside SearchDriverChooseActivity, using the same row layout and
 * badges as OtherDriverChooseAdapter. Only idle drivers can be picked. Tapping one posts the item
 * under "J_TRANSPORT_DRIVER_SEARCH", then posts a "DRIVERCHOOSEACTIVITY" event, then closes the
 * search screen. A loading driver only shows a toast, and any other road flag hides the status tag
 * and removes the tap handler. Name and phone turn red when getIfRed is 1.
 */
package com.dorbelia.tma.goods.ui.agentui.transportList.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.baserx.RxBus;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportDriverResponse;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.SearchDriverChooseActivity;

import java.util.List;

public class SearchDriverChooseAdapter extends BaseQuickAdapter<TransportDriverResponse.DataBean.ContentBean, BaseViewHolder> {
    /**
     * Controls whether contract badges are shown. Only "JJR" shows them.
     */
    private String userType;

    public SearchDriverChooseAdapter(List<TransportDriverResponse.DataBean.ContentBean> contentBeans, String userType) {
        super(R.layout.item_transport_driver_choose, contentBeans);
        this.userType = userType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TransportDriverResponse.DataBean.ContentBean item) {
        // Unlike OtherDriverChooseAdapter, a loading driver cannot be picked here. Tapping that
        // row only shows a toast saying the driver has an unfinished dispatch order.
        if (TextUtils.equals("1", item.getOnRoadFlag())) {
            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_status)).setText("装载");
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.red_f0));
            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.bg_box_red_f0_rad3);
            helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.showSingleToast("该司机下有未完成的调度单");
                }
            });
        } else if (TextUtils.equals("0", item.getOnRoadFlag())) {
            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_status)).setText("空闲");
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.green_statuszz));
            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.bg_box_lvse_36c_rad3);
            // The listener holds this row's item and is reset on every bind, so a reused row posts
            // only its current driver.
            helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The driver is posted before the second event and before finish. mContext
                    // must be a SearchDriverChooseActivity, or the cast throws ClassCastException.
                    RxBus.getInstance().post("J_TRANSPORT_DRIVER_SEARCH", item);

                    // 通知 DRIVERCHOOSEACTIVITY 的订阅者
                    RxBus.getInstance().post("DRIVERCHOOSEACTIVITY", null);
                    SearchDriverChooseActivity activity = (SearchDriverChooseActivity) mContext;
                    activity.finish();
                }
            });
        } else {
            // Reused rows may still carry a listener from a loading or idle driver, so it is set
            // to null here.
            helper.getView(R.id.tv_status).setVisibility(View.GONE);
            helper.getView(R.id.rl_root).setOnClickListener(null);
        }

        // Badges appear only for "JJR". Flag "2" uses tv_status_daiqueren, while "0", "3" and "-1"
        // use tv_status_qianyue. Each branch hides the view it does not use, and the final else hides both.
        if ("JJR".equals(userType)) {
            if (TextUtils.equals("2", item.getItmAgmFlag())) {
                helper.getView(R.id.tv_status_daiqueren).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_status_daiqueren)).setText("待确认");
                helper.getView(R.id.tv_status_qianyue).setVisibility(View.GONE);
            }else if (TextUtils.equals("0", item.getItmAgmFlag())) {
                helper.getView(R.id.tv_status_qianyue).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_status_qianyue)).setText("未签约");
                helper.getView(R.id.tv_status_daiqueren).setVisibility(View.GONE);
            }else if (TextUtils.equals("3", item.getItmAgmFlag())) {
                helper.getView(R.id.tv_status_qianyue).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_status_qianyue)).setText("已解约");
                helper.getView(R.id.tv_status_daiqueren).setVisibility(View.GONE);
            }else if (TextUtils.equals("-1", item.getItmAgmFlag())) {
                helper.getView(R.id.tv_status_qianyue).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_status_qianyue)).setText("已拒签");
                helper.getView(R.id.tv_status_daiqueren).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.tv_status_daiqueren).setVisibility(View.GONE);
                helper.getView(R.id.tv_status_qianyue).setVisibility(View.GONE);
            }
        } else {
            // Users other than JJR never see either badge, even when a reused row showed one
            // before.
            helper.getView(R.id.tv_status_daiqueren).setVisibility(View.GONE);
            helper.getView(R.id.tv_status_qianyue).setVisibility(View.GONE);
        }

        ((TextView) helper.getView(R.id.tv_name)).setText(item.getDriverName() + "");

        ((TextView) helper.getView(R.id.tv_phone)).setText(item.getPhone() + "");

        // Any value other than 1 sets the default colour again, so a reused row does not stay red.
        if (item.getGetIfRed()==1){
            ((TextView) helper.getView(R.id.tv_name)).setTextColor(mContext.getResources().getColor(R.color.red_ff1));
            ((TextView) helper.getView(R.id.tv_phone)).setTextColor(mContext.getResources().getColor(R.color.red_ff1));
        }else {
            ((TextView) helper.getView(R.id.tv_name)).setTextColor(mContext.getResources().getColor(R.color.color_333));
            ((TextView) helper.getView(R.id.tv_phone)).setTextColor(mContext.getResources().getColor(R.color.color_333));
        }
    }
}
