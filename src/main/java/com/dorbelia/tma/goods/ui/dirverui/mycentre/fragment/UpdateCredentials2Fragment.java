/*
 * Lets a driver replace their licence credentials. Tapping the photo opens an album picker, the
 * chosen file is uploaded with image type "3", and the response supplies the server URL, the
 * licence number and the start and end dates that fill the form. The date pickers can override
 * either date, and commit checks the dates and URL before posting a SaveDriverinfoRequest with
 * card type "1". url and num are set only in the upload success callback, so a commit can go
 * through only after an upload has succeeded.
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
import java.util.Date;
import java.util.Locale;

public class UpdateCredentials2Fragment extends BaseFragment {
    UploadPicImageView iv4; //驾驶证照片
    TextView tv_youxiaoqi1;
    TextView tv_youxiaoqi2;
    /**
     * Server URL of the uploaded licence photo; commit requires it to be non-empty.
     */
    private String url;
    /**
     * Set to "3" when the photo is tapped, and passed as the last argument of the upload call.
     */
    private String imageTyep;
    private PhotoAlbumFactory photoAlbumFactory;
    private SaveDriverinfoRequest saveDriverinfoRequest;
    /**
     * Licence number from the upload response, sent as InNumber without further checks.
     */
    private String num;

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_update_credentials2;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Creates the picker factory and the request object used by every later click and result.
        saveDriverinfoRequest = new SaveDriverinfoRequest();
        photoAlbumFactory = new PhotoAlbumFactory();
        saveDriverinfoRequest = new SaveDriverinfoRequest();

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv4:  // 选择驾驶证照片
                imageTyep = "3";
                // The factory stores iv4, so onActivityResult can find the view to update through
                // getView.
                photoAlbumFactory.setView(iv4);
                photoAlbumFactory.show(getActivity(), 0);

                break;
            case R.id.tv_youxiaoqi1:

                // Same wheel picker as the ID-card form; the "yyyy-MM-dd " pattern leaves a
                // trailing space in the text later sent as the start date.
                TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView,
                                                  long millseconds) {
                                SimpleDateFormat sdr = new SimpleDateFormat(
                                        "yyyy-MM-dd ", Locale.CHINA);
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
                mDialogAll.show(getActivity().getSupportFragmentManager(), "all");

                break;
            case R.id.tv_youxiaoqi2:

                // Identical picker writing the end date; whichever happens last, a manual pick or
                // an upload response, decides the field's text.
                TimePickerDialog mDialogAll1 = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView,
                                                  long millseconds) {
                                SimpleDateFormat sdr = new SimpleDateFormat(
                                        "yyyy-MM-dd ", Locale.CHINA);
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

                // Dates are checked before the photo, so a user with nothing filled in sees the
                // date toast first.
                if (TextUtils.isEmpty(tv_youxiaoqi1.getText().toString())) {
                    CommonUtil.showSingleToast("请识别或选择有限期");
                    return;
                }
                if (TextUtils.isEmpty(tv_youxiaoqi2.getText().toString())) {
                    CommonUtil.showSingleToast("请识别或选择有限期");
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    CommonUtil.showSingleToast("请上传驾驶证照片");
                    return;
                }
                // Only the front picture is set; this fragment never sets BackPic or AvatarPic on
                // the request.
                saveDriverinfoRequest.setCardType("1");
                saveDriverinfoRequest.setFontPic(url);
                saveDriverinfoRequest.setLimitBegDate(tv_youxiaoqi1.getText().toString());
                saveDriverinfoRequest.setLimitEndDate(tv_youxiaoqi2.getText().toString());
                saveDriverinfoRequest.setInNumber(num);
                // On success the host activity finishes; errors are left to RxSubscriber.
                ApiRef.getDefault().saveDriverinfo(CommonUtil.getRequestBody(saveDriverinfoRequest))
                        .compose(RxSchedulers.io_main())
                        .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                            @Override
                            protected void _onNext(BaseResposeBean o) {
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
        //上传所选照片并取回识别结果
        final String picPath = photoAlbumFactory.onActivityResult(requestCode, resultCode, data);
        if (picPath != null) {
            UploadUserInfoUtils.UploadUpdateCredentials(mContext,
                    picPath, new UploadUserInfoUtils.uploadUpdateCredentialsListener() {
                        @Override
                        public void onSuccess(UploadUpdateCredentialsResponse uploadRegisterResponse) {
                            // The preview is shown only after the upload succeeds, so a failed
                            // upload leaves the previous image in place.
                            ImageView iv = photoAlbumFactory.getView();
                            if (iv != null) {
                                Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                                iv.setImageBitmap(bitmap);
                                if (iv instanceof UploadPicImageView) {
                                    UploadPicImageView imageView = (UploadPicImageView) iv;
                                    imageView.setPicPath(picPath);
                                    imageView.setImaegStatus(UploadPicImageView.ImageStatusType.ALREADY);
                                }
                            }

                            // All four values come from the response data; the dates overwrite
                            // whatever the pickers had set.
                            url = uploadRegisterResponse.getData().getUrl();
                            num = uploadRegisterResponse.getData().getNum();
                            tv_youxiaoqi1.setText(uploadRegisterResponse.getData().getStartDate());
                            tv_youxiaoqi2.setText(uploadRegisterResponse.getData().getEndDate());
                        }

                        @Override
                        public void onFail(String message) {

                        }
                    }, imageTyep);

        }
    }
}
