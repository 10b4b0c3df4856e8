/*
 * Runs a driver's individual-business registration. On start it fetches the saved registration and
 * shows or locks panels by its status code. Scanning the ID card front and back fills the form,
 * and each cropped image is uploaded in the background. Once the declaration box is ticked and
 * verify() passes, the signature screen opens. Its returned image is uploaded, then the whole
 * request is submitted, and the status is fetched again. The request object and four boolean flags
 * are shared state, filled step by step by scan results and upload callbacks.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.intsig.idcardscan.sdk.ResultData;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.responsebean.IndividualIndustrialRResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.IndividualIndustrialRequest;
import com.dorbelia.tma.goods.utils.photoUtils.IdCardFrontFactory;
import com.dorbelia.tma.goods.utils.photoUtils.IdCardReverseFactory;
import com.dorbelia.tma.goods.utils.photoUtils.LookPhotoActivity;
import com.dorbelia.tma.goods.utils.photoUtils.PictureManager;
import com.dorbelia.tma.goods.utils.photoUtils.UploadImageUtils;
import com.dorbelia.tma.goods.widget.signature.SignatureActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import butterknife.BindView;
import butterknife.OnClick;

public class IndividualIndustrialActivity extends BaseActivity {
    @BindView(R.id.iv_id_card_1)
    ImageView ivIdCard1;
    @BindView(R.id.iv_id_card_2)
    ImageView ivIdCard2;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.rl_id)
    RelativeLayout rlId;
    @BindView(R.id.et_done_tax)
    TextView etDoneTax;
    @BindView(R.id.rl_done_tax)
    RelativeLayout relativeDoneTax;
    @BindView(R.id.tv_p4)
    TextView tvp4;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    @BindView(R.id.iv_autograph_png_back)
    ImageView ivAutographPngBack;
    @BindView(R.id.linear_autograph)
    LinearLayout linearAutograph;

    @BindView(R.id.btn_next_step_false)
    Button btnNextStepFalse;
    @BindView(R.id.linear_tips)
    LinearLayout linearTips;

    private IdCardFrontFactory idCardFrontFactory;
    private IdCardReverseFactory idCardReverseFactory;
    private ResultData frontResult, backResult;
    /**
     * Set only when the front image upload succeeds. verify() checks it after the capture flag, so
     * a captured image whose upload failed gets its own message.
     */
    private boolean blzhengmian1 = false;
    /**
     * Set as soon as the back scan returns a result, before its upload finishes.
     */
    private boolean blfanmian2 = false;
    /**
     * Set as soon as the front scan returns a result, before its upload finishes.
     */
    private boolean blzhengmian2 = false;
    /**
     * Set only when the back image upload succeeds. It stays false after a failed upload, so
     * verify() blocks submission.
     */
    private boolean blFanmian1 = false;
    private String address = "";
    private String idCard = "";
    private String name = "";
    private String idBackPic = "";
    private String idFontPic = "";
    private String avatarPic = "";
    /**
     * Tells the signature result apart from the PictureManager ID-card request codes in
     * onActivityResult. Duplicate case labels would not compile, so these values must differ.
     */
    private static final int SIGNATURE_REQUEST_CODE = 4;
    private String signaturePath, signaturePic;
    /**
     * Filled piecemeal by the scan results and the upload success callbacks. commitAllMessage
     * sends it.
     */
    private IndividualIndustrialRequest industrialURequest;
    private String validity, issueauthority;

    @Override
    public int getLayoutId() {
        return R.layout.activity_individual_industrial;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("个体工商");
        idCardFrontFactory = new IdCardFrontFactory();
        idCardReverseFactory = new IdCardReverseFactory();
        // Created before any scan or upload callback can write into it.
        industrialURequest = new IndividualIndustrialRequest();
        getCompanyInfo();
    }

    /**
     * Posts an empty request bean and handles the response on the main thread. regStatus selects
     * the view state. Also called after a successful submit to refresh the screen.
     */
    private void getCompanyInfo() {
        ApiRef.getDefault().getCompanyInfo(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<IndividualIndustrialRResponse>io_main())
                .subscribe(new RxSubscriber<IndividualIndustrialRResponse>(mContext, false) {
                    @Override
                    protected void _onNext(IndividualIndustrialRResponse industrialRResponse) {
                        if (industrialRResponse == null) {
                            return;
                        }
                        // No data means nothing has been submitted yet. The panels keep their
                        // layout defaults.
                        if (industrialRResponse.getData() == null) {
                            CommonUtil.showSingleToast("未申请");
                            return;
                        }
                        // Status 10 shows only the tips and the active next-step button. For
                        // example, the arguments map to (GONE, GONE, GONE, GONE, VISIBLE, VISIBLE,
                        // GONE).
                        if (industrialRResponse.getData().getRegStatus() == 10) {//未完善
                            setViewStatus(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE);
                        } else if (industrialRResponse.getData().getRegStatus() == 20) {//审核中
                            // Status 20 locks the card images and fields and shows the saved data.
                            // The only button shown is the disabled one, and its click just
                            // toasts.
                            ivIdCard1.setClickable(false);
                            ivIdCard2.setClickable(false);
                            etName.setFocusable(false);
                            etCardNum.setFocusableInTouchMode(false);
                            setViewStatus(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
                            // Loads the server images, with the blank card drawables as
                            // placeholders.
                            PictureManager.getWebImageToView(industrialRResponse.getData().getIdFontPic(), ivIdCard1, R.drawable.bg_idcard_1);
                            PictureManager.getWebImageToView(industrialRResponse.getData().getIdBackPic(), ivIdCard2, R.drawable.bg_idcard_2);
                            ivAutographPngBack.setVisibility(View.VISIBLE);
                            // Kept so that tapping the signature panel can preview it.
                            signaturePic = industrialRResponse.getData().getSignaturePic();
                            etName.setText(industrialRResponse.getData().getUserName());
                            etCardNum.setText(industrialRResponse.getData().getIdNum());
                        } else if (industrialRResponse.getData().getRegStatus() == 25 
                                || industrialRResponse.getData().getRegStatus() == 30) {//已认证
                            // Statuses 25 and 30 lock the form like 20 and also show the tax
                            // number row. Neither button is shown, so nothing can be resubmitted.
                            ivIdCard1.setClickable(false);
                            ivIdCard2.setClickable(false);
                            etName.setFocusable(false);
                            etCardNum.setFocusableInTouchMode(false);
                            setViewStatus(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
                            PictureManager.getWebImageToView(industrialRResponse.getData().getIdFontPic(), ivIdCard1, R.drawable.bg_idcard_1);
                            PictureManager.getWebImageToView(industrialRResponse.getData().getIdBackPic(), ivIdCard2, R.drawable.bg_idcard_2);
                            ivAutographPngBack.setVisibility(View.VISIBLE);
                            signaturePic = industrialRResponse.getData().getSignaturePic();
                            etName.setText(industrialRResponse.getData().getUserName());
                            etCardNum.setText(industrialRResponse.getData().getIdNum());
                            etDoneTax.setText(industrialRResponse.getData().getTaxNum());
                        } else{//默认情况
                            // Unknown codes get the same layout as 10, so the user can fill the
                            // form again. The toast shows the code.
                            setViewStatus(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE);
                            CommonUtil.showSingleToast("注册状态码异常：" + industrialRResponse.getData().getRegStatus());
                        }

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Argument order: signature panel, name row, ID row, tax row, tips, active button, disabled
     * button.
     */
    private void setViewStatus(int signature, int name, int number, int tax, int tips, int step, int stepFalse) {
        linearAutograph.setVisibility(signature);
        rlName.setVisibility(name);
        rlId.setVisibility(number);
        relativeDoneTax.setVisibility(tax);
        linearTips.setVisibility(tips);
        btnNextStep.setVisibility(step);
        btnNextStepFalse.setVisibility(stepFalse);
    }

    @OnClick({R.id.iv_id_card_1, R.id.iv_id_card_2, R.id.btn_next_step, R.id.linear_autograph, R.id.btn_next_step_false})
    public void onViewClicked(View view) {
        // Placeholder only. It is replaced in the branches that launch a screen.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_id_card_1://身份证正面
                // Opens the scanner with a guide drawable. The capture is read back through the
                // same factory in onActivityResult.
                idCardFrontFactory.show(this, R.drawable.pic8);
                break;
            case R.id.iv_id_card_2://身份证反面
                idCardReverseFactory.show(this, R.drawable.pic9);
                break;
            case R.id.btn_next_step://验证
                // The declaration checkbox is checked first. Breaking here skips validation and
                // the signature screen entirely.
                if (!checkBox.isChecked()) {
                    CommonUtil.showSingleToast("同意请勾选声明");
                    break;
                }

                // Submission only happens from the signature result, so it is gated by both
                // checks.
                if (verify()) {
                    intent = new Intent(this, SignatureActivity.class);
                    startActivityForResult(intent, SIGNATURE_REQUEST_CODE);
                }
                break;
            case R.id.linear_autograph:
                intent = new Intent(mContext, LookPhotoActivity.class);
                // Previews the server signature path loaded in getCompanyInfo. It stays null
                // unless the status was 20, 25 or 30.
                intent.putExtra("path", signaturePic);
                startActivity(intent);
                break;
            case R.id.btn_next_step_false:
                CommonUtil.showSingleToast("申请中");
                break;
        }
    }

    /**
     * 检验是否完善
     */
    private boolean verify() {
        // Capture flags are tested before upload flags. The user is asked to photograph a side
        // before being told its upload failed.
        if (!blzhengmian2) {
            CommonUtil.showSingleToast("请上传身份证正面照");
            return false;
        }
        if (!blfanmian2) {
            CommonUtil.showSingleToast("请上传身份证反面照");
            return false;
        }
        if (!blzhengmian1) {
            CommonUtil.showSingleToast("身份证正面上传失败，请重新拍照上传");
            return false;
        }
        if (!blFanmian1) {
            CommonUtil.showSingleToast("身份证反面上传失败，请重新拍照上传");
            return false;
        }

        // Read from the field rather than the scan, because the user may have corrected the
        // recognised name.
        name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            CommonUtil.showSingleToast("请输入姓名");
            return false;
        }

        idCard = etCardNum.getText().toString();
        if (TextUtils.isEmpty(idCard)) {
            CommonUtil.showSingleToast("请输入身份证号");
            return false;
        }

        // Requires exactly 17 digits followed by a digit or X/x. matches() tests the whole string,
        // so an 18-digit number passes, and a 17-character or 19-character value fails.
        String regx = "([0-9]{17}([0-9]|X|x))";
        Pattern p = Pattern.compile(regx);
        if (!p.matcher(idCard).matches()) {
            CommonUtil.showSingleToast("身份证格式填写不正确！");
            return false;
        }
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureManager.REQUEST_ID_CARD_FRONT://身份证正面回调
                // On cancel only a toast is shown. The flags and earlier uploads are left as they
                // were.
                if (resultCode == Activity.RESULT_OK) {
                    frontResult = idCardFrontFactory.onActivityResult(requestCode, resultCode, data);
                    if (frontResult != null) {
                        // Set before the upload below completes. verify() uses the separate upload
                        // flag to catch failures.
                        blzhengmian2 = true;
                        //拿到裁切图片的本地保存路径
                        Bitmap bitmap = BitmapFactory.decodeFile(frontResult.getTrimImagePath());
                        ivIdCard1.setImageBitmap(bitmap);
                        // Asynchronous upload. Only success stores the server path and sets the
                        // upload flag.
                        UploadImageUtils.Upload(frontResult.getTrimImagePath(), new UploadImageUtils.uploadListener() {
                            @Override
                            public void onSuccess(String path) {
                                industrialURequest.setIdFontPic(path);
                                idFontPic = path;
                                blzhengmian1 = true;
                            }

                            @Override
                            public void onFail(String error) {
                                CommonUtil.showSingleToast("身份证正面上传失败，请重新拍照上传");
                            }
                        });
                        // The portrait cut from the front side is uploaded separately. It does
                        // not change the front upload flag.
                        UploadImageUtils.Upload(frontResult.getAvatarPath(), new UploadImageUtils.uploadListener() {
                            @Override
                            public void onSuccess(String path) {
                                industrialURequest.setAvatarPic(path);
                                avatarPic = path;
                            }

                            @Override
                            public void onFail(String error) {

                            }
                        });

                        //姓名
                        rlName.setVisibility(View.VISIBLE);
                        // Recognised values are shown in editable fields. commitAllMessage later
                        // overwrites the request's name and ID with whatever the fields hold.
                        etName.setText(frontResult.getName());

                        //身份证号
                        rlId.setVisibility(View.VISIBLE);
                        etCardNum.setText(frontResult.getId());

                        if (!TextUtils.isEmpty(frontResult.getBirthday())) {
                            // Converts the year/month/day characters to hyphens, then normalises.
                            // For example, "1990年1月5日" becomes "1990-1-5", is parsed with
                            // yyyy-M-d, and is formatted as "1990-01-05". On a parse failure the
                            // birthday is not set.
                            String string = frontResult.getBirthday().replaceAll("年", "-").replaceAll("月", "-").replaceAll("日", "");
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d");
                            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                Date date = simpleDateFormat.parse(string);
                                String str = simpleDateFormat1.format(date);
                                industrialURequest.setBirthDay(str);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                        // Raw scan values are copied into the request. Name and ID may be replaced
                        // on submit.
                        industrialURequest.setCardAddress(frontResult.getAddress());
                        industrialURequest.setIdNum(frontResult.getId());
                        industrialURequest.setNational(frontResult.getNational());
                        industrialURequest.setSex(frontResult.getSex());
                        industrialURequest.setUserName(frontResult.getName());

                    }
                } else {
                    CommonUtil.showSingleToast("您未上传身份证正面照");
                }
                break;

            case PictureManager.REQUEST_ID_CARD_REVERSE://身份证反面回调
                if (resultCode == Activity.RESULT_OK) {
                    backResult = idCardReverseFactory.onActivityResult(requestCode, resultCode, data);
                    if (backResult != null) {
                        blfanmian2 = true;
                        //拿到裁切图片的本地保存路径
                        Bitmap bitmap = BitmapFactory.decodeFile(backResult.getTrimImagePath());
                        ivIdCard2.setImageBitmap(bitmap);
                        // Kept so the validity range can be split below.
                        issueauthority = backResult.getIssueauthority();
                        validity = backResult.getValidity();

                        UploadImageUtils.Upload(backResult.getTrimImagePath(), new UploadImageUtils.uploadListener() {
                            @Override
                            public void onSuccess(String path) {
                                industrialURequest.setIdBackPic(path);
                                idBackPic = path;
                                blFanmian1 = true;
                            }

                            @Override
                            public void onFail(String error) {
                                CommonUtil.showSingleToast("身份证反面上传失败，请重新拍照上传");
                            }
                        });
                        //身份证有效期
                        Log.e("有效期", String.valueOf(backResult.getValidity()));
                        industrialURequest.setIssueAuthority(backResult.getIssueauthority());
                        industrialURequest.setValidity(backResult.getValidity());

                        // Splits at the first hyphen and turns dots into hyphens.
                        // "2015.03.01-2035.03.01" gives start "2015-03-01" and end "2035-03-01".
                        // An end of "长期" becomes "2099-12-31". Without a hyphen, the start and end
                        // times are not set.
                        if (!TextUtils.isEmpty(validity) && validity.contains("-")) {
                        String begion = backResult.getValidity().substring(0, backResult.getValidity().indexOf("-"));
                        String end = backResult.getValidity().substring(backResult.getValidity().indexOf("-") + 1);
                        if (!TextUtils.isEmpty(end) && end.equals("长期")) {
                            end = "2099-12-31";
                        }
                        String beginString = begion.replaceAll("\\.", "-");
                        String endString = end.replaceAll("\\.", "-");
                        industrialURequest.setValidityEndTime(endString);
                        industrialURequest.setValidityStartTime(beginString);
                        }
                    }
                } else {
                    CommonUtil.showSingleToast("您未上传身份证反面照");
                }
                break;
            case SIGNATURE_REQUEST_CODE://签名回调
                if (resultCode == Activity.RESULT_OK) {
                    // The signature path comes back in the "PATH" extra. The form is submitted
                    // only after this upload succeeds, and a failure asks the user to sign again.
                    UploadImageUtils.Upload(data.getStringExtra("PATH"), new UploadImageUtils.uploadListener() {
                        @Override
                        public void onSuccess(String path) {
                            industrialURequest.setSignaturePic(path);
                            commitAllMessage();
                        }

                        @Override
                        public void onFail(String error) {
                            CommonUtil.showSingleToast("签名上传失败请重新签名并上传");
                        }
                    });
                } else {
                    CommonUtil.showSingleToast("您未上传签名照");
                }
                break;
        }
    }

    /**
     * 提交信息
     */
    private void commitAllMessage() {
        // The field contents take precedence over the scanned values. A successful save refetches
        // the status, so the screen switches to its locked, pending layout.
        industrialURequest.setIdNum(etCardNum.getText().toString());
        industrialURequest.setUserName(etName.getText().toString());
        ApiRef.getDefault().saveCompanyInfo(CommonUtil.getRequestBody(industrialURequest))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("提交成功，请等待审核");
                        getCompanyInfo();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
