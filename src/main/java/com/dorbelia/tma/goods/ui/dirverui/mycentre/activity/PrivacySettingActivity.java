/*
 * Shows whether the app holds each of four permissions and sends the user to the system's page for
 * this app to change them. onResume checks every permission again whenever the screen comes to the
 * front. Each of the four rows opens the same settings page, because the grants are changed there
 * and not in the app.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.dorbelia.tma.goods.R;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Privacy settings from the driver's settings: shows whether the app may use the location, the
 * camera, the storage and the phone, and opens the system's app settings page to change them.
 */
public class PrivacySettingActivity extends BaseActivity {

    @BindView(R.id.tv_location_status)
    TextView tvLocationStatus;
    @BindView(R.id.tv_camera_status)
    TextView tvCameraStatus;
    @BindView(R.id.tv_storage_status)
    TextView tvStorageStatus;
    @BindView(R.id.tv_phone_status)
    TextView tvPhoneStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("隐私设置");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on return from the system settings.
        showStatus(tvLocationStatus, Manifest.permission.ACCESS_FINE_LOCATION);
        showStatus(tvCameraStatus, Manifest.permission.CAMERA);
        showStatus(tvStorageStatus, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        showStatus(tvPhoneStatus, Manifest.permission.CALL_PHONE);
    }

    /**
     * Reads only the current grant and never asks for the permission, so a denied one shows 去设置
     * until it is changed in the system settings.
     */
    private void showStatus(TextView view, String permission) {
        boolean granted = ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
        view.setText(granted ? "已开启" : "去设置");
    }

    @OnClick({R.id.ll_location, R.id.ll_camera, R.id.ll_storage, R.id.ll_phone})
    public void onViewClicked(View view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI with the app's own package name selects this app's details page.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
}
