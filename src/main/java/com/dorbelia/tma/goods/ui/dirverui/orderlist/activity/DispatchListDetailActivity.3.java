package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.TimeUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiHostFact;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.DeliveryRuleShowRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.DeliveryRuleShowResponse;
import com.dorbelia.tma.goods.utils.DateTimeDialogOnlyYMD;
import com.dorbelia.tma.goods.utils.StringUtils;

/**
 * Detail screen for one dispatch order. Most views are driven by string flags on mBean, where "1"
 * usually means on; any other value, including null, falls to the off branch.
 */
public class DispatchListDetailActivity extends BaseActivity implements DateTimeDialogOnlyYMD.MyOnDateSetListener {
    TextView tv_xhld;
    TextView tv_ccc;
    TextView tvStep1Time;
    TextView tvOrderTime;
    TextView tvStep2Qudan;
    TextView mTvBillTime;
    TextView tvStep3Zhuanghuo;
    TextView mTvPickupDate;
    TextView tv_xiugai;
    TextView tvStep4;
    TextView tvStep4Songda;
    TextView mDeliveryList;
    TextView mTvSender;
    TextView mTvReceiver;
    TextView mTvPlanDate;
    TextView mTvDiaodudanNum;
    TextView mTvOrderPlate;
    TextView mTvStartPlate;
    TextView mTvEndPlate;
    ImageView ivStep1;
    ImageView ivStep2;
    ImageView ivStep3;
    ImageView iv_zhuangche;
    ImageView iv_shouhuo;
    TextView tv_cexiaodingdan;
    ImageView ivDuihaoStep1;
    ImageView ivDuihaoStep2;
    ImageView ivDuihaoStep3;
    ImageView ivDuihaoStep4;

    EditText et_weight_zhuangche;
    EditText et_weight_shouhuo;
    EditText et_shouhuo_cheshu;
    TextView tv_weight_change_zhuangche;
    TextView tv_weight_change_shouhuo;
    TextView tv_weight_danwei_zhuangche;
    TextView tv_weight_danwei_shuohuo;

    TextView tv_shouhuo_change_cheshu;
    TextView tv_change_zhuangche_pic;
    TextView tv_change_shouhuo_pic;

    TextView mTvPrice;
    TextView mTvAmount;
    LinearLayout ll_price;
    LinearLayout ll_weight_zhuangche;
    LinearLayout ll_weight_shouhuo;
    LinearLayout ll_shouhuo_pic;
    View ll_yunfen_qingkuang;
    LinearLayout ll_zhuangche_pic;
    View ll_yunfen_show;
    LinearLayout ll_price_baoche;
    LinearLayout ll_shouhuo_cheshu;
    TextView mTvBillSender;
    TextView mTvBillTaker;
    TextView tv_beizhu;
    TextView tv_huoyuandan_num;
    TextView tv_beizhu_huoyuandan;
    TextView tv_bohui;

    TextView tv_reason;
    View ll_bohui;
    View ll_zhuangxiegong;
    TextView tv_name_zhuangxiegong;
    TextView tv_weight_danwei_baoche;
    TextView tv_weight_danwei;
    TextView tv_danjia;
    TextView tv_qty;
    TextView tv_price_baoche;
    TextView tv_weight_baoche;
    TextView tv_cllx;
    TextView tv_jz;
    TextView tv_mz;
    TextView tv_pz;
    TextView tv_viewdetail;
    LinearLayout ll_yichang;//运费异常
    //异常自动获取核减金额
    View ll_yichangxinxi;
    TextView tv_chepaihao;
    TextView tv_cndh;
    View ll_paidui_yangmeifengxi;
    View ll_picc;
    TextView tv_picc_money;
    View ll_weituo;
    TextView tv_weituo_name;
    TextView tv_weituo_phone;
    View ll_yinhangka;
    TextView tv_pay_type;
    TextView tv_dangqianshoukuanka;
    TextView tv_chikaren;
    TextView tv_moren_yinhangka;
    TextView tv_change_yinhangka;
    LinearLayout ll_status_08;
    LinearLayout ll_caigou;
    LinearLayout ll_caigou2;
    LinearLayout ll_caigou3;
    LinearLayout ll_jz;

    TextView tv_lushun;
    TextView tv_huowudanjia;
    TextView tv_jihua;
    TextView tv_tidanhao;
    TextView tv_baofeng_yuzhuangche_weight;
    TextView tv_estimer_time;
    TextView tv_estimer_corriger;
    ImageView iv_exclamation;
    LinearLayout l_yuyuezhika;
    LinearLayout ll_yyzk_zhihuanleixing;
    LinearLayout ll_yyzk_cheliangleixing;
    LinearLayout ll_yyzk_maozhong;
    LinearLayout ll_yyzk_jingzhong;
    LinearLayout ll_yyzk_kahao;
    LinearLayout ll_yyzk_yuyuezhika;
    ImageView iv_yyzk_yyzk;
    LinearLayout ll_pay_time;
    LinearLayout ll_yufu;
    TextView tv_status_yufu;
    TextView tv_pay_time;
    TextView mTvGoodsTypeDesc;


    View ll_tiHuoDanHao;
    TextView tv_tihuodanhao;
    LinearLayout mLlStatus10;
    LinearLayout mLlStatus20;
    LinearLayout mLlStatus30;
    LinearLayout mLlStatus90_3;
    TextView mTvShowAllMap;
    View viewLineStep1;

    /**
     * Must be assigned before initData runs. initData reads both its parameter and this field, and
     * calls getters on it without a null check.
     */
    private DDisPatchContent mBean;
    /**
     * Stays null until the rule request in initData succeeds. Code that reads it earlier sees
     * null.
     */
    private DeliveryRuleShowResponse mDeliveryRuleShowResponse;

    /**
     * Set only inside the rule-response callback, so they hold their default false until that
     * response arrives.
     */
    private boolean ll_shouhuo_pic_show;
    private boolean ll_zhuangche_pic_show;
    /**
     * Set by the settle and sign checks in initData. True only when not settled and signStatus is
     * not "2".
     */
    private boolean canChangeFlag;
    /**
     * Decides whether the bank-card change button is usable. It must be set before the bank-card
     * block at the end of initData.
     */
    private boolean isSettleFlag;

