/*
 * Fills a list of unbound bank-card records through an inline adapter. One bankCardDeleteInfo
 * request made in initView fills it, with no paging or refresh. Each row shows the bank, the card
 * number passed through StringUtils.bankNum, the holder and the update time.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.responsebean.BandDeleteInfoResponse;
import com.dorbelia.tma.goods.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 删除记录: the bank cards that were unbound (bank, number, holder, time).
 */
public class BankCardDeleteActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Backs the adapter; the response handler clears and refills it in place before calling
     * setNewData.
     */
    private final List<BandDeleteInfoResponse.DataBean> mList = new ArrayList<>();
    private BaseQuickAdapter<BandDeleteInfoResponse.DataBean, BaseViewHolder> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_delete;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("删除记录");
        // An anonymous adapter is enough because rows only display text; convert runs each time a
        // row is bound.
        mAdapter = new BaseQuickAdapter<BandDeleteInfoResponse.DataBean, BaseViewHolder>(R.layout.item_bank_card_delete, mList) {
            @Override
            protected void convert(BaseViewHolder helper, BandDeleteInfoResponse.DataBean item) {
                helper.<TextView>getView(R.id.tv_bank_name).setText(item.getBankName());
                helper.<TextView>getView(R.id.tv_bank_num).setText(StringUtils.bankNum(item.getBankNum()));
                helper.<TextView>getView(R.id.tv_holder).setText(item.getCardHolderName());
                // The update time is shown as the server sends it, with no formatting.
                helper.<TextView>getView(R.id.tv_time).setText(item.getUpdatedTime());
            }
        };
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
        // The request is sent after the adapter is attached, so the result can be shown as soon as
        // it arrives on the main thread.
        ApiRef.getDefault().bankCardDeleteInfo(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<BandDeleteInfoResponse>io_main())
                .subscribe(new RxSubscriber<BandDeleteInfoResponse>(mContext) {
                    @Override
                    protected void _onNext(BandDeleteInfoResponse bean) {
                        // Clearing first keeps a repeated response from doubling rows; null data
                        // leaves the list empty and shows the empty view.
                        mList.clear();
                        if (bean.getData() != null) {
                            mList.addAll(bean.getData());
                        }
                        mAdapter.setNewData(mList);
                        if (mList.isEmpty()) {
                            mAdapter.setEmptyView(R.layout.layout_empty, mRv);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
