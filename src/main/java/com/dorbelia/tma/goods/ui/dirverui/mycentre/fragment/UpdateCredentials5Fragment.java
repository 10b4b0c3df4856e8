/*
 * Lets the user add a vehicle licence photo, upload it, show the preview and the two validity
 * dates read from the upload response, and then submit a save request. A tap on the image opens
 * the photo picker. Its result comes back through onActivityResult, which uploads the file and, on
 * success, fills url, num and both date views. Either date view can also be set by hand with a
 * year-month-day picker. Commit is refused until url is set, so an upload must succeed before any
 * save is sent.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.base.BaseFragment;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.responsebean.UploadUpdateCredentialsResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.SaveDriverinfoRequest;
import com.dorbelia.tma.goods.utils.photoUtils.PhotoAlbumFactory;
import com.dorbelia.tma.goods.utils.photoUtils.UploadUserInfoUtils;
import com.dorbelia.tma.goods.widget.UploadPicImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

//主车行驶证页面
public class UpdateCredentials5Fragment extends BaseFragment {
    @BindView(R.id.iv4)
    UploadPicImageView iv4;
    @BindView(R.id.tv_youxiaoqi1)
    TextView tv_youxiaoqi1;
    @BindView(R.id.tv_youxiaoqi2)
    TextView tv_youxiaoqi2;
    /**
     * Opens the photo picker, keeps the image view it was opened for, and turns the activity
     * result into a file path.
     */
    private PhotoAlbumFactory photoAlbumFactory;

    /**
     * Upload type handed to the upload helper. It is set to "5" when the image is tapped and read
     * later in onActivityResult.
     */
    private    String   imageTyep;
    private SaveDriverinfoRequest saveDriverinfoRequest;
    /**
     * Number from the last successful upload, sent as inNumber on commit. It is null until an
     * upload succeeds.
     */
    private  String   num;
    /**
     * URL of the uploaded photo, set only in the upload success callback. Commit stops while it is
     * null or empty.
     */
    private String url;
    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource(LayoutInflater layoutInflater) {
        return R.layout.fragment_update_credentials5;
    }

    @Override
    protected void initView() {

        saveDriverinfoRequest = new SaveDriverinfoRequest();
        photoAlbumFactory = new PhotoAlbumFactory();
        saveDriverinfoRequest = new SaveDriverinfoRequest();
    }

    @OnClick({R.id.tv_commit,  R.id.iv4, R.id.tv_youxiaoqi1, R.id.tv_youxiaoqi2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv4:
                // Set before show() so that the upload started from onActivityResult uses this
                // type.
                imageTyep="5";
                // The factory keeps this view so the upload callback can put the preview into it
                // through getView().
                photoAlbumFactory.setView(iv4 );
                photoAlbumFactory.show(getActivity(), 0);
                break;
            case R.id.tv_youxiaoqi1:
                TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {


                                // The pattern ends with a space, so a picked day reads like
                                // "2024-05-31 ", and that exact text is what commit sends.
                                SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd ",
                                        Locale.CHINA);
                                String format = sdr.format(new Date(millseconds));
                                tv_youxiaoqi1.setText(format);


                            }
                        })
                        .setCancelStringId("取消")
                        .setSureStringId("确定")
                        .setTitleStringId("选择时间")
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
                // Each tap builds and shows a new dialog, and both pickers use the tag "all".
                mDialogAll.show(getActivity().getSupportFragmentManager(), "all");

                break;
            case R.id.tv_youxiaoqi2:
                TimePickerDialog mDialogAll1 = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {


                                SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd ",
                                        Locale.CHINA);
                                String format = sdr.format(new Date(millseconds));
                                tv_youxiaoqi2.setText(format);


                            }
                        })
                        .setCancelStringId("取消")
                        .setSureStringId("确定")
                        .setTitleStringId("选择时间")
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
                mDialogAll1.show(getActivity().getSupportFragmentManager(), "all");
                break;
            case R.id.tv_commit:
                // url is assigned only after an upload succeeds, so this also blocks commit while
                // an upload is still running or has failed.
                if (TextUtils.isEmpty(url)){
                    CommonUtil.showSingleToast("请上传主车行驶证照片");
                    return;
                }
                saveDriverinfoRequest.setCardType("3");
                saveDriverinfoRequest.setFontPic(url);
                // Both dates are sent as the current view text, whether it came from the upload
                // response or the picker. An empty view sends an empty string.
                saveDriverinfoRequest.setLimitBegDate(tv_youxiaoqi1.getText().toString());
                saveDriverinfoRequest.setLimitEndDate(tv_youxiaoqi2.getText().toString());
                saveDriverinfoRequest.setInNumber(num);

                // The save runs asynchronously. Only the success path is handled here: it shows a
                // toast and closes the hosting activity.
                ApiRef.getDefault().saveDriverinfo(CommonUtil.getRequestBody(saveDriverinfoRequest)).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {

                    @Override
                    protected void _onNext(BaseResposeBean response) {

                        CommonUtil.showSingleToast("提交成功");
                        getActivity().finish();

                    }
                });

                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null path means there is nothing to upload, and the method does nothing further.
        final String picPath = photoAlbumFactory.onActivityResult(requestCode,
                resultCode, data);
        if (picPath != null) {
            // The type passed last is the imageTyep value set when the image was tapped.
            UploadUserInfoUtils.UploadUpdateCredentials(mContext, picPath, new UploadUserInfoUtils.uploadUpdateCredentialsListener() {
                @Override
                public void onSuccess(UploadUpdateCredentialsResponse uploadRegisterResponse) {
                    ImageView imageView = photoAlbumFactory.getView();
                    if (imageView != null) {
                        // The preview is decoded from the local file, not loaded from the returned
                        // url.
                        Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                        imageView.setImageBitmap(bitmap);
                        if (imageView instanceof UploadPicImageView) { // 已上传图片
                            UploadPicImageView uploadPicImageView = (UploadPicImageView) imageView;
                            uploadPicImageView.setPicPath(picPath);
                            uploadPicImageView.setImaegStatus(UploadPicImageView.ImageStatusType.ALREADY);
                        }
                    }
                 // url and num change only on success, so a failed upload keeps the values from
                 // any earlier successful upload.
                 url  = uploadRegisterResponse.getData().getUrl();
                 num  = uploadRegisterResponse.getData().getNum();
                  // The recognised dates overwrite anything the user picked before, and a later
                  // pick overwrites them again.
                  tv_youxiaoqi1.setText(uploadRegisterResponse.getData().getVehicleLicenseResult().getIssue_date());
                  tv_youxiaoqi2.setText(uploadRegisterResponse.getData().getVehicleLicenseResult().getTest_valid());

                }

                @Override
                public void onFail(String message) {

                }
            },imageTyep);
        }
    }
    /**
     * 获取某年某月的最后一天日期
     * @param year 年份
     * @param month 月份
     * @return yyyy-MM-dd 格式的日期
     */
    public static String getLastDayOfMonth(int year,int month){
        Calendar cal = Calendar.getInstance();
        // The day is set to 1 before the month changes. Otherwise, when today is for example the
        // 31st, a shorter target month would roll the date into the next month before the maximum
        // is read.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        // The argument is 1-based and Calendar months are 0-based, so month 2 becomes 1, which is
        // February.
        cal.set(Calendar.MONTH, month - 1);
        // For year 2024 and month 2 this gives 29. For year 2023 and month 2 it gives 28.
        int lastday = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        cal.set(Calendar.DAY_OF_MONTH, lastday);
        // Unlike the picker pattern, this one has no trailing space, so 2024 and 2 give
        // "2024-02-29".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(cal.getTime());
    }

}
