/*
 * Builds a full-width sheet at the bottom of the screen that summarises one payment bill from a
 * QueryPayBill_D_Response.DataBean. A caller makes a Builder, which constructs the dialog with the
 * MyDialog style. The caller then supplies the bean, the item listener and an optional close
 * handler, and calls create(). create() inflates the layout, sizes the window, fills the status,
 * amount and getOilAmount fields from the bean, wires the clicks and returns the dialog. A status
 * of "20" selects the paid texts throughout; any other value selects the unpaid ones.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryPayBill_D_Response;
import com.dorbelia.tma.goods.utils.StringUtils;

/**
 * Plain Dialog subclass; the nested Builder assembles all of its content.
 */
public class YunFei_D_Dialog extends Dialog{

    public YunFei_D_Dialog(Context context) {
        super(context);
    }

    public YunFei_D_Dialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private YunFei_D_Dialog dialog;
        private String positiveButtonText;
        /**
         * create() reads this on every call, so setmBean has to be called before create().
         */
        private QueryPayBill_D_Response.DataBean mBean;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        /**
         * Called after the dialog is dismissed, when the details or pause-pay text is tapped.
         */
        private MyItemClickListener listener;

        public Builder setListener(MyItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setmBean(QueryPayBill_D_Response.DataBean bean) {
            mBean = bean;
            return this;
        }

        public void setContext(Context context){
            this.context = context;
        }
        public Context getContext(){
            return this.context;
        }

         public Builder( Context context) {
             // The dialog is created here, so every create() on the same Builder configures and
             // returns this one instance.
             this.context = context;
             dialog = new YunFei_D_Dialog(context, R.style.MyDialog);
         }

        public Builder setNegativeButton( DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        private View layout;

        public YunFei_D_Dialog create() {
            LayoutInflater inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.dialog_yunfei_d, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT));
            // Window settings are applied after the content is added: BOTTOM gravity and
            // MATCH_PARENT width give a full-width sheet at the screen's bottom edge that enters
            // and leaves with the FreightAnimation style.
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.FreightAnimation);//添加动画
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            // set the cancel button

            if (negativeButtonClickListener != null) {
                // The close icon is wired only when a negative listener was given. It reports
                // BUTTON_NEGATIVE with this dialog but does not dismiss it, which leaves closing
                // to that listener.
                ImageView iv_cancel = layout.findViewById(R.id.iv_cancel);
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        negativeButtonClickListener.onClick(dialog,
                                DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }

            TextView tvPayStatus = layout.findViewById(R.id.tv_pay_status);
            // Calling equals on the literal "20" means a null status falls into the unpaid branch:
            // 待支付 in #f05252 instead of 已支付 in #333333.
            tvPayStatus.setText("20".equals(mBean.getValStatus())?"已支付":"待支付");
            tvPayStatus.setTextColor(Color.parseColor("20".equals(mBean.getValStatus())? "#333333":"#f05252"));
            TextView tv_yunfei = layout.findViewById(R.id.tv_yunfei);
            RelativeLayout rl_pause_pay = layout.findViewById(R.id.rl_pause_pay);
            TextView tv_pause_pay = layout.findViewById(R.id.tv_pause_pay);
            TextView tv_yunfeixiangqing = layout.findViewById(R.id.tv_yunfeixiangqing);
            TextView tv_dianka = layout.findViewById(R.id.tv_dianka);
            TextView tv_yunfei_ = layout.findViewById(R.id.tv_yunfei_);
            View ll_dianka = layout.findViewById(R.id.ll_dianka);

            String userType = (String) SPUtils.get("USER_TYPE", "");
            String if_admin = (String) SPUtils.get("IF_ADMIN", "");
            // The details link is hidden when the stored USER_TYPE is "JJR" and IF_ADMIN is not
            // "Y". Both are read through SPUtils with "" as the default.
            if ("JJR".equals(userType) && !"Y".equals(if_admin)){
                tv_yunfeixiangqing.setVisibility(View.GONE);
            }
            // Paid bills show getPayAmountAct and unpaid ones show getPayAmount. This dialog
            // passes true to strDeleteDecimalPoint, where the GS and J dialogs pass false.
            if ("20".equals(mBean.getValStatus())){//已支付
                tv_yunfei.setText(""+ StringUtils.strDeleteDecimalPoint(mBean.getPayAmountAct(),true));
            }else {//未支付
                tv_yunfei.setText(""+ StringUtils.strDeleteDecimalPoint(mBean.getPayAmount(),true));
            }
            tv_dianka.setText(""+StringUtils.strDeleteDecimalPoint(mBean.getOilAmount(),true));
            // The pause-pay row is visible only when the flag is exactly "1"; a null flag compares
            // unequal and hides the row.
            if (TextUtils.equals(mBean.getPauseBillPayFlag(),"1")){
                rl_pause_pay.setVisibility(View.VISIBLE);
            }else {
                rl_pause_pay.setVisibility(View.GONE);
            }
            tv_pause_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed before the callback runs, so the sheet is already
                    // closing when the listener acts.
                    dialog.dismiss();
                    listener.pausePay();
                }
            });
            tv_yunfeixiangqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    listener.yunFeiXaingQing();
                }
            });
            // The getOilAmount row appears only for paid bills, in step with the caption switching
            // between 已收运费 and 应收运费.
            if ("20".equals(mBean.getValStatus())){//已支付
                tv_yunfei_.setText("已收运费");
                ll_dianka.setVisibility(View.VISIBLE);
            }else {//未支付
                ll_dianka.setVisibility(View.GONE);
                tv_yunfei_.setText("应收运费");
            }


            // This replaces the content added earlier with the same filled layout, so the window
            // holds it once.
            dialog.setContentView(layout);
            return dialog;
        }
    }

    public interface MyItemClickListener{
        void yunFeiXaingQing();
        void pausePay();
    }


}
