/*
 * Fills four text views from one getCompanyInfo request made in initView. The registration state
 * arrives as an int code and is mapped to text.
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
import com.dorbelia.tma.goods.bean.ref.responsebean.IndividualIndustrialRResponse;

import butterknife.BindView;

/**
 * 个体工商: the broker's individual business registration (name, ID number, tax number and its
 * state).
 */
public class AngentgongshangActivity extends BaseActivity {

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_id_num)
    TextView tvIdNum;
    @BindView(R.id.tv_tax_num)
    TextView tvTaxNum;
    @BindView(R.id.tv_reg_status)
    TextView tvRegStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_angent_gongshang;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("个体工商");
        ApiRef.getDefault().getCompanyInfo(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<IndividualIndustrialRResponse>io_main())
                .subscribe(new RxSubscriber<IndividualIndustrialRResponse>(mContext) {
                    @Override
                    protected void _onNext(IndividualIndustrialRResponse bean) {
                        // With no data the broker is shown as not registered, and the other three
                        // fields keep their layout text.
                        if (bean.getData() == null) {
                            tvRegStatus.setText("未登记");
                            return;
                        }
                        tvUserName.setText(bean.getData().getUserName());
                        tvIdNum.setText(bean.getData().getIdNum());
                        tvTaxNum.setText(bean.getData().getTaxNum());
                        int status = bean.getData().getRegStatus();
                        // Code 2 gives 已登记 and 1 gives 登记中. Code 0 or any other value gives 未登记,
                        // the same text shown when there is no data at all.
                        tvRegStatus.setText(status == 2 ? "已登记" : status == 1 ? "登记中" : "未登记");
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
