/*
 * Handles the same upload-then-save flow for a trailer licence photo, using upload type "10" and
 * card type "5". After a successful upload, onActivityResult fills url, num and the end-date view
 * from the response. The end date can also be set with a picker. On commit, the code requires an
 * end date, rewrites a recognised year-month date to the last day of that month, requires an
 * uploaded photo, and then sends the save request.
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

//挂车行驶证页面
public class UpdateCredentials6Fragment extends BaseFragment {
    @BindView(R.id.iv4)
    UploadPicImageView iv4;
    @BindView(R.id.tv_youxiaoqi1)
    TextView tv_youxiaoqi1;
    @BindView(R.id.tv_youxiaoqi2)
    TextView tv_youxiaoqi2;
    private PhotoAlbumFactory photoAlbumFactory;

    private SaveDriverinfoRequest saveDriverinfoRequest;
    /**
     * Set only when an upload succeeds. Commit stops while it is null or empty.
     */
    private String url;
    /**
     * Number returned by the last successful upload, sent as inNumber.
     */
    private String num;
    /**
     * Upload type. It is set to "10" on each image tap and passed to the upload helper in
     * onActivityResult.
     */
    private String imageTyep;

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource(LayoutInflater layoutInflater) {
        return R.layout.fragment_update_credentials6;
    }

    @Override
    protected void initView() {
        saveDriverinfoRequest = new SaveDriverinfoRequest();
        photoAlbumFactory = new PhotoAlbumFactory();
        saveDriverinfoRequest = new SaveDriverinfoRequest();
    }

    @OnClick({R.id.tv_commit, R.id.iv4, R.id.tv_youxiaoqi2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv4:
                // Set before the picker opens so the later upload uses this type.
                imageTyep = "10";
                photoAlbumFactory.setView(iv4);
                photoAlbumFactory.show(getActivity(), 0);
                break;
            case R.id.tv_commit:
                // The date is checked before the photo, so when neither is present the user is
                // told about the date first.
                if (TextUtils.isEmpty(tv_youxiaoqi2.getText().toString())){
                    CommonUtil.showSingleToast("请识别或选择有限期");
                    return;
                }
                // 识别出的“年月”格式日期换成当月最后一天
                if (tv_youxiaoqi2.getText().toString().contains("年")){

                    // This expects a four-digit year and one separator character, so
                    // substring(0,4) is the year and the digits after the separator are the
                    // month, whether it has one or two digits.
                    String year =  tv_youxiaoqi2.getText().toString().substring(0,4);
                    // For example, "2025年3月" gives year "2025". substring(5) is "3月", and removing
                    // everything from the first non-digit onward leaves "3".
                    String mon =  tv_youxiaoqi2.getText().toString().substring(5).replaceAll("\\D.*", "");
                    // The view now reads "2025-03-31". This happens before the url check, so the
                    // converted text stays even if commit then stops for a missing photo. Text
                    // without 年 is sent unchanged.
                    tv_youxiaoqi2.setText(getLastDayOfMonth(Integer.valueOf(year),Integer.valueOf(mon)));
                }

                if (TextUtils.isEmpty(url)) {
                    CommonUtil.showSingleToast("请上传挂车行驶证照片");
                    return;
                }
                saveDriverinfoRequest.setCardType("5");
                saveDriverinfoRequest.setFontPic(url);
                // tv_youxiaoqi1 is never written in this class, so the begin date is whatever text
                // the layout gives that view.
                saveDriverinfoRequest.setLimitBegDate(tv_youxiaoqi1.getText().toString());
                saveDriverinfoRequest.setLimitEndDate(tv_youxiaoqi2.getText().toString());
                saveDriverinfoRequest.setInNumber(num);
                // Asynchronous save. On success it shows a toast and closes the hosting activity.
                ApiRef.getDefault().saveDriverinfo(CommonUtil.getRequestBody(saveDriverinfoRequest)).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean response) {
                        CommonUtil.showSingleToast("提交成功");
                        getActivity().finish();
                    }
                });
                break;

            case R.id.tv_youxiaoqi2:
                TimePickerDialog mDialogAll1 = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {


                                // The trailing space in the pattern makes a picked day read like
                                // "2024-05-31 ". Such text contains no 年, so commit sends it
                                // unchanged.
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
                // Each tap builds and shows a new dialog with the tag "all".
                mDialogAll1.show(getActivity().getSupportFragmentManager(), "all");
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null path means there is nothing to upload, and nothing else happens.
        final String picPath = photoAlbumFactory.onActivityResult(requestCode,
                resultCode, data);
        if (picPath != null) {
            UploadUserInfoUtils.UploadUpdateCredentials(mContext, picPath, new UploadUserInfoUtils.uploadUpdateCredentialsListener() {
                @Override
                public void onSuccess(UploadUpdateCredentialsResponse uploadRegisterResponse) {
                    ImageView imageView = photoAlbumFactory.getView();
                    if (imageView != null) {
                        // The preview comes from the local file, not from the returned url.
                        Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                        imageView.setImageBitmap(bitmap);
                        if (imageView instanceof UploadPicImageView) { // 已上传图片
                            UploadPicImageView uploadPicImageView = (UploadPicImageView) imageView;
                            uploadPicImageView.setPicPath(picPath);
                            uploadPicImageView.setImaegStatus(UploadPicImageView.ImageStatusType.ALREADY);
                        }
                    }
                    // These change only on success, so a failed upload keeps any earlier url and
                    // num.
                    url = uploadRegisterResponse.getData().getUrl();
                    num = uploadRegisterResponse.getData().getNum();
                    // Only the end-date view is filled from the upload, using the response's start
                    // date. This is the text that commit may convert from year-month form.
                    tv_youxiaoqi2.setText(uploadRegisterResponse.getData().getStartDate());
                }

                @Override
                public void onFail(String message) {

                }
            }, imageTyep);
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
        // Setting day 1 first stops a current day such as the 31st from rolling a shorter target
        // month forward before the maximum is read.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        // Converts the 1-based month to Calendar's 0-based month, so 3 becomes 2, which is March.
        cal.set(Calendar.MONTH, month - 1);
        // For year 2025 and month 3 this is 31. For year 2024 and month 2 it is 29.
        int lastday = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        cal.set(Calendar.DAY_OF_MONTH, lastday);
        // With no trailing space, 2025 and 3 give "2025-03-31", which replaces the year-month text
        // before it is sent.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(cal.getTime());
    }
}
