/*
 * Shows one category of notices, chosen by the "type" extra, as a paged list and opens a notice's
 * detail on tap. initView builds the adapter over mList, wires pull-to-refresh, load-more and item
 * clicks, subscribes to the "UPDATE_NOTICE_LIST" bus event, then requests page 0. Every query
 * appends the response's content to the shared mList and hands the same list back to the adapter,
 * so each reload must clear mList and reset page before it queries. The last successful response
 * is kept, and load-more reads its isLast flag to decide whether to ask for another page.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.MyMessageRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.MessageCenterResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.MyNoticeAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

public class MyNoticeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSrl;

    @BindView(R.id.rv)
    RecyclerView mRv;

    private MyNoticeAdapter mAdapter = null;
    /**
     * The single list the adapter is built on; every successful response is appended to it, and
     * refresh, initView and the bus event clear it.
     */
    private List<MessageCenterResponse.DataBean.ContentBean> mList;
    // 1：系统消息，2：服务消息，3：活动消息，4：风控消息，5：客服消息
    private String type;
    /**
     * Zero-based index of the latest requested page: load-more increments it before querying,
     * refresh and the bus event reset it to 0, and a failed load-more steps it back.
     */
    private int page = 0;
    /**
     * Last successful response; it stays null until the first load succeeds, and while it is null
     * load-more does nothing.
     */
    MessageCenterResponse mMessageCenterResponse;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_notice;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // initTitle calls equals on this value, so the extra must be present; a value outside "1"
        // to "5" leaves the title untouched.
        type = getIntent().getStringExtra("type");
        initTitle();
        mList = new ArrayList<>();
        mAdapter = new MyNoticeAdapter(mList);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        initListener();
        initCallBack();
        mList.clear();
        query(0);
    }

    private void initTitle() {
        if (type.equals("1")) {
            tvTitle.setText("系统消息");
        }
        if (type.equals("2")) {
            tvTitle.setText("服务消息");
        }
        if (type.equals("3")) {
            tvTitle.setText("活动消息");
        }
        if (type.equals("4")) {
            tvTitle.setText("风控消息");
        }
        if (type.equals("5")) {
            tvTitle.setText("客服消息");
        }
    }

    /**
     * NoticeDetailActivity posts "UPDATE_NOTICE_LIST" after its update succeeds; reloading from
     * page 0 makes the list show the new state.
     */
    private void initCallBack() {
        mRxManager.on("UPDATE_NOTICE_LIST", new Action1<String>() {
            @Override
            public void call(String s) {
                mList.clear();
                page = 0;
                query(page);
            }
        });
    }


    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

    /**
     * The page parameter shadows the field so that _onError can tell whether the field still
     * points at the page this call asked for. The request carries the type, the page and two fixed
     * values.
     */
    private void query(final int page) {
        ApiRef
                .getDefault()
                .myNotice(CommonUtil.getRequestBody(new MyMessageRequest(type, 15, page, "20")))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<MessageCenterResponse>(mContext) {
                    @Override
                    protected void _onNext(MessageCenterResponse messageCenterResponse) {
                        mMessageCenterResponse = messageCenterResponse;
                        // A response without data adds nothing, but the refresh and load-more
                        // animations are still closed below.
                        if (messageCenterResponse.getData() != null) {
                            mList.addAll(messageCenterResponse.getData().getContent());
                        }
                        mAdapter.setNewData(mList);
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                        // Load-more is turned back on after each success because a zero-item page
                        // turns it off.
                        mSrl.setEnableLoadMore(true);
                        // A zero-item page clears what the adapter shows and puts up the empty
                        // layout, even when earlier pages were loaded; mList itself keeps its
                        // items.
                        if (messageCenterResponse.getData() != null && messageCenterResponse.getData().getContent().size() == 0) {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.layout_empty, mRv);
                            mSrl.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed load-more steps the page counter back so the same page is
                        // asked for again.
                        if (page > 0 && MyNoticeActivity.this.page == page) {
                            MyNoticeActivity.this.page = page - 1;
                        }
                        // On any failure the list is replaced by the invalid layout while mList
                        // keeps its items, and both refresh and load-more are closed.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.layout_invalid, mRv);
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }
                });
    }

    private void initListener() {
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mList.clear();
                page = 0;
                query(page);
            }
        });
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before the first successful load there is no isLast flag to check, so the
                // load-more spinner is simply closed.
                if (mMessageCenterResponse == null) {
                    mSrl.finishLoadMore();
                    return;
                }
                // Example: after page 0 arrives with isLast false, page becomes 1 and page 1 is
                // requested; if isLast had been true, page goes back to 0 and nothing is
                // requested.
                page++;
                if (mMessageCenterResponse.getData() != null) {
                    if (mMessageCenterResponse.getData().isLast()) {
                        page = 0;
                        mSrl.finishLoadMore();
                    } else {
                        query(page);
                    }
                } else {
                    // With no data in the last response the next page is still requested.
                    query(page);
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards taps while the adapter holds no data, such as after the empty or invalid
                // layout was shown.
                if (mAdapter.getData().size() == 0) {
                    return;
                }
                Intent intent = new Intent(mContext, NoticeDetailActivity.class);
                intent.putExtra("type", type);
                // The item goes in as a Serializable extra; NoticeDetailActivity reads it back
                // with getSerializableExtra and needs the same "type".
                intent.putExtra("data", mAdapter.getData().get(position));
                startActivity(intent);

            }
        });

    }

}
