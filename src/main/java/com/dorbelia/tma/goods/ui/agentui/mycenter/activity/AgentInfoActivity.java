/*
 * Shows the signed-in broker's profile. The name is filled at once from the base activity's
 * loginName. A single ownerQuery request then fills phone, identity and audit status when it
 * returns on the main thread. Nothing is cached, so every run of initView sends the request again.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.responsebean.AgentOwnerInfoResponse;

import butterknife.BindView;

/**
 * 我的信息 of a broker: login name, phone, identity and audit status (pro/user/userHeadInfo/r).
 */
public class AgentInfoActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.tv_audit_status)
    TextView tvAuditStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_info;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("我的信息");
        // The name is set before the request goes out, so it shows even when the query fails or
        // returns no data.
        tvName.setText(loginName);
        ApiRef.getDefault().ownerQuery(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<AgentOwnerInfoResponse>io_main())
                .subscribe(new RxSubscriber<AgentOwnerInfoResponse>(mContext) {
                    @Override
                    protected void _onNext(AgentOwnerInfoResponse bean) {
                        // With no data, phone, identity and status keep whatever the layout shows,
                        // because nothing is overwritten.
                        if (bean.getData() == null) {
                            return;
                        }
                        tvPhone.setText(bean.getData().getPhone());
                        tvUserInfo.setText(bean.getData().getUserInfo());
                        // The later checks put the string constant first in equals, so a null
                        // auditStatus does not throw. Null lands in the last branch like any
                        // unlisted code; for example "2" gives 审核通过 and null gives 未认证.
                        String status = bean.getData().getAuditStatus();
                        // 1 审核中, 2 审核通过, 3 审核未通过, anything else 未认证
                        tvAuditStatus.setText("1".equals(status) ? "审核中" : "2".equals(status) ? "审核通过"
                                : "3".equals(status) ? "审核未通过" : "未认证");
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
