/*
 * Lets a driver pick a photo of one credential, upload it, choose validity start and end dates,
 * and submit them all as one save-driver-info request. Tapping the image sets imageTyep and gives
 * iv4 to photoAlbumFactory, which opens the picker. onActivityResult gets the chosen file path
 * back from that factory and uploads it; on success it shows the picture and stores the returned
 * url. Commit will not send until url is set, so the upload must finish first. The dates are sent
 * as they are displayed, whether filled in or empty, and a successful save finishes the hosting
 * activity.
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

import butterknife.BindView;
import butterknife.OnClick;

public class UpdateCredentials3Fragment extends BaseFragment {
    @BindView(R.id.iv4)
    UploadPicImageView iv4;
    @BindView(R.id.tv_youxiaoqi1)
    TextView tv_youxiaoqi1;
    @BindView(R.id.tv_youxiaoqi2)
    TextView tv_youxiaoqi2;
    /**
     * One request object is reused across commits. Each commit overwrites the fields it sets
     * before sending.
     */
    private SaveDriverinfoRequest saveDriverinfoRequest;
    /**
     * 图片选择类
     */
    private PhotoAlbumFactory photoAlbumFactory;
    /**
     * Upload type code sent with the picture. It is set on the image tap and read in
     * onActivityResult, so the tap must come before the result.
     */
    private String imageTyep;
    /**
     * Server URL of the uploaded picture. It is null until an upload succeeds, and commit checks
     * it.
     */
    private String url;
    private String num;

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_update_credentials3;
    }

    @Override
    protected void initView() {

        saveDriverinfoRequest = new SaveDriverinfoRequest();
        photoAlbumFactory = new PhotoAlbumFactory();
        saveDriverinfoRequest = new SaveDriverinfoRequest();

    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.iv4, R.id.tv_commit,R.id.tv_youxiaoqi1,R.id.tv_youxiaoqi2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv4:
                imageTyep = "13";
                // setView has to come before show, so that onActivityResult can get this same view
                // back from the factory and update it.
                photoAlbumFactory.setView(iv4);
                photoAlbumFactory.show(getActivity(), 0);
                break;
            case R.id.tv_commit:
                // Only the url is checked here. Date texts that are still empty go into the
                // request unchanged.
                if(TextUtils.isEmpty(url)){
                    CommonUtil.showSingleToast("请上传从业资格证照片");
                    return;
                }
                // Card type and picture url are fixed for this screen. The dates are read straight
                // from the text views, including the trailing space that the picker's pattern
                // adds.
                saveDriverinfoRequest.setCardType("2");
                saveDriverinfoRequest.setFontPic(url);
                saveDriverinfoRequest.setLimitBegDate(tv_youxiaoqi1.getText().toString());
                saveDriverinfoRequest.setLimitEndDate(tv_youxiaoqi2.getText().toString());
                // The request is turned into a body by CommonUtil.getRequestBody. _onNext is the
                // only callback overridden here: it shows a toast and closes the activity.
                ApiRef.getDefault().saveDriverinfo(CommonUtil.getRequestBody(saveDriverinfoRequest))
                        .compose(RxSchedulers.<BaseResposeBean>io_main())
                        .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                            @Override
                            protected void _onNext(BaseResposeBean o) {
                                CommonUtil.showSingleToast("提交成功");
                                getActivity().finish();
                            }
                        });



                break;
            case R.id.tv_youxiaoqi1:
                TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                // The pattern ends in a space, so a picked day becomes ten date
                                // characters plus a space in the text view. That whole text is
                                // what commit sends.
                                SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd ", Locale.CHINA);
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
                        .setThemeColor(Color.argb(0x80, 0x0, 0x0, 0x0))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(Color.GRAY)
                        .setWheelItemTextSelectorColor(Color.RED)
                        .setWheelItemTextSize(12)
                        .setWheelItemTextSelectorSize(12)
                        .build();
                mDialogAll.show(getActivity().getSupportFragmentManager(), "all");
                break;
            // Same picker as for the start date, but it writes to the end-date view. Both dialogs
            // are shown under the tag "all".
            case R.id.tv_youxiaoqi2:
                TimePickerDialog mDialogAll1 = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd ", Locale.CHINA);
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
                        .setThemeColor(Color.argb(0x80, 0x0, 0x0, 0x0))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(Color.GRAY)
                        .setWheelItemTextSelectorColor(Color.RED)
                        .setWheelItemTextSize(12)
                        .setWheelItemTextSelectorSize(12)
                        .build();
                mDialogAll1.show(getActivity().getSupportFragmentManager(), "all");
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The factory returns the local file path for results it handles, and null otherwise, so
        // unrelated results skip the upload.
        final String s = photoAlbumFactory.onActivityResult(requestCode, resultCode, data);
        if (s != null) {
            // The upload runs through a callback. The preview changes only once onSuccess is
            // called, and onFail leaves both url and the view as they were.
            UploadUserInfoUtils.UploadUpdateCredentials(mContext, s, new UploadUserInfoUtils.uploadUpdateCredentialsListener() {
                @Override
                public void onSuccess(UploadUpdateCredentialsResponse uploadRegisterResponse) {
                    ImageView imageView = photoAlbumFactory.getView();
                    if (imageView != null) {
                        // The preview is decoded from the local file, not from the server copy.
                        // The UploadPicImageView also records that path and has its status set to
                        // ALREADY.
                        Bitmap bm = BitmapFactory.decodeFile(s);
                        imageView.setImageBitmap(bm);
                        if(imageView instanceof UploadPicImageView){
                            UploadPicImageView uploadPicImageView = (UploadPicImageView) imageView;
                            uploadPicImageView.setPicPath(s);
                            uploadPicImageView.setImaegStatus(UploadPicImageView.ImageStatusType.ALREADY);
                        }
                    }
                    // Set after the preview is updated. This value is what lets commit go ahead.
                    url=uploadRegisterResponse.getData().getUrl();
                }

                @Override
                public void onFail(String msg) {
                }
            }, imageTyep);
        }
    }

}
