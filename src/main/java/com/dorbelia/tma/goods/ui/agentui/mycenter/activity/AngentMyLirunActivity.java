/*
 * Manages the broker's profit-sharing rules against the server. queryList fetches all rules and
 * replaces the list. Row buttons toggle or delete a rule, and the add form builds a new rule from
 * the chosen radio type. Every change goes through send, which on success shows a toast, clears
 * the three inputs and calls queryList again, so after each successful change the list matches the
 * server. Requests name a rule to the server only by its brokerTollType.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.responsebean.MyFenRunListResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.adapter.JLiRunAdapter;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的分润: the broker's profit-sharing rules (定额 / 定率 / 定额+价差), each switched on or off or
 * deleted, and a form to add one. The rule in force is what the transport lists use when they
 * make a share QR code.
 */
public class AngentMyLirunActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_lirun)
    RecyclerView rvLirun;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.et_ratio)
    EditText etRatio;
    @BindView(R.id.et_price_diff)
    EditText etPriceDiff;

    /**
     * The adapter holds this same list; queryList changes it in place and hands it back with
     * setNewData.
     */
    private final List<MyFenRunListResponse.DataBean> mList = new ArrayList<>();
    private JLiRunAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_lirun;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("我的分润");
        mAdapter = new JLiRunAdapter(mList);
        rvLirun.setLayoutManager(new LinearLayoutManager(mContext));
        rvLirun.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyFenRunListResponse.DataBean item = mList.get(position);
                if (view.getId() == R.id.iv_kaiguan) {
                    switchStatus(item);
                } else if (view.getId() == R.id.tv_delete) {
                    delete(item);
                }
            }
        });
        // Starts on 定额 so the add form always has a type selected.
        rgType.check(R.id.rb_dinge);
        queryList();
    }

    private void queryList() {
        ApiRef.getDefault().fenRunList(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<MyFenRunListResponse>io_main())
                .subscribe(new RxSubscriber<MyFenRunListResponse>(mContext) {
                    @Override
                    protected void _onNext(MyFenRunListResponse bean) {
                        // The list is cleared before adding so repeated queries do not duplicate
                        // rows; null data leaves it empty and shows the empty view.
                        mList.clear();
                        if (bean.getData() != null) {
                            mList.addAll(bean.getData());
                        }
                        mAdapter.setNewData(mList);
                        if (mList.size() == 0) {
                            mAdapter.setEmptyView(R.layout.layout_empty, rvLirun);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    private void switchStatus(MyFenRunListResponse.DataBean item) {
        Map<String, String> body = new HashMap<>();
        // A rule is addressed only by its type, so the server is told which type to switch, not
        // which row.
        body.put("brokerTollType", item.getBrokerTollType());
        // Flips the state: "1" becomes "0", and anything else, including null, becomes "1".
        body.put("valStatus", "1".equals(item.getValStatus()) ? "0" : "1");
        send(ApiRef.getDefault().fenRunKaiGuanStatus(CommonUtil.getRequestBody(body)), "设置成功");
    }

    private void delete(final MyFenRunListResponse.DataBean item) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("确定删除该分润方式？");
        // In this dialog the positive button is 取消 and only dismisses; the negative button carries
        // the delete.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Map<String, String> body = new HashMap<>();
                body.put("brokerTollType", item.getBrokerTollType());
                // item is final so this listener can still read it after delete has returned.
                send(ApiRef.getDefault().fenRunDelete(CommonUtil.getRequestBody(body)), "删除成功");
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked(View view) {
        String type;
        String amount = etAmount.getText().toString().trim();
        String ratio = etRatio.getText().toString().trim();
        String diff = etPriceDiff.getText().toString().trim();
        int checked = rgType.getCheckedRadioButtonId();
        // Every type sends all four fields; the ones that do not apply to the chosen type are sent
        // as "0".
        if (checked == R.id.rb_dinglv) {
            type = "2";
            if (TextUtils.isEmpty(ratio)) {
                CommonUtil.showSingleToast("请输入收费定率");
                return;
            }
            // entered as a percentage, kept as a fraction
            try {
                // For example, "5" becomes "0.05" and "12.5" becomes "0.125".
                ratio = String.valueOf(Double.parseDouble(ratio) / 100);
            } catch (NumberFormatException e) {
                CommonUtil.showSingleToast("请输入收费定率");
                return;
            }
            amount = "0";
            diff = "0";
        } else if (checked == R.id.rb_dinge_chajia) {
            type = "3";
            // For 定额+价差 only emptiness is checked; both values are sent as typed.
            if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(diff)) {
                CommonUtil.showSingleToast("请输入定额金额和价差单价");
                return;
            }
            ratio = "0";
        } else {
            // Default branch: taken for rb_dinge and for any other checked id.
            type = "1";
            if (TextUtils.isEmpty(amount)) {
                CommonUtil.showSingleToast("请输入收费金额");
                return;
            }
            ratio = "0";
            diff = "0";
        }
        Map<String, String> body = new HashMap<>();
        body.put("brokerTollType", type);
        body.put("brokerTollAmount", amount);
        body.put("brokerTollRatio", ratio);
        body.put("brokerTollPriceDiff", diff);
        send(ApiRef.getDefault().addFenRun(CommonUtil.getRequestBody(body)), "添加成功");
    }

    /**
     * Shared tail for add, switch and delete, where done is the success toast. The form and list
     * are reset only on success, so a failed add keeps what was typed.
     */
    private void send(rx.Observable<BaseResposeBean> call, final String done) {
        call.compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean bean) {
                        CommonUtil.showSingleToast(done);
                        etAmount.setText("");
                        etRatio.setText("");
                        etPriceDiff.setText("");
                        // The list is reloaded rather than edited locally, so it shows the
                        // server's view of every rule after the change.
                        queryList();
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
