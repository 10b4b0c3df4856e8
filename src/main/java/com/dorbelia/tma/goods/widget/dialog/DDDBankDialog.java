/*
 * Shows a bottom sheet listing bank cards and lets the user pick one, which is handed to a
 * listener on confirm. The constructor preselects the index of the last card whose ifBindCard is
 * "1", or -1 when none is. Tapping a row moves the selection and redraws the checkmarks by
 * resetting each card's check flag. Confirm passes the selected card to the listener when both
 * exist and always dismisses.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.view.whelldialog.utils.ScreenUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDDBankCardListResponse;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.adapter.DDDBankAdapter;

import java.util.List;

public class DDDBankDialog extends Dialog {

    private Context mContext;
    private ClickListener listener;
    private TextView tv_cancel;
    private TextView tv_agree;

    private RecyclerView rv;
    private DDDBankAdapter mAdapter;
    private DDDBankCardListResponse response;
    /**
     * Index into response.getData() of the chosen card, where -1 means nothing is chosen.
     */
    private int mPosition = -1;


    /**
     * response.getData() must be non-null, since both the loop and the adapter use it directly.
     */
    public DDDBankDialog(Context context, DDDBankCardListResponse response) {
        super(context, R.style.dialog_bankcard_tips);
        mContext = context;
        this.response = response;
        // A later match overwrites an earlier one, so flags "0","1","1" give mPosition 2. Only the
        // index is set here, and the cards' check flags are left as they came.
        for (int i = 0; i < response.getData().size(); i++) {
            if ("1".equals(response.getData().get(i).getIfBindCard())) {
                mPosition = i;
            }
        }
        initView();

    }

    private void initView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_ddd_bank, null);
        tv_agree = v.findViewById(R.id.tv_agree);
        tv_cancel = v.findViewById(R.id.tv_cancel);
        rv = v.findViewById(R.id.rv);
        setCancelable(false);
        // Outside taps dismiss the sheet, and on the platform Dialog this call also turns back-key
        // cancel back on after setCancelable(false).
        setCanceledOnTouchOutside(true);
        // The sheet is full width and half the screen height.
        setContentView(v, new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(mContext), ScreenUtil.getScreenHeight(mContext) * 5 / 10));

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // With no card chosen, the listener is skipped and the dialog just closes.
                    if (mPosition == -1) {
                        dismiss();
                    } else {
                        listener.agreeClick(response.getData().get(mPosition));
                    }
                }
                dismiss();
            }
        });

        mAdapter = new DDDBankAdapter(response.getData());
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        Window dialogWindow = getWindow();
        // Anchors the window to the bottom edge and applies the slide animation style.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembers the tapped index for confirm and clears every check flag before
                // setting the tapped one, so exactly one row shows as checked after the full
                // redraw.
                mPosition = position;
                List<DDDBankCardListResponse.DataBean> data = response.getData();
                for (DDDBankCardListResponse.DataBean dataBean : data) {
                    dataBean.setCheck(false);
                }
                data.get(position).setCheck(true);
                mAdapter.notifyDataSetChanged();
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void setMyContent(String Content) {

    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void agreeClick(DDDBankCardListResponse.DataBean bankBean);
    }
}
