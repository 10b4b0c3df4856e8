/*
 * Lets a driver manage their frequently run routes and choose the cargo types they usually carry.
 * initView sets up both lists, registers a bus listener, then sends the route request and the
 * request for types the driver already chose. The cargo-type list is requested only once that
 * chosen-types reply arrives, so mSelectList is filled before the full list is marked. Deleting a
 * route stores the tapped row in mDeletePosition, asks for confirmation, then reloads the list
 * from the server on success. Submitting gathers the toggled types into the shared request;
 * success shows a toast and closes the screen.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.requestbean.DriverCargoSaveRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.CargoTypeResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DriverRunRouteQueryResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DriverSelectCargoResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.NormalLineAdapter;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.ResourceNormalAdapter;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.contract.PersonalSettingContract;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.model.PersonalSettingModel;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.presenter.PersonalSettingPresenter;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

/**
 * 个人中心---个性设置页面
 */
public class PersonalSettingActivity extends BaseActivity<PersonalSettingPresenter,PersonalSettingModel>implements PersonalSettingContract.View {

    @BindView(R.id.iv_back)
    ImageView mIvBack;//返回
    @BindView(R.id.tv_title)
    TextView mTvTitle;//标题
    @BindView(R.id.rv_normal_line)
    RecyclerView mRvNormalLine;//常跑线路
    @BindView(R.id.tv_add_line)
    TextView mTvAddLine;//添加线路
    @BindView(R.id.rv_tran_type)
    RecyclerView mRvTranType;//常跑车源
    @BindView(R.id.tv_commit)
    TextView mTvCommit;//提交
    @BindView(R.id.sv)
    ScrollView sv;

