/*
 * Fills a freight-fee detail screen from one payment-bill record passed in by the launching
 * screen. initView sets the title, takes a QueryPayBill_GS_Response.DataBean from the intent
 * extras and hands it to initData, which writes bank details, the fee, the finish date and an
 * optional insurance row into the bound views. The view fields are null until the binding class
 * sets them, so binding must come before initView.
 */
package com.dorbelia.tma.goods.ui.agentui.DispatchList.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrovio.base.BaseActivity;
import com.belrovio.util.TimeUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryPayBill_GS_Response;
import com.dorbelia.tma.goods.utils.StringUtils;

public class GSYunFeiDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_bankname)
    TextView tvBankname;
    @BindView(R.id.tv_chikaren)
    TextView tvChikaren;
    @BindView(R.id.tv_banknum)
    TextView tvBanknum;
    @BindView(R.id.tv_feiyong)
    TextView tvFeiyong;
    @BindView(R.id.tv_wenxintishi)
    TextView tv_wenxintishi;
    @BindView(R.id.tv_feiyong_title)
    TextView tv_feiyong_title;
    @BindView(R.id.tv_daozhangshijian)
    TextView tv_daozhangshijian;
    @BindView(R.id.ll_picc)
    View ll_picc;
    @BindView(R.id.tv_picc_money)
    TextView tv_picc_money;
    @Override
    public int getLayoutId() {
        return R.layout.activity_gs_yunfei_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("运费明细");
        // The launching intent must carry this bean under the key "data", and the cast needs
        // exactly this type.
        QueryPayBill_GS_Response.DataBean data = (QueryPayBill_GS_Response.DataBean) getIntent().getExtras().get("data");
        initData(data);
    }

    private void initData(QueryPayBill_GS_Response.DataBean data) {
        String bank_name = data.getReceBankName();
        String bank_num = data.getReceBankNum();
        String bank_owner = data.getReceBankOwner();
        // TextUtils.isEmpty treats null and "" alike, so a missing bank name, number or owner
        // shows "--".
        if(TextUtils.isEmpty(bank_name)){
            tvBankname.setText("--");
        }else{
            tvBankname.setText(bank_name);
        }
        if(TextUtils.isEmpty(bank_num)){
            tvBanknum.setText("--");
        }else{
            tvBanknum.setText(bank_num);
        }
        if(TextUtils.isEmpty(bank_owner)){
            tvChikaren.setText("--");
        }else{
            tvChikaren.setText(bank_owner);
        }
        // Status "20" selects the actual amount from getPayAmountAct with its own title, and any
        // other status, including null, falls back to getPayAmount. Putting the constant first
        // keeps equals safe on null.
        if("20".equals(data.getValStatus())){
            tv_feiyong_title.setText("已收费用：");
            tvFeiyong.setText(""+ StringUtils.strDeleteDecimalPoint(data.getPayAmountAct(),true));
        }else{
            tv_feiyong_title.setText("应收费用：");
            tvFeiyong.setText(""+ StringUtils.strDeleteDecimalPoint(data.getPayAmount(),true));
        }
        // A date of zero or less leaves this view with whatever text the layout gives it.
        if(data.getPayFinishDate() > 0){
            tv_daozhangshijian.setText(TimeUtils.getTimeString(data.getPayFinishDate()));
        }
        tv_wenxintishi.setText("");
        // The insurance row appears only when all four checks pass. Otherwise it is set to GONE so
        // it takes no space in the layout.
        if("20".equals(data.getValStatus()) && "2".equals(data.getGoodsInsurancePayerType()) && "1".equals(data.getGoodsInsuranceFlag()) && !TextUtils.isEmpty(data.getGoodsInsuranceAmount())){
            //货物保险费
            ll_picc.setVisibility(View.VISIBLE);
            tv_picc_money.setText(StringUtils.strDeleteDecimalPoint(data.getGoodsInsuranceAmount(), false));
        }else {
            ll_picc.setVisibility(View.GONE);
        }

    }
}
