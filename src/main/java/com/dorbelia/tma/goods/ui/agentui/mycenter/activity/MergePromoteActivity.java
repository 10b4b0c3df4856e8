/*
 * Lists merged promotion QR codes in a paged, pull-to-refresh RecyclerView, and each row can be
 * shared, opened, edited or deleted. mList is the one list behind the adapter: query appends each
 * fetched page to it. Every full reload clears mList, resets the UI, sets page to 0 and queries
 * again. A full reload starts from initView, from pull-to-refresh, from a "MergePromoteRefresh"
 * event or after a successful delete. Load-more advances page, guided by the last response's
 * getLast flag.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.PublishQrcodeDelRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.PublishQrcodeListRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.PublishQrcodeListResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.adapter.MergePromoteAdapter;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;
import com.dorbelia.tma.goods.widget.dialog.UMengShareDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

// 中介合并推广
public class MergePromoteActivity extends BaseActivity {


    @butterknife.BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @butterknife.BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    /**
     * The latest successful page response. Load-more reads its getLast flag, and it stays null
     * until a first page arrives.
     */
    private PublishQrcodeListResponse mQrcodeListResponse;
    /**
     * Rows shown so far across all pages. The adapter is built on this same list, and item clicks
     * index into it by position.
     */
    private List<PublishQrcodeListResponse.Data.Content> mList = new ArrayList<>();

    private MergePromoteAdapter mergePromoteAdapter = null;

    /**
     * Zero-based page number of the most recent request.
     */
    private int page = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merge_promote;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("合并推广二维码");

        mergePromoteAdapter = new MergePromoteAdapter(mList);
        mRecyclerView.setAdapter(mergePromoteAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        initListener();

        initCallBack();

        // Same reset as pull-to-refresh: clear the rows and UI first, because query only appends.
        mList.clear();
        clearUi();
        page = 0;
        query(page);
    }

    private void initListener() {

        // 下拉刷新
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                mList.clear();
                clearUi();

                page = 0;
                query(page);
            }
        });

        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before any page has loaded there is nothing to continue from, so the load-more
                // spinner is just stopped.
                if (null == mQrcodeListResponse){
                    mSrl.finishLoadMore();
                    return;
                }
                // page is advanced before the last-page check. If the previous response was
                // already the last page, page is reset to 0 and nothing is sent. For example,
                // after pages 0 and 1 with getLast true, load-more sets page to 2 and then back to
                // 0.
                page++;
                if (null != mQrcodeListResponse.getData()){

                    if (mQrcodeListResponse.getData().getLast()){
                        page = 0;
                        mSrl.finishLoadMore();
                        CommonUtil.showSingleToast("已无更多数据!");
                        return;
                    }else{

                        query(page);
                    }
                }else{
                    // Without data in the last response there is no last flag to check, so the
                    // next page is requested anyway.
                    query(page);
                }
            }
        });

        // Item Button 点击事件
        mergePromoteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_qcr_code){
                    // 分享二维码，需先有存储权限
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                        // Both storage permissions must already be granted. Otherwise they are
                        // requested with MY_PERMISSIONS_REQUEST_OPEN_FILE, and this tap does not
                        // share.
                        uMengshare(mList.get(position));

                    } else {
                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_OPEN_FILE);
                    }

                }else if (view.getId() == R.id.tv_share_oder){

                    Intent intent = new Intent(mContext, MergePromoteDetailActivity.class);
                    // The detail screen receives only the row's qrcodeId.
                    intent.putExtra("qrcodeId", mList.get(position).getQrcodeId());
                    startActivity(intent);

                }else if (view.getId() == R.id.tv_update){

                    Intent intent = new Intent(mContext, MergePromoteAddActivity.class);
                    // Update mode passes the row's id, remark and both plates as separate
                    // province, city and country extras, so the edit screen gets the row's current
                    // values. The add button sends the type "add" with no row data.
                    intent.putExtra("MergePromoteType", "update");
                    intent.putExtra("qrcodeId", mList.get(position).getQrcodeId());
                    intent.putExtra("remark", mList.get(position).getRemark());
                    intent.putExtra("startPlateProvince", mList.get(position).getStartPlateProvince());
                    intent.putExtra("startPlateCity", mList.get(position).getStartPlateCity());
                    intent.putExtra("startPlateCountry", mList.get(position).getStartPlateCountry());
                    intent.putExtra("endPlateProvince", mList.get(position).getEndPlateProvince());
                    intent.putExtra("endPlateCity", mList.get(position).getEndPlateCity());
                    intent.putExtra("endPlateCountry", mList.get(position).getEndPlateCountry());
                    startActivity(intent);

                }else if (view.getId() == R.id.tv_delete){
                    // Deletion goes through a confirm dialog first.
                    showDeleteDialog(position);
                }
            }
        });
    }

    private void initCallBack() {

        // Any "MergePromoteRefresh" event triggers a full reload from page 0, discarding the rows
        // shown so far.
        mRxManager.on("MergePromoteRefresh", new Action1<String>() {
            @Override
            public void call(String s) {
                mList.clear();
                clearUi();

                page = 0;
                query(page);
            }
        });
    }

    /**
     * 查询数据
     */
    private void query(final int cmd) {

        // Requests page number cmd with a page size of 20.
        PublishQrcodeListRequest request = new PublishQrcodeListRequest(cmd, 20);

        ApiRef.getDefault().publishQrcodeList(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<PublishQrcodeListResponse>io_main())
                .subscribe(new RxSubscriber<PublishQrcodeListResponse>(mContext, true) {

                    @Override
                    protected void _onNext(PublishQrcodeListResponse qrcodeListResponse) {
                        // Stored even when the page is empty, so load-more always reads the newest
                        // getLast flag.
                        mQrcodeListResponse = qrcodeListResponse;
                        if (mQrcodeListResponse.getData() != null) {
                            if (mQrcodeListResponse.getData().getContent()
                                    != null && mQrcodeListResponse.getData().getContent().size() > 0) {
                                // Rows are appended, so a full reload must clear mList first.
                                // Load-more is turned back on whenever a page has rows.
                                mList.addAll(mQrcodeListResponse.getData().getContent());
                                mergePromoteAdapter.setNewData(mList);

                                mSrl.setEnableLoadMore(true);
                            } else {
                                // An empty page turns load-more off. On page 0 that means there
                                // are no rows at all, shown with the empty layout. On a later page
                                // it means the server ran out without marking the previous page as
                                // last.
                                mSrl.setEnableLoadMore(false);
                                if (cmd == 0) {
                                    mergePromoteAdapter.setNewData(null);
                                    mergePromoteAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
                                } else {
                                    CommonUtil.showSingleToast("已无更多数据!");
                                    Log.e("加载更多：", "last非true,但content无数据");
                                }
                            }
                        }
                        // Both spinners are stopped whichever action sent the request. If data is
                        // null, nothing else changes.
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }

                    @Override
                    protected void _onError(String message) {

                        // A failed first page shows the invalid layout; a failed later page keeps
                        // the rows already shown and is requested again on the next load-more.
                        if (cmd == 0) {
                            mergePromoteAdapter.setNewData(null);
                            mergePromoteAdapter.setEmptyView(R.layout.layout_invalid, mRecyclerView);
                        } else if (page == cmd) {
                            page = cmd - 1;
                        }

                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }
                });
    }

    @butterknife.OnClick(R.id.tv_add)
    public void onViewClicked(View view) {

        if (view.getId() == R.id.tv_add){

            Intent intent = new Intent(mContext, MergePromoteAddActivity.class);
            intent.putExtra("MergePromoteType", "add");
            startActivity(intent);
        }
    }

    /**
     * Request code passed with the storage-permission request when sharing.
     */
    private static final int MY_PERMISSIONS_REQUEST_OPEN_FILE = 2;
    private void uMengshare(PublishQrcodeListResponse.Data.Content data) {

        UMengShareDialog.Builder ubuilder = new UMengShareDialog.Builder(mContext);
        ubuilder.setQrcodeId(data.getQrcodeId());
        ubuilder.setCompanyName(data.getCreatedName());
        // A plate is shown only when all three parts are present, joined with no separator
        // (province "A", city "B", country "C" gives "ABC"). If any part is empty, "无" is shown
        // instead.
        if (TextUtils.isEmpty(data.getStartPlateProvince()) || TextUtils.isEmpty(data.getStartPlateCity()) || TextUtils.isEmpty(data.getStartPlateCountry())){
            ubuilder.setStartPlate("无");
        }else {
            ubuilder.setStartPlate(data.getStartPlateProvince() + data.getStartPlateCity() + data.getStartPlateCountry());
        }

        if (TextUtils.isEmpty(data.getEndPlateProvince()) || TextUtils.isEmpty(data.getEndPlateCity()) || TextUtils.isEmpty(data.getEndPlateCountry())){
            ubuilder.setEndPlate("无");
        }else {
            ubuilder.setEndPlate(data.getEndPlateProvince() + data.getEndPlateCity() + data.getEndPlateCountry());
        }

        ubuilder.setRemark(data.getRemark());
        ubuilder.create().show();
    }

    // 删除 Item 的 Dialog
    private void showDeleteDialog(final int position) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("确定要删除吗？");
        // The button labelled 确定 is registered as the negative button and is the one that deletes;
        // 取消 is the positive button and only dismisses.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // position is the one captured when the dialog opened and indexes into mList as it
                // is at the moment of confirming.
                delete(position);
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 删除 Item
     */
    private void delete(final int position) {
        // Deletes by the qrcodeId of the row at position. On success the whole list is reloaded
        // from page 0 rather than the row being removed locally.
        PublishQrcodeDelRequest request = new PublishQrcodeDelRequest(mList.get(position).getQrcodeId());

        ApiRef.getDefault().publishQrcodeDel(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {

                        CommonUtil.showSingleToast("删除成功");
                        mList.clear();
                        clearUi();
                        page = 0;
                        query(page);
                    }
                });
    }

    /**
     * Empties the adapter, shows the empty layout and stops both spinners. It does not touch mList
     * or page, so callers clear mList and reset page themselves.
     */
    private void clearUi(){
        mergePromoteAdapter.setNewData(null);
        mergePromoteAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);

        mSrl.finishRefresh();
        mSrl.finishLoadMore();
    }
}
