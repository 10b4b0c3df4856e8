/*
 * Shows one bound bank card, received as the serializable extra "BankCardInfo", and lets the user
 * delete it. Deleting sends the card's tblId; on success it shows a toast, posts
 * "PINGAN_CARD_REFRESH" on the RxBus and closes the screen.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.responsebean.LoansBankCardListResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.LoansBankDeleteRequest;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 银行卡详情
 */
public class PingAnBandkDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shenfenzheng)
    TextView tvShenfenzheng;
    @BindView(R.id.tv_banknum)
    TextView tvBanknum;
    @BindView(R.id.tv_bankname)
    TextView tvBankname;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Set once in initView from the intent; both the display and the delete request read it.
     */
    private LoansBankCardListResponse.Data mData;

    @Override
    public int getLayoutId() {
        return R.layout.active_pingan_bank_detail;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        tvTitle.setText("银行卡详情");
        // The intent must carry this extra; initData reads mData, so this assignment has to come
        // first.
        mData = (LoansBankCardListResponse.Data) getIntent().getExtras().getSerializable("BankCardInfo");
        initData();
    }

    private void initData() {
        tvName.setText(mData.getCardHolderName());
        tvShenfenzheng.setText(mData.getCardHolderNum());
        tvBanknum.setText(mData.getBankCardNum());
        tvBankname.setText(mData.getBankName());
        tvPhoneNumber.setText(mData.getCardHolderPhone());
    }

    @OnClick({R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                delteCard();
                break;
        }
    }

    /**
     * 删除银行卡
     */
    private void delteCard() {
        // The server identifies the card to delete by its tblId.
        LoansBankDeleteRequest bankResquest = new LoansBankDeleteRequest(mData.getTblId());
        ApiRef.getDefault()
                .loansBankCardListDelete(CommonUtil.getRequestBody(bankResquest))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("删除银行卡成功");
                        // Uses the same bus key as the add-card screen, so the same listeners
                        // refresh after a deletion.
                        RxBus.getInstance().post("PINGAN_CARD_REFRESH", "");
                        finish();
                    }
                });
    }
}
