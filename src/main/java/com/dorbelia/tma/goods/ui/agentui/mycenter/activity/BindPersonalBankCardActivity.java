/*
 * Collects a person's identity, bank-card and contact details plus six images, then submits them
 * together as one account-opening request. Tapping an image slot opens an ID-card scanner, a
 * signature screen or a photo picker. onActivityResult uploads the returned file and stores the
 * resulting URL in the field for that slot; the front-side scan also fills in the name, ID number
 * and address. The bank list is fetched once in initView and serves both the bank picker and
 * checkNum's name-to-code lookup. checkNum validates fields in a fixed order, stops at the first
 * missing one, and calls commit only when all are present.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belrovio.MyApplication;
import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.intsig.idcardscan.sdk.ResultData;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.responsebean.BankNameResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.OpenAccountRequest;
import com.dorbelia.tma.goods.utils.DateTimeDialogOnlyYMD;
import com.dorbelia.tma.goods.utils.photoUtils.IdCardFrontFactory;
import com.dorbelia.tma.goods.utils.photoUtils.IdCardReverseFactory;
import com.dorbelia.tma.goods.utils.photoUtils.PhotoAlbumFactory;
import com.dorbelia.tma.goods.utils.photoUtils.UploadImageUtils;
import com.dorbelia.tma.goods.widget.UploadPicImageView;
import com.dorbelia.tma.goods.widget.dialog.TimeSelector;
import com.dorbelia.tma.goods.widget.signature.SignatureActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class BindPersonalBankCardActivity extends BaseActivity {
    @butterknife.BindView(R.id.iv1)
    UploadPicImageView iv1;
    @butterknife.BindView(R.id.iv2)
    UploadPicImageView iv2;
    @butterknife.BindView(R.id.iv3)
    UploadPicImageView iv3;
    @butterknife.BindView(R.id.iv4)
    UploadPicImageView iv4;
    @butterknife.BindView(R.id.iv5)
    UploadPicImageView iv5;
    @butterknife.BindView(R.id.iv6)
    UploadPicImageView iv6;
    boolean bIv1 = false;
    boolean bIv2 = false;
    boolean bIv3 = false;
    boolean bIv4 = false;
    boolean bIv5 = false;
    /**
     * Number (1–6) of the image slot tapped last, set before its picker opens. onActivityResult
     * copies it to decide which URL field an album photo fills.
     */
    private int imageType;
    /**
     * Server URLs of the uploaded images. Each stays null until its upload succeeds, and checkNum
     * refuses to submit while any of them is empty.
     */
    private String idBackPic;
    private String idFontPic;
    private String bankPic;
    private String handCardPic;
    private String cooperationAgreementPic;
    private String signPic;
    /**
     * Full bank list from queryBankInfo; checkNum searches it to turn the displayed bank name into
     * bankCode.
     */
    private BankNameResponse mbankNameResponse;
    /**
     * Bank names only, in the server's order, for the wheel picker. It stays null until the query
     * succeeds, so the picker cannot open before then.
     */
    private ArrayList<String> bankNameList;
    private String bankCode;

    @butterknife.BindView(R.id.dl_screen)
    LinearLayout dlScreen;
    @butterknife.BindView(R.id.et_card_date)
    EditText et_card_date;
    @butterknife.BindView(R.id.tv_bank_name)
    EditText tv_bank_name;
    @butterknife.BindView(R.id.tv_commit)
    TextView tvCommit;
    @butterknife.BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @butterknife.BindView(R.id.iv_back)
    ImageView ivBack;
    @butterknife.BindView(R.id.tv_title)
    TextView tvTitle;
    @butterknife.BindView(R.id.et_name)
    EditText etName;
    @butterknife.BindView(R.id.et_id_card)
    EditText etIdCard;
    @butterknife.BindView(R.id.et_bank_card_num)
    EditText etBankCardNum;
    @butterknife.BindView(R.id.et_email)
    EditText etEmail;
    @butterknife.BindView(R.id.et_phone)
    EditText etPhone;
    @butterknife.BindView(R.id.et_address)
    EditText etAddress;

    /**
     * Reassigned on every onActivityResult from the matching ID-card factory. A non-null value
     * triggers the preview, form fill and upload for that card side.
     */
    private ResultData resultData1;
    private ResultData resultData2;
    private PhotoAlbumFactory photoAlbumFactory;
    private IdCardFrontFactory idCardFrontFactory;
    private IdCardReverseFactory idCardReverseFactory;
    /**
     * Expiry date of the ID card, set either by the date dialog or by parsing the back-side scan.
     * checkNum sends it as epoch milliseconds.
     */
    private Date endDate;
    private PopupWindow popupWindow;
    private View contentView;
    private OpenAccountRequest updateAccountRequest;
    private DateTimeDialogOnlyYMD dateTimeDialogOnlyYM;
    /**
     * Matched by the literal 112 in onActivityResult, so both must change together.
     */
    private static final int SIGNATURE_REQUEST_CODE = 112;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_bind_personal_bank_card_list;
    }

    @Override
    public void initView() {
        setTitle("绑定个人账户");
        photoAlbumFactory = new PhotoAlbumFactory();
        idCardFrontFactory = new IdCardFrontFactory();
        idCardReverseFactory = new IdCardReverseFactory();

        getBackName();
    }

    /**
     * Loads the bank list asynchronously. On error nothing is stored, so bankNameList stays null
     * and the bank picker never opens.
     */
    private void getBackName() {

        BaseRequestBean baseRequestBean = new BaseRequestBean();
        ApiRef.getDefault().queryBankInfo(CommonUtil.getRequestBody(baseRequestBean))
                .compose(RxSchedulers.<BankNameResponse>io_main())
                .subscribe(new RxSubscriber<BankNameResponse>(mContext) {
                    @Override
                    protected void _onNext(BankNameResponse bankNameResponse) {
                        mbankNameResponse = bankNameResponse;
                        bankNameList = new ArrayList<>();
                        // The list is rebuilt from scratch on each response, keeping the
                        // response's order, so the picker shows names in the same order as the
                        // data.
                        for (BankNameResponse.DataBean dataBean : bankNameResponse.getData()) {
                            bankNameList.add(dataBean.getBank_name());

                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }



    /**
     * Dispatches taps by view id. Each image slot records its number in imageType and points its
     * factory at the target view first, so the later result lands in the right place. Slots 4–6
     * share one album factory, so only the view from the most recent tap is kept.
     */
    @butterknife.OnClick({R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6, R.id.ll_upload_notice, R.id.et_card_date, R.id.tv_commit, R.id.et_bank_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv1:
                imageType = 1;
                idCardFrontFactory.setView(iv1);
                idCardFrontFactory.show(this, 0);

                break;
            case R.id.iv2:
                imageType = 2;

                idCardReverseFactory.setView(iv2);
                idCardReverseFactory.show(this, 0);
                break;
            case R.id.iv3:
                imageType = 3;
                // The signature has no factory; its result returns under SIGNATURE_REQUEST_CODE
                // and is uploaded in onActivityResult.
                Intent intent = new Intent(mContext, SignatureActivity.class);
                startActivityForResult(intent, SIGNATURE_REQUEST_CODE);
                break;
            case R.id.iv4:
                imageType = 4;

                photoAlbumFactory.setView(iv4);
                photoAlbumFactory.show(this, 0);
                break;
            case R.id.iv5:
                imageType = 5;
                photoAlbumFactory.setView(iv5);
                photoAlbumFactory.show(this, 0);
                break;
            case R.id.iv6:
                imageType = 6;
                photoAlbumFactory.setView(iv6);
                photoAlbumFactory.show(this, 0);
                break;
            case R.id.ll_upload_notice:
                showPopwindow();
                break;
            case R.id.et_card_date:
                // A new dialog is built on every tap. The chosen date is kept in endDate for
                // submission and shown with a trailing space from the pattern, e.g. "2030-05-01 ".
                dateTimeDialogOnlyYM = new DateTimeDialogOnlyYMD(mContext, new DateTimeDialogOnlyYMD.MyOnDateSetListener() {
                    @Override
                    public void onDateSet(Date date, int flag) {
                        endDate = date;
                        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd ", Locale.CHINA);
                        String formatDate = sdr.format(date);
                        et_card_date.setText(formatDate);

                    }
                }, true, true, true);
                dateTimeDialogOnlyYM.hideOrShow();
                break;

            case R.id.tv_commit:
                checkNum();
                break;
            case R.id.et_bank_name:
                // Ignores the tap until the bank list has arrived and holds at least one name.
                if (bankNameList != null && bankNameList.size() > 0) {
                    new TimeSelector().getWhellDialog(bankNameList, tv_bank_name, getSupportFragmentManager());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh request and fills it field by field. Each empty input shows a toast and
     * returns, so the user sees only the first missing item, and commit is reached only when
     * everything is present. Text fields are checked first, then images in the order: back, front,
     * bank card, hand-held, signature, agreement.
     */
    private void checkNum() {
        updateAccountRequest = new OpenAccountRequest();
        if (TextUtils.isEmpty(etName.getText().toString())) {
            CommonUtil.showSingleToast("请输入姓名");
            return;
        }
        updateAccountRequest.setCardHolderName(etName.getText().toString());
        if (TextUtils.isEmpty(etIdCard.getText().toString())) {
            CommonUtil.showSingleToast("请输入身份证号");
            return;
        }
        updateAccountRequest.setCardHolderNum(etIdCard.getText().toString());
        if (TextUtils.isEmpty(etBankCardNum.getText().toString())) {
            CommonUtil.showSingleToast("请输入银行卡号");
            return;
        }
        updateAccountRequest.setBankNum(etBankCardNum.getText().toString());
        if (TextUtils.isEmpty(tv_bank_name.getText().toString())) {
            CommonUtil.showSingleToast("请选择开户行");
            return;
        }
        // Maps the chosen name to its bank code; a later match overwrites an earlier one, and with
        // no match the user is asked to choose the bank again.
        bankCode = null;
        if (mbankNameResponse != null && mbankNameResponse.getData() != null) {
            for (BankNameResponse.DataBean datum : mbankNameResponse.getData()) {
                if (datum.getBank_name().equals(tv_bank_name.getText().toString())) {
                    bankCode = datum.getBankCode();
                }
            }
        }
        if (bankCode == null) {
            CommonUtil.showSingleToast("请选择开户行");
            return;
        }
        updateAccountRequest.setBankCode(bankCode);
        if (TextUtils.isEmpty(et_card_date.getText().toString())) {
            CommonUtil.showSingleToast("请选择身份证有效期");
            return;
        }
        // The non-empty date field stands in for endDate being set. The dialog and the scan path
        // set both together, and a failed parse in the scan path clears both.
        updateAccountRequest.setIdNumEndDate(String.valueOf(endDate.getTime()));
        if (TextUtils.isEmpty(etEmail.getText().toString())) {
            CommonUtil.showSingleToast("请输入邮箱");
            return;
        }
        updateAccountRequest.setEmail(etEmail.getText().toString());

        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            CommonUtil.showSingleToast("请输入本人手机号");
            return;
        }
        updateAccountRequest.setPhone(etPhone.getText().toString());
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            CommonUtil.showSingleToast("请输入商户地址");
            return;
        }
        updateAccountRequest.setCompanyAddress(etAddress.getText().toString());

        if (TextUtils.isEmpty(idBackPic)) {
            CommonUtil.showSingleToast("请上传身份证反面照片");
            return;
        }
        updateAccountRequest.setIdBackPic(idBackPic);
        if (TextUtils.isEmpty(idFontPic)) {
            CommonUtil.showSingleToast("请上传身份证正面照片");
            return;
        }
        updateAccountRequest.setIdFontPic(idFontPic);
        if (TextUtils.isEmpty(bankPic)) {
            CommonUtil.showSingleToast("请上传银行卡照片");
            return;
        }
        updateAccountRequest.setBankPic(bankPic);
        if (TextUtils.isEmpty(handCardPic)) {
            CommonUtil.showSingleToast("请上传手持证件照片");
            return;
        }
        updateAccountRequest.setHandCardPic(handCardPic);
        if (TextUtils.isEmpty(signPic)) {
            CommonUtil.showSingleToast("请上传签名");
            return;
        }
        updateAccountRequest.setSignPic(signPic);
        if (TextUtils.isEmpty(cooperationAgreementPic)) {
            CommonUtil.showSingleToast("请上传平台合作协议照片");
            return;
        }
        updateAccountRequest.setCooperationAgreementPic(cooperationAgreementPic);

        commit();
    }

    /**
     * Toggles the upload-instructions popup: tapping again while it shows closes it. However it
     * closes, the dismiss listener restores full window alpha, undoing the dimming.
     */
    private void showPopwindow() {
        //如果PopupWindow已经显示，则再次点击隐藏
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }

        // A new view and popup are inflated on every open, and the close icon's listener is bound
        // to that instance.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.bind_person_upload_pop, null);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setFocusable(true);
        //透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //点击外部区域,popupWindow消失掉
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        //居中显示
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        //弹窗显示时调暗背景
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Sends the assembled request. Only success is handled here: it shows a toast and closes the
     * screen. No _onError override is given.
     */
    private void commit() {
        ApiRef.getDefault().openPriAccount(CommonUtil.getRequestBody(updateAccountRequest))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean o) {
                        CommonUtil.showSingleToast("提交成功");
                        finish();
                    }
                });
    }


    @Override
    public void initPresenter() {

    }

    /**
     * Every result is passed to both ID-card factories, the album factory and the signature
     * branch. Whichever of them yields a result decides what is shown and uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        resultData1 = idCardFrontFactory.onActivityResult(requestCode, resultCode, data);
        resultData2 = idCardReverseFactory.onActivityResult(requestCode, resultCode, data);

        String photoPath = photoAlbumFactory.onActivityResult(requestCode, resultCode, data);
        if (photoPath != null) {
            // The URL field is chosen by imageType as it stood when the photo was picked.
            final int type = imageType;
            // The view is captured as well, because the shared album factory is repointed on the
            // next slot tap while the upload is still running.
            final ImageView targetView = photoAlbumFactory.getView();
            UploadImageUtils.uploadVirtualAccountFile(mContext, photoPath, new UploadImageUtils.uploadListener() {
                @Override
                public void onSuccess(String url) {
                    ImageView imageView = targetView;
                    if (imageView != null) {
                        // The preview appears only after the upload succeeds, decoded from the
                        // local file rather than loaded from the URL.
                        Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                        imageView.setImageBitmap(bitmap);
                        if (imageView instanceof UploadPicImageView) {
                            UploadPicImageView tImageView = (UploadPicImageView) imageView;
                            tImageView.setPicPath(photoPath);
                            tImageView.setImaegStatus(UploadPicImageView.ImageStatusType.ALREADY);
                        }
                    }
                    // There is no branch for type 3: the signature URL is stored by the
                    // request-code 112 branch below.
                    if (type == 1) {
                        idFontPic = url;
                    } else if (type == 2) {
                        idBackPic = url;
                    } else if (type == 4) {
                        bankPic = url;
                    } else if (type == 5) {
                        handCardPic = url;
                    }
                    else if (type == 6) {
                        cooperationAgreementPic = url;
                    }


                }

                @Override
                public void onFail(String errorInfo) {
                    CommonUtil.showSingleToast("上传失败");
                }

            });
        }
        // 112 is SIGNATURE_REQUEST_CODE. The PATH extra holds the local signature image; it is
        // uploaded, and only once the URL is known is it loaded into iv3 with Glide and signPic
        // set.
        switch (requestCode) {
            case 112:
                if (resultCode == Activity.RESULT_OK) {
                    UploadImageUtils.uploadVirtualAccountFile(mContext, data.getStringExtra("PATH"), new UploadImageUtils.uploadListener() {
                                @Override
                                public void onSuccess(String url) {

                                    Glide.with(MyApplication.getAppContext())
                                            .load(data.getStringExtra("PATH"))
                                            .into(iv3);

                                    iv3.setImaegStatus(UploadPicImageView.ImageStatusType.ALREADY);
                                    signPic = url;
                                }

                                @Override
                                public void onFail(String errorInfo) {
                                    CommonUtil.showSingleToast("上传失败");
                                }
                            }
                    );
                } else {
                    // Any non-OK result, such as backing out of the signature screen, leaves
                    // signPic as it was and shows a reminder.
                    CommonUtil.showSingleToast("您未上传签名照");
                }
                break;
        }
        // Front side: the cropped image is shown at once, and the recognised name, ID number and
        // address overwrite whatever was typed. The image is then uploaded, and the slot is marked
        // done and idFontPic set only on success.
        if (resultData1 != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(resultData1.getTrimImagePath());
            iv1.setImageBitmap(bitmap);
            etName.setText(resultData1.getName());
            etIdCard.setText(resultData1.getId());
            etAddress.setText(resultData1.getAddress());
            UploadImageUtils.uploadVirtualAccountFile(mContext, resultData1.getTrimImagePath(), new UploadImageUtils.uploadListener() {
                @Override
                public void onSuccess(String url) {
                    iv1.setImaegStatus(UploadPicImageView.ImageStatusType.ALREADY);
                    idFontPic = url;
                }

                @Override
                public void onFail(String errorInfo) {
                    CommonUtil.showSingleToast("上传失败");
                }
            });
        }
        //返回反面身份证结果
        if (resultData2 != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(resultData2.getTrimImagePath());
            iv2.setImageBitmap(bitmap);
            // The validity text is split at its first hyphen. For example, 2015.03.01-2035.03.01
            // gives the end 2035.03.01, which becomes 2035-03-01 once dots are replaced. The
            // literal 长期 ("long-term") maps to 2099-12-31.
            String validity = resultData2.getValidity();
            String startDate = validity.substring(0, validity.indexOf("-"));
            String endDate = validity.substring(validity.indexOf("-") + 1);
            if (!TextUtils.isEmpty(endDate) && endDate.equals("长期")) {
                endDate = "2099-12-31";
            }
            endDate = endDate.replaceAll("\\.", "-");

            et_card_date.setText(endDate);
            // The pattern matches the normalised yyyy-MM-dd text. If parsing fails, both endDate
            // and the date field are cleared, so checkNum asks for the date again.
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                this.endDate = sdr.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
                this.endDate = null;
                et_card_date.setText("");
            }

            // As with the front side, idBackPic is set only after the upload succeeds; a failure
            // leaves the previous value in place.
            UploadImageUtils.uploadVirtualAccountFile(mContext, resultData2.getTrimImagePath(), new UploadImageUtils.uploadListener() {
                @Override
                public void onSuccess(String url) {
                    iv2.setImaegStatus(UploadPicImageView.ImageStatusType.ALREADY);
                    idBackPic = url;
                }

                @Override
                public void onFail(String errorInfo) {
                    CommonUtil.showSingleToast("上传失败");
                }
            });
        }
    }
}
