/*
 * Builds a confirmation dialog whose title, visible sections and checks depend on a status code
 * ("20", "30" or "90"), the flags in a DeliveryRuleShowResponse, and a few values copied from a
 * DDisPatchContent. The caller makes a Builder, sets weightUnit, and then calls create. create
 * inflates the layout, sizes the window and hands off to dialogDealWith, which picks the setup for
 * that status. After create returns, the caller feeds results back through setPic, setTransitName,
 * setTransitId, setTiDanHao and setWeight, which act on views looked up during create. The confirm
 * button checks the current view state, reports to DialogClickListener and then dismisses the
 * dialog.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.InputFilterMinMax;
import com.belrovio.view.whelldialog.utils.ScreenUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.api.ApiHostFact;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.DeliveryRuleShowResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.FindByCarrierForAppResponse;
import com.dorbelia.tma.goods.ui.agentui.DispatchList.activity.PictureSeeActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.DispatchListDetailActivity;

/**
 * Plain Dialog subclass; all layout and behaviour are set up by the nested Builder.
 */
public class QuZhuangShouDialog extends Dialog {

    public QuZhuangShouDialog(Context context) {
        super(context);
    }

    public QuZhuangShouDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * One Builder owns one dialog, created in its constructor with the MyDialog theme. The view
     * fields stay null until create has looked them up.
     */
    public static class Builder {
        private Context context;
        private QuZhuangShouDialog dialog;
        private View layout;
        private ImageView iv_pic;
        private TextView tv_shangchuan_notice;
        private EditText et_input;
        private EditText et_input_zhuangchecheshu;
        private TextView tv_title;
        private PopupWindow popupWindow;
        /**
         * Path of the last picture passed to setPic. The iv_pic preview opens this path, and
         * deletePic does not clear it.
         */
        private String pic;
        private View ll_shangchuan;
        private TextView tv_queren;
        private View iv_delete_pic;
        private LinearLayout ll_tiHuoDanHao_old;
        private TextView tv_tidanhao_xiugaiqian;
        private TextView tv_tidanhao_xiugaiwei;
        /**
         * Set by create; chooses the alternate title text for each status.
         */
        private boolean isChange;
        private DialogClickListener listener;
        private View input_content;
        private View tupian_content;
        private View ll_zhuangchecheshu;
        private LinearLayout ll_transit;
        private LinearLayout ll_choose_transit;
        private TextView tv_transit;
        private String transit_id;
        private String transit_name;
        private TextView tv_transitid;
        private String weightUnit;
        private String publishType;
        private String deliveryType;
        private String weight;
        /**
         * When this is "1", the status "90" flow shows the transit row, locks the weight to
         * mtruckLoadingWeight and requires a transit. setPic can also hide the delete button in
         * that case.
         */
        private String mshowTransferAddrFlag;
        private String mtruckLoadingWeight;

        private DispatchListDetailActivity dispatchListDetailActivity;
        public Builder(Context context) {
            this.context = context;
            dialog = new QuZhuangShouDialog(context, R.style.MyDialog);
        }

        /**
         * @param status              20 取单  30 装车  90 收货
         * @param deliveryRuleShowResponse 0 不显示 1 显示
         */
        public QuZhuangShouDialog create(String status, DeliveryRuleShowResponse deliveryRuleShowResponse, DDisPatchContent dDisPatchContent, FindByCarrierForAppResponse findByCarrierForAppResponse, boolean isChange) {
            // dDisPatchContent must be non-null; its values are copied into this builder's fields
            // before dialogDealWith reads them.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.dialog_qu_zhuang_shou, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            /*设置window布局*/
            Window window = dialog.getWindow();
            window.setDimAmount(0.2f);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is nine tenths of the screen in integer math: a 1080-pixel screen gives 1080 *
            // 9 / 10 = 972.
            lp.width = ScreenUtil.getScreenWidth(context) * 9 / 10;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            /*初始化控件*/
            tv_title = layout.findViewById(R.id.tv_title);
            iv_pic = layout.findViewById(R.id.iv_pic);
            et_input = layout.findViewById(R.id.et_input);
            tv_shangchuan_notice = layout.findViewById(R.id.tv_shangchuan_notice);
            ll_shangchuan = layout.findViewById(R.id.ll_shangchuan);
            tv_queren = layout.findViewById(R.id.tv_queren);
            iv_delete_pic = layout.findViewById(R.id.iv_delete_pic);
            input_content = layout.findViewById(R.id.input_content);
            tupian_content = layout.findViewById(R.id.tupian_content);
            et_input_zhuangchecheshu = layout.findViewById(R.id.et_input_zhuangchecheshu);
            ll_zhuangchecheshu = layout.findViewById(R.id.ll_zhuangchecheshu);
            ll_tiHuoDanHao_old = layout.findViewById(R.id.ll_tiHuoDanHao_old);
            tv_tidanhao_xiugaiqian = layout.findViewById(R.id.tv_tidanhao_xiugaiqian);
            tv_tidanhao_xiugaiwei = layout.findViewById(R.id.tv_tidanhao_xiugaiwei);

            ll_transit = layout.findViewById(R.id.ll_transit);
            ll_choose_transit = layout.findViewById(R.id.ll_choose_transit);
            tv_transit = layout.findViewById(R.id.tv_transit);
            tv_transitid = layout.findViewById(R.id.tv_transitid);

            this.isChange = isChange;
            mshowTransferAddrFlag = dDisPatchContent.getShowTransferAddrFlag();
            mtruckLoadingWeight = dDisPatchContent.getTruckLoadingWeight();
            deliveryType = dDisPatchContent.getDeliveryType();
            weight = dDisPatchContent.getWeight();
            publishType = dDisPatchContent.getPublishType();
            // An unknown status leaves the inflated layout as it is and attaches no click listener
            // to tv_queren. A null status throws NullPointerException from the String switch.
            dialogDealWith(status,deliveryRuleShowResponse,findByCarrierForAppResponse);
            /*关闭弹出层*/
            layout.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });

