/*
 * Builds a full-width sheet at the bottom of the screen that summarises one payment bill from a
 * QueryPayBill_GS_Response.DataBean. A Builder constructs the dialog with the MyDialog style and
 * takes the bean, an item listener and an optional close handler. create() then inflates the
 * layout, sizes the window, fills the status and amount fields and returns the dialog. A status of
 * "20" gives the paid texts; any other value, including null, gives the unpaid ones. Tapping the
 * details link dismisses the dialog and calls yunFeiXaingQing.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryPayBill_GS_Response;
import com.dorbelia.tma.goods.utils.StringUtils;

public class YunFei_GS_Dialog extends Dialog{

    public YunFei_GS_Dialog(Context context) {
        super(context);
    }

    public YunFei_GS_Dialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private YunFei_GS_Dialog dialog;
        private String positiveButtonText;
        /**
         * create() reads this on every call, so setmBean must come first.
         */
        private QueryPayBill_GS_Response.DataBean mBean;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private MyItemClickListener listener;

        public Builder setListener(MyItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setmBean(QueryPayBill_GS_Response.DataBean data) {
            mBean = data;
            return this;
        }


         public Builder( Context context) {
             // The dialog is created eagerly, so repeated create() calls reconfigure and return
             // the same instance.
             this.context = context;
             dialog = new YunFei_GS_Dialog(context, R.style.MyDialog);
         }

        public Builder setNegativeButton( DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        private View layout;

        public YunFei_GS_Dialog create() {
            LayoutInflater inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.dialog_yunfei_gs, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT));
            // The window is anchored to the bottom, spans the full width, wraps its height and
            // uses FreightAnimation transitions.
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.FreightAnimation);//添加动画
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            // set the cancel button

            if (negativeButtonClickListener != null) {
                // Wired only when a negative listener exists. It passes BUTTON_NEGATIVE and leaves
                // dismissal to that listener.
                ImageView iv_cancel = layout.findViewById(R.id.iv_cancel);
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        negativeButtonClickListener.onClick(dialog,
                                DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }

            TextView tvPayStatus = layout.findViewById(R.id.tv_pay_status);
            // Status "20" shows 已支付 in #333333; anything else, null included, shows 待支付 in
            // #f05252.
            tvPayStatus.setText("20".equals(mBean.getValStatus())?"已支付":"待支付");
            tvPayStatus.setTextColor(Color.parseColor("20".equals(mBean.getValStatus())? "#333333":"#f05252"));
            TextView tv_yunfei = layout.findViewById(R.id.tv_yunfei);
            TextView tv_yunfeixiangqing = layout.findViewById(R.id.tv_yunfeixiangqing);
            TextView tv_yunfei_ = layout.findViewById(R.id.tv_yunfei_);

            String userType = (String) SPUtils.get("USER_TYPE", "");
            String if_admin = (String) SPUtils.get("IF_ADMIN", "");
            // The details link is hidden for a stored USER_TYPE of "JJR" unless IF_ADMIN is "Y".
            // Both values default to "" in the SPUtils lookup.
            if ("JJR".equals(userType) && !"Y".equals(if_admin)){
                tv_yunfeixiangqing.setVisibility(View.GONE);
            }

            // The amount is getPayAmount whatever the status, formatted with the false flag; the D
            // dialog instead switches fields by status.
            tv_yunfei.setText(""+ StringUtils.strDeleteDecimalPoint(mBean.getPayAmount(),false));

            tv_yunfeixiangqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed first, then the listener is told.
                    dialog.dismiss();
                    listener.yunFeiXaingQing();
                }
            });
            // Only the caption follows the status here; this layout has neither a getOilAmount row
            // nor a pause-pay link.
            if ("20".equals(mBean.getValStatus())){//已支付
                tv_yunfei_.setText("已收运费");
            }else {//未支付
                tv_yunfei_.setText("应收运费");
            }


            // The filled layout replaces the content added at the start of create().
            dialog.setContentView(layout);
            return dialog;
        }
    }

    public interface MyItemClickListener{
        void yunFeiXaingQing();
    }


}
