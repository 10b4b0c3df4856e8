/*
 * Loads one flag's agreements from xieYiList as a single request of up to 100 rows, shows them
 * with XieYi_Adapter and changes an agreement through faQiQianYue when a row button is tapped. The
 * subclass's flag() fixes which list this is, and its refreshEvent() names the RxBus event that
 * reloads it. An XieYiRequest carried by that event becomes the filter for this query and later
 * ones. After a successful change the fragment posts the four J_REFRESH_XIEYI_* events, so every
 * tab reloads, including the one that made the change.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.belrovio.base.BaseFragment;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.FaQiQianYueRequest;
import com.dorbelia.tma.goods.bean.agent.requestbean.XieYiRequest;
import com.dorbelia.tma.goods.bean.agent.responsebean.XieYiResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.JuJianXieYiActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.adapter.XieYi_Adapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import rx.functions.Action1;

/**
 * One tab of the broker's agreement management (协议管理): the driver agreements whose itmAgmFlag
 * is flag(), filtered by the drawer's driver name / plate / phone, reloaded on refreshEvent().
 * Rows open the agreement text; sign, accept, refuse and end change the agreement's flag.
 */
public abstract class XieYi_BaseFragment extends BaseFragment {

    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * This is the adapter's own data: each successful query clears and refills it, so a click
     * position indexes the rows currently shown.
     */
    private final List<XieYiResponse.DataBean.ContentBean> mList = new ArrayList<>();
    private XieYi_Adapter mAdapter;
    /**
     * Stays null until a refresh event carries an XieYiRequest. After that it is kept until
     * another XieYiRequest replaces it.
     */
    private XieYiRequest filter;

    /**
     * The agreement flag this tab lists: "0" not signed, "2" to confirm, "1" signed, "3" ended.
     */
    protected abstract String flag();

    /**
     * Must be one of the names changeFlag posts, or this tab is not reloaded after a change made
     * on another tab.
     */
    protected abstract String refreshEvent();

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_xieyi_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // The adapter shares mList, so refilling the list and notifying the adapter updates the
        // rows on screen.
        mAdapter = new XieYi_Adapter(mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                XieYiResponse.DataBean.ContentBean item = mList.get(position);
                switch (view.getId()) {
                    case R.id.tv_xieyi:
                        Intent intent = new Intent(mContext, JuJianXieYiActivity.class);
                        // Only "1" and "0" pass through. Any other flag, for example "2" on the
                        // 待确认 tab, is sent as an empty string.
                        intent.putExtra("agmFlag", "1".equals(item.getItmAgmFlag()) ? "1" : "0".equals(item.getItmAgmFlag()) ? "0" : "");
                        intent.putExtra("brokerId", item.getBrokerId());
                        intent.putExtra("driverId", item.getDriverId());
                        startActivity(intent);
                        break;
                    case R.id.iv_is_check:
                        // The tick is kept only in the row object and no request is sent, so the
                        // next query, which refills mList with fresh objects, drops it.
                        item.setCheck(!item.isCheck());
                        mAdapter.notifyDataSetChanged();
                        break;
                    // The flag sent depends on the tab's flag(), not on the row's own itmAgmFlag.
                    case R.id.tv_qianyue:
                        // not signed: invite the driver; waiting for the broker: accept
                        changeFlag(item, "0".equals(flag()) ? "2" : "1", "0".equals(flag()) ? "发起签约成功！" : "签约成功！");
                        break;
                    case R.id.tv_jujue:
                        // "-1" is not the flag of any of the four tabs, so after the reload a
                        // refused agreement appears on none of them.
                        changeFlag(item, "-1", "已拒绝");
                        break;
                    case R.id.tv_jiechuqianyue:
                        // "3" moves the agreement to the 已解除 tab on its next reload.
                        changeFlag(item, "3", "解除签约成功！");
                        break;
                }
            }
        });
        // A pull refresh keeps the current filter.
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                query();
            }
        });
        // An event without an XieYiRequest keeps the old filter. For example, changeFlag on a tab
        // with no filter posts null, and each receiving tab reloads with its own filter unchanged.
        mRxManager.on(refreshEvent(), new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof XieYiRequest) {
                    filter = (XieYiRequest) o;
                }
                query();
            }
        });
        // At this point filter is still null, so the first load lists every agreement with this
        // flag.
        query();
    }

    private void query() {
        Map<String, Object> body = new HashMap<>();
        body.put("itmAgmFlag", flag());
        // The request always asks for page 0 with 100 rows, and there is no load-more, so only
        // that first page is ever listed.
        body.put("page", 0);
        body.put("sizePerPage", 100);
        // The three filter fields are sent as they are, nulls included.
        if (filter != null) {
            body.put("driverName", filter.getDriverName());
            body.put("vehicleNum", filter.getVehicleNum());
            body.put("phone", filter.getPhone());
        }
        ApiRef.getDefault().xieYiList(CommonUtil.getRequestBody(body))
                .compose(RxSchedulers.<XieYiResponse>io_main())
                .subscribe(new RxSubscriber<XieYiResponse>(mContext) {
                    @Override
                    protected void _onNext(XieYiResponse response) {
                        // The list is cleared only on success. On error the old rows stay and only
                        // the refresh indicator stops.
                        mList.clear();
                        if (response.getData() != null && response.getData().getContent() != null) {
                            mList.addAll(response.getData().getContent());
                        }
                        mAdapter.setNewData(mList);
                        if (mList.size() == 0) {
                            mAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
                        }
                        mSrl.finishRefresh();
                    }

                    @Override
                    protected void _onError(String message) {
                        mSrl.finishRefresh();
                    }
                });
    }

    /**
     * Sends only the driver id and the new flag. done is the toast shown on success. On error
     * nothing happens here and no tab reloads.
     */
    private void changeFlag(XieYiResponse.DataBean.ContentBean item, String agmFlag, final String done) {
        FaQiQianYueRequest request = new FaQiQianYueRequest();
        request.setAgmFlag(agmFlag);
        request.setDriverId(item.getDriverId());
        ApiRef.getDefault().faQiQianYue(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean bean) {
                        CommonUtil.showSingleToast(done);
                        // Posts this tab's filter to every tab, so an XieYiRequest filter set here
                        // also becomes the filter of the other tabs.
                        RxBus.getInstance().post("J_REFRESH_XIEYI_WEIQIANYUE", filter);
                        RxBus.getInstance().post("J_REFRESH_XIEYI_DAIQUEREN", filter);
                        RxBus.getInstance().post("J_REFRESH_XIEYI_YIQIANYUE", filter);
                        RxBus.getInstance().post("J_REFRESH_XIEYI_YIJIECHU", filter);
                        // Posted last, after all four list reload events.
                        RxBus.getInstance().post("J_XIEYI_READ_NUM", "");
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