            /*删除图片*/
            iv_delete_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deletePic();
                }
            });
            // Opens the picture screen with the path last stored by setPic, or null if none was
            // set.
            iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent =new Intent(context, PictureSeeActivity.class);
                    intent.putExtra("pic",pic);
                    context.startActivity(intent);
                }
            });
            // Taps outside the window do not dismiss it, so the dialog closes through iv_close, a
            // passing confirm or hideDialog.
            dialog.setCanceledOnTouchOutside(false);

            dialog.setContentView(layout);
            return dialog;
        }
        /**
         * Must be called before create, because the unit is joined into the hint text there. If it
         * is not set, the hint contains the text "null".
         */
        public Builder weightUnit(String weightUnit) {
            this.weightUnit = weightUnit;
            return this;
        }

        /**
         * The listener is read only when a control is tapped, so it may be set before or after
         * create. With no listener, confirm still dismisses the dialog.
         */
        public Builder setListener(DialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Must be called after create, since the views it touches are null before then. It swaps
         * the upload area for the picture and its delete button; the confirm checks treat a
         * visible iv_pic as a present picture. The delete button stays hidden when both
         * mshowTransferAddrFlag and mflag are "1". The image URL is the ApiHostFact picture host
         * followed by path.
         */
        public void setPic(String path ,String mflag) {
            pic = path;
            ll_shangchuan.setVisibility(View.GONE);
            iv_pic.setVisibility(View.VISIBLE);
            iv_delete_pic.setVisibility(View.VISIBLE);
            if (TextUtils.equals(mshowTransferAddrFlag,"1")){
                if (TextUtils.equals(mflag,"1")){
                    iv_delete_pic.setVisibility(View.GONE);
                }
            }
            Glide.with(context).load(ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE)+path)
                    .into(iv_pic);

        }

        /**
         * The status "90" confirm requires tv_transit to hold non-blank text when the transfer
         * flag is "1".
         */
        public void setTransitName(String name) {
            transit_name = name;
            tv_transit.setText(name);

        }
        /**
         * The status "90" confirm passes the text of tv_transitid as the third queDing argument,
         * not the field.
         */
        public void setTransitId(String id) {
            transit_id = id;
            tv_transitid.setText(id);

        }
        /**
         * A null or empty value leaves the previous-number row as the layout had it. Otherwise it
         * shows the row and the second label, with the number after a fixed prefix.
         */
        public void setTiDanHao(String tiDanHao) {

            if (!TextUtils.isEmpty(tiDanHao)){
                ll_tiHuoDanHao_old.setVisibility(View.VISIBLE);
                tv_tidanhao_xiugaiwei.setVisibility(View.VISIBLE);
                tv_tidanhao_xiugaiqian.setText("修改前："+tiDanHao);
            }

        }

        public void setWeight(String weight) {
            et_input.setText(weight);
            // Places the cursor after the last character. A null weight throws
            // NullPointerException here.
            et_input.setSelection(weight.length());
        }

        /**
         * Only restores visibility, so pic keeps the old path. Because confirm treats a GONE
         * iv_pic as "no picture", a required upload blocks confirm again after this.
         */
        private void deletePic() {
            ll_shangchuan.setVisibility(View.VISIBLE);
            iv_pic.setVisibility(View.GONE);
            iv_delete_pic.setVisibility(View.GONE);
        }


        /**
         * 取消Dialog
         */
        public void hideDialog() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        /**
         * 获取Dialog对象
         */
        public Dialog getdialog() {
            if (dialog != null) {
                return dialog;
            }
            return null;
        }

        /**
         * Each case sets the title from isChange and the hint, then calls a flow method that sets
         * visibility and attaches the confirm handler. Status "20" hides the picture section
         * itself, while "30" and "90" leave that to their flow methods.
         */
        private void dialogDealWith(String status, DeliveryRuleShowResponse deliveryRuleShowResponse, FindByCarrierForAppResponse findByCarrierForAppResponse) {
            switch (status) {
                case "20":
                    if (isChange) {
                        tv_title.setText("提货单号修改");
                    } else {
                        tv_title.setText("确认取单");
                    }
                    et_input.setHint("输入提货单号");
                    tupian_content.setVisibility(View.GONE);
                    dealWithQuDan();
                    break;
                case "30":
                    if (isChange) {
                        tv_title.setText("装车修改");
                    } else {
                        tv_title.setText("确认装车");
                    }
                    et_input.setHint("输入装车量（" + weightUnit + "）");
                    // setFilters replaces any filters the layout declared on et_input with this
                    // single InputFilterMinMax.
                    et_input.setFilters(new InputFilterMinMax[] {new InputFilterMinMax("0", "10000000000", 4)});
                    dealWithZhuangChe(deliveryRuleShowResponse);
                    break;
                case "90":
                    if (isChange) {
                        tv_title.setText("收货修改");
                    } else {
                        tv_title.setText("收货确认");
                    }
                    et_input.setHint("输入收货量（" + weightUnit + "）");
                    et_input.setFilters(new InputFilterMinMax[] {new InputFilterMinMax("0", "10000000000", 4)});
                    tv_shangchuan_notice.setText("上传收货回单");
                    // Prefills the dispatch weight when publishType is "1" and deliveryType is
                    // "2". dealWithShouHuo runs afterwards and overwrites this with
                    // mtruckLoadingWeight when the transfer flag is "1", so that case wins.
                    if (TextUtils.equals(publishType,"1")){
                        if (TextUtils.equals(deliveryType,"2")){
                            et_input.setText(weight);
                        }
                    }

                    dealWithShouHuo(deliveryRuleShowResponse);
                    break;
                default:

                    break;

            }

        }


        /*处理提货单号弹窗事件*/
        private void dealWithQuDan() {
            // Confirm needs non-blank text. queDing then gets the trimmed text and two empty
            // strings, and the dialog is dismissed even with no listener.
            tv_queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(et_input.getText().toString().trim())) {
                        CommonUtil.showSingleToast("请输入提货单号");
                        return;
                    }
                    if (listener != null) {
                        listener.queDing(et_input.getText().toString().trim(), "","");
                    }
                    dialog.dismiss();
                }
            });
        }

        /*处理装车弹窗事件*/
        private void dealWithZhuangChe(DeliveryRuleShowResponse deliveryRuleShowResponse) {
            // The picture-receipt flag sets type to "2", then the weigh-ticket flag overrides it
            // with "1" and its own notice text. With both flags set the result is "1"; with
            // neither, type stays "" and the picture section stays hidden.
            String type = "";
            tupian_content.setVisibility(View.GONE);

            if (TextUtils.equals(deliveryRuleShowResponse.getData().getTruckLoadingPicShowFlag(),"1")) {
                type="2";
                tv_shangchuan_notice.setText("上传装车回单");
                tupian_content.setVisibility(View.VISIBLE);
            }
            if (TextUtils.equals(deliveryRuleShowResponse.getData().getTruckLoadingBdpicShowFlag(),"1")){
                type="1";
                tv_shangchuan_notice.setText("上传装车磅单");
                tupian_content.setVisibility(View.VISIBLE);

            }
            // Copied into an effectively final local so the anonymous listeners can capture it.
            String finalType = type;
            ll_shangchuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.shangChuan(finalType);
                    }
                }
            });

            // Empty branch: the weight input stays visible only when the show flag is "1".
            if (TextUtils.equals(deliveryRuleShowResponse.getData().getTruckLoadingWeightShowFlag(),"1")) {
            }else {
                input_content.setVisibility(View.GONE);
            }

            tv_queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The act flag alone decides whether the weight is required, whether or not
                    // the show flag left the input visible.
                    if (TextUtils.equals(deliveryRuleShowResponse.getData().getTruckLoadingWeightActFlag(),"1")) {
                        if (TextUtils.isEmpty(et_input.getText().toString().trim())) {
                            CommonUtil.showSingleToast("请输入装车量");
                            return;
                        }
                    }

                    // A picture is required only when the pic act flag is "1" and one of the two
                    // picture show flags is "1". Both checks test the same iv_pic visibility.
                    if (TextUtils.equals(deliveryRuleShowResponse.getData().getTruckLoadingPicActFlag(),"1")){
                        if (TextUtils.equals(deliveryRuleShowResponse.getData().getTruckLoadingBdpicShowFlag(),"1")){
                            if (iv_pic.getVisibility()==View.GONE) {
                                CommonUtil.showSingleToast("请上传装车磅单");
                                return;
                            }
                        }
                        if (TextUtils.equals(deliveryRuleShowResponse.getData().getTruckLoadingPicShowFlag(),"1")) {
                            if (iv_pic.getVisibility()==View.GONE) {
                                CommonUtil.showSingleToast("请上传装车回单");
                                return;
                            }
                        }
                    }

                    // picType reports the same type used for uploads before queDing delivers the
                    // trimmed weight; the other two queDing arguments are empty for this status.
                    if (listener != null) {
                        listener.picType(finalType);
                        listener.queDing(et_input.getText().toString().trim(),"","");
                    }
                    dialog.dismiss();
                }
            });

        }

        /*处理收货弹窗事件*/
        private void dealWithShouHuo(DeliveryRuleShowResponse deliveryRuleShowResponse) {
            if (TextUtils.equals(deliveryRuleShowResponse.getData().getTakeDeliveryPicShowFlag(),"1")){
                tupian_content.setVisibility(View.VISIBLE);
            }else {
                tupian_content.setVisibility(View.GONE);
            }
            // With the transfer flag, the transit row appears and the weight is filled from
            // mtruckLoadingWeight. The field is made non-focusable by touch, so that value cannot
            // be edited by typing.
            if (TextUtils.equals(mshowTransferAddrFlag,"1")){
                ll_transit.setVisibility(View.VISIBLE);
                et_input.setText(mtruckLoadingWeight);
                et_input.setFocusableInTouchMode(false);
            }else {
                ll_transit.setVisibility(View.GONE);
            }
            // Replaces any layout filters on the car-count input with a single InputFilterMinMax.
            et_input_zhuangchecheshu.setFilters(new InputFilterMinMax[] {new InputFilterMinMax("0", "10000000", 0)});


            // The car-count row shows only for carry mode "1", and confirm requires a value under
            // the same condition.
            if ("1".equals(deliveryRuleShowResponse.getData().getCarrierCarryMode())){
                ll_zhuangchecheshu.setVisibility(View.VISIBLE);
            }else {
                ll_zhuangchecheshu.setVisibility(View.GONE);
            }
            if (TextUtils.equals(deliveryRuleShowResponse.getData().getTakeDeliveryWeightShowFlag(),"1")) {
            }else {
                input_content.setVisibility(View.GONE);
            }
            ll_choose_transit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.zhongZhuan();
                    }
                }
            });
            ll_shangchuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Uploads in this flow always report type "2".
                        listener.shangChuan("2");
                    }
                }
            });
            tv_queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks run in this order: car count, weight, transit name, picture. The
                    // first failure shows its message and keeps the dialog open.
                    if (TextUtils.equals(deliveryRuleShowResponse.getData().getCarrierCarryMode(),"1")){
                        if (TextUtils.isEmpty(et_input_zhuangchecheshu.getText().toString().trim())){
                            CommonUtil.showSingleToast("请输入收货车数");
                            return;
                        }

                    }

                    if (TextUtils.equals(deliveryRuleShowResponse.getData().getTakeDeliveryWeightActFlag(),"1")) {
                        if (TextUtils.isEmpty(et_input.getText().toString().trim())) {
                            CommonUtil.showSingleToast("请输入收货量");
                            return;
                        }
                    }

                    if (TextUtils.equals(mshowTransferAddrFlag,"1")){
                        if (TextUtils.isEmpty(tv_transit.getText().toString().trim())) {
                            CommonUtil.showSingleToast("选择中转库");
                            return;
                        }

                    }
                    if (TextUtils.equals(deliveryRuleShowResponse.getData().getTakeDeliveryPicActFlag(),"1")) {
                        if (iv_pic.getVisibility() == View.GONE) {
                            CommonUtil.showSingleToast("请上传收货回单");
                            return;
                        }
                    }
                    if (listener != null) {
                        // Passes the trimmed weight, car count and transit id text. Inputs hidden
                        // by the flags still pass whatever text they currently hold.
                        listener.queDing(et_input.getText().toString().trim(), et_input_zhuangchecheshu.getText().toString().trim(),tv_transitid.getText().toString().trim());
                    }
                    dialog.dismiss();
                }
            });
        }


    }

    /**
     * queDing fires on a passing confirm. shangChuan fires when the upload area is tapped, with
     * type "1", "2" or "". picType comes only from the status "30" confirm, and zhongZhuan from
     * tapping the transit chooser row.
     */
    public interface DialogClickListener {
        void queDing(String weight, String rushChe, String transId);

        void shangChuan(String s);

        void picType(String type);

        void zhongZhuan();
    }
}
