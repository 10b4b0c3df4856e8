/*
 * Shows a paged, pull-to-refresh list of promotion records for one status tab, with three fee
 * totals above it. Every reload path runs the same sequence: first view, pull-down, the tab's bus
 * refresh event, or a new filter bundle. That sequence clears mList, resets the totals and list to
 * placeholders, sets page to 0, then calls queryTotal and query. queryTotal fills the total
 * TextViews from its own request, while query appends rows to mList. mList is the very list the
 * adapter shows, so click handlers use row positions to index mList directly. Load-more advances
 * page and uses the last list response to decide whether another page exists.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.BaseFragment;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.PromoteManageRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.PromoteManageTotalRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.PromoteManageResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.PromoteManageTotalResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.adapter.PromoteMangeAdapter;
import com.dorbelia.tma.goods.widget.dialog.PromoteOprateDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import rx.functions.Action1;

public class PromoteValideFragment extends BaseFragment {


    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_daifenzhang)
    TextView tv_daifenzhang;
    @BindView(R.id.tv_daitixian)
    TextView tv_daitixian;
    @BindView(R.id.tv_yituikuan)
    TextView tv_yituikuan;
    @BindView(R.id.tv_yidaozhang)
    TextView tv_yidaozhang;

    /**
     * Both request objects may be replaced by objects taken from a "promoteManage" bus bundle; any
     * other filter fields those objects carry are then kept for every later page load.
     */
    private PromoteManageTotalRequest promoteManageTotalRequest = new PromoteManageTotalRequest();
    private PromoteManageTotalResponse mPromoteManageTotalResponse;
    private List<PromoteManageResponse.Data.Content> mList = new ArrayList<>();
    private PromoteManageRequest promoteManageRequest = new PromoteManageRequest();
    /**
     * Last list response; load-more reads its isLast flag, and while it is still null load-more
     * only stops its spinner.
     */
    private PromoteManageResponse mPromoteManageResponse;
    private PromoteMangeAdapter promoteMangeAdapter=null;

    /**
     * Zero-based page of the most recent list request: reset to 0 on every reload, raised by
     * load-more, and stepped back by one when that page's request fails.
     */
    private int page = 0;

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_promote;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // The adapter must exist before initListener and clearUi run, since both call into it; it
        // is built over mList itself, so appends to mList are what it displays.
        promoteMangeAdapter=new PromoteMangeAdapter(mList,true);
        mRecyclerView.setAdapter(promoteMangeAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initListener();
        initCallBack();
        // Same reload sequence as pull-to-refresh, run once when the view is first set up.
        mList.clear();
        clearUi();
        page=0;
        queryTotal(page);
        query(page);

    }

    private void initListener() {
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mList.clear();
                clearUi();
                page=0;
                // Totals and list are fetched independently, so either response can arrive first.
                queryTotal(page);
                query(page);

            }
        });
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No list page has come back yet, so there is nothing to continue from.
                if (mPromoteManageResponse==null){
                    mSrl.finishLoadMore();
                    return;
                }
                // page is raised before the check. For example, if page 0 returned isLast false,
                // this sends query(1). If the server had already marked the last page, page drops
                // back to 0 and no request is made.
                page++;
                if (mPromoteManageResponse.getData()!=null){
                    if (mPromoteManageResponse.getData().isLast()){
                        page=0;
                        mSrl.finishLoadMore();
                        CommonUtil.showSingleToast("已无更多数据!");
                    }else {
                        queryTotal(page);
                        query(page);
                    }
                }else{
                    // A response without data carries no isLast flag, so the next page is
                    // requested anyway.
                    queryTotal(page);
                    query(page);
                }
            }
        });

        promoteMangeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly because the adapter displays that same list.
                if(view.getId()==R.id.tv_resource_num||view.getId()==R.id.iv_copy_num){
                    //提示语"复制成功"
                    copyContentToClipboard(mList.get(position).getPublishNum());
                }else if (view.getId()==R.id.tv_link_id||view.getId()==R.id.iv_copy_id){
                    copyContentToClipboard(mList.get(position).getInitShareId());
                }else if (view.getId()==R.id.ll_oprate){
                    showOprateDialog(position);
                }
            }
        });
    }

    /** The valStatus the list asks for; the other status tabs extend this fragment. */
    protected String valStatus() {
        return "1";
    }

    /** The bus event that reloads this tab. */
    protected String refreshEvent() {
        return "PromoteValideRefresh";
    }

    private void initCallBack() {
        // Each subclass listens on its own event name, so a post reloads only the matching tab.
        mRxManager.on(refreshEvent(), new Action1<String>() {
            @Override
            public void call(String s) {
                mList.clear();
                clearUi();
                page=0;
                queryTotal(page);
                query(page);
            }
        });

        // Unlike refreshEvent this name is not overridable, so every instance of this class or a
        // subclass reloads with the filter objects carried in the bundle.
        mRxManager.on("promoteManage", new Action1<Bundle>() {
                    @Override
                    public void call(Bundle bundle) {
                        promoteManageTotalRequest = (PromoteManageTotalRequest) bundle.getSerializable("promoteManageTotalRequest");
                        promoteManageRequest = (PromoteManageRequest) bundle.getSerializable("promoteManageRequest");
                        mList.clear();
                        clearUi();
                        page=0;
                        queryTotal(page);
                        query(page);
                    }
                });

        }


    /**
     * 推广管理资金统计
     */
    private void queryTotal(int page){
        // The tab's fixed status and page size 20 override whatever the request object carried.
        promoteManageTotalRequest.setValStatus(valStatus());
        promoteManageTotalRequest.setSizePerPage(20);
        promoteManageTotalRequest.setPage(page);
        ApiRef.getDefault().queryPublishShareStatic(CommonUtil.getRequestBody(promoteManageTotalRequest)).compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<PromoteManageTotalResponse>(mContext) {
                    @Override
                    protected void _onNext(PromoteManageTotalResponse promoteManageTotalResponse) {
                        // Only three of the four total views are filled here; an empty value from
                        // the server shows as "--", matching clearUi.
                        mPromoteManageTotalResponse = promoteManageTotalResponse;
                        if (mPromoteManageTotalResponse!=null){
                            if(mPromoteManageTotalResponse.getData()!=null){
                                tv_daitixian.setText(TextUtils.isEmpty(mPromoteManageTotalResponse.getData().getTotWithdrawFeeAmount())?"--":mPromoteManageTotalResponse.getData().getTotWithdrawFeeAmount());
                                tv_yituikuan.setText(TextUtils.isEmpty(mPromoteManageTotalResponse.getData().getTotRefundFeeAmount())?"--":mPromoteManageTotalResponse.getData().getTotRefundFeeAmount());
                                tv_yidaozhang.setText(TextUtils.isEmpty(mPromoteManageTotalResponse.getData().getTotAccountFeeAmount())?"--":mPromoteManageTotalResponse.getData().getTotAccountFeeAmount());
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }


    /**
     *  推广管理列表
     */
    private void query(int page){
        // The page argument shadows the field, so the callbacks below test the page this request
        // was sent for, even if a later reload has since changed the field.
        promoteManageRequest.setValStatus(valStatus());
        promoteManageRequest.setSizePerPage(20);
        promoteManageRequest.setPage(page);
        ApiRef.getDefault().queryPublishSharePage(CommonUtil.getRequestBody(promoteManageRequest)).compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<PromoteManageResponse>(mContext) {
                    @Override
                    protected void _onNext(PromoteManageResponse promoteManageResponse) {
                        mPromoteManageResponse = promoteManageResponse;
                        if(mPromoteManageResponse.getData()!=null){
                            if (mPromoteManageResponse.getData().getContent()!=null&&mPromoteManageResponse.getData().getContent().size()>0){
                                // Rows are appended, so page 1 follows page 0 in the same list;
                                // load-more stays enabled whenever a page brings rows.
                                mList.addAll(mPromoteManageResponse.getData().getContent());
                                promoteMangeAdapter.setNewData(mList);
                                mSrl.setEnableLoadMore(true);
                            }else {
                                // An empty page turns load-more off. On page 0 nothing matches, so
                                // the empty layout replaces the list. On a later page the rows
                                // already loaded stay and only a toast is shown.
                                mSrl.setEnableLoadMore(false);
                                if (page==0){
                                    promoteMangeAdapter.setNewData(null);
                                    promoteMangeAdapter.setEmptyView(R.layout.layout_empty,mRecyclerView);
                                }else {
                                    CommonUtil.showSingleToast("已无更多数据!");
                                    Log.e("加载更多：","last非true,但content无数据");
                                }
                            }
                        }

                        // Both indicators are stopped because this one callback serves refresh and
                        // load-more alike.
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed first page shows the invalid layout; a failed later page keeps
                        // the rows already loaded. mList itself is not cleared here.
                        if (page==0){
                            promoteMangeAdapter.setNewData(null);
                            promoteMangeAdapter.setEmptyView(R.layout.layout_invalid,mRecyclerView);
                        }
                        // Rolls back only if no reload or further load-more has moved the field
                        // since this request. For example, if load-more to page 2 fails while the
                        // field is still 2, the field becomes 1, and the next load-more asks for
                        // page 2 again.
                        if (page>0&&PromoteValideFragment.this.page==page){
                            PromoteValideFragment.this.page=page-1;
                        }
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }
                });
    }


    /**
     * 操作
     */
    private void showOprateDialog(final int position){

            PromoteOprateDialog.Builder builder=new PromoteOprateDialog.Builder(mContext);
            // The dialog is set up from the tapped row's own status.
            builder.setStatus(mList.get(position).getValStatus());

            builder.setSeletType(new PromoteOprateDialog.ItemSeletType() {
                @Override
                public void itemPosition(String msg, String index) {
                    // The chosen index and the whole row go out on "OprateDialog"; this class only
                    // publishes the event and does nothing else with the choice.
                    Bundle mBundle=new Bundle();
                    mBundle.putString("OprateDialogItem",index);
                    mBundle.putSerializable("PromoteManageContent",mList.get(position));
                    RxBus.getInstance().post("OprateDialog",mBundle);
                }
            });

            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();

    }

    /**
     * 清空界面统计数据
     */
    private void clearUi(){
        // Restores the placeholder state used before any response and stops both indicators, so
        // each reload starts from an idle layout.
        tv_daitixian.setText("--");
        tv_yituikuan.setText("--");
        tv_yidaozhang.setText("--");
        promoteMangeAdapter.setNewData(null);
        promoteMangeAdapter.setEmptyView(R.layout.layout_empty,mRecyclerView);
        mSrl.finishRefresh();
        mSrl.finishLoadMore();
    }


    /**
     * 复制到剪贴板
     */
    public void copyContentToClipboard(String content) {
        // getActivity() is dereferenced here, so copying needs the fragment to be attached; the
        // toast follows once the clip is set.
        ClipboardManager cm = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", content);
        cm.setPrimaryClip(mClipData);
        CommonUtil.showSingleToast("复制成功");
    }
}
