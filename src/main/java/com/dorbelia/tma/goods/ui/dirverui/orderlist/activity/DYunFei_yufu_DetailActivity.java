/*
 * Fills the freight-detail screen from the pay-bill bean in the intent: receiving card, freight
 * amounts, deductions, optional fees, and a text formula that names only the deductions actually
 * present. The bill status "20" switches the shown freight from payable to actually received, and
 * is required before the fuel-card line can appear. A second block repeats the card and amounts
 * for the prepaid part when showPrepay allows it and the bill has a prepay status.
 * DYunFeiDetailActivity overrides showPrepay to drop that block.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryPayBill_D_Response;
import com.dorbelia.tma.goods.utils.StringUtils;

import java.util.List;

/**
 * Freight detail of a driver's pay bill (extra "data", a QueryPayBill_D_Response.DataBean), with
 * the prepaid-freight part (预付) and the balance part (尾款) each with its own receiving card.
 * Only an order the driver carries himself ("carrierType" "1") shows the freight breakdown; a
 * dispatched order's freight is settled by its dispatcher.
 */
public class DYunFei_yufu_DetailActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout rlTitle;
    TextView tvBankname;
    TextView tvChikaren;
    TextView tvBanknum;
    TextView tvYunshuFeiyong;
    TextView tvShouxvfei;
    TextView tv_yingdeyunfei;
    TextView tv_kuidunkouchu;
    TextView tv_yunzafei;
    LinearLayout ll_shouxvfei;
    LinearLayout ll_diaodu_hide;
    LinearLayout ll_jisuangongshi;
    LinearLayout ll_dianka;
    TextView tv_tishi;
    TextView tv_dianka;
    TextView tv_yunfeigongshi;
    TextView tv_yunfei;
    View ll_xiechefei;
    TextView tv_xiechefei;
    LinearLayout ll_yufu_weikuan;
    TextView tv_bankname_yufu;
    TextView tv_chikaren_yufu;
    TextView tv_banknum_yufu;
    TextView tv_shouxvfei_yufu;
    TextView tv_yingdeyunfei_yufu;

    @Override
    public int getLayoutId() {
        return R.layout.activity_d_yunfei_yufu_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("运费明细");
        QueryPayBill_D_Response.DataBean data = (QueryPayBill_D_Response.DataBean) getIntent().getSerializableExtra("data");
        // Without the bean only the title is set, and every other view keeps its layout defaults.
        if (data == null) {
            return;
        }
        // Status "20" counts as paid: the received amount payAmountAct and the label 已收运费 are used
        // instead of payAmount and 应收运费.
        boolean paid = "20".equals(data.getValStatus());
        tvBankname.setText(orDash(data.getReceBankName()));
        tvChikaren.setText(orDash(data.getReceBankOwner()));
        tvBanknum.setText(orDash(data.getReceBankNum()));
        tvYunshuFeiyong.setText(money(data.getTransAmount()));
        tv_kuidunkouchu.setText(money(data.getDeductAmount()));
        tv_yunzafei.setText(money(feeSum(data.getFeeVoList())));
        // The handling-fee row appears only for a fee above zero; the same test adds -手续费 to the
        // formula.
        if (data.getPayFeeAmount() > 0) {
            ll_shouxvfei.setVisibility(View.VISIBLE);
            tvShouxvfei.setText(money(data.getPayFeeAmount()));
        } else {
            ll_shouxvfei.setVisibility(View.GONE);
        }
        // The unloading fee arrives as a string; an empty, unparsable or zero value hides its row
        // and leaves -卸车费 out of the formula.
        boolean dump = !TextUtils.isEmpty(data.getDumpAmount()) && parse(data.getDumpAmount()) != 0;
        ll_xiechefei.setVisibility(dump ? View.VISIBLE : View.GONE);
        tv_xiechefei.setText(money(data.getDumpAmount()));
        tv_yingdeyunfei.setText(money(paid ? data.getPayAmountAct() : data.getPayAmount()));
        tv_yunfei.setText(paid ? "已收运费" : "应收运费");
        // E.g. an unpaid bill with an unloading fee and a fee of 2 gives
        // 应收运费=运输费用-亏吨扣除-运杂费-卸车费-手续费.
        tv_yunfeigongshi.setText((paid ? "已收运费" : "应收运费") + "=运输费用-亏吨扣除-运杂费"
                + (dump ? "-卸车费" : "") + (data.getPayFeeAmount() > 0 ? "-手续费" : ""));
        // The fuel-card amount shows only once the bill is paid and the amount is above zero.
        if (paid && parse(data.getOilAmount()) > 0) {
            ll_dianka.setVisibility(View.VISIBLE);
            tv_dianka.setText(money(data.getOilAmount()));
        } else {
            ll_dianka.setVisibility(View.GONE);
        }
        // Any carrierType other than "1", including a missing extra, hides the breakdown and the
        // formula.
        boolean byBroker = !"1".equals(getIntent().getStringExtra("carrierType"));
        ll_diaodu_hide.setVisibility(byBroker ? View.GONE : View.VISIBLE);
        ll_jisuangongshi.setVisibility(byBroker ? View.GONE : View.VISIBLE);
        tv_tishi.setText("1".equals(getIntent().getStringExtra("settleStatus")) ? "运费已对账" : "运费以实际对账结算为准");

        // An empty prepay status means the bill has no prepaid part, so the block stays hidden
        // even when showPrepay is true.
        if (showPrepay() && !TextUtils.isEmpty(data.getPrepayValStatus())) {
            ll_yufu_weikuan.setVisibility(View.VISIBLE);
            tv_bankname_yufu.setText(orDash(data.getPrepayReceBankName()));
            tv_chikaren_yufu.setText(orDash(data.getPrepayReceBankOwner()));
            tv_banknum_yufu.setText(orDash(data.getPrepayReceBankNum()));
            tv_shouxvfei_yufu.setText(money(data.getPrepayPayFeeAmount()));
            // The prepaid amount follows the same rule as the balance: status "20" shows the
            // amount actually paid.
            tv_yingdeyunfei_yufu.setText(money("20".equals(data.getPrepayValStatus())
                    ? data.getPrepayPayAmountAct() : data.getPrepayPayAmount()));
        } else {
            ll_yufu_weikuan.setVisibility(View.GONE);
        }
    }

    /**
     * Whether the prepaid-freight part is shown; the plain freight detail leaves it out.
     */
    protected boolean showPrepay() {
        return true;
    }

    private static String orDash(String s) {
        return TextUtils.isEmpty(s) ? "--" : s;
    }

    /**
     * null is passed on as "0", and 元 is appended to whatever the formatter returns.
     */
    private static String money(Object value) {
        return StringUtils.strDeleteDecimalPoint(value == null ? "0" : value, true) + "元";
    }

    /**
     * Empty and unparsable strings both count as 0, so bad values hide rows instead of throwing.
     */
    private static double parse(String s) {
        try {
            return TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Sums every fee's value into the 运杂费 total; e.g. values "12.5", "abc" and "" add up to 12.5,
     * and a null list gives 0.
     */
    private static double feeSum(List<QueryPayBill_D_Response.FeeVoListBean> fees) {
        double sum = 0;
        if (fees != null) {
            for (QueryPayBill_D_Response.FeeVoListBean fee : fees) {
                sum += parse(fee.getFieldValue());
            }
        }
        return sum;
    }
}
