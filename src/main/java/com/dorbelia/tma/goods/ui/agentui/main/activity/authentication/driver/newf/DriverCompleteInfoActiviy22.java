/*
 * Collects a driver's certification details: each image slot picks a photo, uploads it with a type
 * code, and for ID card photos copies the recognized fields into the form and into private fields.
 * imageTyep and the target view in photoAlbumFactory are set on tap and read again when the picker
 * result and upload response arrive, so one pick must finish before the next starts. Commit and
 * back press both send the collected identity data through saveIDcardInfo and open the next screen
 * only when that request succeeds.
 */
package com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver.newf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.intsig.idcardscan.sdk.ResultData;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.SaveDriverInfoRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.UploadRegisterResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.XingShiZhengReadResponse;
import com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver.SignatureActivity;
import com.dorbelia.tma.goods.utils.photoUtils.IdCardFrontFactory;
import com.dorbelia.tma.goods.utils.photoUtils.IdCardReverseFactory;
import com.dorbelia.tma.goods.utils.photoUtils.PhotoAlbumFactory;
import com.dorbelia.tma.goods.utils.photoUtils.UploadUserInfoUtils;
import com.dorbelia.tma.goods.widget.UploadPicImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DriverCompleteInfoActiviy22 extends BaseActivity {

    @butterknife.BindView(R.id.et_referee)
    EditText mEtReferee;
    @butterknife.BindView(R.id.tv_commit)
    TextView tvCommit;
    @butterknife.BindView(R.id.ck1)
    CheckBox ck1;
    @butterknife.BindView(R.id.ck2)
    CheckBox ck2;
    @butterknife.BindView(R.id.ll_hazardous)
    LinearLayout llHazardous;
    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_complete_info;
    }
    /**
     * Upload type code set by the tapped slot and passed to UploadUserInfoUtils.Upload; the upload
     * callback also branches on it, so it must still hold the tapped slot's code when the response
     * comes back.
     */
    private String imageTyep;//上传图片类型
    private PhotoAlbumFactory photoAlbumFactory;
    /**
     * Filled only from a successful front ID recognition (type "1") and sent by saveIDcardInfo.
     */
    private String national;//民族

    @Override
    public void initPresenter() {

    }

    private IdCardFrontFactory idCardFrontFactory;
    private IdCardReverseFactory idCardReverseFactory;
    private ResultData resultData1;
    private ResultData resultData2;
    /**
     * address, idCard and name start empty, but the others stay null until a recognition fills
     * them, and saveIDcardInfo sends them as they are. birthday keeps the recognized text and is
     * only converted when saving.
     */
    private String address = "", sex, validity, issueauthority, limitBegDate, limitEndDate, idCard = "", name = "", birthday;

    /**
     * Each is set only when the matching ID side's recognition returns a non-empty picture value.
     */
    private String idBackPic = "", idFontPic = "";

    private String avatarPic = "";

    @Override
    public void initView() {
        setTitle("司机认证");
        idCardFrontFactory = new IdCardFrontFactory();
        idCardReverseFactory = new IdCardReverseFactory();
        photoAlbumFactory = new PhotoAlbumFactory();
    }

    @butterknife.OnClick({R.id.tv_commit, R.id.ck1, R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6, R.id.iv7, R.id.iv8, R.id.iv9, R.id.iv10, R.id.iv11})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // ck2 has no click binding; its state is read only here. The referrer request goes
                // out first but is independent, so its result does not gate the identity save.
                if (ck2.isChecked()) {
                    updataReferrer();
                    saveIDcardInfo(SignatureActivity.class);
                } else {
                    CommonUtil.showSingleToast("请同意勾选声明");
                }
                break;
            case R.id.ck1:
                // ifhandcar is a static flag in UploadUserInfoUtils, so it outlives this screen.
                // iv8 and tv_8 turn INVISIBLE and keep their layout space, while iv6 and tv_9 turn
                // GONE and collapse.
                if (ck1.isChecked()) {
                    UploadUserInfoUtils.ifhandcar = "1";
                    iv8.setVisibility(View.VISIBLE);
                    iv6.setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_8).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_9).setVisibility(View.VISIBLE);

                } else {
                    iv8.setVisibility(View.INVISIBLE);
                    iv6.setVisibility(View.GONE);
                    findViewById(R.id.tv_8).setVisibility(View.INVISIBLE);
                    findViewById(R.id.tv_9).setVisibility(View.GONE);
                    UploadUserInfoUtils.ifhandcar = "0";
                }
                break;
            case R.id.iv1:
                // Type "1" is treated as the ID front and "2" as the ID back in onActivityResult.
                // The target view must be registered before the picker result is handled, because
                // the callback fetches it with getView to show the preview.
                imageTyep = "1";
                photoAlbumFactory.setView(iv1);
                photoAlbumFactory.show(this, 0);
                break;
            case R.id.iv2:
                imageTyep = "2";
                photoAlbumFactory.setView(iv2);
                photoAlbumFactory.show(this, 0);
                break;
            case R.id.iv3:
                imageTyep = "13";
                photoAlbumFactory.show(this, 0);
                photoAlbumFactory.setView(iv3);
                break;
            case R.id.iv4:
                imageTyep = "3";
                photoAlbumFactory.show(this, 0);
                photoAlbumFactory.setView(iv4);
                break;
            case R.id.iv5:
                imageTyep = "4";
                photoAlbumFactory.show(this, 0);
                photoAlbumFactory.setView(iv5);
                break;
            case R.id.iv6:
                imageTyep = "10";
                photoAlbumFactory.show(this, 0);
                photoAlbumFactory.setView(iv6);
                break;
            case R.id.iv7:
                imageTyep = "5";
                photoAlbumFactory.show(this, 0);
                photoAlbumFactory.setView(iv7);
                break;
            case R.id.iv8:
                imageTyep = "9";
                photoAlbumFactory.show(this, 0);
                photoAlbumFactory.setView(iv8);
                break;
            case R.id.iv9:
                imageTyep = "7";
                photoAlbumFactory.show(this, 0);
                photoAlbumFactory.setView(iv9);
                break;
            case R.id.iv10:
                imageTyep = "8";
                photoAlbumFactory.show(this, 0);
                photoAlbumFactory.setView(iv10);
                break;
            case R.id.iv11:
                imageTyep = "6";
                photoAlbumFactory.show(this, 0);
                photoAlbumFactory.setView(iv11);
                break;

            default:
                break;
        }
    }

    @butterknife.BindView(R.id.et_id_card_num)
    EditText etIdCardNum;
    @butterknife.BindView(R.id.et_name)
    EditText etName;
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
    @butterknife.BindView(R.id.iv7)
    UploadPicImageView iv7;
    @butterknife.BindView(R.id.iv8)
    UploadPicImageView iv8;
    @butterknife.BindView(R.id.iv9)
    UploadPicImageView iv9;
    @butterknife.BindView(R.id.iv10)
    UploadPicImageView iv10;
    @butterknife.BindView(R.id.iv11)
    UploadPicImageView iv11;

    /**
     * 保存身份证信息
     */
    private void saveIDcardInfo(Class<?> cls) {
        // Builds one request from the private fields plus the two edited text fields, so manual
        // edits to name or ID number override the recognized values. cls decides where to go after
        // a successful save.
        SaveDriverInfoRequest request = new SaveDriverInfoRequest();
        idCard = etIdCardNum.getText().toString();
        name = etName.getText().toString();
        if (!TextUtils.isEmpty(birthday)) {
            // Converts the recognized form year年month月day日 into year-month-day. The pattern
            // yyyy-M-d accepts single-digit parts, and yyyy-MM-dd then pads them, so a month 5
            // becomes 05.
            String s = birthday.replaceAll("年", "-").replaceAll("月", "-").replaceAll("日", "");

            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
            // On a parse failure the birthday is simply left out and the rest of the request is
            // still sent.
            try {
                Date parse = format.parse(s);
                String format1 = format2.format(parse);
                request.setBirthDay(format1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        request.setLimitBegDate(limitBegDate);
        request.setLimitEndDate(limitEndDate);
        request.setAddress(address);
        request.setAvatarPic(avatarPic);
        request.setDriverName(name);
        request.setIdBackPic(idBackPic);
        request.setIdFontPic(idFontPic);
        request.setIdNum(idCard);
        request.setIssueauthority(issueauthority);
        request.setNational(national);
        request.setSex(sex);

        // Navigation happens only in _onNext, so a failed save leaves the user on this screen.
        ApiRef.getDefault().saveOrUpdateRgtDriver(CommonUtil.getRequestBody(
                request)).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
            @Override
            protected void _onNext(BaseResposeBean t) {
                Intent intent = new Intent(mContext, cls);
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onActivityResult(int RequestCode, int resultCode, Intent data) {
        super.onActivityResult(RequestCode, resultCode, data);
        // Every result is handed to all three factories. Only a non-null path from the album
        // factory leads on to an upload.
        resultData1 = idCardFrontFactory.onActivityResult(RequestCode, resultCode, data);
        resultData2 = idCardReverseFactory.onActivityResult(RequestCode, resultCode, data);
        String s = photoAlbumFactory.onActivityResult(RequestCode, resultCode, data);
        if (s == null) {
            return;
        }

        // The path s is uploaded with the current type code. The same path is decoded later for
        // the preview, so the file must still exist when the response arrives.
        UploadUserInfoUtils.Upload(mContext, s, new UploadUserInfoUtils.uploadListener() {
            @Override
            public void onSuccess(UploadRegisterResponse data) {
                // An empty idFontPic means recognition failed. Returning here also skips the
                // preview, so the slot keeps its previous image.
                if (imageTyep.equals("1")) {
                    if (TextUtils.isEmpty(data.getData().getIdFontPic())) {
                        CommonUtil.showSingleToast("识别失败，请重新上传");
                        return;
                    }
                    // Recognized values go straight into the editable fields, where the user can
                    // still correct them before commit.
                    etName.setText(data.getData().getDriverName());
                    etIdCardNum.setText(data.getData().getIdNum());
                    sex = data.getData().getSex();
                    national = data.getData().getNational();
                    birthday = data.getData().getBirthDay();
                    address = data.getData().getAddress();
                    avatarPic = data.getData().getAvatarPic();
                    idFontPic = data.getData().getIdFontPic();
                }
                if (imageTyep.equals("2")) {
                    if (TextUtils.isEmpty(data.getData().getIdBackPic())) {
                        CommonUtil.showSingleToast("识别失败，请重新上传");
                        return;
                    }
                    idBackPic = data.getData().getIdBackPic();
                    issueauthority = data.getData().getIssueauthority();
                    // Validity dates come back dot-separated and are stored dash-separated, e.g.
                    // year.month.day becomes year-month-day.
                    limitBegDate = data.getData().getLimitBegDate().replaceAll("\\.", "-");
                    limitEndDate = data.getData().getLimitEndDate().replaceAll("\\.", "-");
                }
                // The preview is shown for every type that reaches this point, including ID sides
                // whose recognition succeeded.
                ImageView view = photoAlbumFactory.getView();
                if (view != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(s);
                    view.setImageBitmap(bitmap);
                }
                // Only types "4" and "10" carry the hazardous flag. The string "true" shows
                // llHazardous, any other non-empty value hides it, and an empty value leaves its
                // visibility unchanged.
                if (imageTyep.equals("4") || imageTyep.equals("10")) {
                    if (TextUtils.isEmpty(data.getData().isDangerousFlag())) {
                        return;
                    }
                    if (data.getData().isDangerousFlag().equals("true")) {
                        llHazardous.setVisibility(View.VISIBLE);
                    } else {
                        llHazardous.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onSuccessXingShiZheng(XingShiZhengReadResponse data) {

            }

            @Override
            public void onFail(String mes) {

            }
        }, imageTyep);
    }

    /**
     * super is not called, so back never closes the screen directly. It saves the same data and
     * opens DriverCompleteInfoActiviy11 only if the save succeeds.
     */
    @Override
    public void onBackPressed() {
        saveIDcardInfo(DriverCompleteInfoActiviy11.class);
    }

    /**
     * Sends a request holding only the referrer text and nothing is done with the response. An
     * empty field sends nothing.
     */
    private void updataReferrer() {
        String r = mEtReferee.getText().toString();
        if (TextUtils.isEmpty(r)) {
            return;
        }
        SaveDriverInfoRequest request = new SaveDriverInfoRequest();

        request.setReferrer(r);
        ApiRef.getDefault().saveOrUpdateRgtDriver(CommonUtil.getRequestBody(
                request)).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<BaseResposeBean>(mContext,false,false) {
            @Override
            protected void _onNext(BaseResposeBean t) {

            }
        });
    }
}
