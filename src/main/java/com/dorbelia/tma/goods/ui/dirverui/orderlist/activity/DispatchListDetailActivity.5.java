package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.UpdateStatusRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforResquest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforSaveRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.CashierDeskInfo;
import com.dorbelia.tma.goods.bean.ref.requestbean.DDDBankCardListRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.DDDChangeYinHangKaRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.DDDDDetailChangeWeightRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.UpdateReportRequestBean;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankEntrustinforResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDDBankCardListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.DeliveryRuleShowResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity.DaiShouXieYiActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.presenter.DDialogCheckChangeOrderStatus;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.CashierDeskActivity;
import com.dorbelia.tma.goods.utils.DateTimeDialogOnlyYMD;
import com.dorbelia.tma.goods.utils.StringUtils;
import com.dorbelia.tma.goods.widget.dialog.BankCardTipsDialog;
import com.dorbelia.tma.goods.widget.dialog.DDDBankDialog;
import com.dorbelia.tma.goods.widget.dialog.DDDChangeBankYanZhengMaDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * This is the dispatch order detail screen. It handles correcting the estimated delivery time,
 * switching the bank card with code verification, opening the cashier desk and changing the
 * received car count. The date picker reports back through onDateSet.
 */
public class DispatchListDetailActivity extends BaseActivity implements DateTimeDialogOnlyYMD.MyOnDateSetListener {
    EditText et_shouhuo_cheshu;
    TextView tv_estimer_time;
    TextView tv_shouhuo_change_cheshu;
    private DateTimeDialogOnlyYMD dateTimeDialogOnlyYM;
    private TextView tv_time;
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    private PopupWindow popupWindow;
    private View contentView;
    private String deliveryId;
    private boolean canChangeFlag;
    private DDDBankCardListResponse.DataBean mDDDBankCardBean;
    private DDisPatchContent mBean;
    private DDialogCheckChangeOrderStatus dDialogCheckChangeOrderStatus;
    private DeliveryRuleShowResponse mDeliveryRuleShowResponse;
    /**
     * This reads the appointment info from mBean, so both mBean and its appointment info must
     * already be loaded.
     */
    private void ChongXinYuYueActivity() {
        Intent intent = new Intent(mContext, ForespeakCardActivity.class);
        intent.putExtra("deliveryId",mBean.getDeliveryId());
        intent.putExtra("vehicleType",mBean.getAppointmentInfo().getVehicleType());
        intent.putExtra("vehicleChangeType",mBean.getAppointmentInfo().getVehicleChangeType());
        intent.putExtra("grossWeight",mBean.getAppointmentInfo().getGrossWeight());
        intent.putExtra("netWeight",mBean.getAppointmentInfo().getNetWeight());
        intent.putExtra("poundPicPath",mBean.getAppointmentInfo().getPoundPicPath());
        startActivity(intent);
    }



