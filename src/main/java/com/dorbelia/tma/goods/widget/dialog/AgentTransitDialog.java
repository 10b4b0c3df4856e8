/*
 * show inflates the form, prefills pieces and weight with the bean's delivery quantity and weight,
 * and shows either the piece layout or the weight layout depending on calMeasType. In piece mode
 * the weight field cannot be focused by touch and is rewritten from the pieces on each change.
 * Confirm checks the fields through parse against the bean's delivery amounts before writing and
 * publishing them. The dialog field holds the last Dialog shown, so both buttons can dismiss it.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.baserx.RxBus;
import com.belrovio.util.CommonUtil;
import com.belrovio.view.whelldialog.utils.ScreenUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.dorbelia.tma.goods.ui.agentui.transitList.fragment.AllTransitFragment;

import java.util.List;
import java.util.Locale;

/**
 * Puts part of a transit order into the combined (拼单) dispatch. The user enters the pieces and
 * the weight to take, neither above the order's delivery quantity and weight; with calMeasType
 * "1" the weight follows from pieces × piece weight. Confirm writes both into the bean, marks it
 * checked, adds it to AllTransitFragment.TransitSpellList and posts REFRESH_TRANSIT_QTY and
 * REFRESH_TRANSIT_WEIGHT with the amounts, as the whole-truck spell does.
 */
public class AgentTransitDialog {
    private Dialog dialog;

    /**
     * list is the page the row came from; only bean is changed.
     */
    public void show(Context context, final JYunShuDanContent bean, List<JYunShuDanContent> list) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_agent_transit_change, null);
        LinearLayout layout = v.findViewById(R.id.cardview);
        ((TextView) v.findViewById(R.id.tv_title)).setText("加入拼单");
        final EditText et_num = v.findViewById(R.id.et_num);
        final EditText et_weight = v.findViewById(R.id.et_weight);
        // Only the exact string "1" selects piece mode; null or any other value uses the weight
        // layout.
        final boolean byPiece = TextUtils.equals(bean.getCalMeasType(), "1");
        v.findViewById(R.id.ll_calMeasType1).setVisibility(byPiece ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.ll_calMeasType2).setVisibility(byPiece ? View.GONE : View.VISIBLE);
        ((TextView) v.findViewById(R.id.tv_PieceWeight)).setText(bean.getPieceWeight());
        // The fields start at the maximum allowed, so confirming unchanged takes the whole
        // delivery.
        et_num.setText(bean.getDeliveryQty());
        et_weight.setText(bean.getDeliveryWeight());
        if (byPiece) {
            et_weight.setFocusableInTouchMode(false);
            // The watcher is added after the prefill, so the initial weight is the delivery
            // weight, not pieces × piece weight.
            et_num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // With 5 pieces and a piece weight of "1.25", the weight becomes "6.2500";
                    // Locale.US keeps "." as the decimal point, so parse reads it back.
                    float num = parse(s.toString().trim());
                    float pieceWeight = parse(bean.getPieceWeight());
                    // Zero, empty or non-numeric pieces clear the weight, and confirm then rejects
                    // the empty weight.
                    et_weight.setText(num > 0 ? String.format(Locale.US, "%.4f", num * pieceWeight) : "");
                }
            });
        }
        dialog = new Dialog(context, R.style.dialog_bankcard_tips);
        // Back and outside touches cannot close it, so only the two buttons dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The content is 80% of the screen width wide.
        dialog.setContentView(layout, new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(context) * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT));
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String qty = et_num.getText().toString().trim();
                String weight = et_weight.getText().toString().trim();
                // Weight must be positive, while pieces may be left empty.
                if (TextUtils.isEmpty(weight) || parse(weight) <= 0) {
                    CommonUtil.showSingleToast("请输入拼单信息");
                    return;
                }
                // Both sides go through parse, so a non-numeric delivery value counts as 0 and any
                // positive entry exceeds it.
                if (parse(qty) > parse(bean.getDeliveryQty()) || parse(weight) > parse(bean.getDeliveryWeight())) {
                    CommonUtil.showSingleToast("不可超过最大拼单量");
                    return;
                }
                // Empty pieces are stored and posted as "0", but only after validation has passed.
                if (TextUtils.isEmpty(qty)) {
                    qty = "0";
                }
                bean.setDispatchQty(qty);
                bean.setDispatchWeight(weight);
                bean.setCheck(true);
                // TransitSpellList is a static list shared with the fragment; each confirm appends
                // the bean.
                AllTransitFragment.TransitSpellList.add(bean);
                RxBus.getInstance().post("REFRESH_TRANSIT_QTY", qty);
                RxBus.getInstance().post("REFRESH_TRANSIT_WEIGHT", weight);
                CommonUtil.showSingleToast("已成功拼单");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Empty or non-numeric text counts as 0.
     */
    private static float parse(String s) {
        try {
            // Null also counts as empty and returns 0.
            return TextUtils.isEmpty(s) ? 0f : Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }


    /**
     * Confirmation callback type; ChangeTransitDialog keeps a listener of this type.
     */
    public interface AgreeClickListener {
        void agreeClick();
    }
}
