/*
 * Drives the add and edit bank card screen. Each action calls one model method and reacts in an
 * RxSubscriber, and success ends in mView.CallbackAddBankCards. After a card is saved, a dialog
 * asks whether to make it the default. Choosing yes starts a chain: consignationData, then
 * agreeConsignation if an entrustment has to be signed, then setDefaultBankCard. The bankId field
 * carries the card id through that chain, so the later steps use the id from the most recent
 * consignationData call. Every _onError override is empty, so a failed step ends the chain here.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.presenter;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.bean.ref.requestbean.AgentSetBankDefultRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.AgentUnbindBankCardsRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforResquest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforSaveRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BnakCardsRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankCardCallbackResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankEntrustinforResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.contract.AgentAddBankContract;
import com.dorbelia.tma.goods.widget.dialog.BankCardTipsDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

public class AgentAddBankPresenter extends AgentAddBankContract.Presenter {

    /**
     * The agree listener reads this field when it is clicked, so it hides whichever dialog the
     * field holds at that moment.
     */
    private BankCardTipsDialog bankCardTipsDialog;
    /**
     * Written only by consignationData and read by the agreement callbacks; null until the first
     * consignationData call.
     */
    private String bankId;

    @Override
    public void addBankCards(BnakCardsRequest request) {
        mModel.addBankCard(request)
                .subscribe(new RxSubscriber<BankCardCallbackResponse>(mContext) {
                    @Override
                    protected void _onNext(final BankCardCallbackResponse bean) {

                        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
                        builder.setContent("添加成功，是否同时设置为默认收款银行卡？");

                        // The button labelled 否 (no) is registered as the positive button. It only
                        // closes the dialog and refreshes the view, leaving the default card
                        // unchanged.
                        builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                mView.CallbackAddBankCards();
                            }
                        });

                        // The 是 (yes) button builds the entrustment query from the server's copy
                        // of the card in bean.getData(), not from the submitted request, and
                        // passes the returned tblId on as the card id.
                        builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {


                                BankEntrustinforResquest request = new BankEntrustinforResquest();
                                request.setBankName(bean.getData().getBankName());
                                request.setBankNum(bean.getData().getBankNum());
                                request.setCardHolderName(bean.getData().getCardHolderName());
                                request.setCardHolderNum(bean.getData().getCardHolderNum());

                                // A stored USER_TYPE equal to "JJR" selects info type 2. Any other
                                // value, including the empty default when nothing is stored,
                                // selects 1. consignationData applies the same rule to the save
                                // request.
                                if (TextUtils.equals((String) SPUtils.get("USER_TYPE", ""), "JJR")) {
                                    request.setInfoType(2);
                                } else {
                                    request.setInfoType(1);
                                }


                                // On this path the view is refreshed only once setDefaultBankCard
                                // succeeds at the end of the chain; the dialog is closed right
                                // after the request starts.
                                consignationData(request, bean.getData().getTblId());
                                dialog.dismiss();
                            }
                        });

                        builder.create().show();
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * Follows the same flow as addBankCards with the same prompt. On the no path it also shows the
     * 修改成功 toast before refreshing.
     */
    @Override
    public void updataBankCards(BnakCardsRequest request) {
        mModel.updataBankCards(request)
                .subscribe(new RxSubscriber<BankCardCallbackResponse>(mContext) {
                    @Override
                    protected void _onNext(final BankCardCallbackResponse bean) {

                        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
                        builder.setContent("添加成功，是否同时设置为默认收款银行卡？");

                        builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                CommonUtil.showSingleToast("修改成功");
                                mView.CallbackAddBankCards();
                            }
                        });

                        builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                BankEntrustinforResquest request = new BankEntrustinforResquest();
                                request.setBankName(bean.getData().getBankName());
                                request.setBankNum(bean.getData().getBankNum());
                                request.setCardHolderName(bean.getData().getCardHolderName());
                                request.setCardHolderNum(bean.getData().getCardHolderNum());

                                if (TextUtils.equals((String) SPUtils.get("USER_TYPE", ""), "JJR")) {
                                    request.setInfoType(2);
                                } else {
                                    request.setInfoType(1);
                                }


                                consignationData(request, bean.getData().getTblId());
                                dialog.dismiss();
                            }
                        });

                        builder.create().show();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Unbinding has no follow-up step: success shows a toast and refreshes the view.
     */
    @Override
    public void unbindBankCards(AgentUnbindBankCardsRequest request) {
        mModel.unbindBankCards(request)
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean bean) {
                        CommonUtil.showSingleToast("解绑成功");
                        mView.CallbackAddBankCards();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * The last step of the yes chain. It sends the id with no verification code and refreshes the
     * view on success.
     */
    @Override
    public void setDefaultBankCard(String id) {
        mModel.setDefaultBankCard(new AgentSetBankDefultRequest(id))
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean bean) {
                        CommonUtil.showSingleToast("设置成功");
                        mView.CallbackAddBankCards();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Stores id in bankId before the request, so the branches below and agreeConsignation pick it
     * up from the field.
     */
    @Override
    public void consignationData(BankEntrustinforResquest request1, String id) {

        bankId = id;
        mModel.consignationData(request1).compose(RxSchedulers.<BankEntrustinforResponse>io_main())
                .subscribe(new RxSubscriber<BankEntrustinforResponse>(mContext) {
                    @Override
                    protected void _onNext(final BankEntrustinforResponse response) {

                        // There are three outcomes. If isWhetherIAm is true, the default is set at
                        // once. If it is false and isConsignationStatus is true, the default is
                        // also set at once. Only when both are false is the entrustment dialog
                        // shown, and the default is set after the user agrees.
                        if (response.getData().isWhetherIAm()) {
                            setDefaultBankCard(bankId);
                        } else {
                            if (!response.getData().isConsignationStatus()) {
                                bankCardTipsDialog = new BankCardTipsDialog();
                                bankCardTipsDialog.setListener(new BankCardTipsDialog.AgreeClickListener() {
                                    @Override
                                    public void agreeClick() {
                                        bankCardTipsDialog.hideDialog();
                                        // The save request reuses this response's consignationPath
                                        // and takes its card id from bankId as read at click time,
                                        // not from the id argument.
                                        BankEntrustinforSaveRequest request = new BankEntrustinforSaveRequest();
                                        request.setConsignationPath(response.getData().getConsignationPath());

                                        if (TextUtils.equals((String) SPUtils.get("USER_TYPE", ""), "JJR")) {
                                            request.setInfoType(2);
                                        } else {
                                            request.setInfoType(1);
                                        }

                                        request.setTblId(bankId);
                                        agreeConsignation(request);
                                    }
                                });
                                bankCardTipsDialog.show(mContext, response.getData().getConsignationPath(), true);

                            } else {
                                setDefaultBankCard(bankId);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Ignores the response body. Any success calls setDefaultBankCard with bankId as read when the
     * response arrives.
     */
    @Override
    public void agreeConsignation(BankEntrustinforSaveRequest request) {
        mModel.agreeConsignation(request).subscribe(new RxSubscriber<BankEntrustinforResponse>(mContext) {
            @Override
            protected void _onNext(BankEntrustinforResponse response) {
                setDefaultBankCard(bankId);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
