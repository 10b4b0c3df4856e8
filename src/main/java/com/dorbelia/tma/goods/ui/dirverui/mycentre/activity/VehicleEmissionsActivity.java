/*
 * Loads the saved emission record into the form, lets the user pick a standard, two photos and a
 * date, and saves the whole form back to the server. Photos go through a separate upload screen:
 * openUpload starts it with the slot constant as request code, and onActivityResult reads the slot
 * from the result code, uploads the picked file and keeps the stored path in lvesPic or
 * drivingPic. submit sends those paths with the text fields, and on success it posts an event on
 * RxBus and closes the screen.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.SaveLvesInfoRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.LvesInfoResponseBean;
import com.dorbelia.tma.goods.bean.driver.responsebean.PaiFangBiaoZhunResponse;
import com.dorbelia.tma.goods.utils.photoUtils.PictureManager;
import com.dorbelia.tma.goods.utils.photoUtils.UploadImageUtils;
import com.dorbelia.tma.goods.widget.UploadPicImageView;
import com.dorbelia.tma.goods.widget.dialog.TimeSelector;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The vehicle's emission certificate (环保检验合格证): emission standard, certificate photo,
 * driving-licence photo, VIN, engine number, brand and model and registration date. The saved
 * record is read on opening; its audit result shows as passed / not passed. Grabbing an order
 * asks for this record, so the resource screens open this one when it is missing.
 */
public class VehicleEmissionsActivity extends BaseActivity {

    /**
     * Each slot constant is both the request code for the upload screen and the result code
     * expected back from it.
     */
    private static final int PHOTO_PAIFANG = 1;
    private static final int PHOTO_XINGSHIZHENG = 2;

    TextView tvVehicleEmission;
    Button btn_submit;
    UploadPicImageView iv_upload_paifang;
    UploadPicImageView iv_xingshizheng;
    EditText et_cheliang_daima;
    EditText et_fadongjihao;
    View ll_tongguo;
    View ll_tongguo_no;
    EditText et_pinpaileicing;
    TextView tv_zhuceriqi;
    View ll_zhucheriqi;

