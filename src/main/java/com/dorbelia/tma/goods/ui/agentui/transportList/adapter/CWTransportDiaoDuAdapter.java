/*
 * Shows a list of transport orders as dispatch rows, each with the order number, goods kind,
 * price, remaining dispatchable weight and an editable weight field. The adapter keeps the
 * caller's list object itself, and initData writes the weight shown or typed in each row back into
 * that row's bean through setWeightInput. As a result, after editing, the caller can read the
 * entered weights from its own list. Every position uses view type 0, so onCreateViewHolder always
 * inflates the same MyViewHolder layout and onBindViewHolder passes it to initData.
 */
package com.dorbelia.tma.goods.ui.agentui.transportList.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.commonwidget.SuperViewHolder;
import com.belrovio.util.InputFilterMinMax;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.dorbelia.tma.goods.utils.StringUtils;

import java.util.List;

public class CWTransportDiaoDuAdapter extends RecyclerView.Adapter<SuperViewHolder> {
    private SparseArray<CountDownTimer> mArray;
    private Context mContext;
    /**
     * The same list object the caller passed in. Rows read and modify its beans directly.
     */
    private List<JYunShuDanContent> mList;

    public interface ItemClick {
        void click(int position);
    }

    private ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public CWTransportDiaoDuAdapter(Context context, List<JYunShuDanContent> list) {
        mContext = context;
        mList = list;
        mArray = new SparseArray<CountDownTimer>();
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder viewHolder = null;
        // getItemViewType returns 0 for every position, so this branch creates every row.
        if (viewType == 0) {
            viewHolder =
                    new MyViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_transport_diaodu_detail_cw, parent, false)
                    );
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        final JYunShuDanContent dataBean = mList.get(position);
        if (holder instanceof MyViewHolder) {
            initData((MyViewHolder) holder, dataBean, position);
        }
    }

    private void initData(final MyViewHolder holder, final JYunShuDanContent bean, final int pos) {
        // The "拼单 N" title appears only when more than one order is listed. pos + 1 makes the
        // number start at one, so position 0 shows 拼单1.
        if (mList.size() > 1) {
            holder.tv_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_title.setVisibility(View.GONE);
        }
        holder.tv_title.setText("拼单" + (pos + 1));
        holder.tv_yunshudan.setText("运输单：" + bean.getTransNum());
        // The product description is added in full-width parentheses only when it is not empty.
        if (TextUtils.isEmpty(bean.getProdDesc())) {
            holder.tv_zhonglei.setText("货品种类：" + bean.getCatalogName());
        } else {
            holder.tv_zhonglei.setText("货品种类：" + bean.getCatalogName() + "（" + bean.getProdDesc() + "）");
        }
        holder.tv_weight.setText("剩余可调度量：" + StringUtils.strDeleteDecimalPoint(bean.getDeliveryWeight(), false) + bean.getWeightUnit());
        holder.tv_weight_danwei_input.setText(bean.getWeightUnit() + "");
        // Valuation mode "2" shows a total charter price, and any other mode shows a unit price
        // per weight unit. Users whose stored USER_TYPE is "JJR" see getPrice, and all others see
        // getCarryPriceTax. The unit price is formatted with true and the total with false.
        if ("2".equals(bean.getValuMode())) {
            if ("JJR".equals(SPUtils.get("USER_TYPE", ""))) {
                holder.tv_price.setText(Html.fromHtml("包车总价：<font color='#FF0000'>" + StringUtils.strDeleteDecimalPoint(bean.getPrice(), false) + "</font> 元"));
            } else {
                holder.tv_price.setText(Html.fromHtml("包车总价：<font color='#FF0000'>" + StringUtils.strDeleteDecimalPoint(bean.getCarryPriceTax(), false) + "</font> 元"));
            }
        } else {
            if ("JJR".equals(SPUtils.get("USER_TYPE", ""))) {
                holder.tv_price.setText(Html.fromHtml("运输单价：<font color='#FF0000'>" + StringUtils.strDeleteDecimalPoint(bean.getPrice(), true) + "</font> 元/" + bean.getWeightUnit()));
            } else {
                holder.tv_price.setText(Html.fromHtml("运输单价：<font color='#FF0000'>" + StringUtils.strDeleteDecimalPoint(bean.getCarryPriceTax(), true) + "</font> 元/" + bean.getWeightUnit()));
            }
        }
        // Holders are reused for other positions. The watcher that belongs to the previous bean
        // must be removed first, or typing here would also overwrite that bean's weightInput.
        if (holder.weightWatcher != null) {
            holder.et_weight.removeTextChangedListener(holder.weightWatcher);
        }
        // Copies every non-empty edit into this row's bean. Clearing the field keeps the last
        // non-empty value. For example, deleting "12" one character at a time stores "1" and then
        // stops, so weightInput stays "1".
        holder.weightWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    bean.setWeightInput(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // The watcher is attached before the setText calls below, so a non-empty prefilled weight
        // also reaches the bean's weightInput without any typing.
        holder.et_weight.addTextChangedListener(holder.weightWatcher);
        // setFilters replaces any filters set earlier on this reused EditText. Input is limited
        // through an InputFilterMinMax built with "0", "10000000000" and 3.
        holder.et_weight.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "10000000000", 3)});
        // Flag "2" locks the field to the single-vehicle weight. Any other flag leaves the field
        // editable and prefills it with the remaining dispatchable weight.
        if ("2".equals(bean.getRobDeliveryFlag())) {
            holder.tv_weight_input.setText("*单车量");
            holder.et_weight.setEnabled(false);

            // Only a non-empty weight is prefilled. When it is empty, the field is cleared.
            if(mList.size()>0 && !TextUtils.isEmpty(bean.getSingleCarWeight())) {
                holder.et_weight.setText("" + StringUtils.strDeleteDecimalPoint(bean.getSingleCarWeight(),false));
                // Moves the cursor to the end of the prefilled text. For example, "12" places it
                // at 2.
                holder.et_weight.setSelection(StringUtils.strDeleteDecimalPoint(bean.getSingleCarWeight(),false).length());
            } else {
                holder.et_weight.setText("");
            }
        } else {
            // For an editable row, the label changes to "*量", and the prefilled remaining weight
            // can be overwritten by the user.
            holder.tv_weight_input.setText("*量");
            holder.et_weight.setEnabled(true);
            if(mList.size()>0 && !TextUtils.isEmpty(bean.getDeliveryWeight())) {
                holder.et_weight.setText("" + StringUtils.strDeleteDecimalPoint(bean.getDeliveryWeight(),false));
                holder.et_weight.setSelection(StringUtils.strDeleteDecimalPoint(bean.getDeliveryWeight(),false).length());
            } else {
                holder.et_weight.setText("");
            }
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();

    }

    @Override
    public int getItemViewType(int position) {
        JYunShuDanContent bean = mList.get(position);
        return 0;
    }


    /**
     * Holds the row views filled in by the binding class, plus the TextWatcher currently attached
     * to et_weight. initData swaps that watcher on every bind.
     */
    public static class MyViewHolder extends SuperViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_yunshudan)
        TextView tv_yunshudan;
        @BindView(R.id.tv_zhonglei)
        TextView tv_zhonglei;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_weight)
        TextView tv_weight;
        @BindView(R.id.et_weight)
        EditText et_weight;
        @BindView(R.id.tv_weight_danwei_input)
        TextView tv_weight_danwei_input;
        @BindView(R.id.tv_weight_input)
        TextView tv_weight_input;
        /**
         * Kept so the next bind can detach it. It is null until the first bind.
         */
        TextWatcher weightWatcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row's root view, and throws if any bound id is
            // missing.
            ButterKnife.bind(this, getRootView());
        }
    }

    /**
     * Cancels every CountDownTimer held in mArray, skipping null entries. If mArray is null, the
     * method returns at once. Entries stay in the array after they are cancelled.
     */
    public void onDestory() {
        if (mArray == null) {
            return;
        }
        for (int i = 0; i < mArray.size(); i++) {
            CountDownTimer countDownTimer = mArray.get(mArray.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }
}
