/*
 * Drives the bank-card list screen. queryBankCard loads the list for the view. Making a card the
 * default runs consignationData, then agreeConsignation if an entrustment has to be signed, then
 * setDefaultBankCard with a verification code. The id and code travel as captured final
 * parameters, and bankId is written only when the user agrees in the dialog. Every _onError
 * override is empty, so a failure ends the chain without any action here.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.presenter;

import android.text.TextUtils;

import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.bean.driver.requestbean.AgentSetBankDefultWithCodeRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforResquest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforSaveRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankEntrustinforResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.MyBankCardListResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.contract.AgentMyBankCardsContract;
import com.dorbelia.tma.goods.widget.dialog.BankCardTipsDialog;

public class AgentMyBankCardsPresenter extends AgentMyBankCardsContract.Presenter {

    /**
     * Replaced each time consignationData shows the entrustment dialog; the agree listener hides
     * the instance the field holds when it is clicked.
     */
    private BankCardTipsDialog bankCardTipsDialog;

    /**
     * Holds the card id of the latest entrustment agreed to in the dialog, which
     * agreeConsignation reads. It is null until that first agreement.
     */
    private String bankId;

    @Override
    public void queryBankCard() {
        // Creates a new, empty BaseRequestBean for each call and hands the whole response to the
        // view unchanged.
        mModel.queryBankCard(new BaseRequestBean())
                .subscribe(new RxSubscriber<MyBankCardListResponse>(mContext) {
                    @Override
                    protected void _onNext(MyBankCardListResponse base) {
                        mView.CallbackQueryBankCard(base);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * The final step of the default-card chain; the id and code go out together in one
     * AgentSetBankDefultWithCodeRequest.
     */
    @Override
    public void setDefaultBankCard(String id, String code) {
        mModel.setDefaultBankCard(new AgentSetBankDefultWithCodeRequest(id,code))
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean bean) {
                        CommonUtil.showSingleToast("设置成功");
                        mView.CallbackSetDefaultBankCard();
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }



    /**
     * Branches the same way as the add-card presenter. If isWhetherIAm or isConsignationStatus is
     * true, the default is set at once; only when both are false is the entrustment dialog shown
     * first.
     */
    @Override
    public void consignationData(BankEntrustinforResquest request1, final String id, final String code) {

        // code and id are final so the anonymous callbacks can capture them.
        mModel.consignationData(request1).compose(RxSchedulers.<BankEntrustinforResponse>io_main())
                .subscribe(new RxSubscriber<BankEntrustinforResponse>(mContext) {
                    @Override
                    protected void _onNext(final BankEntrustinforResponse response) {

                        if (response.getData().isWhetherIAm()) {
                            setDefaultBankCard(id, code);
                        } else {
                            if (!response.getData().isConsignationStatus()) {
                                bankCardTipsDialog = new BankCardTipsDialog();
                                bankCardTipsDialog.setListener(new BankCardTipsDialog.AgreeClickListener() {
                                    @Override
                                    public void agreeClick() {
                                        bankCardTipsDialog.hideDialog();
                                        BankEntrustinforSaveRequest request = new BankEntrustinforSaveRequest();
                                        request.setConsignationPath(response.getData().getConsignationPath());

                                        if (TextUtils.equals((String) SPUtils.get("USER_TYPE", ""), "JJR")) {
                                            request.setInfoType(2);
                                        } else {
                                            request.setInfoType(1);
                                        }
                                        // The save request takes this call's id. Storing it in
                                        // bankId as well is how agreeConsignation receives it,
                                        // because that method reads the field rather than the
                                        // request.
                                        request.setTblId(id);
                                        bankId = id;
                                        agreeConsignation(request, code);
                                    }
                                });
                                bankCardTipsDialog.show(mContext, response.getData().getConsignationPath(), true);
                            } else {
                                setDefaultBankCard(id, code);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void agreeConsignation(BankEntrustinforSaveRequest request, final String code) {
        // Copies bankId when the request is sent, so a later agreement that overwrites the field
        // cannot change which card this response sets. For example, if the user agrees for card A
        // and then card B before A's save returns, A's response still sets A.
        final String cardId = bankId;
        mModel.agreeConsignation(request).subscribe(new RxSubscriber<BankEntrustinforResponse>(mContext) {
            @Override
            protected void _onNext(BankEntrustinforResponse response) {
                setDefaultBankCard(cardId, code);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
