/*
 * Shows a modal dialog for editing the dispatch quantity and weight of one transport item, then
 * writes the accepted values back into that item. Each call to show builds a new Dialog. The
 * item's calMeasType selects the mode. For "1", weight is read-only and is recomputed from
 * quantity times piece weight on every keystroke. For "0", weight is typed by hand, and any other
 * value hides both input rows. Confirm checks the inputs against the item's delivery limits,
 * updates the bean, posts a refresh event on RxBus and closes the dialog.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.baserx.RxBus;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.InputFilterMinMax;
import com.belrovio.view.whelldialog.utils.ResUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;

import java.util.Locale;

public class ChangeTransitDialog {
    private Context mContext;
    private String content;
    private String title;
    private String notice;
    private AgentTransitDialog.AgreeClickListener listener;
    /**
     * Screen size in pixels, read once on the first show while either value is still zero, then
     * reused on later calls.
     */
    private int width, height;
    private Dialog dialog;
    private JYunShuDanContent mBean;
    //如果calMeasType=1：则重量=输入件数*件重（PieceWeight），不可超过DeliveryQty和DeliveryWeight
    private float maxnum,maxweight;
    /**
     * Scratch values that are overwritten on every quantity keystroke in mode "1" and not read
     * anywhere else.
     */
    private float getnum,getweight,pieceweight;
    private float computeWeight;

    public void setListener(AgentTransitDialog.AgreeClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNotice(String notice){this.notice = notice;}

    /**
     * Replaces the dialog field on each call, so hideDialog only reaches the most recently shown
     * dialog.
     */
    public void show(Context context, JYunShuDanContent bean) {
        if (width == 0 || height == 0) {
            getAndroiodScreenProperty(context);
        }
        mBean = bean;
        mContext = context;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_agent_transit_change, null);
        LinearLayout layout = v.findViewById(R.id.cardview);
        EditText et_num = v.findViewById(R.id.et_num);
        LinearLayout ll_calMeasType1 = v.findViewById(R.id.ll_calMeasType1);
        LinearLayout ll_calMeasType2 = v.findViewById(R.id.ll_calMeasType2);
        TextView tv_PieceWeight = v.findViewById(R.id.tv_PieceWeight);
        EditText et_weight = v.findViewById(R.id.et_weight);
        TextView tv_queren = v.findViewById(R.id.tv_queren);
        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        dialog = new Dialog(context, R.style.dialog_bankcard_tips);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The content is 8/10 of the screen width with wrapped height, for example 864 px on a
        // 1080 px wide screen.
        dialog.setContentView(layout, new LinearLayout.LayoutParams(width * 8 / 10, LinearLayout.LayoutParams.WRAP_CONTENT));


        // These fields are filled before the watcher is added, so the prefilled values are not
        // recomputed or checked against the limits.
        et_num.setText(mBean.getDispatchQty());
        et_weight.setText(mBean.getDispatchWeight());

        if (TextUtils.equals(mBean.getCalMeasType(), "1")) {//计重
            ll_calMeasType1.setVisibility(View.VISIBLE);
            ll_calMeasType2.setVisibility(View.GONE);
            // In mode "1" the weight field cannot be edited by touch and is greyed out, because
            // the watcher fills it in.
            et_weight.setFocusableInTouchMode(false);
            et_weight.setBackground(ResUtil.getDrawable(
                    R.color.gray));
            et_num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Any parse failure lands in the catch, which clears the weight. That covers
                    // empty quantity text, because Float.valueOf("") throws, and null bean fields.
                    try {

                        maxnum=Float.valueOf(mBean.getDeliveryQty());
                        maxweight=Float.valueOf(mBean.getDeliveryWeight());
                        pieceweight=Float.valueOf(mBean.getPieceWeight());

                        getnum=Float.valueOf(et_num.getText().toString().trim());
                        // Example: piece weight 2.5 and quantity 4 give 10.0, which is shown only
                        // if it is at most DeliveryWeight and 4 is at most DeliveryQty.
                        computeWeight=getnum*pieceweight;

                        if (!TextUtils.isEmpty(et_num.getText().toString().trim())) {
                            if (computeWeight<=maxweight&&getnum<=maxnum){
                                // Locale.US keeps the decimal point as '.' at four places, so 10.0
                                // becomes "10.0000".
                                et_weight.setText(String.format(Locale.US, "%.4f", Double.parseDouble(String.valueOf(computeWeight))));
                            }else {
                                et_weight.setText("");
                                // Clearing the quantity fires this watcher again with empty text,
                                // which fails to parse and clears the weight once more.
                                et_num.setText("");
                                CommonUtil.showSingleToast("不可超过最大拼单量");
                            }

                        } else {
                            et_weight.setText("");
                        }
                    } catch (Exception e) {
                        et_weight.setText("");
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null) {
                        // setFilters replaces the whole filter array, so repeated calls leave a
                        // single 0 to 10000000000 filter on the field.
                        et_num.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "10000000000",2)});
                    }
                }
            });
            // Puts the cursor after the prefilled quantity.
            et_num.setSelection(et_num.getText().toString().length());
        } else if (TextUtils.equals(mBean.getCalMeasType(), "0")) {
            ll_calMeasType1.setVisibility(View.GONE);
            ll_calMeasType2.setVisibility(View.VISIBLE);
            // In mode "0" the weight is typed by hand and nothing is computed.
            et_weight.setFocusableInTouchMode(true);
        } else {
            // For any other mode both rows are hidden, the weight cannot be edited, and confirm
            // saves without any limit checks.
            ll_calMeasType1.setVisibility(View.GONE);
            ll_calMeasType2.setVisibility(View.GONE);
            et_weight.setFocusableInTouchMode(false);
        }
        tv_PieceWeight.setText(mBean.getPieceWeight());
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These trimmed strings are captured before validation and are written to the bean
                // unchanged once the checks pass.
                String dispatchQty = et_num.getText().toString().trim();
                String dispatchWeight = et_weight.getText().toString().trim();
                if (TextUtils.equals(mBean.getCalMeasType(), "1")) {//计重
                    // Mode "1" needs both quantity and weight.
                    if(TextUtils.isEmpty(et_num.getText().toString().trim())||TextUtils.isEmpty(et_weight.getText().toString().trim())){
                        CommonUtil.showSingleToast("请输入拼单信息");
                        return;
                    }
                    if(!TextUtils.isEmpty(et_num.getText().toString().trim())){
                        // Values equal to DeliveryWeight or DeliveryQty pass, and only strictly
                        // larger ones are rejected.
                        if(Float.valueOf(et_weight.getText().toString().trim())>Float.valueOf(mBean.getDeliveryWeight())||Float.valueOf(et_num.getText().toString().trim())>Float.valueOf(mBean.getDeliveryQty())){
                            CommonUtil.showSingleToast("不可超出最大调度重量或件数");
                            return;
                        }
                    }
                } else if (TextUtils.equals(mBean.getCalMeasType(), "0")) {//计件
                    if(TextUtils.isEmpty(et_weight.getText().toString().trim())){
                        CommonUtil.showSingleToast("请输入拼单信息");
                        return;
                    }
                    // In mode "0" the quantity may be left empty and is checked against
                    // DeliveryQty only when given.
                    if(!TextUtils.isEmpty(et_num.getText().toString().trim())){
                        if(Float.valueOf(et_num.getText().toString().trim())>Float.valueOf(mBean.getDeliveryQty())){
                            CommonUtil.showSingleToast("不可超出最大调度件数");
                            return;
                        }
                    }
                    if(Float.valueOf(et_weight.getText().toString().trim())>Float.valueOf(mBean.getDeliveryWeight())){
                        CommonUtil.showSingleToast("不可超出最大调度重量");
                        return;
                    }
                }
                // Updates the same bean object that the caller passed to show.
                bean.setDispatchQty(dispatchQty);
                bean.setDispatchWeight(dispatchWeight);
                // The refresh event is posted only after the bean has been updated, with an empty
                // payload.
                RxBus.getInstance().post("REFRESH_WAIT_TRANSPORT", "");//通知刷新待运输列表
                CommonUtil.showSingleToast("已成功修改");
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public interface AgreeClickListener {
        void agreeClick(String psd);
    }

    /**
     * Reads the default display's metrics into width and height.
     */
    public void getAndroiodScreenProperty(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
    }

    /**
     * Does nothing if show has never been called.
     */
    public void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
