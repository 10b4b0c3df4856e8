/*
 * Shows one goods source and runs the driver's grab flow from its submit button. initView reads
 * grabBillSource and subscribes to the GRAB_SUCCESS_FINISH event before handing over to the base
 * class, and showDetail fills the price block from dataBean. A tap on btn_submission either hands
 * off to a mini program or calls verifyBaoFeng, whose answer gates infoCheck. infoCheck starts
 * ResourceInfoCheckActivity at once, or, when a fee is due, first looks up the car and goes
 * through toCheck. The one cashierDeskInfo instance is written across these steps, so values set
 * in earlier calls are still there in later ones.
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.BaoFengRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.CashierDeskInfo;
import com.dorbelia.tma.goods.bean.ref.responsebean.BaoFengResponseBean;
import com.dorbelia.tma.goods.bean.ref.responsebean.FindCarByCarNumResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.VehicleEmissionsActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity.MyBankCardsActivity;
import com.dorbelia.tma.goods.utils.MiniProgramUtil;
import com.dorbelia.tma.goods.utils.StringUtils;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import rx.functions.Action1;

/**
 * Detail of one goods source for the driver (货源单详情), opened from the resource lists with
 * "PUBLISHID" and "grabBillSource". Besides the common detail it shows the price in the form the
 * value mode asks for, and 抢单 runs the same checks as the lists (emission certificate, bank
 * card, business mode) before the carrier confirmation (ResourceInfoCheckActivity).
 */
public class ResourceDetailActivity extends BaseResourceDetailActivity {
    /**
     * View fields used by initView and showDetail. They are assigned outside this class and must
     * be non-null before initView runs, because it dereferences three of them.
     */
    Button mBtnSubmission;
    LinearLayout ll_addr_name;
    TextView mTvAddrName;
    TextView mTvRobTips;
    TextView mTvTotalTitle;
    TextView mTvSplitPrice;
    TextView mTvSingleCarWeight;
    TextView mTvAmount;
    LinearLayout mLinearRob;
    TextView mTvTitleShipment;
    TextView tv_jiayou_tips;
    TextView tv_yufu_tips;
    TextView tvPriceUnit;
    TextView mTvInvalidation;

    /**
     * Read once in initView, then passed unchanged to the verify request, the mini program, the
     * confirmation intent and the cashier desk. It is null when the extra is absent.
     */
    private String grabBillSource;
    /**
     * Lives as long as the screen and is never reset. verifyBaoFeng may set the business mode, the
     * car lookup sets the car number and toCheck sets the rest. It is put into the intent only on
     * the fee path.
     */
    private final CashierDeskInfo cashierDeskInfo = new CashierDeskInfo();

    @Override
    public int getLayoutId() {
        return R.layout.activity_resource_detail;
    }

    @Override
    public void initView() {
        setTitle("货源单详情");
        grabBillSource = getIntent().getStringExtra("grabBillSource");
        // Closes this detail page when a grab reports success through the event bus.
        mRxManager.on("GRAB_SUCCESS_FINISH", new Action1<Bundle>() {
            @Override
            public void call(Bundle bundle) {
                finish();
            }
        });
        mTvSplitPrice.getPaint().setFakeBoldText(true);
        mTvSingleCarWeight.getPaint().setFakeBoldText(true);
        mTvAmount.getPaint().setFakeBoldText(true);
        // Runs last, so the event listener and grabBillSource are already in place when the base
        // class does its own setup.
        super.initView();
    }

