/*
 * Fills a read-only freight fee detail screen from a QueryPayBill_J_Response.DataBean passed in
 * the launching intent under the key "data". initView sets the title and hands the bean to
 * initData. initData writes the bank fields, the handling-fee row, the charge method and its
 * formula tip, the transport and actual amounts, the arrival time and the insurance row. Its
 * wording switches between collected and receivable forms on the value status "20", and between
 * rate and fixed-amount forms on the toll type "2". The @BindView fields are assigned by the
 * matching _ViewBinding class.
 */
package com.dorbelia.tma.goods.ui.agentui.DispatchList.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrovio.base.BaseActivity;
import com.belrovio.util.TimeUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryPayBill_J_Response;
import com.dorbelia.tma.goods.utils.StringUtils;

public class JYunFeiDetailActivity extends BaseActivity{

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
    @BindView(R.id.tv_fangshi)
    TextView tvFangshi;
    @BindView(R.id.tv_yunshu_feiyong)
    TextView tvYunshuFeiyong;
    @BindView(R.id.tv_shouxvfei)
    TextView tvShouxvfei;
    @BindView(R.id.tv_feiyong)
    TextView tvFeiyong;
    @BindView(R.id.ll_shouxvfei)
    LinearLayout ll_shouxvfei;
    @BindView(R.id.ll_dinglv_show)
    LinearLayout ll_dinglv_show;
    @BindView(R.id.ll_yunshufeiyong)
    LinearLayout ll_yunshufeiyong;
    @BindView(R.id.tv_yunfei_tip)
    TextView tv_yunfei_tip;
    @BindView(R.id.ll_fenrun)
    View ll_fenrun;
    @BindView(R.id.ll_mingxi)
    View ll_mingxi;
    @BindView(R.id.ll_wl_hide1)
    View ll_wl_hide1;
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
        return R.layout.activity_j_yunfei_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("运费明细");
        // getExtras() must be non-null and hold a DataBean under "data". A missing bundle throws
        // NullPointerException here, a missing key yields null and fails at the first getter in
        // initData, and any other stored type throws ClassCastException.
        QueryPayBill_J_Response.DataBean data = (QueryPayBill_J_Response.DataBean) getIntent().getExtras().get("data");
        initData(data);//初始化数据
    }

    /**
     * data is read without a null check, so it must be non-null. Most rows set their visibility in
     * both arms, so the result does not rest on the layout's initial state, and ll_dinglv_show
     * ends visible in every branch.
     */
    private void initData(QueryPayBill_J_Response.DataBean data) {
        String bank_name = data.getReceBankName();
        String bank_num = data.getReceBankNum();
        String bank_owner = data.getReceBankOwner();
        // TextUtils.isEmpty treats null and "" alike, so either shows the placeholder "--"; the
        // account number and holder follow the same rule.
        if (TextUtils.isEmpty(bank_name)){
            tvBankname.setText("--");
        }else {
            tvBankname.setText(bank_name);
        }
        if (TextUtils.isEmpty(bank_num)){
            tvBanknum.setText("--");
        }else {
            tvBanknum.setText(bank_num);
        }
        if (TextUtils.isEmpty(bank_owner)) {
            tvChikaren.setText("--");
        }else {
            tvChikaren.setText(bank_owner);
        }

        // Only a strictly positive handling fee shows its row; 0 or a negative value hides it,
        // while 2.5 shows the row with the formatted amount followed by "元".
        if(data.getPayFeeAmount() >0) {
            ll_shouxvfei.setVisibility(View.VISIBLE);
            tvShouxvfei.setText(StringUtils.strDeleteDecimalPoint(data.getPayFeeAmount(), false) + "元");
        }else{
            ll_shouxvfei.setVisibility(View.GONE);
        }

        // Status "20" selects the collected wording, whose formulas subtract the handling fee;
        // every other status, null included, uses the receivable wording without it.
        if ("20".equals(data.getValStatus())){
            tv_feiyong_title.setText("已收费用：");
            // Toll type "2" is a rate stored as a fraction and shown times 100, so 0.05 becomes 5
            // before formatting and "%". Any other type, null included, is shown as a fixed
            // amount, and only the rate form shows the transport-cost row that the rate
            // multiplies.
            if ("2".equals(data.getBrokerTollType())){
                tvFangshi.setText("定率：" +StringUtils.strDeleteDecimalPoint((data.getBrokerTollRatio()* 100), false)+"%");
                ll_dinglv_show.setVisibility(View.VISIBLE);
                tv_yunfei_tip.setText("已收费用=运输结算费用*费用分配定率-手续费");
                ll_yunshufeiyong.setVisibility(View.VISIBLE);
            }else {
                tvFangshi.setText("定额："+StringUtils.strDeleteDecimalPoint(data.getBrokerTollAmount(),false)+"元");
                ll_dinglv_show.setVisibility(View.VISIBLE);
                tv_yunfei_tip.setText("已收费用=定额额度-手续费");
                ll_yunshufeiyong.setVisibility(View.GONE);
            }
        }else{
            tv_feiyong_title.setText("应收费用：");
            if ("2".equals(data.getBrokerTollType())){
                tvFangshi.setText("定率：" +StringUtils.strDeleteDecimalPoint((data.getBrokerTollRatio()* 100), false)+"%");
                ll_dinglv_show.setVisibility(View.VISIBLE);
                tv_yunfei_tip.setText("应收费用=运输结算费用*费用分配定率");
                ll_yunshufeiyong.setVisibility(View.VISIBLE);
            }else {
                tvFangshi.setText("定额："+StringUtils.strDeleteDecimalPoint(data.getBrokerTollAmount(),false)+"元");
                ll_dinglv_show.setVisibility(View.VISIBLE);
                tv_yunfei_tip.setText("应收费用=定额额度");
                ll_yunshufeiyong.setVisibility(View.GONE);
            }
        }

        tvYunshuFeiyong.setText(StringUtils.strDeleteDecimalPoint(data.getPayAmount(),true)+"元");
        // Both arms write the same actual amount; only the title label set above differs by
        // status.
        if ("20".equals(data.getValStatus())){
            tvFeiyong.setText(""+StringUtils.strDeleteDecimalPoint(data.getPayAmountAct(), true));
        }else {
            tvFeiyong.setText(""+StringUtils.strDeleteDecimalPoint(data.getPayAmountAct(), true));
        }

        // A date of 0 or less leaves this view's text untouched, so whatever the layout set stays.
        if(data.getPayFinishDate()>0)//到账时间
            tv_daozhangshijian.setText(TimeUtils.getTimeString(data.getPayFinishDate()));

        // The insurance row needs all four: collected status "20", payer type "2", insurance flag
        // "1" and a non-empty amount string; failing any one hides it.
        if("20".equals(data.getValStatus()) && "2".equals(data.getGoodsInsurancePayerType()) && "1".equals(data.getGoodsInsuranceFlag()) && !TextUtils.isEmpty(data.getGoodsInsuranceAmount())){
            ll_picc.setVisibility(View.VISIBLE);
            tv_picc_money.setText(StringUtils.strDeleteDecimalPoint(data.getGoodsInsuranceAmount(),false));
        }else{
            ll_picc.setVisibility(View.GONE);
        }
    }
}
