/*
 * Shows a titled list of owner entries fetched once from the server. initView builds the adapter
 * around mList, attaches it to the recycler view and then calls queryList. The response callback
 * either appends the returned entries and hands the same list back to the adapter, or clears the
 * adapter and puts a placeholder layout in the recycler view.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.responsebean.LoansOwnerResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.LoansLookAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class LookLoansActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Backing list shared with the adapter from its construction. queryList runs only from
     * initView, so the list is still empty when the entries are appended.
     */
    private List<LoansOwnerResponse.Data> mList = new ArrayList<>();
    private LoansLookAdapter loansLookAdapter=null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pinan_loans_look;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mTvTitle.setText("白名单VIP客户");
        // The adapter is created before queryList runs, so the response callback always has an
        // adapter to update.
        loansLookAdapter = new LoansLookAdapter(mList);
        mRecyclerView.setAdapter(loansLookAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        queryList();
    }

    private void queryList() {
        ApiRef.getDefault().getOwnerList(
                CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<LoansOwnerResponse>(mContext) {
                    @Override
                    protected void _onNext(LoansOwnerResponse loansOwnerResponse) {
                        // A null data list and an empty one end the same way: the adapter is
                        // cleared and the layout_empty placeholder is shown in the recycler view.
                        if(loansOwnerResponse.getData()!=null){
                            if(loansOwnerResponse.getData().size()>0){
                                mList.addAll(loansOwnerResponse.getData());
                                loansLookAdapter.setNewData(mList);
                            }else{
                                loansLookAdapter.setNewData(null);
                                loansLookAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
                            }
                        }else{
                            loansLookAdapter.setNewData(null);
                            loansLookAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
                        }
                    }
                    @Override
                    protected void _onError(String message) {
                        // A failed request shows the layout_invalid placeholder instead, so the
                        // user can tell an empty result from an error.
                        loansLookAdapter.setNewData(null);
                        loansLookAdapter.setEmptyView(R.layout.layout_invalid,mRecyclerView);
                    }
                });
    }
}