    @Override
    protected void showDetail() {
        String unit = dataBean.getWeightUnit();
        // A publish type of "2" reveals the start-address-name row. For any other type the row
        // keeps its layout default.
        if (TextUtils.equals(dataBean.getPublishType(), "2")) {
            ll_addr_name.setVisibility(View.VISIBLE);
            mTvAddrName.setText(dataBean.getStartAddrName());
        }
        // Decides whether the quantity shown is per car (detachable "1") or the whole load.
        boolean detach = TextUtils.equals(dataBean.getDetachable(), "1");
        // Charter mode ("2") hides the unit price. The quantity is the single-car weight when
        // detachable and the whole weight otherwise, and the total shows getPrice. ifHidePrice is
        // not consulted in this branch.
        if (TextUtils.equals(dataBean.getValuMode(), "2")) {
            tvPriceUnit.setVisibility(View.GONE);
            mTvSplitPrice.setVisibility(View.GONE);
            mTvRobTips.setText("包车费用");
            mTvTitleShipment.setText("包车量(" + unit + ")");
            mTvTotalTitle.setText("包车总价(元)");
            mTvSingleCarWeight.setText(StringUtils.strDeleteDecimalPoint(detach ? dataBean.getSingleCarWeight() : dataBean.getWeight(), true));
            mTvAmount.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(), true));
        } else {
            tvPriceUnit.setVisibility(View.VISIBLE);
            tvPriceUnit.setText("单价(元/" + unit + ")");
            mTvSplitPrice.setVisibility(View.VISIBLE);
            mTvRobTips.setText(detach ? "单车费用" : "货物费用");
            mTvTitleShipment.setText((detach ? "单车量(" : "货物总量(") + unit + ")");
            mTvTotalTitle.setText("总价(元)");
            mTvSingleCarWeight.setText(StringUtils.strDeleteDecimalPoint(detach ? dataBean.getSingleCarWeight() : dataBean.getWeight(), true));
            // When the price is hidden ("1"), the unit price reads 电议 and the total reads "-"
            // instead of the figures.
            if (TextUtils.equals(dataBean.getIfHidePrice(), "1")) {
                mTvSplitPrice.setText("电议");
                mTvAmount.setText("-");
            } else {
                mTvSplitPrice.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(), true));
                mTvAmount.setText(StringUtils.strDeleteDecimalPoint(dataBean.getTotalPrice(), true));
            }
        }
        mLinearRob.setVisibility(View.VISIBLE);
        tv_jiayou_tips.setVisibility(View.GONE);
        // A prepay flag of "1" shows the prepay amount, concatenated as-is between two grey HTML
        // fragments. Any other value hides the line.
        if (TextUtils.equals(dataBean.getPrepayFlag(), "1")) {
            tv_yufu_tips.setVisibility(View.VISIBLE);
            tv_yufu_tips.setText(Html.fromHtml("<font color='#333333'>预付运费：</font> " + dataBean.getPrepayAmount()
                    + " <font color='#333333'>元</font> (装车完成后支付于司机)"));
        } else {
            tv_yufu_tips.setVisibility(View.GONE);
        }
        // A share-disabled source shows the invalid label in place of the submit button, so its
        // grab flow cannot start from this screen.
        boolean disabled = TextUtils.equals(dataBean.getShareDisabled(), "1");
        mTvInvalidation.setVisibility(disabled ? View.VISIBLE : View.GONE);
        mBtnSubmission.setVisibility(disabled ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onOtherClick(View view) {
        // Ignores every other view; only the submit button starts a grab.
        if (view.getId() != R.id.btn_submission) {
            return;
        }
        // When the skip flag is "1", the grab is handed to the mini program with the publish id,
        // share id and source. No verify call is made here.
        if (TextUtils.equals(dataBean.getInfoFeeSkipWXFlag(), "1")) {
            MiniProgramUtil.openMiniProgram(mContext, "resource", dataBean.getPublishId(), publishShareId, grabBillSource);
        } else {
            verifyBaoFeng();
        }
    }

    /**
     * Same order of checks as the resource lists: emission certificate, bank card, then the
     * business mode picks the carrier confirmation (mode "1" with the driver's contact phone).
     */
    private void verifyBaoFeng() {
        // Asks the server, with owner id, publish id and grab source, whether this driver may grab
        // the source.
        ApiRef.getDefault().verifyBaoFeng(CommonUtil.getRequestBody(new BaoFengRequest(dataBean.getOwnerId(), dataBean.getPublishId(), grabBillSource)))
                .compose(RxSchedulers.<BaoFengResponseBean>io_main())
                .subscribe(new RxSubscriber<BaoFengResponseBean>(mContext, true) {
                    @Override
                    protected void _onNext(BaoFengResponseBean bean) {
                        // Null-safe extraction. A null body or null data leaves mode null, which
                        // falls into the first branch, so the later branches can read data without
                        // a null check.
                        BaoFengResponseBean.DataBean data = bean == null ? null : bean.getData();
                        String mode = data == null ? null : data.getBusinessMode();
                        // The checks run in order: the mode must be "0" or "1", then emissions
                        // must be maintained (lvesFlag not "0"), then a bank card must exist ("0")
                        // and have a default ("1"). Any other card status passes.
                        if (!"0".equals(mode) && !"1".equals(mode)) {
                            CommonUtil.showSingleToast("该货源单业务流程模式异常！请联系客服");
                        } else if (TextUtils.equals(data.getLvesFlag(), "0")) {
                            skip("车辆未维护排放量，不允许抢单！", VehicleEmissionsActivity.class, "前去维护");
                        } else if (TextUtils.equals(data.getBankCardStatus(), "0")) {
                            skip("当前未绑定银行卡,请先去维护银行卡信息!", MyBankCardsActivity.class, "确认");
                        } else if (TextUtils.equals(data.getBankCardStatus(), "1")) {
                            skip("当前未设置默认收款银行卡,请先去绑定默认收款银行卡!", MyBankCardsActivity.class, "确认");
                        } else {
                            // Only mode "0" is recorded on the cashier desk. infoCheck receives
                            // true only for mode "1".
                            if ("0".equals(mode)) {
                                cashierDeskInfo.setBusinessMode("0");
                            }
                            infoCheck("1".equals(mode));
                        }
                    }
                });
    }

    /**
     * The positive button is the cancel, which only dismisses. The caller-labelled negative button
     * opens target and then dismisses.
     */
    private void skip(String content, final Class<?> target, String button) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent(content);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(target);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * A fee flag other than "1", including null, starts the confirmation directly without a
     * cashier desk. For "1", the fee flag is added and the car is fetched first.
     */
    private void infoCheck(boolean baoFengTag) {
        final Intent intent = new Intent(mContext, ResourceInfoCheckActivity.class);
        intent.putExtra("publishId", dataBean.getPublishId());
        intent.putExtra("ifTaxTransport", dataBean.getIfTaxTransport());
        intent.putExtra("BaoFengTag", baoFengTag);
        intent.putExtra("grabBillSource", grabBillSource);
        // The share id is added only when it is non-empty, so the confirmation screen sees no
        // extra at all otherwise.
        if (!TextUtils.isEmpty(publishShareId)) {
            intent.putExtra("publishShareId", publishShareId);
        }
        if (!TextUtils.equals("1", dataBean.getFeeFlag())) {
            startActivity(intent);
            return;
        }
        intent.putExtra("feeFlag", dataBean.getFeeFlag());
        // Either outcome of the car lookup continues to toCheck. A failure or empty data only
        // leaves the car number unset, or keeps one set by an earlier tap.
        ApiRef.getDefault().getCarInfo(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<FindCarByCarNumResponse>io_main())
                .subscribe(new RxSubscriber<FindCarByCarNumResponse>(mContext, true) {
                    @Override
                    protected void _onNext(FindCarByCarNumResponse car) {
                        if (car != null && car.getData() != null) {
                            cashierDeskInfo.setCarNumber(car.getData().getVehicleNum());
                        }
                        toCheck(intent);
                    }

                    @Override
                    protected void _onError(String message) {
                        toCheck(intent);
                    }
                });
    }

    /** The cashier desk needs the goods source when an information fee is due. */
    private void toCheck(Intent intent) {
        // Copies the goods source onto the shared cashierDeskInfo just before it is placed in the
        // intent, so it reflects the current dataBean. The order type is always "HY" and the order
        // number is the publish id.
        cashierDeskInfo.setPayMoney(dataBean.getFeeAmount());
        cashierDeskInfo.setCatalogName(dataBean.getCatalogName());
        cashierDeskInfo.setProdDesc(dataBean.getProdDesc());
        cashierDeskInfo.setStartPlate(dataBean.getStartPlate());
        cashierDeskInfo.setEndPlate(dataBean.getEndPlate());
        cashierDeskInfo.setValuMode(dataBean.getValuMode());
        cashierDeskInfo.setDetachable(dataBean.getDetachable());
        cashierDeskInfo.setIfHidePrice(dataBean.getIfHidePrice());
        cashierDeskInfo.setPrice(dataBean.getPrice());
        cashierDeskInfo.setSingleCarWeight(dataBean.getSingleCarWeight());
        cashierDeskInfo.setWeight(dataBean.getWeight());
        cashierDeskInfo.setTotalPrice(dataBean.getTotalPrice());
        cashierDeskInfo.setWeightUnit(dataBean.getWeightUnit());
        cashierDeskInfo.setRemark(dataBean.getRemark());
        cashierDeskInfo.setDanhao(dataBean.getPublishId());
        cashierDeskInfo.setDanHaoType("HY");
        cashierDeskInfo.setGrabBillSource(grabBillSource);
        intent.putExtra("cashierDeskInfo", cashierDeskInfo);
        startActivity(intent);
    }
}
