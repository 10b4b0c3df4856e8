/*
 * Lists the records currently gathered for a spell, taking them from the static
 * AllTransitFragment.TransitSpellList. Each row is inflated from item_transit_spell.
 * initStatus10Data writes the quantities and the formatted spell weight and shows a checked or
 * unchecked icon. It then wires the check, delete and edit taps to a DiaoDuClick callback, which
 * must be set before any tap. getItemViewType sorts records into six codes from their status and
 * fee fields. Every code still creates the same holder.
 */
package com.dorbelia.tma.goods.ui.agentui.transitList.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrovio.commonwidget.SuperViewHolder;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.dorbelia.tma.goods.ui.agentui.transitList.fragment.AllTransitFragment;
import com.dorbelia.tma.goods.ui.agentui.transportList.adapter.TransportMoreAdapter;
import com.dorbelia.tma.goods.utils.StringUtils;

import java.util.List;

public class JTransitSpellAdapter extends RecyclerView.Adapter<SuperViewHolder> {

    /**
     * Points to the static spell list, so this adapter and the fragment always see the same
     * entries.
     */
    private List<JYunShuDanContent> mList;
    private Context mContext;
    private TransportMoreAdapter mDataAdapter = null;
    private SparseArray<CountDownTimer> mArray;
    private final String userType = (String) SPUtils.get("USER_TYPE", "");

    private DiaoDuClick diaoDuClick;

    public void setDiaoDuClick(DiaoDuClick diaoDuClick) {
        this.diaoDuClick = diaoDuClick;
    }

    /**
     * Rows come from AllTransitFragment.TransitSpellList, not from the list argument. The fragment
     * must fill that static list and then notify this adapter.
     */
    public JTransitSpellAdapter(Context context, List<JYunShuDanContent> list) {
        mContext = context;
        mList = AllTransitFragment.TransitSpellList;
        mArray = new SparseArray<>();
    }


    /**
     * Every view type inflates item_transit_spell into a Status10ViewHolder.
     */
    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder holder = null;
        if (viewType != 10)
            holder = new Status10ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transit_spell, parent, false));
        else
            holder = new Status10ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transit_spell, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, final int position) {
        final JYunShuDanContent dataBean = mList.get(position);
        if (holder instanceof Status10ViewHolder) {
            initStatus10Data((Status10ViewHolder) holder, dataBean, position);
        }

    }

    /**
     * Runs on every bind, so the check icon and listeners are reset for each recycled row.
     */
    private void initStatus10Data(final Status10ViewHolder holder, final JYunShuDanContent dataBean, final int position) {
        holder.tv_ywdh.setText(dataBean.getDependNum());
        holder.tv_goods_type_desc.setText(dataBean.getProdDesc());//货品品名
        holder.tv_goods_type_desc2.setText(dataBean.getCatalogName());//货品类目
        holder.tv_ktdl.setText(StringUtils.strDeleteDecimalPoint(dataBean.getDeliveryWeight(), true));//可调吨量
        holder.tv_ktjs.setText(dataBean.getDeliveryQty());//可调件数
        //拼单件数
        if (TextUtils.equals(dataBean.getDispatchQty(), "0")) {
            // Only the exact string "0" is blanked. A value such as "0.0" is shown as it is.
            holder.tv_pdjs.setText("");
        } else {
            holder.tv_pdjs.setText(dataBean.getDispatchQty());
        }
        //拼单重量
        String spellWeight = String.format("%.4f", Double.parseDouble(String.valueOf(dataBean.getDispatchWeight())));
        // The weight is turned into text, parsed as a double and printed with four decimals, so
        // 12.5 becomes "12.5000". A value that does not parse throws NumberFormatException. The
        // decimal separator follows the default locale.
        holder.tv_pdzl.setText(spellWeight);//拼单重量
        // The icon reflects isCheck() at bind time. checkClick needs a rebind before a changed
        // flag shows.
        if (dataBean.isCheck()) {
            holder.iv_is_check.setImageResource(R.drawable.ysd_check);
        } else {
            holder.iv_is_check.setImageResource(R.drawable.ysd_uncheck);
        }
        holder.ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaoDuClick.checkClick(position);
            }
        });
        //删除拼单
        holder.tv_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was bound.
                diaoDuClick.todelete(position);
            }
        });
        //修改拼单
        holder.tv_xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaoDuClick.tochange(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared static list.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Status "10" or "20" with dispatch flag "1" gives 2 or 3 when the fee flag is "1" and the
        // fee status is not "1", and 10 or 20 otherwise. Any other status gives 0 or 30. In each
        // pair the larger code means a non-empty spell list. For example, status "20", flag "1",
        // fee flag "0" and two spells gives 20.
        JYunShuDanContent orderListBean = mList.get(position);
        if (("10".equals(orderListBean.getValStatus()) || "20".equals(orderListBean.getValStatus()))
                && "1".equals(orderListBean.getToBeDispatch())) {
            if ("1".equals(orderListBean.getFeeFlag()) && !"1".equals(orderListBean.getFeeStatus())) {
                if ((mList.get(position).getSpellList() != null && mList.get(position).getSpellList().size() > 0))
                    return 3;
                else
                    return 2;
            } else {
                if (mList.get(position).getSpellList() != null && mList.get(position).getSpellList().size() > 0)
                    return 20;
                else
                    return 10;
            }
        } else {
            if (mList.get(position).getSpellList() != null && mList.get(position).getSpellList().size() > 0)
                return 30;
            else
                return 0;
        }
    }


    /**
     * The fields are assigned by the matching _ViewBinding class, which must be kept in step with
     * these names.
     */
    public static class Status10ViewHolder extends SuperViewHolder {
        TextView tv_ywdh;
        TextView tv_goods_type_desc;
        TextView tv_goods_type_desc2;
        TextView tv_ktjs;
        TextView tv_ktdl;
        TextView tv_pdjs;
        TextView tv_pdzl;
        TextView tv_xiugai;
        TextView tv_shanchu;
        ImageView iv_is_check;
        LinearLayout ll_check;


        public Status10ViewHolder(View itemView) {
            super(itemView);
            // Must run before any field is used. Until then every view field is null.
            ButterKnife.bind(this, getRootView());
        }

    }

    /**
     * Cancels each non-null timer in mArray and returns early if the map is null.
     */
    public void onDestory() {
        if (mArray == null) {
            return;
        }
        for (int i = 0; i < mArray.size(); ++i) {
            final CountDownTimer timer =
                    mArray.get(mArray.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * This adapter calls three of these methods: checkClick, todelete and tochange, each with the
     * position captured at bind time.
     */
    public interface DiaoDuClick {
        void click(int position);

        void todelete(int position);

        void tochange(int position);

        void xinXiFeiCeXiao(int position);

        void erWeiMa(int position);

        void erWerMaSee(int position);

        void checkClick(int position);
    }
}
