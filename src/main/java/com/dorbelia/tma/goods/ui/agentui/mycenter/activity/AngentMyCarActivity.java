/*
 * Lists the agent's vehicles page by page, filters them by the typed vehicle number, switches a
 * vehicle's status and offers to dial a vehicle's contact. One AgentMyCarQueryRequset, created in
 * initView, is reused for every query. Search, refresh, load more, the list event and a status
 * change each reset or advance page on it before calling getVehicleForm. completeVehicleForm then
 * replaces the list for page 0 or appends to it otherwise, and turns load more off when a page
 * comes back short. A status switch goes to the presenter, and confirming the success dialog
 * triggers a fresh page-0 load.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.requestbean.AgentMyCarQueryRequset;
import com.dorbelia.tma.goods.bean.driver.requestbean.AngentVehicleStatusRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.VehicleFormResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.adapter.AngentMyCarAdapter;
import com.dorbelia.tma.goods.ui.agentui.mycenter.contract.AngentMyCarContract;
import com.dorbelia.tma.goods.ui.agentui.mycenter.model.AngentMyCarModel;
import com.dorbelia.tma.goods.ui.agentui.mycenter.presenter.AngentMyCarPresenter;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

/**
 * 经纪人车辆维护
 */
public class AngentMyCarActivity extends BaseActivity<AngentMyCarPresenter, AngentMyCarModel> implements AngentMyCarContract.View {
    /**
     * Search box; its text becomes the query's vehicleNum only when confirm is pressed.
     */
    @BindView(R.id.et_declaration_unit_price)
    EditText mEtDeclarationUnitPrice;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.btn_dmission_vehicle)
    Button mBtnDmissionVehicle;
    @BindView(R.id.tv_cancel_input)
    ImageView mTvCancelInput;
    @BindView(R.id.tv_confirm_input)
    ImageView mTvConfirmInput;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    private AngentMyCarAdapter mAdapter = null;
    private List<VehicleFormResponse.DataBean.ContentBean> mList;
    /**
     * Zero-based index of the last requested page; 0 means the next result replaces the list
     * instead of being appended.
     */
    private int page;
    /**
     * Page size sent with each query, and also the threshold completeVehicleForm uses to detect
     * the last page.
     */
    private int sizePerPage = 10;
    /**
     * Last confirmed search text; it starts empty and changes only on confirm, so refresh and load
     * more keep the confirmed filter even if the box was edited afterwards.
     */
    private String queryStr = "";
    /**
     * Created in initView after the listeners are registered; every query path changes and
     * re-sends this one instance, so sizePerPage and vehicleNum persist between calls.
     */
    private AgentMyCarQueryRequset requset;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_my_car;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    //点击逻辑全部在OnClick中进行
    @OnClick({R.id.btn_dmission_vehicle, R.id.tv_cancel_input, R.id.tv_confirm_input})
    public void OnClick(View v) {
        switch (v.getId()) {

            case R.id.tv_cancel_input:
                //删除文本框的内容
                mEtDeclarationUnitPrice.setText(null);
                break;
            case R.id.tv_confirm_input:
                //点击确认，搜索车辆信息
                queryStr = mEtDeclarationUnitPrice.getText().toString();
                // A new search starts again at page 0 and turns load more back on, since an
                // earlier short or empty page may have turned it off.
                mSrl.setEnableLoadMore(true);
                page = 0;
                requset.setPage(page);
                requset.setVehicleNum(queryStr);
                mPresenter.getVehicleForm(requset);
                break;
            case R.id.btn_dmission_vehicle:
                //准入车辆
                startActivity(AngentVehicleAdmissionActivity.class);
                break;
            default:
                break;
        }

    }

    @Override
    public void initView() {

        setTitle("车辆维护");
        initList();
        initListener();
        initCallback();

        page = 0;
        requset = new AgentMyCarQueryRequset();
        mSrl.setEnableLoadMore(true);

        // The first query sends page 0, size 10 and the empty queryStr.
        requset.setPage(page);
        requset.setSizePerPage(sizePerPage);
        requset.setVehicleNum(queryStr);
        mPresenter.getVehicleForm(requset);

    }

    private void initCallback() {
        // Posting this event reloads from page 0 with the current filter; its payload is ignored.
        mRxManager.on("AGENT_LIST_CALLBACK", new Action1<String>() {
            @Override
            public void call(String s) {

                mSrl.setEnableLoadMore(true);

                page = 0;

                requset.setPage(page);
                mPresenter.getVehicleForm(requset);
            }
        });
    }

    private void initList() {

        mList = new ArrayList<>();
        mAdapter = new AngentMyCarAdapter(mList);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The switch icon sends the row's current valStatus and vehicleId; the list
                // refreshes only after the success dialog is confirmed.
                if (view.getId() == R.id.iv_phone) {
                    callNum(position);
                } else if (view.getId() == R.id.iv_switch) {
                    VehicleFormResponse.DataBean.ContentBean bean = mAdapter.getData().get(position);
                    mPresenter.getUpdateCarstatus(new AngentVehicleStatusRequest(bean.getValStatus(),bean.getVehicleId()));
                }
            }
        });
    }

    private void callNum(int position) {
        //请求拨打电话权限
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission this tap only asks for it and shows no dialog, so the user
            // must tap again after granting. The cast requires mContext to be an Activity.
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else { //已经获得授权，弹出拨号确认
            showPhoneDialog(mAdapter.getData().get(position).getContactMobile());
        }
    }

    private void showPhoneDialog(String phone) {
        // An empty or null number shows a toast and returns before any dialog is built.
        if (TextUtils.isEmpty(phone)){
            CommonUtil.showSingleToast("抱歉，暂无联系方式");
            return;
        }

        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("确定拨打电话吗？");
        // The negative button carries the confirm label and the positive button the cancel label.
        // ACTION_DIAL only fills in the dialer and places no call; for example, phone "123"
        // becomes tel:123.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        SimpleDialog dialog = builder.create();
        dialog.show();
    }

    private void initListener() {
        mSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load more advances page by one and keeps the rest of the request, so the filter
                // is unchanged; after pages 0 and 1 the next call asks for page 2.
                page++;
                requset.setPage(page);

                mPresenter.getVehicleForm(requset);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Refresh returns to page 0 and turns load more back on.
                mSrl.setEnableLoadMore(true);
                page = 0;

                requset.setPage(page);
                mPresenter.getVehicleForm(requset);
            }
        });
    }

    @Override
    public void completeVehicleForm(VehicleFormResponse bean) {
        // An empty first page clears the adapter, shows the empty layout and turns load more off.
        if (page == 0 & bean.getData().getContent().size() == 0) {
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(R.layout.layout_empty, mRv);
            mSrl.setEnableLoadMore(false);
        }

        // A non-empty page 0 replaces the data. Every other case appends, including an empty page
        // 0, which adds nothing after the reset above.
        if (page == 0 && bean.getData().getContent().size() != 0) {
            mAdapter.setNewData(bean.getData().getContent());
        } else {
            mAdapter.addData(bean.getData().getContent());
        }

        // Both finish calls run every time because this one callback serves both refresh and load
        // more.
        mSrl.finishRefresh();
        mSrl.finishLoadMore();

        // A page shorter than sizePerPage counts as the last: 10 items keep load more on and 7
        // turn it off. A full final page leaves it on until the next request returns nothing.
        if (bean.getData().getContent().size() < sizePerPage) {
            mSrl.setEnableLoadMore(false);
        }
    }

    @Override
    public void completeUpdateCarstatus(BaseResposeBean bean) {
        // The reload from page 0 happens only inside the confirm button handler of this dialog.
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("修改成功!");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mSrl.setEnableLoadMore(true);
                page = 0;
                requset.setPage(page);
                mPresenter.getVehicleForm(requset);
                dialog.dismiss();
            }
        });
        SimpleDialog dialog = builder.create();
        dialog.show();
    }

}
