/*
 * Lists the user's message notification settings, each row with an on/off toggle. query fetches
 * the settings and rebuilds the list. Tapping a row's toggle calls closeMessage or openMessage
 * depending on the row's current status, and either outcome is followed by another query, so the
 * toggles show the server's state. mList feeds the adapter, dataBean keeps the same last response
 * list, and mPosition holds the tapped row used to build the toggle request.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.CloseMsgRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.OpenMsgRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryMsgConfigResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.MessageConfigAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * @Description 消息接收配置
 */
public class MessageConfigActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Adapter created in initView before initListener attaches the toggle click handler to it.
     */
    private MessageConfigAdapter messageConfigAdapter;
    /**
     * The adapter's backing list, cleared and refilled on each successful query.
     */
    private List<QueryMsgConfigResponse.DataBean> mList=new ArrayList<>();
    /**
     * Index of the last tapped row, read by closeMsgConfig and openMsgConfig while they build
     * their request bodies.
     */
    private int mPosition;
    /**
     * Response list from the last successful query. Rows come from mList, which is filled at the
     * same time, so any position that can be tapped is valid here.
     */
    List<QueryMsgConfigResponse.DataBean> dataBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_config;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("消息接收配置");
        messageConfigAdapter = new MessageConfigAdapter(mList);
        mRecyclerView.setAdapter(messageConfigAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        query();
        initListener();
    }

    /**
     * 查询消息配置
     */
    private void query() {
        ApiRef.getDefault().queryMsgConfig(
                CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<QueryMsgConfigResponse>(mContext,true) {
                    @Override
                    protected void _onNext(QueryMsgConfigResponse msgConfigResponse) {
                        // A null response or null data returns early, leaving the current rows and
                        // the content and empty views' visibility unchanged.
                        if(msgConfigResponse == null){
                            return;
                        }
                        if(msgConfigResponse.getData() == null){
                            return;
                        }
                        // Clearing first stops a repeated query, such as the one after each
                        // toggle, from appending duplicate rows.
                        mList.clear();
                        // A successful response shows the content area and hides the empty view,
                        // even when the returned list has no entries.
                        llContent.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        dataBean=msgConfigResponse.getData();
                        mList.addAll(msgConfigResponse.getData());
                        messageConfigAdapter.setNewData(mList);
                    }
                });
    }

    /**
     * 适配器点击
     */
    private void initListener() {
        messageConfigAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition=position;
                int i = view.getId();
                // Only the toggle child triggers a request. A valStatus of "1" is taken as on, so
                // that row is closed; any other value, including null, opens it.
                if (i == R.id.cb_toggle) {
                    if(TextUtils.equals(dataBean.get(position).getValStatus(),"1")){//开启关闭
                        closeMsgConfig();
                    }else{
                        openMsgConfig();
                    }
                }
            }
        });
    }

    /**
     * 关闭消息配置
     */
    private void closeMsgConfig() {
        ApiRef.getDefault().
                closeMessage(CommonUtil.getRequestBody(new CloseMsgRequest(dataBean.get(mPosition).getSmsTempId())))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        query();
                    }
                    @Override
                    protected void _onError(String message) {
                        // The list is queried again after a failure too, so the toggle is redrawn
                        // from the server's state whether or not the change took effect.
                        super._onError(message);
                        query();
                    }
                });
    }
    /**
     * 打开消息配置
     */
    private void openMsgConfig() {
        ApiRef.getDefault().
                openMessage(CommonUtil.getRequestBody(new OpenMsgRequest(dataBean.get(mPosition).getTblId())))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        query();
                    }
                    @Override
                    protected void _onError(String message) {
                        super._onError(message);
                        query();
                    }
                });
    }
}
