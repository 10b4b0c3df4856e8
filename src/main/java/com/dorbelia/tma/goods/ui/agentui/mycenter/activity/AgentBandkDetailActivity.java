/*
 * Shows the details of one bank card passed in the intent and lets the user delete it after
 * confirming in a dialog. A confirmed delete sends the card's tblId to the delete endpoint; on
 * success it posts "CARDS_REFRESH" on RxBus so list screens reload, then closes.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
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
import com.dorbelia.tma.goods.bean.ref.requestbean.LoansBankDeleteRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.MyBankCardListResponse;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import butterknife.BindView;
import butterknife.OnClick;

public class AgentBandkDetailActivity extends BaseActivity {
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
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    /**
     * Card read from the "BankCardInfo" extra; null when the extra is absent, in which case the
     * fields keep their layout text and delete does nothing.
     */
    private MyBankCardListResponse.DataBean mData;

    @Override
    public int getLayoutId() {
        return R.layout.active_agent_bank_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("银行卡详情");
        mData = (MyBankCardListResponse.DataBean) getIntent().getSerializableExtra("BankCardInfo");
        if (mData != null) {
            initData();
        }
    }

    private void initData() {
        tvName.setText(mData.getCardHolderName());
        tvShenfenzheng.setText(mData.getCardHolderNum());
        tvBanknum.setText(mData.getBankNum());
        tvBankname.setText(mData.getBankName());
        // An empty or null reserved phone shows the placeholder "暂无" instead of a blank.
        tvPhoneNumber.setText(TextUtils.isEmpty(mData.getReservedPhone()) ? "暂无" : mData.getReservedPhone());
    }

    @OnClick({R.id.tv_delete})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_delete) {
            getDialogShow();
        }
    }

    /**
     * The positive button carries "取消" and only dismisses; the negative button carries "确认" and
     * starts the deletion before dismissing.
     */
    public void getDialogShow() {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("是否删除该银行卡？");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                delteCard();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void delteCard() {
        // Guards against a screen opened without card data, since the request needs mData's tblId.
        if (mData == null) {
            return;
        }
        // No _onError is overridden here, and finish runs only inside _onNext, so the screen
        // closes only after a successful delete.
        ApiRef.getDefault().loansBankCardListDelete(CommonUtil.getRequestBody(new LoansBankDeleteRequest(mData.getTblId())))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("删除银行卡成功");
                        RxBus.getInstance().post("CARDS_REFRESH", "");
                        finish();
                    }
                });

    }
}