    private void estimerCorriger() {
        // A second call while the popup is showing closes it instead of stacking another popup on
        // top.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        contentView = LayoutInflater.from(mContext).inflate(R.layout.estimer_corriger_pop, null);
        popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background drawable is set so that touches outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 当弹出Popupwindow时，背景变暗
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
         tv_time = contentView.findViewById(R.id.tv_time);
        EditText et_estimer_reason = contentView.findViewById(R.id.et_estimer_reason);
        TextView tv_estimer_xiugai = contentView.findViewById(R.id.tv_estimer_xiugai);
        // The popup starts from the estimate already shown on the page.
        tv_time.setText(tv_estimer_time.getText().toString());

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateTimeDialogOnlyYM.hideOrShow();
            }
        });

        tv_estimer_xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both placeholder texts mean no date has been picked, so the request is not sent.
                if (TextUtils.equals(tv_time.getText().toString(),"请选择时间") ||
                        TextUtils.equals(tv_time.getText().toString(),"暂无")){
                    CommonUtil.showSingleToast("请选择预计送达时间");
                    return;
                }
                // The reason must be non-empty, but whitespace alone still passes.
                if (TextUtils.isEmpty(et_estimer_reason.getText().toString())){
                    CommonUtil.showSingleToast("请输入原因");
                    return;
                }
                updateDriverReport(tv_time.getText().toString(),et_estimer_reason.getText().toString());
                // The popup closes as soon as the request is sent, without waiting for the result.
                popupWindow.dismiss();
            }
        });
        // Every way of closing the popup (close icon, submit, outside tap, toggle) passes through
        // here and restores the dimmed window.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    public void updateDriverReport(String expectedTime,String reason){
        ApiRef.getDefault().updateDriverReport(CommonUtil.getRequestBody(new UpdateReportRequestBean(deliveryId,expectedTime,reason))).compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean bean) {
                        query();
                        CommonUtil.showSingleToast("修改成功");
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void onDateSet(Date date, int type) {
        // The formatter always yields year-month-day, so the split gives three parts. Type 1 shows
        // only the year, type 2 shows yyyy-MM, and type 3 shows yyyy-MM-dd. Any other type leaves
        // the text unchanged.
        String[] time = mFormatter.format(date).split("-");
        if (type == 1) {
            tv_time.setText(time[0]);
        }
        if (type == 2) {
            tv_time.setText(time[0] + "-" + time[1]);
        }
        if (type == 3) {
            tv_time.setText(time[0] + "-" + time[1] + "-" + time[2]);
        }
    }

    private void toDaiShouXieYiActivity() {
        Intent intent = new Intent(mContext, DaiShouXieYiActivity.class);
        intent.putExtra("flag", "0");
        intent.putExtra("brokerId", mBean.getCollBrokerId());
        startActivity(intent);
    }

    private void toYiChangShangBaoActivity() {
        Intent intent = new Intent(mContext, YiChangShangBaoActivity.class);
        // The whole order bean is passed as an extra for the exception report screen.
        intent.putExtra("mBean", mBean);
        startActivity(intent);
    }





    private void startShouYinTai() {
        CashierDeskInfo info = new CashierDeskInfo();
        info.setPayMoney(mBean.getFeeAmount());
        info.setCatalogName(mBean.getCatalogName());
        info.setProdDesc(mBean.getProdDesc());
        info.setStartPlate(mBean.getStartPlate());
        info.setEndPlate(mBean.getEndPlate());
        info.setValuMode(mBean.getValuMode());
        // Numeric fields are turned into strings by concatenation. The same weight value fills
        // both the single-car weight and the total weight.
        info.setPrice(mBean.getPrice() + "");
        info.setSingleCarWeight(mBean.getWeight() + "");
        info.setWeight(mBean.getWeight() + "");
        info.setTotalPrice(mBean.getPayAmount());
        info.setWeightUnit(mBean.getWeightUnit());
        info.setCarNumber(mBean.getVehicleNum());
        info.setRemark(mBean.getGoodsOwnerPs());
        info.setDanhao(mBean.getDeliveryNum() + "");
        // "DD" marks the order number type sent to the cashier desk for this screen.
        info.setDanHaoType("DD");
        Bundle bundle = new Bundle();
        bundle.putSerializable("CASHIERDESKINFO", info);
        startActivity(CashierDeskActivity.class, bundle);
    }

    //获取银行卡列表并弹窗选择
    private void showBankDialog() {
        ApiRef.getDefault().bankCardListDDD(CommonUtil.getRequestBody(new DDDBankCardListRequest(deliveryId)))
                .compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<DDDBankCardListResponse>(mContext) {
            @Override
            protected void _onNext(DDDBankCardListResponse bean) {
                // Cards with ifBindCard "1" are pre-checked so the dialog opens with the currently
                // bound card selected.
                List<DDDBankCardListResponse.DataBean> list = bean.getData();
                for (int i = 0; i < list.size(); i++) {
                    if ("1".equals(list.get(i).getIfBindCard())) {
                        list.get(i).setCheck(true);
                    }
                }
                DDDBankDialog dialog = new DDDBankDialog(mContext, bean);
                dialog.show();
                dialog.setListener(new DDDBankDialog.ClickListener() {
                    @Override
                    public void agreeClick(DDDBankCardListResponse.DataBean dataBean) {
                        // The chosen card is kept in a field because the agreement, code and
                        // change steps read it later, after their own network calls.
                        mDDDBankCardBean = dataBean;
                        BankEntrustinforResquest bean = new BankEntrustinforResquest();
                        bean.setBankName(mDDDBankCardBean.getBankName());
                        bean.setBankNum(mDDDBankCardBean.getBankNum());
                        bean.setCardHolderName(mDDDBankCardBean.getCardHolderName());
                        bean.setCardHolderNum(mDDDBankCardBean.getCardHolderNum());
                        bean.setInfoType(1);
                        consignationData(bean);
                    }
                });
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    //托管协议
    public void consignationData(BankEntrustinforResquest bean) {
        ApiRef.getDefault().getConsignationData(CommonUtil.getRequestBody(bean)).compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BankEntrustinforResponse>(mContext) {
                    @Override
                    protected void _onNext(BankEntrustinforResponse bean) {
                        // If whetherIAm is true, the flow goes straight to the code dialog.
                        // Otherwise an unsigned consignation agreement is shown and signed first.
                        // An already signed agreement goes straight to the code dialog.
                        if (bean.getData().isWhetherIAm()) {
                            yanZhangMaDialog();
                        } else {
                            if (!bean.getData().isConsignationStatus()) {
                                //弹窗托管协议
                                BankCardTipsDialog bankCardTipsDialog = new BankCardTipsDialog();
                                bankCardTipsDialog.setListener(new BankCardTipsDialog.AgreeClickListener(){
                                    @Override
                                    public void agreeClick() {
                                        bankCardTipsDialog.hideDialog();
                                        BankEntrustinforSaveRequest request = new BankEntrustinforSaveRequest();
                                        // The save request reuses the agreement path returned by
                                        // the query and the tblId of the chosen card.
                                        request.setConsignationPath(bean.getData().getConsignationPath());
                                        request.setInfoType(1);
                                        request.setTblId(mDDDBankCardBean.getTblId());
                                        agreeConsignation(request, mDDDBankCardBean);
                                    }
                                });
                                bankCardTipsDialog.show(mContext,bean.getData().getConsignationPath(),true);
                            } else {
                                yanZhangMaDialog();
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    //托管签约
    public void agreeConsignation(BankEntrustinforSaveRequest bankEntrustinforSaveRequest, DDDBankCardListResponse.DataBean dataBean) {
        ApiRef.getDefault().agreeConsignation(CommonUtil.getRequestBody(bankEntrustinforSaveRequest)).compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BankEntrustinforResponse>(mContext) {
                    @Override
                    protected void _onNext(BankEntrustinforResponse o) {
                        yanZhangMaDialog();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    //验证码弹窗
    private void yanZhangMaDialog() {
        // The confirmation text pairs the card on the order (mBean) with the newly chosen card
        // (mDDDBankCardBean). Both numbers are formatted by StringUtils.bankNum.
        String content = "由卡" + StringUtils.bankNum(mBean.getBankNum()) + "(" + mBean.getCardHolderName() + ")" +
                "\n换为" + StringUtils.bankNum(mDDDBankCardBean.getBankNum()) + "(" + mDDDBankCardBean.getCardHolderName() + ")" +
                "\n是否确认更换？";
        DDDChangeBankYanZhengMaDialog dddChangeBankYanZhengMaDialog = new DDDChangeBankYanZhengMaDialog(mContext,content);
        dddChangeBankYanZhengMaDialog.show();
        dddChangeBankYanZhengMaDialog.setListener(new DDDChangeBankYanZhengMaDialog.ClickListener() {
            @Override
            public void agreeClick(String yanZhengma) {
                // The entered code is submitted together with the tblId of the chosen card.
                changeYinHangKa(mDDDBankCardBean.getTblId(),yanZhengma);
            }

            @Override
            public void getCode() {
                getBankCode();
            }
        });
    }

    //获取验证码
    private void getBankCode() {
        // The code request carries no card or delivery fields, only an empty base request.
        ApiRef.getDefault().sendBankCode(CommonUtil.getRequestBody(new BaseRequestBean())).compose(RxSchedulers.io_main()).
                subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    //修改银行卡
    private void changeYinHangKa(String tblId,String yanzhengma){
        DDDChangeYinHangKaRequest request = new DDDChangeYinHangKaRequest();
        // deliveryId ties the card change to this dispatch order.
        request.setDeliveryId(deliveryId);
        request.setTblId(tblId);
        request.setVerifyMode("0");
        request.setVerifyCode(yanzhengma);
        ApiRef.getDefault().dddBindYinHangKa(CommonUtil.getRequestBody(request)).compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("修改成功");
                        // Success shows a toast and calls query(). Failure shows nothing here.
                        query();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
    private void changeTihuodanhao() {
        // Only businessMode "1" is handled. For every other mode this method does nothing.
        if("1".equals(mBean.getBusinessMode())){
            // When canChangeFlag is false, the user gets a toast and no dialog opens.
            if(!canChangeFlag){
                CommonUtil.showSingleToast("示例公司已将订单签收，您不可修改");
                return;
            }
            dDialogCheckChangeOrderStatus = new DDialogCheckChangeOrderStatus();
            dDialogCheckChangeOrderStatus.showTiDanHao(mBean.getLoadingBillId());
            dDialogCheckChangeOrderStatus.handleDialog("20",mBean,mDeliveryRuleShowResponse,mContext,true);
            dDialogCheckChangeOrderStatus.setClickListener(new DDialogCheckChangeOrderStatus.ClickListener() {
                @Override
                public void zhuangCheDan(View view) {

                }

                @Override
                public void shouHuoDan(View view) {

                }

                @Override
                public void zhongZhuanKu() {

                }
                @Override
                public void upDateStatus(UpdateStatusRequest beanst, String configparam) {
                    // Only the status update is forwarded. The other dialog callbacks are
                    // intentionally left empty.
                    updateBaoFengData(beanst, configparam);
                }
                @Override
                public void huiDanCW(UpdateStatusRequest beanst) {

                }
            });
        }

    }
    private void changeCheShu() {
        // The button label acts as the mode switch. With the confirm label it submits the new car
        // count; with any other label it only puts focus on the input.
        if("确定".equals(tv_shouhuo_change_cheshu.getText().toString())){
            // The button is made unclickable before the request so repeated taps cannot send it
            // twice. Only the empty-input path and the error callback make it clickable again.
            tv_shouhuo_change_cheshu.setClickable(false);
            if(TextUtils.isEmpty(et_shouhuo_cheshu.getText().toString())){
                CommonUtil.showSingleToast("请输入收货车数");
                tv_shouhuo_change_cheshu.setClickable(true);
                return;
            }
            DDDDDetailChangeWeightRequest request = new DDDDDetailChangeWeightRequest();
            request.setDeliveryId(deliveryId);
            request.setType("2");
            request.setPlanCarNum(et_shouhuo_cheshu.getText().toString());
            // The current take-delivery weight is sent unchanged next to the new planned car
            // count.
            request.setWeight(mBean.getTakeDeliveryWeight());
            ApiRef.getDefault().changeWeight(CommonUtil.getRequestBody(request)).compose(RxSchedulers.io_main())
                    .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                        @Override
                        protected void _onNext(BaseResposeBean bean) {
                            CommonUtil.showSingleToast("修改成功");
                            query();
                        }

                        @Override
                        protected void _onError(String message) {
                            CommonUtil.showSingleToast("修改失败");
                            tv_shouhuo_change_cheshu.setClickable(true);
                        }
                    });
        }
        else{
            et_shouhuo_cheshu.requestFocus();
            if(!TextUtils.isEmpty(et_shouhuo_cheshu.getText().toString())){
                // This moves the cursor to the end of the existing text. It is skipped when the
                // field is empty.
                et_shouhuo_cheshu.setSelection(et_shouhuo_cheshu.getText().toString().length());
            }
        }
    }
}
