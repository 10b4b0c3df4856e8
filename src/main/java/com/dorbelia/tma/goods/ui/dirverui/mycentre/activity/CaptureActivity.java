package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxBus;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.agentui.main.activity.TripRECLoginActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The QR scanner. There is no camera decoder in this build (a device), so this stands in for the
 * camera part: the code comes from the "code" extra, or is typed into et_code and confirmed.
 * The code then goes where the opener's "type" extra says:
 * "postmarket" (payment): back as the result, extra "msg";
 * "confirmload" (weighbridge note): RxBus "CONFIRMLOAD";
 * "resources" (broker's goods source): RxBus "RESOURCE_SWEEP_CODE_CALLBACK";
 * any other type (the driver's scan) by what the code holds: a dispatch list or transport or
 * transfer order ("searchList", "findTransDetails", "findTransferDetails") to RxBus
 * "YSD_ERWEIMA", a broker's card ("broker") to RxBus "ACCEPTBROKER", a login on another device
 * ("qrCodeKey=...") to TripRECLoginActivity.
 */
public class CaptureActivity extends BaseActivity {

    @BindView(R.id.et_code)
    EditText etCode;

    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("扫一扫");
        type = getIntent().getStringExtra("type");
        String code = getIntent().getStringExtra("code");
        if (!TextUtils.isEmpty(code)) {
            handleResult(code);
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            CommonUtil.showSingleToast("请输入二维码内容");
            return;
        }
        handleResult(code);
    }

    private void handleResult(String code) {
        if (TextUtils.equals(type, "postmarket")) {
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("msg", code);
            data.putExtras(bundle);
            setResult(RESULT_OK, data);
        } else if (TextUtils.equals(type, "confirmload")) {
            RxBus.getInstance().post("CONFIRMLOAD", code);
        } else if (TextUtils.equals(type, "resources")) {
            RxBus.getInstance().post("RESOURCE_SWEEP_CODE_CALLBACK", code);
        } else if (code.contains("searchList") || code.contains("findTransDetails") || code.contains("findTransferDetails")) {
            RxBus.getInstance().post("YSD_ERWEIMA", code);
        } else if (code.toLowerCase().contains("broker")) {
            RxBus.getInstance().post("ACCEPTBROKER", code);
        } else if (code.contains("qrCodeKey=")) {
            String key = code.substring(code.indexOf("qrCodeKey=") + "qrCodeKey=".length());
            if (key.contains("&")) {
                key = key.substring(0, key.indexOf("&"));
            }
            Intent intent = new Intent(mContext, TripRECLoginActivity.class);
            intent.putExtra("qrCodeKey", key);
            startActivity(intent);
        } else {
            CommonUtil.showSingleToast("无法识别的二维码");
            return;
        }
        finish();
    }
}
