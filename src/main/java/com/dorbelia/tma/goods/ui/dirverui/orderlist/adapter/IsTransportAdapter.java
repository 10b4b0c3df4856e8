/*
 * Binds a list of dispatch orders to RecyclerView cards showing goods, places, order numbers,
 * parties to call, a QR code image and an action button whose text and state depend on the order's
 * fee and status fields. Clicks on the action, navigation, queue-number and cancel-queue views go
 * by position to the MyItemClick set on the adapter, while phone icons open a confirm dialog that
 * starts the dialer. Queue fields come from one PaiDuiQuHaoResponse.DataBean stored by
 * setPaiDuiStatus and are drawn the same on every row. Each holder owns a fee timer and a wait
 * timer that binding cancels and restarts, and onDestory cancels them through two SparseArrays.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.belrovio.MyApplication;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.belrovio.util.TimeUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.api.ApiHostFact;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.PaiDuiQuHaoResponse;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashSet;
import java.util.List;

public class IsTransportAdapter extends RecyclerView.Adapter<IsTransportAdapter.MyVH> {
    private Context context;
    /**
     * Held by reference as passed in; getItemCount and onBindViewHolder read it directly, so the
     * caller must notify the adapter after changing the list.
     */
    private List<DDisPatchContent> dates;
    /**
     * Maps tv_do.hashCode() to that holder's fee timer; startPayTime overwrites the entry whenever
     * the holder shows a fee again, and onDestory cancels every stored value.
     */
    private SparseArray<CountDownTimer> mArray;
    /**
     * Holds queue timers, keyed by holder.tv_estimateApproachTime.hashCode(), one entry per holder.
     */
    private SparseArray<CountDownTimer> mPaiduiArray = new SparseArray<CountDownTimer>();

    /**
     * Dereferenced without a null check inside the click listeners, so it must be set before the
     * user can tap any bound row.
     */
    private MyItemClick myItemClick;

    public void setMyItemClick(MyItemClick myItemClick) {
        this.myItemClick = myItemClick;
    }

    public IsTransportAdapter(Context context, List<DDisPatchContent> dates) {
        this.context = context;
        this.dates = dates;
        mArray = new SparseArray<CountDownTimer>();
    }

    /**
     * Adapter-wide queue state: 1 shows ll_huoQuPaiDuiHao1 on every row, and any other value shows
     * ll_huoQuPaiDuiHao2 filled from mPaiDuiQuHaoResponse.
     */
    private int paiDuiStatus;
    private PaiDuiQuHaoResponse.DataBean mPaiDuiQuHaoResponse;

    /**
     * Only stores the two values; rows already on screen pick them up only after the caller
     * notifies the adapter.
     */
    public void setPaiDuiStatus(int paiDuiStatus, PaiDuiQuHaoResponse.DataBean paiDuiQuHaoResponse) {
        this.paiDuiStatus = paiDuiStatus;
        mPaiDuiQuHaoResponse = paiDuiQuHaoResponse;
    }

    @Override
    public MyVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_is_transportting, parent, false);
        return new MyVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyVH holder, final int position) {
        // bean and position are final so the listeners created below capture this row's own object
        // and the position it had at bind time.
        final DDisPatchContent bean = dates.get(position);

        // tv_cndh is touched only when the flag is non-empty; with a null or empty flag the holder
        // keeps the visibility from its previous bind.
        if (!TextUtils.isEmpty(bean.getInPlantNavigateFlag())) {
            if (TextUtils.equals(bean.getInPlantNavigateFlag(), "1")) {
                //点击进场导航
                holder.tv_cndh.setVisibility(View.VISIBLE);
            } else {
                holder.tv_cndh.setVisibility(View.GONE);
            }
        }

        //备注
        if (TextUtils.isEmpty(bean.getRemark())) {
            holder.ll_beizhu.setVisibility(View.GONE);
        } else {
            holder.ll_beizhu.setVisibility(View.VISIBLE);
            holder.tv_beizhu.setText(bean.getRemark());
        }
        // Tab index 0 shows only ll_tab0; any other index shows ll_tab1 and adds ll_tab2 only when
        // activeQueue is "1".
        if (bean.getTabIndex() == 0) {
            holder.ll_tab0.setVisibility(View.VISIBLE);
            holder.ll_tab1.setVisibility(View.GONE);
            holder.ll_tab2.setVisibility(View.GONE);
        } else {
            holder.ll_tab0.setVisibility(View.GONE);
            holder.ll_tab1.setVisibility(View.VISIBLE);
            if("1".equals(bean.getActiveQueue())){
                holder.ll_tab2.setVisibility(View.VISIBLE);
            }else {
                holder.ll_tab2.setVisibility(View.GONE);
            }
        }
        //点击操作
        holder.tv_do.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myItemClick.queRenClick(position);
            }
        });

        //点击进场导航
        holder.tv_cndh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myItemClick.toinPlantNavigate(position);
            }
        });


        //--------排队取号------------
        if (paiDuiStatus == 1) {
            holder.ll_huoQuPaiDuiHao1.setVisibility(View.VISIBLE);
            holder.ll_huoQuPaiDuiHao2.setVisibility(View.GONE);
        } else {
            holder.ll_huoQuPaiDuiHao1.setVisibility(View.GONE);
            holder.ll_huoQuPaiDuiHao2.setVisibility(View.VISIBLE);
            if (mPaiDuiQuHaoResponse != null) {
                holder.tv_paiduihao.setText(mPaiDuiQuHaoResponse.getNodeName());//排队号
                holder.tv_time.setText(TimeUtils.getTimeStringOnlyYueRi(mPaiDuiQuHaoResponse.getSignTime()));//取号时间
                holder.tv_weijinchang_num.setText(mPaiDuiQuHaoResponse.getNoneCount());//未进场的排队车辆
                String valStatus = mPaiDuiQuHaoResponse.getValStatus();//10:新增  20：叫号  30：已进场  60:已出场  90：取消

                // Codes 30, 60 and 90 hide the cancel-queue button, the vehicle-count row and the
                // estimated time, while 10 and 20 show them and hide tv_paidui_status; an unlisted
                // code changes none of these views.
                if ("30".equals(valStatus)) { //30：已进场
                    holder.tv_paidui_status.setText("已进场");
                    holder.tv_quxiaopaidui.setVisibility(View.GONE);
                    holder.view_cheliangshu.setVisibility(View.GONE);
                    holder.ll_cheliangshu.setVisibility(View.GONE);
                    holder.tv_paidui_status.setVisibility(View.VISIBLE);
                    holder.ll_estimateApproachTime.setVisibility(View.GONE);
                } else if ("60".equals(valStatus)) {//60:已出场
                    holder.tv_paidui_status.setText("已出场");
                    holder.tv_quxiaopaidui.setVisibility(View.GONE);
                    holder.view_cheliangshu.setVisibility(View.GONE);
                    holder.ll_cheliangshu.setVisibility(View.GONE);
                    holder.tv_paidui_status.setVisibility(View.VISIBLE);
                    holder.ll_estimateApproachTime.setVisibility(View.GONE);
                }else if("10".equals(valStatus)){
                    holder.tv_quxiaopaidui.setVisibility(View.VISIBLE);
                    holder.tv_paidui_status.setText("新增");
                    holder.view_cheliangshu.setVisibility(View.VISIBLE);
                    holder.ll_cheliangshu.setVisibility(View.VISIBLE);
                    holder.tv_paidui_status.setVisibility(View.GONE);
                    holder.ll_estimateApproachTime.setVisibility(View.VISIBLE);
                }else if("20".equals(valStatus)){
                    holder.tv_quxiaopaidui.setVisibility(View.VISIBLE);
                    holder.tv_paidui_status.setText("叫号");
                    holder.view_cheliangshu.setVisibility(View.VISIBLE);
                    holder.ll_cheliangshu.setVisibility(View.VISIBLE);
                    holder.tv_paidui_status.setVisibility(View.GONE);
                    holder.ll_estimateApproachTime.setVisibility(View.VISIBLE);
                }else if("90".equals(valStatus)){
                    holder.tv_paidui_status.setText("取消");
                    holder.tv_quxiaopaidui.setVisibility(View.GONE);
                    holder.view_cheliangshu.setVisibility(View.GONE);
                    holder.ll_cheliangshu.setVisibility(View.GONE);
                    holder.tv_paidui_status.setVisibility(View.GONE);
                    holder.ll_estimateApproachTime.setVisibility(View.GONE);
                }

                holder.tv_duiLieMingCheng.setText(mPaiDuiQuHaoResponse.getQueueName());  //排队名称
                // Runs whatever valStatus is, so the wait timer restarts on each bind even when
                // the estimate row is hidden.
                startEstimateWaitTime(holder, mPaiDuiQuHaoResponse.getEstimateWaitTime());
            }
        }
        //-----二维码---
        getQrPic(holder, bean);
        //货物信息
        if (TextUtils.isEmpty(bean.getProdDesc())) {
            holder.tv_zhonglei.setText("货物名称：" + bean.getCatalogName());
        } else {
            holder.tv_zhonglei.setText("货物名称：" + bean.getCatalogName() + "(" + bean.getProdDesc() + ")");
        }
        holder.tv_place_qudan.setText("取：" + bean.getBillPlate());//取单地
        holder.tv_place_start.setText("起：" + bean.getStartPlate());//发货地
        holder.tv_place_end.setText("终：" + bean.getEndPlate());//收货地

        holder.tv_huoyuandan_num.setText("货源单号：" + bean.getPublishNum());//货源单号
        holder.tv_diaodu_num.setText("调度单号：" + bean.getDeliveryNum());//调度单号


        //===开票信息===
        holder.tv_bill_sender.setText(bean.getBillSender());//开票方
        holder.tv_bill_taker.setText(bean.getBiller());//收票方
        holder.tv_sender.setText(bean.getSender());//发货方
        holder.tv_receiver.setText(bean.getReceiver());//收货方


        /**装卸工**/
        if (TextUtils.isEmpty(bean.getStevedoreName())) {
            holder.ll_zhuangxiegong.setVisibility(View.GONE);
        } else {
            holder.ll_zhuangxiegong.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(bean.getStevedoreMobile())) {
                holder.tv_name_zhuangxiegong.setText(bean.getStevedoreName());
            } else {
                holder.tv_name_zhuangxiegong.setText(bean.getStevedoreName() + "/" + bean.getStevedoreMobile());
            }
        }


        //拨打电话
        holder.iv_bill_sender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhoneDialog(bean.getBillSenderMobile());
            }
        });
        holder.iv_bill_taker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhoneDialog(bean.getBillerMobile());
            }
        });
        holder.iv_sender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhoneDialog(bean.getSenderMobile());
            }
        });
        holder.iv_receiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhoneDialog(bean.getReceiverMobile());

            }
        });
        // The empty listener makes ll_root clickable, so taps on the row background are taken here
        // and do nothing.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The whole stevedore row, not only iv_phone_zhuangxiegong, opens the dialog for the
        // stevedore's mobile.
        holder.ll_zhuangxiegong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhoneDialog(bean.getStevedoreMobile());
            }
        });
        //取号
        holder.tv_paiduiquhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myItemClick.paiDuiQuHao(position);
            }
        });
        //取消排队
        holder.tv_quxiaopaidui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myItemClick.quXiaoPaiDui(position);
            }
        });



        // An unpaid fee takes priority over valStatus: while feeFlag is "1" and feeStatus is not
        // "1", the row shows the pay button whatever the order status. The previous fee timer is
        // cancelled and tv_do's colour, background, enabled state and visibility are reset first.
        // Text colour and background of tv_status are set only in the "20" branch, so the other
        // branches keep what this holder showed before.
        if (holder.timer_pay != null) {
            holder.timer_pay.cancel();
        }
        holder.tv_do.setTextColor(context.getResources().getColor(R.color.white));
        holder.tv_do.setBackgroundColor(context.getResources().getColor(R.color.blue_52));
        holder.tv_do.setEnabled(true);
        holder.tv_do.setVisibility(View.VISIBLE);
        // Example: feeFlag "1" with feeStatus "0" takes this branch even when valStatus is "20";
        // feeFlag "1" with feeStatus "1" falls through to the status checks below.
        if ("1".equals(bean.getFeeFlag()) && !"1".equals(bean.getFeeStatus())) {
                holder.tv_status.setText("待支付信息费");
                holder.tv_do.setText("支付信息费" + bean.getFeeAmount() + "元");//支付信息费
                // feeDeadline is passed as seconds remaining; startPayTime turns it into
                // milliseconds.
                startPayTime(holder, bean.getFeeDeadline());
        } else if ("08".equals(bean.getValStatus())) {

            holder.tv_do.setText("确认领取");
            holder.tv_status.setText("待领取");

        } else if ("10".equals(bean.getValStatus())) {

            holder.tv_do.setText("确认取单");
            holder.tv_status.setText("待取单");

        } else if ("20".equals(bean.getValStatus())) {//待装货或已申请撤单的状态

            holder.tv_do.setText("确认装货");
            // A pending cancel request greys tv_status and tv_do and disables tv_do, so loading
            // cannot be confirmed for this order.
            if ("1".equals(bean.getApplyCancelFlag())) {
                holder.tv_status.setText("已申请撤单");
                holder.tv_status.setTextColor(Color.parseColor("#666666"));
                holder.tv_status.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);

                holder.tv_do.setTextColor(Color.parseColor("#333333"));
                holder.tv_do.setBackgroundColor(context.getResources().getColor(R.color.color_999));
                holder.tv_do.setEnabled(false);

            } else {
                holder.tv_status.setText("待装货");
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.green_statuszz));
                holder.tv_status.setBackgroundResource(R.drawable.bg_box_lvse_36c_rad3);

                holder.tv_do.setTextColor(context.getResources().getColor(R.color.white));
                holder.tv_do.setBackgroundColor(context.getResources().getColor(R.color.blue_52));
                holder.tv_do.setEnabled(true);
            }


        } else if ("30".equals(bean.getValStatus())) {

            holder.tv_do.setText("确认收货");
            holder.tv_status.setText("待收货");
            // For "bf" or "bf.ykt" orders with bfjkFlag "1", the receipt button is hidden. tv_do
            // visibility is reset to visible before the branches.
            if ("1".equals(bean.getBfjkFlag()) && ("bf".equals(bean.getExtPlatCode()) || "bf.ykt".equals(bean.getExtPlatCode()))) {
                holder.tv_do.setVisibility(View.GONE);
            } else {
                holder.tv_do.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 预计等待时间
     *
     * @param holder
     * @param estimateWaitTime
     */
    private void startEstimateWaitTime(@NonNull final MyVH holder, long estimateWaitTime) {
        // Cancelling first keeps one wait timer per holder; otherwise a recycled holder could run
        // two timers writing into the same TextView.
        if (holder.timerPaidui != null) {
            holder.timerPaidui.cancel();
        }
        // Used directly as milliseconds, unlike the fee deadline, which startPayTime multiplies by
        // 1000.
        long timerPaidui = estimateWaitTime;
        // Zero or a negative estimate starts no timer, and tv_estimateApproachTime keeps whatever
        // text it showed before.
        if (timerPaidui > 0) {

            holder.timerPaidui = new CountDownTimer(timerPaidui, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows entries 1 and 2 of the array from TimeUtils, each followed by its unit
                    // label; the other entries are not displayed.
                    long[] dayHourMinitusSecond = TimeUtils.getReduceDayHourMinitusSecond(millisUntilFinished);
                    holder.tv_estimateApproachTime.setText(dayHourMinitusSecond[1] + "时" + dayHourMinitusSecond[2] + "分钟后");
                }

                @Override
                public void onFinish() {
                    // Replaces the countdown text once the estimate has run out and no further
                    // ticks follow.
                    holder.tv_estimateApproachTime.setText("即将进场");
                }
            };
            holder.timerPaidui.start();
            mPaiduiArray.put(holder.tv_estimateApproachTime.hashCode(), holder.timerPaidui);
        }
    }

    /**
     * 支付信息费
     *
     * @param holder
     * @param billTime
     */
    private void startPayTime(@NonNull final MyVH holder, long billTime) {
        if (holder.timer_pay != null) {
            holder.timer_pay.cancel();
        }
        // Seconds to milliseconds: a deadline of 90 gives a 90000 ms timer that ticks once per
        // second.
        long timepay = billTime * 1000;
        if (timepay > 0) {
            holder.timer_pay = new CountDownTimer(timepay, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    TimeUtils.getReduceDayHourMinitusSecond(millisUntilFinished);
                    // Each tick sets tv_do clickable with the blue background, keeping the pay
                    // button active until the deadline.
                    holder.tv_do.setClickable(true);
                    holder.tv_do.setBackgroundColor(context.getResources().getColor(R.color.blue_52));
                }

                @Override
                public void onFinish() {

                    // When the deadline passes, tv_do turns grey and stops taking clicks, while
                    // its text stays as set in bind.
                    holder.tv_do.setClickable(false);
                    holder.tv_do.setBackgroundColor(context.getResources().getColor(R.color.color_999));
                }
            };
            holder.timer_pay.start();
        } else {
            //支付期限已过
            holder.tv_do.setClickable(false);
            holder.tv_do.setBackgroundColor(context.getResources().getColor(R.color.color_999));
        }
        // Stored even when this call created no timer; the value is then the holder's earlier,
        // already cancelled timer or null, and onDestory skips null values.
        mArray.put(holder.tv_do.hashCode(), holder.timer_pay);
    }


    /**
     * 获取二维码图片
     *
     * @param holder
     * @param bean
     */
    @SuppressLint("CheckResult")
    private void getQrPic(@NonNull final MyVH holder, final DDisPatchContent bean) {


        try {
            LazyHeaders.Builder builder = new LazyHeaders.Builder();
            HashSet<String> cookies = (HashSet<String>) SPUtils.get("cookie", new HashSet<String>());
            // Driver API host plus the qrCode path with this order's deliveryId; a malformed
            // result lands in the catch and leaves the image as it was.
            String url = ApiHostFact.getHost(ApiHostFact.ApiType.DRIVER) + "pub/qrCode?deliveryId=" + bean.getDeliveryId();//图片的地址
            GlideUrl glideUrl = new GlideUrl(new URL(url), builder.build());

            // The application context keeps the request free of any activity lifecycle; the load
            // still targets the holder's ImageView, so a newer load into the same view replaces
            // this one.
            Glide.with(MyApplication.getAppContext())
                    .load(glideUrl)
                    .error(R.drawable.qr_error)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            //加载失败后点击重新请求
                            holder.iv_erweima.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getQrPic(holder, bean);
                                }
                            });
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            //加载成功后解除点击
                            holder.iv_erweima.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                            return false;
                        }
                    })
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(new RequestOptions())
                    .into(holder.iv_erweima);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /**
     * Holds the row views, filled by ButterKnife.bind, plus the two timers the bind methods cancel
     * before replacing, so each holder runs at most one of each.
     */
    class MyVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_zhonglei)
        TextView tv_zhonglei;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_place_qudan)
        TextView tv_place_qudan;
        @BindView(R.id.tv_place_start)
        TextView tv_place_start;
        @BindView(R.id.tv_place_end)
        TextView tv_place_end;
        @BindView(R.id.iv_erweima)
        ImageView iv_erweima;
        @BindView(R.id.ll_tab0)
        View ll_tab0;
        @BindView(R.id.ll_tab1)
        View ll_tab1;
        @BindView(R.id.ll_tab2)
        View ll_tab2;

        @BindView(R.id.iv_bill_sender)
        View iv_bill_sender;
        @BindView(R.id.iv_bill_taker)
        View iv_bill_taker;
        @BindView(R.id.iv_sender)
        View iv_sender;
        @BindView(R.id.iv_receiver)
        View iv_receiver;
        @BindView(R.id.tv_bill_sender)
        TextView tv_bill_sender;
        @BindView(R.id.tv_bill_taker)
        TextView tv_bill_taker;
        @BindView(R.id.tv_sender)
        TextView tv_sender;
        @BindView(R.id.tv_receiver)
        TextView tv_receiver;
        @BindView(R.id.tv_huoyuandan_num)
        TextView tv_huoyuandan_num;
        @BindView(R.id.tv_diaodu_num)
        TextView tv_diaodu_num;
        @BindView(R.id.ll_root)
        View ll_root;
        @BindView((R.id.tv_do))
        TextView tv_do;

        //进场导航
        @BindView((R.id.tv_cndh))
        TextView tv_cndh;

        @BindView((R.id.ll_beizhu))
        View ll_beizhu;
        @BindView((R.id.tv_beizhu))
        TextView tv_beizhu;
        //装卸工
        @BindView((R.id.ll_zhuangxiegong))
        View ll_zhuangxiegong;
        @BindView((R.id.tv_name_zhuangxiegong))
        TextView tv_name_zhuangxiegong;
        @BindView((R.id.iv_phone_zhuangxiegong))
        View iv_phone_zhuangxiegong;


        @BindView(R.id.ll_paidui)
        View ll_paidui;

        @BindView(R.id.tv_paidui_num1)
        TextView tv_paidui_num1;

        @BindView(R.id.tv_paidui_num2)
        TextView tv_paidui_num2;

        @BindView(R.id.tv_paiduiquhao)
        View tv_paiduiquhao;

        @BindView(R.id.ll_huoQuPaiDuiHao1)
        View ll_huoQuPaiDuiHao1;

        @BindView(R.id.ll_huoQuPaiDuiHao2)
        View ll_huoQuPaiDuiHao2;
        @BindView(R.id.tv_paidui_status)
        TextView tv_paidui_status;
        @BindView(R.id.tv_paiduihao)
        TextView tv_paiduihao;
        @BindView(R.id.tv_duiLieMingCheng)
        TextView tv_duiLieMingCheng;
        @BindView(R.id.tv_estimateApproachTime)
        TextView tv_estimateApproachTime;
        @BindView(R.id.ll_estimateApproachTime)
        View ll_estimateApproachTime;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_weijinchang_num)
        TextView tv_weijinchang_num;

        @BindView(R.id.tv_quxiaopaidui)
        TextView tv_quxiaopaidui;

        @BindView(R.id.ll_cheliangshu)
        View ll_cheliangshu;
        @BindView(R.id.view_cheliangshu)
        View view_cheliangshu;

        /**
         * Cancelled on every bind before the fee check, so rows without an unpaid fee never keep a
         * fee timer running.
         */
        CountDownTimer timer_pay;
        /**
         * Restarted only while a queue response is set and paiDuiStatus is not 1; otherwise a
         * timer from an earlier bind keeps running.
         */
        CountDownTimer timerPaidui;

        public MyVH(View itemView) {
            super(itemView);
            // Must run in the constructor so every view field is set before onBindViewHolder reads
            // it.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Each method gets the position captured when the row was bound; this adapter never calls
     * itemClick.
     */
    public interface MyItemClick {
        void paiDuiQuHao(int position);

        void queRenClick(int position);

        void itemClick(int position);
        void toinPlantNavigate(int position);
        void quXiaoPaiDui(int position);

    }


    /**
     * billSender carries whichever number the caller passes, not only the bill sender's.
     */
    private void showPhoneDialog(final String billSender) {
        // A null or empty number shows a toast and opens no dialog.
        if (TextUtils.isEmpty(billSender)) {
            CommonUtil.showSingleToast("抱歉，暂无联系方式");
            return;
        }


        SimpleDialog.Builder builder = new SimpleDialog.Builder(context);
        builder.setContent("确定拨打电话吗？");
        // Dialing is attached to the negative button and plain dismissal to the positive one.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission; the user still has to press call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + billSender);
                intent.setData(data);
                context.startActivity(intent);
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Call this when the host goes away so that fee and queue timers stop updating detached views.
     */
    public void onDestory() {
        if (mArray == null) {
            return;
        }
        // mArray is read by key lookup and mPaiduiArray by value, with the same effect; entries
        // are not removed, so a repeated call cancels the same timers again.
        for (int i = 0; i < mArray.size(); i++) {
            CountDownTimer countDownTimer = mArray.get(mArray.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        for (int i = 0; i < mPaiduiArray.size(); i++) {
            CountDownTimer countDownTimer = mPaiduiArray.valueAt(i);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

}
