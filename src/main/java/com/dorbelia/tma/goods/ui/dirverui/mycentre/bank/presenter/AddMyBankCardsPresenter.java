/*
 * Sends bank-card add, update, unbind, bank-info and set-default requests through mModel and
 * reports each success to mView. Adding or updating a card shows a dialog asking whether to make
 * the new card the default receiving card. A yes answer starts a chain. First, consignationData
 * builds an entrust query from the card data the server returned. It then sets the default
 * directly or shows a tips dialog, and agreeing to that dialog leads to agreeConsignation. Every
 * branch of the chain ends in setDefaultBankCard. The bankId field carries the card id across
 * these asynchronous steps. Every _onError here is empty, so a failed request never calls the
 * view.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.presenter;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.bean.driver.responsebean.BankNameResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.AgentSetBankDefultRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.AgentUnbindBankCardsRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforResquest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforSaveRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BnakCardsRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankCardCallbackResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankEntrustinforResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.contract.AddMyBankCardsContract;
import com.dorbelia.tma.goods.widget.dialog.BankCardTipsDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

public class AddMyBankCardsPresenter extends AddMyBankCardsContract.Presenter{

    /**
     * Kept as a field so the agree listener can hide the same dialog instance it was shown from. A
     * new instance is created each time consignationData finds consignation not yet signed.
     */
    private BankCardTipsDialog bankCardTipsDialog;
    /**
     * Card id from the most recent consignationData call. The later callbacks read it when they
     * run, not when they are created, so a second consignationData call before the first finishes
     * replaces the id the pending steps will use.
     */
    private String bankId;
    @Override
    public void addBankCards(BnakCardsRequest bnakCardsRequest) {
        // Only a successful response opens the dialog. _onError is empty, so a failed add leaves
        // the screen unchanged.
        mModel.addBankCard(bnakCardsRequest).subscribe(new RxSubscriber<BankCardCallbackResponse>(mContext) {
            @Override
            protected void _onNext(BankCardCallbackResponse bean) {
                SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
                builder.setContent("添加成功，是否同时设置为默认收款银行卡？");
                // The positive button is the one labelled "否" (no). It only dismisses the dialog
                // and reports back through CallbackAddBankCards, so the card is left as a
                // non-default card.
                builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mView.CallbackAddBankCards();
                    }
                });

                // The negative button is the one labelled "是" (yes). All fields come from
                // bean.getData() of the add response, so the id later made default is the tblId
                // the server returned, not anything from the original request.
                builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BankEntrustinforResquest bankEntrustinforResquest=new BankEntrustinforResquest();
                        bankEntrustinforResquest.setBankName(bean.getData().getBankName());
                        bankEntrustinforResquest.setBankNum(bean.getData().getBankNum());
                        bankEntrustinforResquest.setCardHolderName(bean.getData().getCardHolderName());
                        bankEntrustinforResquest.setCardHolderNum(bean.getData().getCardHolderNum());
                        // USER_TYPE "JJR" gives info type 2. Any other stored value, or none (read
                        // as the default ""), gives 1. The same rule is repeated in
                        // updataBankCards and in the agree listener of consignationData.
                        if (TextUtils.equals((String)SPUtils.get("USER_TYPE", ""), "JJR")) {
                            bankEntrustinforResquest.setInfoType(2);
                        } else {
                            bankEntrustinforResquest.setInfoType(1);
                        }
                        // consignationData returns as soon as its request is started, so the
                        // dialog is dismissed before the consignation result arrives.
                        consignationData(bankEntrustinforResquest,bean.getData().getTblId());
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

    @Override
    public void updataBankCards(BnakCardsRequest bnakCardsRequest) {
        // Follows the same flow as addBankCards. The only difference is that the no path also
        // shows the "完善成功" toast before calling CallbackAddBankCards.
        mModel.updataBankCards(bnakCardsRequest).subscribe(new RxSubscriber<BankCardCallbackResponse>(mContext) {
            @Override
            protected void _onNext(BankCardCallbackResponse bean) {
                SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
                builder.setContent("添加成功，是否同时设置为默认收款银行卡？");
                builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        CommonUtil.showSingleToast("完善成功");
                        mView.CallbackAddBankCards();
                    }
                });

                builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BankEntrustinforResquest bankEntrustinforResquest=new BankEntrustinforResquest();
                        bankEntrustinforResquest.setBankName(bean.getData().getBankName());
                        bankEntrustinforResquest.setBankNum(bean.getData().getBankNum());
                        bankEntrustinforResquest.setCardHolderName(bean.getData().getCardHolderName());
                        bankEntrustinforResquest.setCardHolderNum(bean.getData().getCardHolderNum());
                        if (TextUtils.equals((String)SPUtils.get("USER_TYPE", ""), "JJR")) {
                            bankEntrustinforResquest.setInfoType(2);
                        } else {
                            bankEntrustinforResquest.setInfoType(1);
                        }
                        consignationData(bankEntrustinforResquest,bean.getData().getTblId());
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

    @Override
    public void unbindBankCards(AgentUnbindBankCardsRequest unbindBankCardsRequest) {
        // A successful unbind shows a toast and calls CallbackUnbindBankCards. The view is left to
        // refresh its own list.
        mModel.unbindBankCards(unbindBankCardsRequest).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
            @Override
            protected void _onNext(BaseResposeBean baseResposeBean) {
                CommonUtil.showSingleToast("删除成功");
                mView.CallbackUnbindBankCards();
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void queryBankInfo(BaseRequestBean baseRequestBean) {
        mModel.queryBankInfo(baseRequestBean).subscribe(new RxSubscriber<BankNameResponse>(mContext) {
            @Override
            protected void _onNext(BankNameResponse bankNameResponse) {
                // The response is passed to the view unchanged, with no checks here.
                mView.CallbackQueryBankInfo(bankNameResponse);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void setDefaultBankCard(String tlbId) {
        // Final step of every default-setting chain in this class. Success reports through
        // CallbackAddBankCards, the same callback as the no button, so the view finishes the same
        // way whether or not the card was made default.
        mModel.setDefaultBankCard(new AgentSetBankDefultRequest(tlbId)).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
            @Override
            protected void _onNext(BaseResposeBean baseResposeBean) {
                CommonUtil.showSingleToast("设置成功");
                mView.CallbackAddBankCards();
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void consignationData(BankEntrustinforResquest bankEntrustinforResquest,String tlbId){
        // Stored before the request is sent, because both _onNext below and the agree listener
        // read bankId later rather than taking the id as a parameter.
        this.bankId=tlbId;
        // This is the only request in this class composed with RxSchedulers.io_main() before
        // subscribing.
        mModel.consignationData(bankEntrustinforResquest).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<BankEntrustinforResponse>(mContext) {
            @Override
            protected void _onNext(BankEntrustinforResponse bankEntrustinforResponse) {
                // There are three outcomes. If whetherIAm is true, the default is set at once
                // whatever the consignation status. If it is false and consignationStatus is
                // false, the tips dialog is shown. If it is false and consignationStatus is true,
                // the default is also set at once.
                if (bankEntrustinforResponse.getData().isWhetherIAm()) {
                    setDefaultBankCard(bankId);
                } else {
                    if (!bankEntrustinforResponse.getData().isConsignationStatus()) {
                        bankCardTipsDialog = new BankCardTipsDialog();
                        bankCardTipsDialog.setListener(new BankCardTipsDialog.AgreeClickListener() {
                            @Override
                            public void agreeClick() {
                                bankCardTipsDialog.hideDialog();
                                BankEntrustinforSaveRequest bankEntrustinforSaveRequest = new BankEntrustinforSaveRequest();
                                // The consignation path from this same response is sent back in
                                // the save request. The card id is read from bankId at click time.
                                bankEntrustinforSaveRequest.setConsignationPath(bankEntrustinforResponse.getData().getConsignationPath());
                                if (TextUtils.equals((String) SPUtils.get("USER_TYPE", ""), "JJR")) {
                                    bankEntrustinforSaveRequest.setInfoType(2);
                                } else {
                                    bankEntrustinforSaveRequest.setInfoType(1);
                                }
                                bankEntrustinforSaveRequest.setTblId(bankId);
                                agreeConsignation(bankEntrustinforSaveRequest);
                            }
                        });
                        // Nothing further happens until the user agrees. If the dialog is closed
                        // any other way, the default is never set.
                        bankCardTipsDialog.show(mContext, bankEntrustinforResponse.getData().getConsignationPath(), true);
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

    @Override
    public void agreeConsignation(BankEntrustinforSaveRequest bankEntrustinforSaveRequest) {
        mModel.agreeConsignation(bankEntrustinforSaveRequest).subscribe(new RxSubscriber<BankEntrustinforResponse>(mContext) {
            @Override
            protected void _onNext(BankEntrustinforResponse bankEntrustinforResponse) {
                // The response body is not inspected. Any successful save moves straight on to
                // setting bankId as the default.
                setDefaultBankCard(bankId);
            }

            @Override
            protected void _onError(String message) {

            }
        });

    }

}