    /**
     * Stored picture paths that submit sends. They are set from the saved record on load and
     * replaced by the path returned after each upload, and stay null until one of these happens.
     */
    private String lvesPic;
    private String drivingPic;
    /**
     * Cache of emission standard names from the server, filled by the first successful chooseLves
     * request.
     */
    private List<String> lvesNames = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_emissions;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("车辆排放信息");
        // Both audit rows stay hidden until the saved record says otherwise, so a user with no
        // record sees neither.
        ll_tongguo.setVisibility(View.GONE);
        ll_tongguo_no.setVisibility(View.GONE);
        queryLvesInfo();
    }

    private void queryLvesInfo() {
        ApiRef.getDefault().lvesInfo(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<LvesInfoResponseBean>io_main())
                .subscribe(new RxSubscriber<LvesInfoResponseBean>(mContext) {
                    @Override
                    protected void _onNext(LvesInfoResponseBean bean) {
                        LvesInfoResponseBean.DataBean data = bean.getData();
                        // With no saved record the form stays blank and both audit rows stay
                        // hidden.
                        if (data == null) {
                            return;
                        }
                        tvVehicleEmission.setText(data.getLvesName());
                        et_cheliang_daima.setText(data.getVinCode());
                        et_fadongjihao.setText(data.getEngineNum());
                        et_pinpaileicing.setText(data.getBrandModel());
                        tv_zhuceriqi.setText(data.getRegisterDate());
                        lvesPic = data.getLvesPic();
                        drivingPic = data.getDrivingPic();
                        // A photo widget is marked as already holding a picture only when a path
                        // came back; otherwise it keeps its upload placeholder.
                        if (!TextUtils.isEmpty(lvesPic)) {
                            PictureManager.getWebImageToView(lvesPic, iv_upload_paifang, R.drawable.upload);
                            iv_upload_paifang.setImaegStatus(UploadPicImageView.ImageStatusType.ALREADY);
                        }
                        if (!TextUtils.isEmpty(drivingPic)) {
                            PictureManager.getWebImageToView(drivingPic, iv_xingshizheng, R.drawable.upload);
                            iv_xingshizheng.setImaegStatus(UploadPicImageView.ImageStatusType.ALREADY);
                        }
                        // Audit status "2" shows only the passed row and "9" only the not-passed
                        // row; any other value hides both.
                        ll_tongguo.setVisibility("2".equals(data.getAuditStatus()) ? View.VISIBLE : View.GONE);
                        ll_tongguo_no.setVisibility("9".equals(data.getAuditStatus()) ? View.VISIBLE : View.GONE);
                    }

                    // A failed load leaves the form as it is.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_vehicle_emission:
                chooseLves();
                break;
            case R.id.iv_upload_paifang:
                openUpload(PHOTO_PAIFANG, lvesPic);
                break;
            case R.id.iv_xingshizheng:
                openUpload(PHOTO_XINGSHIZHENG, drivingPic);
                break;
            case R.id.ll_zhucheriqi:
                chooseDate();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /**
     * The emission standards come from the server; the picked one is written into the field.
     */
    private void chooseLves() {
        // Later taps reuse the cached names and skip the request.
        if (!lvesNames.isEmpty()) {
            new TimeSelector().getWhellDialog(lvesNames, tvVehicleEmission, getSupportFragmentManager());
            return;
        }
        ApiRef.getDefault().paiFangBiaoZhun(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<PaiFangBiaoZhunResponse>io_main())
                .subscribe(new RxSubscriber<PaiFangBiaoZhunResponse>(mContext) {
                    @Override
                    protected void _onNext(PaiFangBiaoZhunResponse response) {
                        // Cleared before refilling. If the server sends no names, no wheel is
                        // shown and the next tap asks again.
                        lvesNames.clear();
                        if (response.getData() != null) {
                            for (PaiFangBiaoZhunResponse.DataBean bean : response.getData()) {
                                lvesNames.add(bean.getLvesName());
                            }
                        }
                        if (!lvesNames.isEmpty()) {
                            new TimeSelector().getWhellDialog(lvesNames, tvVehicleEmission, getSupportFragmentManager());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * The slot goes both into the extras and into the request code; the current stored path goes
     * along under PHOTO_PATH.
     */
    private void openUpload(int type, String path) {
        Intent intent = new Intent(mContext, VehicleEmissionsUploadActivity.class);
        intent.putExtra(VehicleEmissionsUploadActivity.PHOTO_MODEL, type);
        intent.putExtra(VehicleEmissionsUploadActivity.PHOTO_PATH, path);
        startActivityForResult(intent, type);
    }

    /**
     * The upload screen answers with the photo slot as result code and the picked file; the file is
     * uploaded here and its stored path kept for the submit.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns without change when the upload screen sends back no file, such as after a back
        // press, which returns no intent.
        if (data == null || TextUtils.isEmpty(data.getStringExtra(VehicleEmissionsUploadActivity.EXTRA_DATA))) {
            return;
        }
        final String path = data.getStringExtra(VehicleEmissionsUploadActivity.EXTRA_DATA);
        // The slot comes from the result code, not the request code. RESULT_OK (-1) and
        // RESULT_CANCELED (0) match neither slot, so they end the method below.
        final int type = resultCode;
        // Chosen before the check below. For an unknown code it falls to the driving-licence view,
        // but it is never used.
        final UploadPicImageView view = type == PHOTO_PAIFANG ? iv_upload_paifang : iv_xingshizheng;
        if (type != PHOTO_PAIFANG && type != PHOTO_XINGSHIZHENG) {
            return;
        }
        UploadImageUtils.Upload(path, new UploadImageUtils.uploadListener() {
            @Override
            public void onSuccess(String url) {
                // The returned URL is what submit will send, while the preview is drawn from the
                // local file path.
                if (type == PHOTO_PAIFANG) {
                    lvesPic = url;
                } else {
                    drivingPic = url;
                }
                PictureManager.getWebImageToView(path, view, R.drawable.upload);
                view.setImaegStatus(UploadPicImageView.ImageStatusType.ALREADY);
                view.setPicPath(path);
            }

            @Override
            public void onFail(String message) {
                // After a failed upload, the previous path and picture stay in place.
                CommonUtil.showSingleToast("图片上传失败");
            }
        });
    }

    private void chooseDate() {
        TimePickerDialog dialog = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Formats the pick as a four-digit year, then two-digit month and day
                        // joined by hyphens, in the device's time zone.
                        tv_zhuceriqi.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds)));
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("注册日期")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setThemeColor(Color.argb(128, 0, 0, 0))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(Color.GRAY)
                .setWheelItemTextSelectorColor(Color.RED)
                .setWheelItemTextSize(12)
                .setWheelItemTextSelectorSize(12)
                .build();
        // The picker is a dialog fragment shown under the tag "all".
        dialog.show(getSupportFragmentManager(), "all");
    }

    private void submit() {
        // Only the standard and the emission certificate photo are required. VIN, engine number,
        // brand, date and the driving-licence photo may go out empty, and drivingPic may still be
        // null.
        if (TextUtils.isEmpty(tvVehicleEmission.getText().toString())) {
            CommonUtil.showSingleToast("请选择排放标准");
            return;
        }
        if (TextUtils.isEmpty(lvesPic)) {
            CommonUtil.showSingleToast("请上传环保检验合格证");
            return;
        }
        // The three typed fields are trimmed, while the standard and the date are sent as
        // displayed.
        ApiRef.getDefault().saveLvesInfo(CommonUtil.getRequestBody(new SaveLvesInfoRequest(
                tvVehicleEmission.getText().toString(), lvesPic, drivingPic,
                et_cheliang_daima.getText().toString().trim(), et_fadongjihao.getText().toString().trim(),
                et_pinpaileicing.getText().toString().trim(), tv_zhuceriqi.getText().toString())))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("提交成功");
                        // Posts an empty payload under "MY_CENTRERAGMENT" before closing, so
                        // listeners on that key can react to the save.
                        RxBus.getInstance().post("MY_CENTRERAGMENT", "");
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
