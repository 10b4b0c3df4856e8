/*
 * Loads the broker's virtual accounts once, when the view is built, and shows them in a vertical
 * list. The adapter is created over mList, and the response refills that same list before
 * setNewData, so activity and adapter work on one collection. An empty or missing result shows an
 * empty-state layout, a failed request an invalid-state layout.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.responsebean.AccountManageResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.adapter.AccountMangeAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 账户收纳管理: the broker's virtual (collection) accounts.
 */
public class AccountManageActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Owned by the activity and handed to the adapter, which shows its contents.
     */
    private final List<AccountManageResponse.Data.Content> mList = new ArrayList<>();
    private AccountMangeAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_manage;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("账户收纳管理");
        mAdapter = new AccountMangeAdapter(mList);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
        // The body is a bare BaseRequestBean, so no filter or page is sent.
        ApiRef.getDefault().brokerVirtualQuery(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<AccountManageResponse>io_main())
                .subscribe(new RxSubscriber<AccountManageResponse>(mContext) {
                    @Override
                    protected void _onNext(AccountManageResponse bean) {
                        // Cleared first so a response replaces the list rather than appending to
                        // it.
                        mList.clear();
                        // Null data or null content is handled like an empty result.
                        if (bean.getData() != null && bean.getData().getContent() != null) {
                            mList.addAll(bean.getData().getContent());
                        }
                        mAdapter.setNewData(mList);
                        if (mList.isEmpty()) {
                            // The empty view is set only when nothing was returned.
                            mAdapter.setEmptyView(R.layout.layout_empty, mRv);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the list keeps what it held, which is empty at startup.
                        mAdapter.setEmptyView(R.layout.layout_invalid, mRv);
                    }
                });
    }
}
