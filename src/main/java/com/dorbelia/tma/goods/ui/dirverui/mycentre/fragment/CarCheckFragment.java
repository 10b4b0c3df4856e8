/*
 * Collects an annual inspection date and a vehicle licence photo, then submits both in one
 * request. The photo value comes from onActivityResult: the picked image is uploaded, and the
 * upload reply fills mPath and can prefill the date label from its annual date. Submission checks
 * the date label and mPath before save, and a successful save posts VEHICLE_DATE_CALLBACK on RxBus
 * so screens listening for that key can reload. Clicks arrive through onViewClicked, wired by the
 * binding class, and picked dates arrive through onDateSet from the date dialog.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrovio.base.BaseFragment;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.responsebean.UploadRegisterResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.XingShiZhengReadResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.VehicleDateToApplyForRequest;
import com.dorbelia.tma.goods.utils.DateTimeDialogOnlyYMD;
import com.dorbelia.tma.goods.utils.photoUtils.PhotoAlbumFactory;
import com.dorbelia.tma.goods.utils.photoUtils.UploadUserInfoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CarCheckFragment extends BaseFragment implements DateTimeDialogOnlyYMD.MyOnDateSetListener {


    LinearLayout linearVehicleDate;
    TextView tvUploadStatus;
    LinearLayout linearVicePic;
    TextView tvPrompt;
    LinearLayout linearTextPrompt;
    Button btnSubmission;
    TextView tvVehicleDate;
    /**
     * Set only from the upload reply's card picture, not from the locally picked path; submission
     * is refused while it is null or empty.
     */
    private String mPath;


    private DateTimeDialogOnlyYMD dateTimeDialogOnlyYM;
    private PhotoAlbumFactory photoAlbumFactory;
    /**
     * Formats to year and month only, so split("-") on its output gives two parts.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM");


    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_car_check;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    protected void initView() {
        photoAlbumFactory = new PhotoAlbumFactory();
        // The fragment itself is passed as the listener, so picks come back through onDateSet.
        dateTimeDialogOnlyYM = new DateTimeDialogOnlyYMD(mContext, CarCheckFragment.this, false, true, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills the view fields and click listeners that onViewClicked and the other
        // methods rely on.
        ButterKnife.bind(this, view);
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_vehicle_date:
                dateTimeDialogOnlyYM.hideOrShow();
                break;
            case R.id.linear_vice_pic:
                // The picked image comes back later through onActivityResult, not here.
                photoAlbumFactory.show(getActivity(), R.drawable.pic1);
                break;
            case R.id.btn_submission:
                // The label text is the only record of the chosen date; an untouched label is
                // empty and blocks submission before the photo check.
                String date = tvVehicleDate.getText().toString();
                if ("".equals(date)) {
                    CommonUtil.showSingleToast("请选择年审时间!");
                    return;
                }
                if (mPath == null || "".equals(mPath)) {
                    CommonUtil.showSingleToast("未上传照片");
                    return;
                } else {
                    save();
                }
                break;
        }
    }

    private void save() {
        // Reads the date again from the label, so whatever it shows now, including a value filled
        // in by the upload, is what is sent.
        String date = tvVehicleDate.getText().toString();
        VehicleDateToApplyForRequest vehicleDateToApplyForRequest = new VehicleDateToApplyForRequest(date, mPath);
        ApiRef.getDefault().updaTannualVerification(CommonUtil.getRequestBody(vehicleDateToApplyForRequest)).compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        // The same key is registered in CarCheckListFragment's initCallback, which
                        // reloads its list on this event.
                        RxBus.getInstance().post("VEHICLE_DATE_CALLBACK", null);
                        CommonUtil.showSingleToast("已提交申请，请等待客服审核！");
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancelled pick, skips the upload and only shows a toast.
        if (resultCode == Activity.RESULT_OK) {
            String path = photoAlbumFactory.onActivityResult(requestCode, resultCode, data);
            if (path != null) {
                // Only onSuccess changes state; the other two callbacks leave the status label,
                // the date and mPath untouched.
                UploadUserInfoUtils.Upload(mContext, path, new UploadUserInfoUtils.uploadListener() {
                    @Override
                    public void onSuccess(UploadRegisterResponse uploadRegisterResponse) {
                        tvUploadStatus.setText("已上传");
                        if (uploadRegisterResponse!=null&& uploadRegisterResponse.getData() !=null){
                            if (!TextUtils.isEmpty(uploadRegisterResponse.getData().getAnnualDate())){
                                String annualDate = uploadRegisterResponse.getData().getAnnualDate();
                                // Turns a value shaped like "YYYY年MM月" into "YYYY-MM", the same
                                // shape onDateSet writes for type 2.
                                String replace = annualDate.replace("年","-");
                                String replace1 = replace.replace("月", "");
                                tvVehicleDate.setText(replace1);
                            }
                            if (!TextUtils.isEmpty(uploadRegisterResponse.getData().getCardPic())){
                                // Without a card picture in the reply, mPath keeps its previous
                                // value even though the status label already reads as uploaded.
                                mPath = uploadRegisterResponse.getData().getCardPic();
                            }
                        }
                    }

                    @Override
                    public void onSuccessXingShiZheng(XingShiZhengReadResponse uploadRegisterResponse) {

                    }

                    @Override
                    public void onFail(String msg) {

                    }
                }, "14");
            }
        } else {
            CommonUtil.showSingleToast("您未上传主车行驶证正副照");
        }
    }

    @Override
    public void onDateSet(Date date, int type) {
        // The formatted text has two parts, so split gives an array like ["YYYY", "MM"].
        String[] s = mFormatter.format(date).split("-");
        // Type 1 shows the year alone; type 2 rebuilds year-month from the two parts.
        if (type == 1) {
            tvVehicleDate.setText(s[0]);
        } else if (type == 2) {
            tvVehicleDate.setText(s[0] + "-" + s[1]);
        } else if (type == 3) {
            tvVehicleDate.setText(s[0] + "-" + s[1] + "-" + s[2]);
        }
    }
}
