/*
 * Sends one plate number to carForm and closes the screen on success; the input is trimmed and
 * upper-cased first.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.FindCarByCarNumRequest;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 准入车辆: the broker admits a vehicle into the fleet by its plate number.
 */
public class AngentVehicleAdmissionActivity extends BaseActivity {

    @BindView(R.id.et_vehicle_num)
    EditText etVehicleNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_angent_vehicle_admission;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("准入车辆");
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        // The input is trimmed, then upper-cased, so " 浙a12345 " is sent as "浙A12345".
        String num = etVehicleNum.getText().toString().trim().toUpperCase();
        // Only an empty plate is stopped here; any other text is sent as it stands.
        if (TextUtils.isEmpty(num)) {
            CommonUtil.showSingleToast("请输入车牌号");
            return;
        }
        ApiRef.getDefault().carForm(CommonUtil.getRequestBody(new FindCarByCarNumRequest(num)))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean bean) {
                        CommonUtil.showSingleToast("准入成功");
                        // finish runs only on success, so after an error the typed plate stays for
                        // another try.
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
