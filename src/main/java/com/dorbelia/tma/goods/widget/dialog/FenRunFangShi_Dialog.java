/*
 * Builder holds the starting values and, once create() has run, the views as well. setmBean has to
 * run before create(), which reads tollType to check the first radio button and calls showMode to
 * fill the fields. Every change of the radio group calls showMode again, so switching modes
 * replaces whatever was typed with that mode's starting value. canChange works either side of
 * create(): called before it, only the flag is stored, and create() applies it at its end. Confirm
 * validates the number and the price difference, then dismisses and calls the listener.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belrovio.util.CommonUtil;
import com.belrovio.util.InputFilterMinMax;
import com.belrovio.view.whelldialog.utils.ScreenUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.TransportGetBorkerConfigResponse;

/**
 * Lets an admin broker pick the profit-sharing mode (分润方式) before a QR code is made:
 * 1 a fixed amount per ton, 2 a share of the freight in percent, 3 a fixed amount plus a price
 * difference. The values start from the broker's configuration, or from the order row when
 * yongNaGe is 1 (the row's price is being changed). Confirm hands mode, amount or ratio, and
 * difference ("0" unless mode 3) to the listener and closes the dialog.
 */
public class FenRunFangShi_Dialog extends Dialog {

    public FenRunFangShi_Dialog(Context context, int theme) {
        super(context, theme);
    }

    public interface MyItemClickListener {
        void fengRun(int fangshi, String num, String jiacha);
    }

    public static class Builder {
        private Context context;
        private FenRunFangShi_Dialog dialog;
        private MyItemClickListener listener;
        private String tollType;
        private String tollAmount;
        private String tollRatio;
        private String tollPriceDiff;
        private RadioGroup rg_fangshi;
        private EditText et_num;
        private EditText et_jiacha;
        private View ll_jiacha;
        /**
         * Stays true unless canChange(false) is called; create() applies it once the fields exist.
         */
        private boolean canChange = true;

        public Builder(Context context) {
            this.context = context;
            // The dialog is made here, so each Builder yields exactly one dialog, and create()
            // fills that same instance.
            dialog = new FenRunFangShi_Dialog(context, R.style.dialog_bankcard_tips);
        }

        /**
         * row may be null; it is used only with yongNaGe 1.
         */
        public Builder setmBean(TransportGetBorkerConfigResponse.DataBean config, JYunShuDanContent row, int yongNaGe) {
            // With yongNaGe 1 but a null row, the config branch runs instead. If neither source is
            // usable, the fields stay null: the mode falls back to 1 and showMode leaves both
            // inputs empty.
            if (yongNaGe == 1 && row != null) {
                tollType = row.getBrokerTollType();
                tollAmount = row.getBrokerTollAmount();
                tollRatio = row.getBrokerTollRatio();
                tollPriceDiff = row.getBrokerTollPriceDiff();
            } else if (config != null) {
                tollType = config.getBrokerTollType();
                tollAmount = config.getBrokerTollAmount();
                tollRatio = config.getBrokerTollRatio();
                tollPriceDiff = config.getBrokerTollPriceDiff();
            }
            return this;
        }

        public Builder setListener(MyItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * false keeps the values as configured: only the mode can be picked.
         */
        public void canChange(boolean canChange) {
            this.canChange = canChange;
            // Before create() the fields are still null, so only the flag is stored; create()
            // calls this method again.
            if (et_num != null) {
                // Only the two text fields are locked. The radio group stays usable, and switching
                // modes still rewrites their text through showMode.
                et_num.setFocusableInTouchMode(canChange);
                et_num.setFocusable(canChange);
                et_jiacha.setFocusableInTouchMode(canChange);
                et_jiacha.setFocusable(canChange);
            }
        }

        public FenRunFangShi_Dialog create() {
            View v = LayoutInflater.from(context).inflate(R.layout.dialog_fenrun_fangshi, null);
            rg_fangshi = v.findViewById(R.id.rg_fangshi);
            et_num = v.findViewById(R.id.et_num);
            et_jiacha = v.findViewById(R.id.et_jiacha);
            ll_jiacha = v.findViewById(R.id.ll_jiacha);
            et_num.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "100000000", 2)});
            et_jiacha.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "100000000", 2)});
            // Registered before the first check below, so checking a different button also runs
            // showMode. If that button is already checked, setChecked fires nothing, and the
            // explicit showMode call covers that case.
            rg_fangshi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    showMode(modeOf(checkedId));
                }
            });
            // Every tollType other than "2" or "3", null included, starts in mode 1; e.g. "3"
            // gives mode 3 and "5" gives mode 1.
            int mode = "2".equals(tollType) ? 2 : "3".equals(tollType) ? 3 : 1;
            ((RadioButton) v.findViewById(mode == 2 ? R.id.rb_fangshi_2 : mode == 3 ? R.id.rb_fangshi_3 : R.id.rb_fangshi_1)).setChecked(true);
            showMode(mode);
            v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            v.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int fangshi = modeOf(rg_fangshi.getCheckedRadioButtonId());
                    String num = et_num.getText().toString().trim();
                    // Outside mode 3 the difference is fixed to "0", so the hidden field's text
                    // never goes out.
                    String jiacha = fangshi == 3 ? et_jiacha.getText().toString().trim() : "0";
                    if (TextUtils.isEmpty(num)) {
                        CommonUtil.showSingleToast("请输入分润数值");
                        return;
                    }
                    // A number that fails to parse becomes -1, so the same below-zero check
                    // refuses it.
                    float value;
                    try {
                        value = Float.parseFloat(num);
                    } catch (NumberFormatException e) {
                        value = -1;
                    }
                    if (value < 0) {
                        CommonUtil.showSingleToast("请输入分润数值");
                        return;
                    }
                    // Only mode 2 is a percentage, so only it has the cap; e.g. 100 passes and
                    // 100.5 is refused.
                    if (fangshi == 2 && value > 100) {
                        CommonUtil.showSingleToast("分润比例不能超过100%");
                        return;
                    }
                    // Can only be empty in mode 3, because the other modes use "0".
                    if (TextUtils.isEmpty(jiacha)) {
                        CommonUtil.showSingleToast("请输入价差");
                        return;
                    }
                    // The listener gets the trimmed text as typed, not the parsed float, so "05"
                    // goes out as "05".
                    dialog.dismiss();
                    if (listener != null) {
                        listener.fengRun(fangshi, num, jiacha);
                    }
                }
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(v, new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(context) * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT));
            canChange(canChange);
            return dialog;
        }

        /**
         * Every other id, including -1 when nothing is checked, counts as mode 1.
         */
        private static int modeOf(int checkedId) {
            if (checkedId == R.id.rb_fangshi_2) {
                return 2;
            } else if (checkedId == R.id.rb_fangshi_3) {
                return 3;
            }
            return 1;
        }

        /**
         * Fills the fields with the starting values of the mode: the ratio for mode 2, the amount
         * otherwise, and the price difference for mode 3.
         */
        private void showMode(int mode) {
            // Mode 3 starts from the same amount as mode 1 and only adds the difference field.
            String value = mode == 2 ? tollRatio : tollAmount;
            et_num.setText(TextUtils.isEmpty(value) ? "" : value);
            et_num.setHint(mode == 2 ? "请输入分润比例（%）" : "请输入分润金额（元/吨）");
            ll_jiacha.setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
            et_jiacha.setText(mode == 3 && !TextUtils.isEmpty(tollPriceDiff) ? tollPriceDiff : "");
        }
    }
}
