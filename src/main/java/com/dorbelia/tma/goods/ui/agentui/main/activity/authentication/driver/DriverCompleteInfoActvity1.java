package com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Step 1 of the driver's registration wizard: name and ID-card number. They start the request
 * the later steps fill in and send (updateDriverInfoRequest); the name also prefills the vehicle
 * owner in step 4 (cardName).
 */
public class DriverCompleteInfoActvity1 extends BaseActivity {

    /**
     * The driver's data collected across the wizard's steps.
     */
    public static UpdateDriverInfoRequest updateDriverInfoRequest = new UpdateDriverInfoRequest();
    /**
     * The name on the driver's ID card.
     */
    public static String cardName = "";

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card_num)
    EditText etIdCardNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_info1;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("完善信息");
        etName.setText(cardName);
        etIdCardNum.setText(updateDriverInfoRequest.idNum);
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        String name = etName.getText().toString().trim();
        String idNum = etIdCardNum.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNum)) {
            CommonUtil.showSingleToast("请填写姓名和身份证号");
            return;
        }
        cardName = name;
        updateDriverInfoRequest.setDriverName(name);
        updateDriverInfoRequest.setIdNum(idNum);
        startActivity(new Intent(mContext, DriverCompleteInfoActvity2.class));
    }

    /**
     * Body of pro/user/driver updateDriverInfo: identity, driving licence and qualification.
     */
    public static class UpdateDriverInfoRequest extends BaseRequestBean {
        private String driverName;
        private String idNum;
        private String licencePic;
        private String occupPic;
        private String occupNum;

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public void setIdNum(String idNum) {
            this.idNum = idNum;
        }

        public void setLicencePic(String licencePic) {
            this.licencePic = licencePic;
        }

        public void setOccupPic(String occupPic) {
            this.occupPic = occupPic;
        }

        public void setOccupNum(String occupNum) {
            this.occupNum = occupNum;
        }
    }
}