    /**
     * Fills the whole screen from one order. The weight, picture and car-count rows are filled
     * later, in the asynchronous rule callback, after this method and the status-specific init
     * calls at its end have already returned.
     */
    private void initData(DDisPatchContent bean) {

        //是否显示厂内导航
        if (!TextUtils.isEmpty(mBean.getInPlantNavigateFlag())) {
            // Only "1" shows in-plant navigation and hides the full-map link. Any other non-empty
            // value does the reverse. An empty or null flag leaves both views as the layout set
            // them.
            if (mBean.getInPlantNavigateFlag().equals("1")) {
                tv_cndh.setVisibility(View.VISIBLE);
                mTvShowAllMap.setVisibility(View.GONE);
            } else {
                tv_cndh.setVisibility(View.GONE);
                mTvShowAllMap.setVisibility(View.VISIBLE);
            }
        }

        //是否显示货物修改信息
        if (mBean.getTruckUpdateFlag()) {
            tv_xiugai.setVisibility(View.VISIBLE);
        } else {
            tv_xiugai.setVisibility(View.GONE);
        }
        //是否显示查看详情
        if (!TextUtils.equals(mBean.getDeliveryProductFlag(),"1")){
            tv_viewdetail.setVisibility(View.GONE);
        }else {
            tv_viewdetail.setVisibility(View.VISIBLE);
        }

        tv_ccc.setText(mBean.getShipsName());
        tv_xhld.setText(mBean.getStockpileName());

        // Weights arrive as strings and are shown with four decimals, e.g. "12.5" becomes
        // "12.5000". Only emptiness is screened, so non-numeric text throws NumberFormatException.
        // String.format without a Locale uses the device locale for the decimal separator.
        if (!TextUtils.isEmpty(mBean.getTruckLoadingWeight())) {
            tv_jz.setText(String.format("%.4f", Double.parseDouble(mBean.getTruckLoadingWeight())));
        }
        if (!TextUtils.isEmpty(mBean.getGrossWeight())) {
            tv_mz.setText(String.format("%.4f", Double.parseDouble(mBean.getGrossWeight())));
        }
        if (!TextUtils.isEmpty(mBean.getCarWeight())) {
            tv_pz.setText(String.format("%.4f", Double.parseDouble(mBean.getCarWeight())));
        }

        tv_cllx.setText(mBean.getUnloadWay());


        //采购计划号
        if (TextUtils.equals(mBean.getPublishType(), "2") && (TextUtils.equals(mBean.getValStatus(), "30") || TextUtils.equals(mBean.getValStatus(), "90"))) {
            ll_caigou.setVisibility(View.VISIBLE);
            ll_caigou2.setVisibility(View.VISIBLE);
            ll_caigou3.setVisibility(View.VISIBLE);
        } else {
            ll_caigou.setVisibility(View.GONE);
            ll_caigou2.setVisibility(View.GONE);
            ll_caigou3.setVisibility(View.GONE);
        }
        //在平台发货过后才展示
        if (TextUtils.equals(mBean.getValStatus(), "30") || TextUtils.equals(mBean.getValStatus(), "90")) {
            ll_jz.setVisibility(View.VISIBLE);
        } else {
            ll_jz.setVisibility(View.INVISIBLE);
        }

//        根据ifTaxTransport字段判断是线上支付还是线下支付 ifTaxTransport为1则线上支付 为0 则为线下支付
        if (TextUtils.equals(bean.getIfTaxTransport(), "1")) {
            tv_pay_type.setText("平台线上支付");
        } else if (TextUtils.equals(bean.getIfTaxTransport(), "0")) {
            tv_pay_type.setText("货主线下支付");
        }

        // Appointment panel for flag "1" in status 30 or 90 only. getAppointmentInfo() is
        // dereferenced many times without a null check, so the bean must carry it in that case.
        // When the condition fails, the panel's visibility is not touched here.
        if (TextUtils.equals(mBean.getAppointmentFlag(), "1") && (TextUtils.equals(mBean.getValStatus(), "30") || TextUtils.equals(mBean.getValStatus(), "90"))) {
            l_yuyuezhika.setVisibility(View.VISIBLE);
            // An unknown change type or vehicle type leaves the previous text in place.
            if (TextUtils.equals(mBean.getAppointmentInfo().getVehicleChangeType(), "0")) {
                tv_yyzk_zhlx.setText("不置换");
            } else if (TextUtils.equals(mBean.getAppointmentInfo().getVehicleChangeType(), "1")) {
                tv_yyzk_zhlx.setText("物流换车");
            } else if (TextUtils.equals(mBean.getAppointmentInfo().getVehicleChangeType(), "2")) {
                tv_yyzk_zhlx.setText("自换车");
            }
            if (TextUtils.equals(mBean.getAppointmentInfo().getVehicleType(), "1")) {
                tv_yyzk_cllx.setText("后翻车");
            } else if (TextUtils.equals(mBean.getAppointmentInfo().getVehicleType(), "2")) {
                tv_yyzk_cllx.setText("侧翻车");
            }
            tv_yyzk_mz.setText(mBean.getAppointmentInfo().getGrossWeight());
            tv_yyzk_jz.setText(mBean.getAppointmentInfo().getNetWeight());
            tv_yyzk_kh.setText(mBean.getAppointmentInfo().getCardNum());
            //auditStatus审核状态（2-已通过，1-待审核，0-审核不通过，3-待预约）
            if (TextUtils.equals(mBean.getAppointmentInfo().getAuditStatus(), "3")) {
                tv_yyzk_shenhe.setText("待预约");
                tv_yyzk_shenhe.setTextColor(getResources().getColor(R.color.yellow_yy1));
                iv_exclamation.setImageResource(R.drawable.red_exclamation);
                tv_yyzk_tishi.setText("完成装货并拿到磅单后再进行预约制卡\n预约制卡前请先完成“确认装货”操作");
                tv_yyzk_tishi.setTextColor(getResources().getColor(R.color.red_yy2));
                ll_yyzk_cheliangleixing.setVisibility(View.GONE);
                ll_yyzk_zhihuanleixing.setVisibility(View.GONE);
                ll_yyzk_maozhong.setVisibility(View.GONE);
                ll_yyzk_jingzhong.setVisibility(View.GONE);
                ll_yyzk_kahao.setVisibility(View.GONE);
                ll_yyzk_yuyuezhika.setVisibility(View.VISIBLE);
                iv_yyzk_yyzk.setImageResource(R.drawable.wodeyuyue);
                tv_yyzk_yyzk.setVisibility(View.VISIBLE);
                tv_yyzk_cxyy.setVisibility(View.GONE);
            } else if (TextUtils.equals(mBean.getAppointmentInfo().getAuditStatus(), "1")) {
                tv_yyzk_shenhe.setText("待审核");
                tv_yyzk_shenhe.setTextColor(getResources().getColor(R.color.orange_yy1));
                iv_exclamation.setImageResource(R.drawable.red_exclamation);
                tv_yyzk_tishi.setText("如需要修改数据，请联系业务人员驳回");
                tv_yyzk_tishi.setTextColor(getResources().getColor(R.color.red_yy2));
                ll_yyzk_cheliangleixing.setVisibility(View.VISIBLE);
                ll_yyzk_zhihuanleixing.setVisibility(View.VISIBLE);
                ll_yyzk_maozhong.setVisibility(View.VISIBLE);
                ll_yyzk_jingzhong.setVisibility(View.VISIBLE);
                ll_yyzk_kahao.setVisibility(View.GONE);
                ll_yyzk_yuyuezhika.setVisibility(View.GONE);
                iv_yyzk_yyzk.setImageResource(R.drawable.wodeyuyue);
            } else if (TextUtils.equals(mBean.getAppointmentInfo().getAuditStatus(), "0")) {
                tv_yyzk_shenhe.setText("审核不通过");
                tv_yyzk_shenhe.setTextColor(getResources().getColor(R.color.red_yy1));
                iv_exclamation.setImageResource(R.drawable.red_exclamation);
                tv_yyzk_tishi.setText(mBean.getAppointmentInfo().getAuditReason());
                tv_yyzk_tishi.setTextColor(getResources().getColor(R.color.red_yy2));
                ll_yyzk_cheliangleixing.setVisibility(View.VISIBLE);
                ll_yyzk_zhihuanleixing.setVisibility(View.VISIBLE);
                ll_yyzk_maozhong.setVisibility(View.VISIBLE);
                ll_yyzk_jingzhong.setVisibility(View.VISIBLE);
                ll_yyzk_kahao.setVisibility(View.GONE);
                ll_yyzk_yuyuezhika.setVisibility(View.VISIBLE);
                iv_yyzk_yyzk.setImageResource(R.drawable.zhongxinpingjuan2);
                tv_yyzk_yyzk.setVisibility(View.GONE);
                tv_yyzk_cxyy.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(mBean.getAppointmentInfo().getAuditStatus(), "2")) {
                tv_yyzk_shenhe.setText("已通过");
                tv_yyzk_shenhe.setTextColor(getResources().getColor(R.color.green_yy1));
                iv_exclamation.setImageResource(R.drawable.green_exclamation);
                tv_yyzk_tishi.setText("已预约成功，可使用右上角的“进场二维码”扫码进场");
                tv_yyzk_tishi.setTextColor(getResources().getColor(R.color.green_yy1));
                ll_yyzk_cheliangleixing.setVisibility(View.VISIBLE);
                ll_yyzk_zhihuanleixing.setVisibility(View.VISIBLE);
                ll_yyzk_maozhong.setVisibility(View.VISIBLE);
                ll_yyzk_jingzhong.setVisibility(View.VISIBLE);
                ll_yyzk_kahao.setVisibility(View.VISIBLE);
                ll_yyzk_yuyuezhika.setVisibility(View.GONE);
                iv_yyzk_yyzk.setImageResource(R.drawable.wodeyuyue);
            }
        }

        if (TextUtils.equals(mBean.getAgreementShowFlag(), "1")) {
            tv_yunshuxieyi.setVisibility(View.VISIBLE);
        } else {
            tv_yunshuxieyi.setVisibility(View.GONE);
        }
        // An empty or null expected time shows "暂无".
        tv_estimer_time.setText(TextUtils.isEmpty(bean.getExpectTime()) ? "暂无" : bean.getExpectTime());
        oneselfAndFive(bean.getOneselfAndFiveFlag(), bean.getOneselfAndFiveContent());
        // The unit is joined by string concatenation, so a null weightUnit appears as the text
        // "null" in the label.
        tv_weight_danwei.setText("单车量（" + bean.getWeightUnit() + "）");
        tv_danjia.setText("单价（元/" + bean.getWeightUnit() + "）");
        // The freight-error row shows only for "1". Empty, null and other values hide it.
        if (!TextUtils.isEmpty(bean.getSettleErrorFlag())) {
            if (bean.getSettleErrorFlag().equals("1")) {
                ll_yichang.setVisibility(View.VISIBLE);
            } else {
                ll_yichang.setVisibility(View.GONE);
            }
        } else {
            ll_yichang.setVisibility(View.GONE);
        }
        // The freight block and the cancel button show only for carrierType "1". Inside it,
        // valuMode "2" uses the lump-sum rows and any other value uses the per-unit price rows.
        if ("1".equals(bean.getCarrierType())) {
            ll_yunfen_show.setVisibility(View.VISIBLE);
            ll_yunfen_qingkuang.setVisibility(View.VISIBLE);
            tv_cexiaodingdan.setVisibility(View.VISIBLE);
            tv_weight_danwei.setText("单车量（" + bean.getWeightUnit() + "）");
            tv_weight_danwei_baoche.setText("包车量（" + bean.getWeightUnit() + "）");
            if ("2".equals(bean.getValuMode())) {
                ll_price.setVisibility(View.GONE);
                ll_price_baoche.setVisibility(View.VISIBLE);
                tv_weight_baoche.setText("" + StringUtils.strDeleteDecimalPoint(bean.getWeight(), false));
                tv_price_baoche.setText("" + StringUtils.strDeleteDecimalPoint(bean.getPrice(), false));

            } else {
                ll_price.setVisibility(View.VISIBLE);
                ll_price_baoche.setVisibility(View.GONE);
                tv_qty.setText(StringUtils.strDeleteDecimalPoint(bean.getWeight(), false));
                mTvAmount.setText(StringUtils.strDeleteDecimalPoint(bean.getPayAmount(), true));
                mTvPrice.setText(StringUtils.strDeleteDecimalPoint(bean.getPrice(), true));
            }
            // Goods price is shown when it is non-empty and not exactly "0". A value like "0.00"
            // still passes this check. ifHiddenGoodsPrice "1" masks the price as "****".
            if (!TextUtils.isEmpty(mBean.getGoodPrice()) && !TextUtils.equals(mBean.getGoodPrice(), "0")) {
                //ifHiddenGoodsPrice：0-否  1-是
                if (TextUtils.equals(mBean.getIfHiddenGoodsPrice(), "1")) {
                    tv_huowudanjia.setText("****");
                } else {
                    tv_huowudanjia.setText(mBean.getGoodPrice() + "元/" + mBean.getWeightUnit());
                }
            }
            //"1"：定额,"2":定率
            if ("1".equals(mBean.getLossType())) {
                tv_lushun.setText("定额" + StringUtils.strDeleteDecimalPoint(mBean.getLossWeight(), false, 3) + "(" + mBean.getWeightUnit() + "/车)");
            } else {
                tv_lushun.setText("定率:" + StringUtils.strDeleteDecimalPoint((mBean.getLossRatio() * 100.0) + "", false, 3) + "(%/车)");
            }
        } else {
            ll_yunfen_show.setVisibility(View.GONE);
            ll_yunfen_qingkuang.setVisibility(View.GONE);
            tv_cexiaodingdan.setVisibility(View.GONE);
        }
        mTvDiaodudanNum.setText(bean.getDeliveryNum() + "");
        tv_huoyuandan_num.setText("货源单号：" + bean.getPublishNum());
        //mTvGoodsTypeDesc 货物信息整合
        if (TextUtils.isEmpty(bean.getCatalogName())) {
            mTvGoodsTypeDesc.setText(bean.getProdDesc());
        } else {
            mTvGoodsTypeDesc.setText(bean.getCatalogName() + "(" + bean.getProdDesc() + ")");
        }
        if (!TextUtils.isEmpty(bean.getBillPlate())) {
            mTvOrderPlate.setText(bean.getBillPlate());
        }
        if (!TextUtils.isEmpty(bean.getStartPlate())) {
            mTvStartPlate.setText(bean.getStartPlate());
        }
        if (!TextUtils.isEmpty(bean.getEndPlate())) {
            mTvEndPlate.setText(bean.getEndPlate());
        }
        // takeDeliveryDate is an epoch value in string form. It is parsed, and the loading
        // countdown started, only in status 10 or 20. Non-numeric text throws.
        if (!TextUtils.isEmpty(bean.getTakeDeliveryDate()) &&
                (TextUtils.equals("10", bean.getValStatus()) || TextUtils.equals("20", bean.getValStatus()))) {
            mTvPlanDate.setVisibility(View.GONE);
            startLoadingTime(Long.parseLong(bean.getTakeDeliveryDate()));
        } else {
            mTvPlanDate.setVisibility(View.GONE);
        }

//        val_status订单状态：
//        00-运单待审核
//        05-审核驳回
//        10-待抢单
//        20-待装货
//        30-待收货
//        90-已收货

        if ("00".equals(bean.getValStatus()) || "05".equals(bean.getValStatus())) {
            ivDuihaoStep1.setVisibility(View.INVISIBLE);
        } else {
            viewLineStep1.setBackgroundColor(getResources().getColor(R.color.blue_52));
            ivStep1.setImageResource(R.drawable.ddd_step1_s);
            tvStep1Time.setTextColor(getResources().getColor(R.color.blue_52));
        }

        // createdTime goes to TimeUtils as is, while the later times are strings parsed with
        // Long.parseLong.
        tvOrderTime.setText(TimeUtils.getTimeString(bean.getCreatedTime()) + "抢单");

        // Progress steps are cumulative: step 2 for 20/30/90, step 3 for 30/90, step 4 for 90.
        // Each else branch resets colours and icons, so a view bound earlier does not keep a
        // highlighted state.
        if ("20".equals(bean.getValStatus()) || "30".equals(bean.getValStatus()) || "90".equals(bean.getValStatus())) {
            mTvBillTime.setVisibility(View.VISIBLE);
            ivDuihaoStep2.setVisibility(View.VISIBLE);
            viewLineStep2.setBackgroundColor(getResources().getColor(R.color.blue_52));
            ivStep2.setImageResource(R.drawable.ddd_step2_s);
            tvStep2Qudan.setTextColor(getResources().getColor(R.color.blue_52));
            // An empty time leaves the label text as it was. Non-numeric text throws
            // NumberFormatException.
            if (!TextUtils.isEmpty(bean.getBillTime())) {
                mTvBillTime.setText(TimeUtils.getTimeString(Long.parseLong(bean.getBillTime())) + "  取单");
            }
        } else {
            mTvBillTime.setVisibility(View.GONE);
            ivDuihaoStep2.setVisibility(View.INVISIBLE);
            viewLineStep2.setBackgroundColor(getResources().getColor(R.color.huise_bdb));
            ivStep2.setImageResource(R.drawable.ddd_step2);
            tvStep2Qudan.setTextColor(getResources().getColor(R.color.color_999));
        }

        if ("30".equals(bean.getValStatus()) || "90".equals(bean.getValStatus())) {
            mTvPickupDate.setVisibility(View.VISIBLE);
            ivDuihaoStep3.setVisibility(View.VISIBLE);
            viewLineStep3.setBackgroundColor(getResources().getColor(R.color.blue_52));
            ivStep3.setImageResource(R.drawable.ddd_step3_s);
            tvStep3Zhuanghuo.setTextColor(getResources().getColor(R.color.blue_52));
            if (!TextUtils.isEmpty(bean.getDeliveryTime())) {
                mTvPickupDate.setText(TimeUtils.getTimeString(Long.parseLong(bean.getDeliveryTime())) + " 装货");
            }
        } else {
            mTvPickupDate.setVisibility(View.GONE);
            ivDuihaoStep3.setVisibility(View.INVISIBLE);
            viewLineStep3.setBackgroundColor(getResources().getColor(R.color.huise_bdb));
            ivStep3.setImageResource(R.drawable.ddd_step3);
            tvStep3Zhuanghuo.setTextColor(getResources().getColor(R.color.color_999));
        }

        if ("90".equals(bean.getValStatus())) {
            mDeliveryList.setVisibility(View.VISIBLE);
            ivDuihaoStep4.setVisibility(View.VISIBLE);
            tvStep4.setBackgroundResource(R.drawable.cicle4_select);
            tvStep4.setText("4");
            tvStep4Songda.setTextColor(getResources().getColor(R.color.blue_52));
            if (!TextUtils.isEmpty(bean.getFinishTime())) {
                mDeliveryList.setText(TimeUtils.getTimeString(Long.parseLong(bean.getFinishTime())) + " 收货");
            }
            //ifTaxTransport（平台线上支付） esPaymentTime（平台支付时间）  payBillStatus支付状态（10-待支付 +  30-支付失败）
            if (TextUtils.equals(bean.getIfTaxTransport(), "1") && (TextUtils.equals(bean.getPayBillStatus(), "10") || TextUtils.equals(bean.getPayBillStatus(), "30"))) {
                ll_pay_time.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(bean.getEsPaymentTime())) {
                tv_pay_time.setText(TimeUtils.getTimeString(Long.parseLong(bean.getEsPaymentTime())));
            }

        } else {
            ll_pay_time.setVisibility(View.GONE);
            mDeliveryList.setVisibility(View.GONE);
            ivDuihaoStep4.setVisibility(View.INVISIBLE);
            tvStep4.setBackgroundResource(R.drawable.cicle4_default);
            tvStep4.setText("4");
            tvStep4Songda.setTextColor(getResources().getColor(R.color.color_999));
        }
        if (!TextUtils.isEmpty(bean.getBillSender())) {
            mTvBillSender.setText(bean.getBillSender());
        }
        if (!TextUtils.isEmpty(bean.getBiller())) {
            mTvBillTaker.setText(bean.getBiller());
        }
        if (!TextUtils.isEmpty(bean.getSender())) {
            mTvSender.setText(bean.getSender());
        }
        if (!TextUtils.isEmpty(bean.getReceiver())) {
            mTvReceiver.setText(bean.getReceiver());
        }
        // Status "08" is handled here although it is absent from the status list above.
        if ("08".equals(mBean.getValStatus())) {
            ll_status_08.setVisibility(View.VISIBLE);
        } else {
            ll_status_08.setVisibility(View.GONE);
        }
        // All four status panels are reset to hidden before the status-specific init call at the
        // end of this method.
        mLlStatus10.setVisibility(View.GONE);
        mLlStatus90_3.setVisibility(View.GONE);
        mLlStatus20.setVisibility(View.GONE);
        mLlStatus30.setVisibility(View.GONE);
        // A non-empty pound number sets the text but does not set the view visible again.
        if (TextUtils.isEmpty(bean.getPoundNum())) {
            tv_tidanhao.setVisibility(View.GONE);
        } else {
            tv_tidanhao.setText("提单号：" + bean.getPoundNum());
        }
        // For businessMode "1", the delivery-bill edit button is greyed when settled (settleStatus
        // "1") or rejected (signStatus "2"). The settled check is evaluated first.
        if ("1".equals(mBean.getBusinessMode())) {
            ll_tiHuoDanHao.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mBean.getLoadingBillId())) {
                tv_tihuodanhao.setText(mBean.getLoadingBillId() + "");
            }
            if ("1".equals(mBean.getSettleStatus())) {
                tv_xiugai_tihuodanhao.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                tv_xiugai_tihuodanhao.setTextColor(getResources().getColor(R.color.color_999));
            } else {
                if ("2".equals(mBean.getSignStatus())) {
                    tv_xiugai_tihuodanhao.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                    tv_xiugai_tihuodanhao.setTextColor(getResources().getColor(R.color.color_999));
                } else {
                    tv_xiugai_tihuodanhao.setBackgroundResource(R.drawable.bg_box_blue_52_rad3);
                    tv_xiugai_tihuodanhao.setTextColor(getResources().getColor(R.color.blue_52));
                }
            }

        } else {
            ll_tiHuoDanHao.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(bean.getGoodsOwnerPs())) {
            tv_beizhu.setText("暂无");
        } else {
            tv_beizhu.setText(bean.getGoodsOwnerPs());
        }
        if (TextUtils.isEmpty(bean.getPuRemark())) {
            tv_beizhu_huoyuandan.setText("暂无");
        } else {
            tv_beizhu_huoyuandan.setText(bean.getPuRemark());
        }
        // signStatus "2" shows the reject row. The "" + prefix prints "null" when no reason is
        // present.
        if ("2".equals(mBean.getSignStatus())) {
            ll_bohui.setVisibility(View.VISIBLE);
            tv_bohui.setVisibility(View.VISIBLE);
            tv_reason.setText("" + mBean.getFirstRejectReason());
        } else {
            ll_bohui.setVisibility(View.GONE);
            tv_bohui.setVisibility(View.GONE);
        }

        //装卸公返回空成不显示，不为空则显示
        if (TextUtils.isEmpty(mBean.getStevedoreName())) {
            ll_zhuangxiegong.setVisibility(View.GONE);
        } else {
            ll_zhuangxiegong.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mBean.getStevedoreMobile())) {
                tv_name_zhuangxiegong.setText(mBean.getStevedoreName());
            } else {
                tv_name_zhuangxiegong.setText(mBean.getStevedoreName() + "/" + mBean.getStevedoreMobile());
            }
        }

        //预装车量
        if ("1".equals(mBean.getBusinessMode())) {
            if (TextUtils.isEmpty(mBean.getPreloadingWeight())) {
                tv_baofeng_yuzhuangche_weight.setText("预装车量：--");
            } else {
                tv_baofeng_yuzhuangche_weight.setText("预装车量：" + StringUtils.strDeleteDecimalPoint(mBean.getPreloadingWeight(), false, 3) + mBean.getWeightUnit());
            }
            tv_baofeng_yuzhuangche_weight.setVisibility(View.VISIBLE);
        } else {
            tv_baofeng_yuzhuangche_weight.setVisibility(View.GONE);
        }

        //判断settleStatus：1已对账后不可修改重量
        if ("1".equals(mBean.getSettleStatus())) {
            canChangeFlag = false;
            isSettleFlag=true;
            tv_weight_change_zhuangche.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
            tv_weight_change_zhuangche.setTextColor(getResources().getColor(R.color.color_999));
            tv_weight_change_shouhuo.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
            tv_weight_change_shouhuo.setTextColor(getResources().getColor(R.color.color_999));
            et_weight_zhuangche.setEnabled(false);
            et_weight_shouhuo.setEnabled(false);
        } else {
            isSettleFlag=false;
            if ("2".equals(mBean.getSignStatus())) {
                canChangeFlag = false;
                tv_weight_change_zhuangche.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                tv_weight_change_zhuangche.setTextColor(getResources().getColor(R.color.color_999));
                tv_weight_change_shouhuo.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                tv_weight_change_shouhuo.setTextColor(getResources().getColor(R.color.color_999));
                et_weight_zhuangche.setEnabled(false);
                et_weight_shouhuo.setEnabled(false);
            } else {
                canChangeFlag = true;
                tv_weight_change_zhuangche.setBackgroundResource(R.drawable.bg_box_blue_52_rad3);
                tv_weight_change_zhuangche.setTextColor(getResources().getColor(R.color.blue_52));

                tv_weight_change_shouhuo.setBackgroundResource(R.drawable.bg_box_blue_52_rad3);
                tv_weight_change_shouhuo.setTextColor(getResources().getColor(R.color.blue_52));
                if ("1".equals(mBean.getBusinessMode())) {
                    //自营上不修改
                    et_weight_zhuangche.setEnabled(false);
                    et_weight_shouhuo.setEnabled(false);
                } else {
                    et_weight_zhuangche.setEnabled(true);
                    et_weight_shouhuo.setEnabled(true);
                }
            }
        }

        // The rule request runs on the io scheduler and delivers on the main thread. Its callbacks
        // run after initData has returned. getData() is used without a null check.
        ApiRef.getDefault().getDeliveryRuleShow(CommonUtil.getRequestBody(new DeliveryRuleShowRequest(mBean.getDeliveryId()))).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<DeliveryRuleShowResponse>(mContext) {
            @Override
            protected void _onNext(DeliveryRuleShowResponse baseResposeBean) {
                //单车量
                mDeliveryRuleShowResponse = baseResposeBean;
                // The loading-weight row needs status 30 or 90 plus the server's show flag "1". An
                // empty or zero weight leaves the edit field untouched rather than writing "0".
                if (("30".equals(mBean.getValStatus()) || "90".equals(mBean.getValStatus()))
                        && "1".equals(baseResposeBean.getData().getTruckLoadingWeightShowFlag())) {
                    ll_weight_zhuangche.setVisibility(View.VISIBLE);
                    tv_weight_danwei_zhuangche.setText(mBean.getWeightUnit());
                    // Parsing happens only after the emptiness check, but non-numeric text still
                    // throws inside the callback.
                    if (!TextUtils.isEmpty(mBean.getTruckLoadingWeight()) && 0 != Double.parseDouble(mBean.getTruckLoadingWeight())) {
                        et_weight_zhuangche.setText(StringUtils.strDeleteDecimalPoint(mBean.getTruckLoadingWeight(), false, 6));
                    }
                    et_weight_zhuangche.clearFocus();
                    tv_weight_change_zhuangche.setText("修改");
                    tv_weight_change_zhuangche.setClickable(true);
                } else {
                    ll_weight_zhuangche.setVisibility(View.GONE);
                }
                // The loading picture needs businessMode "1", status 30 or 90, and either picture
                // flag set to "1". The bd picture list is preferred; the general picture list is
                // the fallback. Only the first URL is loaded, prefixed with the picture host. Both
                // lists are sized without a null check.
                if ("1".equals(mBean.getBusinessMode())
                        && ("30".equals(mBean.getValStatus()) || "90".equals(mBean.getValStatus()))
                        && (TextUtils.equals(mDeliveryRuleShowResponse.getData().getTruckLoadingBdpicShowFlag(), "1") || TextUtils.equals(mDeliveryRuleShowResponse.getData().getTruckLoadingPicShowFlag(), "1"))) {
                    ll_zhuangche_pic_show = true;
                    ll_zhuangche_pic.setVisibility(View.VISIBLE);
                    if ("1".equals(mDeliveryRuleShowResponse.getData().getTruckLoadingBdpicShowFlag()) && mBean.getBdPicUrlList().size() > 0) {
                        Glide.with((Context) mContext).load(ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + mBean.getBdPicUrlList().get(0)).into(iv_zhuangche);
                    } else if ("1".equals(mDeliveryRuleShowResponse.getData().getTruckLoadingPicShowFlag()) && mBean.getPicUrlList().size() > 0) {
                        Glide.with((Context) mContext).load(ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + mBean.getPicUrlList().get(0)).into(iv_zhuangche);
                    }

                    //已对账或已驳回时按钮置灰
                    if ("1".equals(mBean.getSettleStatus())) {
                        tv_change_zhuangche_pic.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                        tv_change_zhuangche_pic.setTextColor(getResources().getColor(R.color.color_999));
                        tv_weight_change_zhuangche.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                        tv_weight_change_zhuangche.setTextColor(getResources().getColor(R.color.color_999));

                    } else if ("2".equals(mBean.getSignStatus())) {
                        tv_change_zhuangche_pic.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                        tv_change_zhuangche_pic.setTextColor(getResources().getColor(R.color.color_999));
                        tv_weight_change_zhuangche.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                        tv_weight_change_zhuangche.setTextColor(getResources().getColor(R.color.color_999));
                    } else {
                        tv_change_zhuangche_pic.setBackgroundResource(R.drawable.bg_box_blue_52_rad3);
                        tv_change_zhuangche_pic.setTextColor(getResources().getColor(R.color.blue_52));
                        tv_weight_change_zhuangche.setBackgroundResource(R.drawable.bg_box_blue_52_rad3);
                        tv_weight_change_zhuangche.setTextColor(getResources().getColor(R.color.blue_52));
                    }

                } else {
                    ll_zhuangche_pic_show = false;
                    ll_zhuangche_pic.setVisibility(View.GONE);
                }
                // The receiving-weight row applies to status 90 only. Empty or zero weight leaves
                // the field untouched.
                if ("90".equals(mBean.getValStatus()) && "1".equals(baseResposeBean.getData().getTakeDeliveryWeightShowFlag())) {
                    ll_weight_shouhuo.setVisibility(View.VISIBLE);
                    tv_weight_danwei_shuohuo.setText(mBean.getWeightUnit());
                    if (!TextUtils.isEmpty(mBean.getTakeDeliveryWeight()) && 0 != Double.parseDouble(mBean.getTakeDeliveryWeight())) {
                        et_weight_shouhuo.setText(StringUtils.strDeleteDecimalPoint(mBean.getTakeDeliveryWeight(), false, 6));
                    }
                    et_weight_shouhuo.clearFocus();
                    tv_weight_change_shouhuo.setText("修改");
                    tv_weight_change_shouhuo.setClickable(true);
                } else {
                    ll_weight_shouhuo.setVisibility(View.GONE);
                }
                //判断在什么状态，联合后台返回的数据来判断
                if ("1".equals(mBean.getBusinessMode())
                        && "90".equals(mBean.getValStatus())
                        && "1".equals(mDeliveryRuleShowResponse.getData().getTakeDeliveryPicShowFlag())) {
                    ll_shouhuo_pic.setVisibility(View.VISIBLE);
                    ll_shouhuo_pic_show = true;
                    if ("1".equals(mDeliveryRuleShowResponse.getData().getTakeDeliveryPicShowFlag())
                            && mBean.getPicUrlList().size() > 0) {
                        Glide.with((Context) mContext).load(ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + mBean.getPicUrlList().get(0)).into(iv_shouhuo);
                    }

                    //已对账或已驳回时按钮置灰
                    if ("1".equals(mBean.getSettleStatus())) {
                        tv_change_shouhuo_pic.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                        tv_change_shouhuo_pic.setTextColor(getResources().getColor(R.color.color_999));
                        tv_weight_change_shouhuo.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                        tv_weight_change_shouhuo.setTextColor(getResources().getColor(R.color.color_999));
                    } else if ("2".equals(mBean.getSignStatus())) {
                        tv_change_shouhuo_pic.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                        tv_change_shouhuo_pic.setTextColor(getResources().getColor(R.color.color_999));
                        tv_weight_change_shouhuo.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                        tv_weight_change_shouhuo.setTextColor(getResources().getColor(R.color.color_999));
                    } else {
                        tv_change_shouhuo_pic.setBackgroundResource(R.drawable.bg_box_blue_52_rad3);
                        tv_change_shouhuo_pic.setTextColor(getResources().getColor(R.color.blue_52));
                        tv_weight_change_shouhuo.setBackgroundResource(R.drawable.bg_box_blue_52_rad3);
                        tv_weight_change_shouhuo.setTextColor(getResources().getColor(R.color.blue_52));
                    }
                } else {
                    ll_shouhuo_pic_show = false;
                    ll_shouhuo_pic.setVisibility(View.GONE);
                }

                // The car-count row needs status 90 and carrierCarryMode "1" from the rule
                // response. A null or empty planCarNum shows an empty field.
                if (("90".equals(mBean.getValStatus())) && "1".equals(baseResposeBean.getData().getCarrierCarryMode())) {
                    ll_shouhuo_cheshu.setVisibility(View.VISIBLE);
                    et_shouhuo_cheshu.setText(TextUtils.isEmpty(mBean.getPlanCarNum()) ? "" : mBean.getPlanCarNum());
                    if ("1".equals(mBean.getSettleStatus())) {
                        tv_shouhuo_change_cheshu.setClickable(false);
                        tv_shouhuo_change_cheshu.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                        tv_shouhuo_change_cheshu.setTextColor(getResources().getColor(R.color.color_999));
                    } else if ("2".equals(mBean.getSignStatus())) {
                        tv_shouhuo_change_cheshu.setClickable(false);
                        tv_shouhuo_change_cheshu.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                        tv_shouhuo_change_cheshu.setTextColor(getResources().getColor(R.color.color_999));
                    } else {
                        tv_shouhuo_change_cheshu.setClickable(true);
                        tv_shouhuo_change_cheshu.setBackgroundResource(R.drawable.bg_box_blue_52_rad3);
                        tv_shouhuo_change_cheshu.setTextColor(getResources().getColor(R.color.blue_52));
                    }
                    et_shouhuo_cheshu.clearFocus();
                    tv_shouhuo_change_cheshu.setText("修改");
                    tv_shouhuo_change_cheshu.setClickable(true);
                } else {
                    ll_shouhuo_cheshu.setVisibility(View.GONE);
                }
                // disPlayFlag runs only when the rule request succeeds.
                disPlayFlag(mBean.getDisPlayFlag());
            }

            @Override
            protected void _onError(String message) {
                ll_weight_zhuangche.setVisibility(View.GONE);
                ll_weight_shouhuo.setVisibility(View.GONE);
                ll_shouhuo_cheshu.setVisibility(View.GONE);
            }
        });

        //是否需要预付款
        if ("1".equals(mBean.getPrepayFlag())) {
            ll_yufu.setVisibility(View.VISIBLE);
            tv_yunfei_yufu.setText(StringUtils.strDeleteDecimalPoint(mBean.getPrepayAmount(), false) + "元");
            String status = "";//0：未分配  1：已支付 2:已分配未支付
            if ("0".equals(mBean.getPrepayPaystatus())) {
                status = "未分配";
                tv_status_yufu.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                tv_status_yufu.setTextColor(getResources().getColor(R.color.color_999));
            } else if ("1".equals(mBean.getPrepayPaystatus())) {
                status = "已支付";
                tv_status_yufu.setTextColor(getResources().getColor(R.color.red_f0));
                tv_status_yufu.setBackgroundResource(R.drawable.bg_box_red_f0_rad3);
            } else if ("2".equals(mBean.getPrepayPaystatus())) {
                status = "已分配未支付";
                tv_status_yufu.setTextColor(getResources().getColor(R.color.color_999));
                tv_status_yufu.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
            }
            tv_status_yufu.setText(status);
        } else {
            ll_yufu.setVisibility(View.GONE);
        }

        //是否显示计划运单
        if ("1".equals(mBean.getCarrierCarryMode())) {
            tv_jihua.setVisibility(View.VISIBLE);
        } else {
            tv_jihua.setVisibility(View.GONE);
        }

        // Bank number passes through StringUtils.bankNum. The holder name is joined directly, so
        // null shows as "null".
        tv_dangqianshoukuanka.setText("当前收款卡：" + StringUtils.bankNum(mBean.getBankNum()));
        tv_chikaren.setText("持卡人：" + mBean.getCardHolderName());
        if ("1".equals(mBean.getDefaultFlag())) {
            tv_moren_yinhangka.setText("默");
        } else {
            tv_moren_yinhangka.setText("特");
        }
        //已对账后不可修改银行卡
        if (isSettleFlag) {
            tv_change_yinhangka.setClickable(false);
            tv_change_yinhangka.setBackgroundResource(R.drawable.bg_card_huise_999_rad3);
            tv_change_yinhangka.setTextColor(getResources().getColor(R.color.white));
        } else {
            tv_change_yinhangka.setClickable(true);
            tv_change_yinhangka.setBackgroundResource(R.drawable.bg_card_white);
            tv_change_yinhangka.setTextColor(getResources().getColor(R.color.blue_52));
        }


        //排队信息
        if ("1".equals(mBean.getActiveQueue())) {
            ll_paidui_yangmeifengxi.setVisibility(View.VISIBLE);
        } else {
            ll_paidui_yangmeifengxi.setVisibility(View.GONE);
        }
        tv_chepaihao.setText(mBean.getVehicleNum());

        if (mBean.isPstConfigStatus()) {
            ll_yichangxinxi.setVisibility(View.VISIBLE);
        } else {
            ll_yichangxinxi.setVisibility(View.GONE);
        }
        //保存安心服务是否开启--若开启则显示
        if ("2".equals(mBean.getGoodsInsurancePayerType()) && "1".equals(mBean.getGoodsInsuranceFlag())
                && !TextUtils.isEmpty(mBean.getGoodsInsuranceAmount())) {
            ll_picc.setVisibility(View.VISIBLE);
            tv_picc_money.setText("当前货源单运输结束支付运费时,会从运费中扣除" + StringUtils.strDeleteDecimalPoint(mBean.getGoodsInsuranceAmount(), false) + "元作为本次订单安心运服务费");
        } else {
            ll_picc.setVisibility(View.GONE);
        }

        //委托撮合
        if ("1".equals(mBean.getCollFlag())) {
            ll_weituo.setVisibility(View.VISIBLE);
            tv_weituo_name.setText("" + mBean.getCollBrokerName());
            tv_weituo_phone.setText("" + mBean.getCollBrokerPhone());

            ll_yinhangka.setVisibility(View.GONE);
        } else {
            ll_yinhangka.setVisibility(View.VISIBLE);
            ll_weituo.setVisibility(View.GONE);
        }

        // Dispatch by status. For 10, 20 and 30, a feeFlag of "1" with feeStatus not "1" (pending
        // or null) goes to initStatus02 instead of the status's own init. An unknown status calls
        // no init. tv_estimer_corriger is visible only for 08, 10, 20 and 30.
        if ("00".equals(bean.getValStatus())) {
            initStatus00();
            tv_estimer_corriger.setVisibility(View.GONE);
        } else if ("05".equals(bean.getValStatus())) {
            initStatus05(bean);
            tv_estimer_corriger.setVisibility(View.GONE);
        } else if ("08".equals(bean.getValStatus())) {
            initStatus08();
            tv_estimer_corriger.setVisibility(View.VISIBLE);
        } else if ("10".equals(bean.getValStatus())) {
            if (("1".equals(bean.getFeeFlag())) && !("1".equals(bean.getFeeStatus()))) {
                //是否费用确认标识（是否需要费用确认：0-否  1-是） 费用状态(1-已确认 0-待确认(只针对是否费用确认标识为是)
                initStatus02(bean);
            } else {
                initStatus10(bean);
            }
            tv_estimer_corriger.setVisibility(View.VISIBLE);
        } else if ("20".equals(bean.getValStatus())) {
            if (("1".equals(bean.getFeeFlag())) && !("1".equals(bean.getFeeStatus()))) {
                //是否费用确认标识（是否需要费用确认：0-否  1-是） 费用状态(1-已确认 0-待确认(只针对是否费用确认标识为是)
                initStatus02(bean);
            } else {
                initStatus20(bean);
            }
            tv_estimer_corriger.setVisibility(View.VISIBLE);
        } else if ("30".equals(bean.getValStatus())) {
            if (("1".equals(bean.getFeeFlag())) && !("1".equals(bean.getFeeStatus()))) {
                //是否费用确认标识（是否需要费用确认：0-否  1-是） 费用状态(1-已确认 0-待确认(只针对是否费用确认标识为是)
                initStatus02(bean);
            } else {
                initStatus30(bean);
            }
            tv_estimer_corriger.setVisibility(View.VISIBLE);
        } else if ("90".equals(bean.getValStatus())) {
            tv_estimer_corriger.setVisibility(View.GONE);
            initStatus90(bean);
        }
        // Runs for every status, after the status init. Its order relative to the rule callback is
        // not fixed, because that callback is asynchronous.
        initMapData(bean);
    }

}
