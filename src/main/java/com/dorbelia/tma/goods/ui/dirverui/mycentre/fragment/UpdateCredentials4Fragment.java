/*
 * Collects one vehicle document photo and uploads it, receiving back a recognised number and
 * validity dates. The driver can then adjust the dates and submit everything as a save-driver-info
 * request. Tapping the image sets imageTyep and gives iv4 to photoAlbumFactory. onActivityResult
 * uploads the returned file and, on success, updates the preview and fills url, num and both date
 * views from the response. Commit requires both dates and url. Before sending, it rewrites an end
 * date containing 年 into the last day of that month, using the static helper getLastDayOfMonth. A
 * successful save finishes the activity.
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

public class UpdateCredentials4Fragment extends BaseFragment {
    @BindView(R.id.iv4)
    UploadPicImageView iv4;
    @BindView(R.id.tv_youxiaoqi1)
    TextView tv_youxiaoqi1;
    @BindView(R.id.tv_youxiaoqi2)
    TextView tv_youxiaoqi2;
    private SaveDriverinfoRequest saveDriverinfoRequest;
    /**
     * 图片选择类
     */
    private PhotoAlbumFactory photoAlbumFactory;
    /**
     * Upload type code. It is set on the image tap and passed with the upload in onActivityResult.
     */
    private String imageTyep;
    private String url;
    /**
     * Number taken from the upload response and sent as inNumber. It is set together with url, so
     * it stays null only while url does, and commit stops earlier in that case.
     */
    private String num;


    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_update_credentials4;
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

    @OnClick({R.id.iv4, R.id.tv_commit, R.id.tv_youxiaoqi1, R.id.tv_youxiaoqi2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv4:
                imageTyep = "4";
                photoAlbumFactory.setView(iv4);
                photoAlbumFactory.show(getActivity(), 0);
                break;
            case R.id.tv_commit:

                // The date checks run before the url check. A missing date is therefore reported
                // first, even when no picture has been uploaded.
                if(TextUtils.isEmpty(tv_youxiaoqi1.getText().toString())){
                    CommonUtil.showSingleToast("请识别或选择有限期");
                    return;
                }
                if(TextUtils.isEmpty(tv_youxiaoqi2.getText().toString())){
                    CommonUtil.showSingleToast("请识别或选择有限期");
                    return;
                }
                // End dates holding only a year and a month are widened to the month's last day.
                // For example, month 2 in a leap year becomes day 29, and month 4 becomes day 30.
                if(tv_youxiaoqi2.getText().toString().contains("年")){
                    // This assumes a four-digit year at index 0 to 3 and the month's one or two
                    // digits from index 5. Shorter text throws StringIndexOutOfBoundsException, and
                    // non-digits there throw NumberFormatException.
                    String year = tv_youxiaoqi2.getText().toString().substring(0, 4);
                    // substring(5) skips the year and the one character after it. The regex then
                    // cuts everything from the first non-digit onward, so "6月…" leaves "6".
                    String mon = tv_youxiaoqi2.getText().toString().substring(5).replaceAll("\\D.*", "");
                    //获取当前的最后一天
                    tv_youxiaoqi2.setText(getLastDayOfMonth(Integer.valueOf(year),Integer.valueOf(mon)));

                }

                // Checked after the date rewrite. A rewritten end date therefore stays in the view
                // even when this check stops the commit.
                if(TextUtils.isEmpty(url)){
                    CommonUtil.showSingleToast("请上传主车行驶证照片");
                    return;
                }
                // inNumber carries the num returned by the last successful upload. The end date
                // read below is the rewritten text if the conversion above ran.
                saveDriverinfoRequest.setCardType("3");
                saveDriverinfoRequest.setFontPic(url);
                saveDriverinfoRequest.setLimitBegDate(tv_youxiaoqi1.getText().toString());
                saveDriverinfoRequest.setLimitEndDate(tv_youxiaoqi2.getText().toString());
                saveDriverinfoRequest.setInNumber(num);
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
                                // This pattern ends in a space, while getLastDayOfMonth's output
                                // does not. The end-date text that gets sent depends on which of
                                // the two last set it.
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
        // A null path means the result was not one the factory handles, and nothing is uploaded.
        final String s = photoAlbumFactory.onActivityResult(requestCode, resultCode, data);
        if (s != null) {
            UploadUserInfoUtils.UploadUpdateCredentials(mContext, s, new UploadUserInfoUtils.uploadUpdateCredentialsListener() {
                @Override
                public void onSuccess(UploadUpdateCredentialsResponse uploadRegisterResponse) {
                    ImageView imageView = photoAlbumFactory.getView();
                    if (imageView != null) {
                        // The preview comes from the local file. The view, if it is an
                        // UploadPicImageView, also stores that path and has its status set to
                        // ALREADY.
                        Bitmap bm = BitmapFactory.decodeFile(s);
                        imageView.setImageBitmap(bm);
                        if(imageView instanceof UploadPicImageView){
                            UploadPicImageView uploadPicImageView = (UploadPicImageView) imageView;
                            uploadPicImageView.setPicPath(s);
                            uploadPicImageView.setImaegStatus(UploadPicImageView.ImageStatusType.ALREADY);
                        }
                    }
                    // All four values come from the one response. The recognised dates replace
                    // anything picked earlier, and the end date may arrive in the year-and-month
                    // form that commit converts.
                    url=uploadRegisterResponse.getData().getUrl();
                    num=uploadRegisterResponse.getData().getNum();
                    tv_youxiaoqi1.setText(uploadRegisterResponse.getData().getVehicleLicenseResult().getIssue_date());
                    tv_youxiaoqi2.setText(uploadRegisterResponse.getData().getVehicleLicenseResult().getTest_valid());
                }

                @Override
                public void onFail(String msg) {
                }
            }, imageTyep);
        }
    }

    @SuppressWarnings({ "unused", "null" })
    public static String getLastDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        //设置年份
        cal.set(Calendar.YEAR, year);
        //设置月份
        cal.set(Calendar.MONTH, month - 1);
        //获取某月最大天数
        int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        //设置日历中月份的最大天数
        cal.set(Calendar.DAY_OF_MONTH, lastDay);
        //格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(cal.getTime());
    }

}
