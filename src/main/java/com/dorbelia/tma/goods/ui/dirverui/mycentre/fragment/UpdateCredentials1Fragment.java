/*
 * Lets a driver replace their identity-card credentials. Tapping either card image starts a scan
 * through the front or reverse factory, the date fields open wheel pickers, and the commit button
 * validates and posts the collected data. Scan results come back through onActivityResult, which
 * shows the trimmed image, uploads it and stores the returned server path only after the upload
 * succeeds, since commit needs that path. The front scan also fills the card number and uploads a
 * portrait, and the back scan's validity text is split into the two date fields. initView must run
 * before any click or activity result, since every later step uses the factories and the request
 * it creates.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belrovio.base.BaseFragment;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.intsig.idcardscan.sdk.ResultData;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.SaveDriverinfoRequest;
import com.dorbelia.tma.goods.utils.photoUtils.IdCardFrontFactory;
import com.dorbelia.tma.goods.utils.photoUtils.IdCardReverseFactory;
import com.dorbelia.tma.goods.utils.photoUtils.UploadImageUtils;
import com.dorbelia.tma.goods.widget.UploadPicImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UpdateCredentials1Fragment extends BaseFragment {

    /**
     * Assigned by the generated view binding and set to null again by its unbind.
     */
    UploadPicImageView iv1;
    UploadPicImageView iv2;
    TextView tv_id_card_num;
    TextView tv_youxiaoqi1;
    TextView tv_youxiaoqi2;

    /**
     * Server paths returned by successful uploads; commit refuses to send until both the front and
     * back paths are non-empty.
     */
    private String idFontPic;
    private String idBackPic;
    /**
     * Raw validity text from the latest back-side scan, parsed later in the back upload's success
     * callback.
     */
    private String validity;
    /**
     * Server path of the portrait uploaded from the front scan; commit never checks it, so it can
     * still be null when sent.
     */
    private String avatarPic;
    private IdCardFrontFactory idCardFrontFactory;
    private IdCardReverseFactory idCardReverseFactory;
    /**
     * A single request object is reused for every commit, and each commit overwrites the same
     * fields before sending.
     */
    private SaveDriverinfoRequest saveDriverinfoRequest;

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_update_credentials1;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Created here, so onViewClicked and onActivityResult depend on initView having run first.
        idCardFrontFactory = new IdCardFrontFactory();
        idCardReverseFactory = new IdCardReverseFactory();
        saveDriverinfoRequest = new SaveDriverinfoRequest();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv1:
                // The factory keeps iv1 as its target view; both factories are shown with request
                // code 0 and both are given every result in onActivityResult.
                idCardFrontFactory.setView(iv1);
                idCardFrontFactory.show(getActivity(), 0);

                break;
            case R.id.iv2:
                idCardReverseFactory.setView(iv2);
                idCardReverseFactory.show(getActivity(), 0);

                break;
            case R.id.tv_youxiaoqi1:

                // Year, month and day picker; the chosen millis are formatted with the pattern
                // "yyyy-MM-dd " including its trailing space, and that space stays in the text
                // commit sends.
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
            // Same picker as above, but writing the end date into tv_youxiaoqi2; both dialogs use
            // the fragment tag "all".
            case R.id.tv_youxiaoqi2:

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
                // Checks run in order: front photo, back photo, start date, end date. The first
                // failure shows a toast and returns with nothing sent.
                if (TextUtils.isEmpty(idFontPic)) {
                    CommonUtil.showSingleToast("请上传身份证正面照片");
                    return;
                }
                if (TextUtils.isEmpty(idBackPic)) {
                    CommonUtil.showSingleToast("请上传身份证反面照片");
                    return;
                }
                if (TextUtils.isEmpty(tv_youxiaoqi1.getText().toString())) {
                    CommonUtil.showSingleToast("请识别或选择有限期");
                    return;
                }
                if (TextUtils.isEmpty(tv_youxiaoqi2.getText().toString())) {
                    CommonUtil.showSingleToast("请识别或选择有限期");
                    return;
                }
                // Card type "0" is sent here, while the licence form sends "1".
                saveDriverinfoRequest.setCardType("0");
                saveDriverinfoRequest.setFontPic(idFontPic);
                saveDriverinfoRequest.setBackPic(idBackPic);
                saveDriverinfoRequest.setAvatarPic(avatarPic);
                saveDriverinfoRequest.setLimitBegDate(tv_youxiaoqi1.getText().toString());
                saveDriverinfoRequest.setLimitEndDate(tv_youxiaoqi2.getText().toString());
                // The card number comes only from the front scan's recognised id, set in
                // onActivityResult.
                saveDriverinfoRequest.setInNumber(tv_id_card_num.getText().toString());
                // Runs the request on the io_main schedulers. Only a success closes the host
                // activity, and errors are left to RxSubscriber.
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

    /**
     * Latest results from each factory, replaced on every activity result; null means that factory
     * returned nothing for this result.
     */
    private ResultData frontResult;
    private ResultData backResult;



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to both factories, so both blocks below can run in one callback if
        // both return non-null.
        frontResult = idCardFrontFactory.onActivityResult(requestCode, resultCode, data);
        backResult = idCardReverseFactory.onActivityResult(requestCode, resultCode, data);

        if (frontResult != null) {

            // The preview is decoded from the local trimmed file at once, before the upload
            // finishes.
            Bitmap bitmap = BitmapFactory.decodeFile(frontResult.getTrimImagePath());
            iv1.setImageBitmap(bitmap);
            tv_id_card_num.setText(frontResult.getId());
            // Clears the previous server path so commit stays blocked until this new scan's upload
            // succeeds; a failed upload leaves it null.
            idFontPic = null;
            final String frontPath = frontResult.getTrimImagePath();


            UploadImageUtils.Upload(frontResult.getTrimImagePath(), new UploadImageUtils.uploadListener() {
                @Override
                public void onSuccess(String path) {
                    idFontPic = path;
                    // The image is marked as uploaded only once the server path is known.
                    iv1.setImaegStatus(UploadPicImageView.ImageStatusType.ALREADY);
                    if (iv1 instanceof UploadPicImageView) {
                        UploadPicImageView imageView = iv1;
                        // This uses the path captured when this scan's upload started.
                        imageView.setPicPath(frontPath);
                    }
                }

                @Override
                public void onFail(String message) {
                    // On failure idFontPic stays null, so commit keeps asking for the front photo.
                    CommonUtil.showSingleToast("请上传身份证正面照片");
                }
            });

            // The portrait upload runs separately from the card image upload; its failure is
            // ignored and avatarPic keeps its previous value.
            UploadImageUtils.Upload(frontResult.getAvatarPath(), new UploadImageUtils.uploadListener() {
                @Override
                public void onSuccess(String path) {
                    avatarPic = path;
                }

                @Override
                public void onFail(String message) {

                }
            });


        }

        if (backResult != null) {

            Bitmap bitmap = BitmapFactory.decodeFile(backResult.getTrimImagePath());
            iv2.setImageBitmap(bitmap);
            // Stored before the upload so the success callback can read it. Unlike idFontPic,
            // idBackPic is not cleared here, so an earlier back path stays in use until this
            // upload replaces it.
            validity = backResult.getValidity();
            final String backPath = backResult.getTrimImagePath();


            UploadImageUtils.Upload(backResult.getTrimImagePath(), new UploadImageUtils.uploadListener() {
                @Override
                public void onSuccess(String path) {
                    idBackPic = path;
                    iv2.setImaegStatus(UploadPicImageView.ImageStatusType.ALREADY);
                    if (iv2 instanceof UploadPicImageView) {
                        UploadPicImageView imageView = iv2;
                        imageView.setPicPath(backPath);
                    }

                    // The dates are filled only after the back image uploads; text without '-'
                    // leaves both date fields untouched.
                    if (validity != null && validity.contains("-")) {
                        // Splits at the first '-', so text shaped like "A.B.C-D.E.F" gives "A.B.C"
                        // and "D.E.F". Each date part must use dots, not dashes, for the split to
                        // fall between the two dates.
                        String begion = validity.substring(0, validity.indexOf("-"));

                        String end = validity.substring(validity.indexOf("-") + 1);

                        // 长期有效的证件用远期日期代替
                        if (!TextUtils.isEmpty(end)) {
                            if (end.equals("长期")) {
                                end = "2099-12-31";
                            }
                        }

                        // Turns dotted dates into dashed form, e.g. "A.B.C" becomes "A-B-C",
                        // matching the picker output except for its trailing space.
                        String s1 = begion.replaceAll("\\.", "-");
                        String s11 = end.replaceAll("\\.", "-");
                        tv_youxiaoqi1.setText(s1);
                        tv_youxiaoqi2.setText(s11);
                    }
                }

                @Override
                public void onFail(String message) {

                }
            });
        }

    }
}