    private List<DriverRunRouteQueryResponse.DataBean.ContentBean> mNormalLineList;//常跑线路列表
    private ResourceNormalAdapter mResourceNormalAdapter;//资源适配器
    private List<CargoTypeResponse.DataBean> mResourceList;//资源列表
    private DriverCargoSaveRequest mRequest;//修改请求
    private List<DriverCargoSaveRequest.DataBean> mVarietys;//提交车源列表
    private NormalLineAdapter mNormalLineAdapter;//常跑适配器
    /**
     * -1 means no deletion is pending; the delete listener sets it from the row tag, and the
     * dialog's buttons read it or reset it.
     */
    private int mDeletePosition=-1;//删除条目的下标
    private View.OnClickListener mDeleteListener;//删除条目的监听
    private List<DriverSelectCargoResponse.DataBean> mSelectList;//已经选择的车源

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_setting;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter, whose requests below report back through
        // the return methods of this class.
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        mTvTitle.setText("个性设置");
        initNormalLineData();//初始化常跑线路
        initResourceData();//初始化车源
        initCallback();//初始化回调
        mPresenter.getNormalLineListRequest();//常跑线路列表请求
        // Only the chosen-types request goes out here; returnSelectType then asks for the full
        // cargo-type list, so marking can compare against a filled mSelectList.
        mPresenter.getSelectTypeRequest();//已经选择的车源类型列表
    }

    /**
     *初始化车源
     */
    private void initResourceData() {
        mRequest=new DriverCargoSaveRequest();
        mVarietys = new ArrayList<>();
        mResourceList = new ArrayList<>();
        mSelectList = new ArrayList<>();
        mResourceNormalAdapter = new ResourceNormalAdapter(mContext,mResourceList);
        mResourceNormalAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter puts the row position in the view tag; flipping the select flag in
                // place is what commitGoods later reads.
                int position = (int) v.getTag();
                mResourceList.get(position).setSelect(!mResourceList.get(position).getSelect());
                mResourceNormalAdapter.notifyDataSetChanged();
            }
        });
        // Cargo types are laid out four per row.
        mRvTranType.setLayoutManager(new GridLayoutManager(mContext,4));
        mRvTranType.setAdapter(mResourceNormalAdapter);
    }

    /**
     * 初始化常跑线路
     */
    private void initNormalLineData() {
        mNormalLineList=new ArrayList<>();
        mNormalLineAdapter = new NormalLineAdapter(mNormalLineList);
        mDeleteListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is kept in a field because the dialog's button callbacks run later
                // and need it.
                mDeletePosition=(int)v.getTag();
                showDeleteDialog();
            }
        };
        mNormalLineAdapter.setDeleteListener(mDeleteListener);
        mRvNormalLine.setLayoutManager(new LinearLayoutManager(mContext));
        mRvNormalLine.setAdapter(mNormalLineAdapter);
    }

    /**
     * 显示删除一个常跑线路的dialog
     */
    private void showDeleteDialog() {
        SimpleDialog.Builder dialogBuilder = new SimpleDialog.Builder(mContext);
        dialogBuilder.setContent("您确定要删除此条线路吗？");
        // The negative-button slot carries the "确定" label and is the one that sends the delete;
        // the positive slot, labelled "取消", only cancels.
        dialogBuilder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Looks up the route id at the stored position in the current list;
                // mDeletePosition is cleared again only when the delete reply arrives.
                mPresenter.getDeleteLineRequest(mNormalLineList.get(mDeletePosition).getRouteId());
            }
        });
        dialogBuilder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mDeletePosition=-1;
                dialogInterface.dismiss();
            }
        });
        dialogBuilder.create().show();
    }

    private void initCallback() {
        // Any post on this key reloads the route list; the string payload is ignored.
        mRxManager.on("ROUTE_LIST_CALLBACK", new Action1<String>() {
            @Override
            public void call(String data) {
                mPresenter.getNormalLineListRequest();
            }
        });
    }

    @OnClick({R.id.iv_back ,R.id.tv_add_line,R.id.tv_commit})
    public void onClick(View view){
        Intent intent=null;
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_line:
                /**
                 * 跳转到添加线路位置页面
                 */
                intent=new Intent(mContext, AddLongRunRouteActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_commit:
                commitGoods();
                break;
        }
    }

    /**
     * 提交常跑车源
     */
    private void commitGoods() {
        // Cleared first so repeated taps on submit do not pile up entries from earlier attempts.
        mVarietys.clear();
        for (int i = 0; i < mResourceList.size(); i++) {
            if (mResourceList.get(i).getSelect()) {
                DriverCargoSaveRequest.DataBean saveVariety = new DriverCargoSaveRequest.DataBean();
                saveVariety.setCatalogId(mResourceList.get(i).getCatalogId());
                saveVariety.setCatalogName(mResourceList.get(i).getCatalogName());
                mVarietys.add(saveVariety);
            }
        }
        // With nothing toggled on, only a toast is shown and no request is sent.
        if (mVarietys.size() == 0) {
            CommonUtil.showSingleToast("请选择货物类型");
        } else {
            // The same request object is reused for every submit, with its data replaced each
            // time.
            mRequest.setData(mVarietys);
            mPresenter.getUpdateResourceRequest(mRequest);
        }
    }

    /**
     * 车源列表返回
     * @param bean
     */
    @Override
    public void returnResourceTypeList(CargoTypeResponse bean) {
        List<CargoTypeResponse.DataBean> data = bean.getData();
        // Records the index of an entry whose catalog id is "0" so it can be dropped; if several
        // match, only the last one found is removed. Example: ids [0, 5, 7] with 7 already chosen
        // gives 7 marked, index 0 removed, and a shown list of [5, 7 selected].
        int removePosition = -1;
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < mSelectList.size(); j++) {
                if (mSelectList.get(j).getCatalogId().equals(data.get(i).getCatalogId())) {
                    data.get(i).setSelect(true);
                }
            }
            if (data.get(i).getCatalogId().equals("0")) {
                removePosition = i;
            }
        }
        if (removePosition != -1) {
            // Removal happens after the scan so the indices stay valid while looping.
            data.remove(removePosition);
        }
        // Clear and addAll keep the same list instance the adapter was built with, so
        // notifyDataSetChanged sees the new rows.
        mResourceList.clear();
        mResourceList.addAll(data);
        mResourceNormalAdapter.notifyDataSetChanged();
    }

    /**
     * 常跑线路列表返回
     * @param bean
     */
    @Override
    public void returnNormalLineList(DriverRunRouteQueryResponse bean) {
        // Refills the list the adapter holds rather than replacing it, for the same reason as the
        // cargo list.
        mNormalLineList.clear();
        mNormalLineList.addAll(bean.getData().getContent());
        mNormalLineAdapter.notifyDataSetChanged();
    }

    /**
     * 更新车源信息返回
     * @param bean
     */
    @Override
    public void returnUpdateResource(BaseResposeBean bean) {
        CommonUtil.showSingleToast("修改成功");
        finish();
    }

    /**
     * 删除一条常跑线
     * @param bean
     */
    @Override
    public void returnDeleteLine(BaseResposeBean bean) {
        // Resets the pending position and reloads the whole list from the server instead of
        // removing the row locally.
        mDeletePosition=-1;
        CommonUtil.showSingleToast("删除成功");
        mPresenter.getNormalLineListRequest();
    }

    /**
     * 查询司机选择的车源类型列表返回
     * @param bean
     */
    @Override
    public void returnSelectType(DriverSelectCargoResponse bean) {
        mSelectList.clear();
        mSelectList.addAll(bean.getData());
        // Chains the full cargo-type request after the chosen types are stored.
        mPresenter.getResourceTypeListRequest();//车源列表请求
    }
}
