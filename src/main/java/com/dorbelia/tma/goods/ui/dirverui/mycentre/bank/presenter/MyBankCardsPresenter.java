/*
 * Forwards card-list, default-card, consignation and collection-agreement requests to mModel and
 * passes each successful response straight to a matching mView callback. Unlike
 * AddMyBankCardsPresenter, no call here starts another request, and no state is kept between
 * calls. The view chooses the next step, for example whether to call agreeConsignation after
 * seeing the consignation data. Every _onError is empty, so a failure produces no view callback
 * and no message from this class.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.presenter;

import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.bean.driver.requestbean.AgentSetBankDefultWithCodeRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.DaiShouXieYiInfoResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforResquest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforSaveRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankEntrustinforResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.MyBankCardListResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.contract.MyBankCardsContract;

public class MyBankCardsPresenter extends MyBankCardsContract.Presenter{
    @Override
    public void queryBankCard() {
        // A fresh, empty BaseRequestBean is built on each call, so the query carries no filter set
        // by this presenter.
        mModel.queryBankCard(new BaseRequestBean()).subscribe(new RxSubscriber<MyBankCardListResponse>(mContext) {
            @Override
            protected void _onNext(MyBankCardListResponse base) {
                mView.CallbackQueryBankCard(base);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void setDefaultBankCard(String tblId, String verifyCode) {
        // Sends the card id together with the SMS verify code in one request. The view is called
        // only on success.
        mModel.setDefaultBankCard(new AgentSetBankDefultWithCodeRequest(tblId,verifyCode)).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
            @Override
            protected void _onNext(BaseResposeBean baseResposeBean) {
                CommonUtil.showSingleToast("设置成功");
                mView.CallbackSetDefaultBankCard();
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void consignationData(BankEntrustinforResquest bankEntrustinforResquest) {
        // Takes no card id and stores nothing. The whole response goes to
        // CallbackConsignationData, and the view must decide between setting the default and
        // asking for agreement.
        mModel.consignationData(bankEntrustinforResquest).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<BankEntrustinforResponse>(mContext) {
            @Override
            protected void _onNext(BankEntrustinforResponse bankEntrustinforResponse) {
                mView.CallbackConsignationData(bankEntrustinforResponse);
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
                // Only reports the result. Setting the card as default afterwards is left to the
                // view, which in this class has to supply a verify code through
                // setDefaultBankCard.
                mView.CallbackAgreeConsignation(bankEntrustinforResponse);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void daiShouXieYiInfo() {
        // The only request in this class built with no argument from the caller or the presenter.
        mModel.daiShouXieYiInfo().subscribe(new RxSubscriber<DaiShouXieYiInfoResponse>(mContext) {
            @Override
            protected void _onNext(DaiShouXieYiInfoResponse daiShouXieYiInfoResponse) {
                mView.daiShouXieYiInfo(daiShouXieYiInfoResponse);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
