/*
 * Shows a list of accounts by login name and lets the user tap one row as the single selection. A
 * tap stores the row's position in selected and calls notifyDataSetChanged, so every visible row
 * is bound again and restyled. The selected row gets the second circle image, main_blue and bold
 * text, and the other rows get the first image, black and normal text. While selected is still -1,
 * neither styling branch runs. getSelected returns the chosen position to callers.
 */
package com.dorbelia.tma.goods.ui.agentui.main.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.commonwidget.ListBaseAdapter;
import com.belrovio.commonwidget.SuperViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.responsebean.LoginRespBean;

public class ChoseUserAdapter extends ListBaseAdapter<LoginRespBean.DataBean.AccountListBean> {
    /**
     * ButterKnife fills these two fields again on each bind, so they point at the views of the row
     * that was bound last.
     */
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Position of the tapped row, or -1 when nothing has been chosen yet.
     */
    private int selected = -1;

    public ChoseUserAdapter(Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_chose_user_name;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        ButterKnife.bind(this, holder.getRootView());
        if(selected!=-1){
            if(position != selected){
                iv.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(),
                        R.drawable.chose_user_name_circle1));
                tvUserName.setTextColor(Color.BLACK);
                tvUserName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }else {
                iv.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(),
                        R.drawable.chose_user_name_circle2));
                tvUserName.setTextColor(mContext.getResources().getColor(R.color.main_blue));
                tvUserName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final value captured when this row was bound, so the tap selects
                // the position the row had at that moment.
                selected = position;
                Log.i("recycleview:",""+selected);
                notifyDataSetChanged();
            }
        });
        tvUserName.setText(mDataList.get(position).getLogin_name());
    }
    public int getSelected(){
        return selected;
    }
}
