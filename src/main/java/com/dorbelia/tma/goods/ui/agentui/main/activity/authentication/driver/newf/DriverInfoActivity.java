/*
 * Loads the driver's saved identity record from the server, lets the user replace the ID-card
 * front and back, two other document photos and a signature by picking images that are uploaded
 * one at a time, and then submits everything in one save request. initView builds the picker
 * factories and the request object before getInfo runs. getInfo fills the text fields, preloads
 * dates into saveDriverInfoRequest and sets up each image slot through initPicStatus. Clicking a
 * slot records imageTyep and the target view, and onActivityResult uploads the picked file with
 * that type and copies the recognized fields back. saveIDcardInfo merges those fields into the
 * request and posts it.
 */
package com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver.newf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.belrovio.MyApplication;
import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiHostFact;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.SaveDriverInfoRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.UploadRegisterResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.XingShiZhengReadResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DriverInfoResponseNew;
import com.dorbelia.tma.goods.utils.LiveChannelUtil;
import com.dorbelia.tma.goods.utils.photoUtils.IdCardFrontFactory;
import com.dorbelia.tma.goods.utils.photoUtils.IdCardReverseFactory;
import com.dorbelia.tma.goods.utils.photoUtils.PhotoAlbumFactory;
import com.dorbelia.tma.goods.utils.photoUtils.PictureManager;
import com.dorbelia.tma.goods.utils.photoUtils.UploadUserInfoUtils;
import com.dorbelia.tma.goods.widget.UploadPicImageView;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;
import com.dorbelia.tma.goods.widget.signature.SignatureActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DriverInfoActivity extends BaseActivity {

    /**
     * Row hidden together with the commit button when the server reports the record as not
     * editable.
     */
    @butterknife.BindView(R.id.ll_ck)
    LinearLayout llCk;
    /**
     * Image slots: onViewClicked maps iv1, iv2, iv3 and iv4 to upload types "1", "2", "13" and
     * "3", while iv11 opens the signature screen, whose upload uses type "11".
     */
    @butterknife.BindView(R.id.iv1)
    UploadPicImageView iv1;
    @butterknife.BindView(R.id.iv2)
    UploadPicImageView iv2;
    @butterknife.BindView(R.id.iv3)
    UploadPicImageView iv3;
    @butterknife.BindView(R.id.iv4)
    UploadPicImageView iv4;
    @butterknife.BindView(R.id.iv11)
    UploadPicImageView iv11;
    @butterknife.BindView(R.id.et_name)
    EditText etName;
    @butterknife.BindView(R.id.et_id_card_num)
    EditText etIdCardNum;
    /**
     * Must be checked before saveIDcardInfo sends anything; otherwise a toast is shown and nothing
     * is saved.
     */
    @butterknife.BindView(R.id.ck2)
    CheckBox ck2;
    /**
     * These values are copied into the request on save; getInfo fills most of them, and a
     * successful type "1" or "2" upload overwrites them.
     */
    private String address = "";
    private String issueauthority;
    private String sex;
    private String national;
    /**
     * Set only by a type "1" upload; getInfo writes the stored birthday straight into the request
     * instead.
     */
    private String birthday;
    /**
     * Both dates stay null until a type "2" upload succeeds; null means the dates preloaded into
     * the request by getInfo are kept.
     */
    private String limitEndDate;
    private String limitBegDate;
    private String idBackPic = "";
    private String idFontPic = "";
    private String avatarPic = "";
    private String idCard = "";
    private String name = "";
    /**
     * Created once in initView, preloaded with birthday and validity dates by getInfo, and
     * completed by saveIDcardInfo just before posting.
     */
    private SaveDriverInfoRequest saveDriverInfoRequest;
    private PhotoAlbumFactory photoAlbumFactory;
    private IdCardFrontFactory idCardFrontFactory;
    private IdCardReverseFactory idCardReverseFactory;
    /**
     * Upload type of the slot clicked last; the upload callback reads it to decide which
     * recognized fields to copy.
     */
    private String imageTyep;
    /**
     * Replaced only by a non-empty server value; "2" marks every slot SUCCESS in initPicStatus and
     * lets back exit without confirmation.
     */
    private String auditStatus;
    /**
     * Starts true, so the slots are editable until the server sends a flag; a null flag from the
     * server leaves it unchanged.
     */
    private Boolean update = true;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_info;
    }

    @Override
    public void initView() {

        setTitle("司机认证");
        idCardFrontFactory = new IdCardFrontFactory();
        idCardReverseFactory = new IdCardReverseFactory();
        photoAlbumFactory = new PhotoAlbumFactory();
        // Must exist before getInfo, because the response handler writes the birthday and validity
        // dates straight into this request.
        saveDriverInfoRequest = new SaveDriverInfoRequest();


        getInfo();
    }

    private void getInfo() {
        // Sends an empty BaseRequestBean; the response fills this screen, and the subscriber runs
        // on the main thread through io_main.
        ApiRef.getDefault().getDriverInfo(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<DriverInfoResponseNew>(mContext, true) {
                    @Override
                    protected void _onNext(DriverInfoResponseNew driverInfoResponseNew) {
                        // When the flag is null, the commit button and checkbox row keep their
                        // layout visibility and update keeps its previous value.
                        if (driverInfoResponseNew.getData().getUpdate()!=null){
                            update = driverInfoResponseNew.getData().getUpdate();  //是否可编辑
                            if (driverInfoResponseNew.getData().getUpdate()){  //可编辑

                                findViewById(R.id.tv_commit).setVisibility(View.VISIBLE);
                                llCk.setVisibility(View.VISIBLE);
                            }else {  // 不可编辑

                                findViewById(R.id.tv_commit).setVisibility(View.GONE);
                                llCk.setVisibility(View.GONE);
                            }
                        }

                        address = driverInfoResponseNew.getData().getAddress();
                        issueauthority = driverInfoResponseNew.getData().getIssueauthority();
                        sex = driverInfoResponseNew.getData().getSex();
                        national = driverInfoResponseNew.getData().getNational();
                        saveDriverInfoRequest.setBirthDay(driverInfoResponseNew.getData().getBirthDay());
                        if (driverInfoResponseNew.getData().getLimitEndDate() != null) {
                            // Each dot is replaced with a dash, so a date in the form yyyy.MM.dd
                            // is stored as yyyy-MM-dd, the same form used for uploaded dates.
                            saveDriverInfoRequest.setLimitEndDate(driverInfoResponseNew.getData().getLimitEndDate().replaceAll("\\.", "-"));
                        }
                        if (driverInfoResponseNew.getData().getLimitBegDate() != null) {
                            saveDriverInfoRequest.setLimitBegDate(driverInfoResponseNew.getData().getLimitBegDate().replaceAll("\\.", "-"));
                        }
                        // Server paths of the ID images and avatar; they are sent back unchanged
                        // on save unless a later upload replaces them.
                        idBackPic = driverInfoResponseNew.getData().getIdBackPic();
                        idFontPic = driverInfoResponseNew.getData().getIdFontPic();
                        avatarPic = driverInfoResponseNew.getData().getAvatarPic();
                        etIdCardNum.setText(driverInfoResponseNew.getData().getIdNum());
                        etName.setText( driverInfoResponseNew.getData().getDriverName());
                        // An empty status keeps the earlier auditStatus, which initPicStatus reads
                        // below.
                        if (!TextUtils.isEmpty(driverInfoResponseNew.getData().getAuditStatus())){
                            auditStatus = driverInfoResponseNew.getData().getAuditStatus();
                        }

                        // update and auditStatus are already set above, and initPicStatus depends
                        // on both. Without the audit object each slot gets a null status, so it
                        // shows only ALREADY or stays unchanged.
                        if (driverInfoResponseNew.getData().getRgtDriverAuditVo()!=null){
                            initPicStatus(driverInfoResponseNew.getData().getIdFontPic(),iv1,driverInfoResponseNew.getData().getRgtDriverAuditVo().getIdFontAuditStatus());
                            initPicStatus(driverInfoResponseNew.getData().getIdBackPic(),iv2,driverInfoResponseNew.getData().getRgtDriverAuditVo().getIdBackAuditStatus());
                            initPicStatus(driverInfoResponseNew.getData().getOccupPic(),iv3,driverInfoResponseNew.getData().getRgtDriverAuditVo().getOccupAuditStatus());
                            initPicStatus(driverInfoResponseNew.getData().getLicencePic(),iv4,driverInfoResponseNew.getData().getRgtDriverAuditVo().getLicenceAuditStatus());
                            initPicStatus(driverInfoResponseNew.getData().getSignaturePic(),iv11,driverInfoResponseNew.getData().getRgtDriverAuditVo().getSignatureAuditStatus());
                        }else {
                            initPicStatus(driverInfoResponseNew.getData().getIdFontPic(),iv1,null);
                            initPicStatus(driverInfoResponseNew.getData().getIdBackPic(),iv2,null);
                            initPicStatus(driverInfoResponseNew.getData().getOccupPic(),iv3,null);
                            initPicStatus(driverInfoResponseNew.getData().getLicencePic(),iv4,null);
                            initPicStatus(driverInfoResponseNew.getData().getSignaturePic(),iv11,null);
                        }


                    }
                });

    }

    /**
     * Each picker slot registers its view with photoAlbumFactory so that onActivityResult can get
     * it back through getView after the picker returns.
     */
    @butterknife.OnClick({R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.tv_commit, R.id.iv11})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv1:

                imageTyep = "1";
                photoAlbumFactory.setView(iv1);
                photoAlbumFactory.show(DriverInfoActivity.this, 0);
                return;

            case R.id.iv2:
                imageTyep = "2";
                photoAlbumFactory.setView(iv2);
                photoAlbumFactory.show(DriverInfoActivity.this, 0);
                return;

            case R.id.iv3:
                imageTyep = "13";
                photoAlbumFactory.setView(iv3);
                photoAlbumFactory.show(DriverInfoActivity.this, 0);
                return;

            case R.id.iv4:
                imageTyep = "3";
                photoAlbumFactory.setView(iv4);
                photoAlbumFactory.show(DriverInfoActivity.this, 0);
                return;

            case R.id.tv_commit:
                saveIDcardInfo();
                return;

            //签名
            case R.id.iv11:
                Intent intent = new Intent(mContext, SignatureActivity.class);
                startActivityForResult(intent, SIGNATURE_REQUEST_CODE);
                return;
        }
    }

    /**
     * Request code that routes the signature screen's result to the signature upload in
     * onActivityResult.
     */
    private static final int SIGNATURE_REQUEST_CODE = 112;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first passed to photoAlbumFactory; a non-null value is used as the local
        // path of a picked image.
        final String s = photoAlbumFactory.onActivityResult(requestCode, resultCode, data);
        if (s != null) {

            UploadUserInfoUtils.Upload(mContext, s, new UploadUserInfoUtils.uploadListener() {
                @Override
                public void onSuccess(UploadRegisterResponse uploadRegisterResponse) {
                    ImageView view = photoAlbumFactory.getView();
                    // Type "1": an empty front-image path in the response is treated as failed
                    // recognition. The toast and return leave both the slot image and the fields
                    // unchanged.
                    if (imageTyep.equals("1")) {
                        if (TextUtils.isEmpty(uploadRegisterResponse.getData().getIdFontPic())){
                            CommonUtil.showSingleToast("识别失败，请重新上传");
                            return;
                        }
                        // Recognized name and number go into the EditTexts, so the user can still
                        // correct them; saveIDcardInfo reads the EditTexts, not these values.
                        etName.setText(uploadRegisterResponse.getData().getDriverName());
                        etIdCardNum.setText(uploadRegisterResponse.getData().getIdNum());
                        sex = uploadRegisterResponse.getData().getSex();
                        national = uploadRegisterResponse.getData().getNational();
                        birthday = uploadRegisterResponse.getData().getBirthDay();
                        address = uploadRegisterResponse.getData().getAddress();
                        avatarPic = uploadRegisterResponse.getData().getAvatarPic();
                        idFontPic = uploadRegisterResponse.getData().getIdFontPic();
                    }

                    // Type "2": the back image supplies the issuing authority and the validity
                    // dates, which are checked the same way through the back-image path.
                    if (imageTyep.equals("2")) {

                        if (TextUtils.isEmpty(uploadRegisterResponse.getData().getIdBackPic())){
                            CommonUtil.showSingleToast("识别失败，请重新上传");
                            return;
                        }
                        idBackPic = uploadRegisterResponse.getData().getIdBackPic();
                        issueauthority = uploadRegisterResponse.getData().getIssueauthority();
                        // Dots become dashes, so yyyy.MM.dd is stored as yyyy-MM-dd.
                        // saveIDcardInfo later uses these fields in place of the dates preloaded
                        // by getInfo.
                        limitBegDate = uploadRegisterResponse.getData().getLimitBegDate().replaceAll("\\.", "-");
                        limitEndDate = uploadRegisterResponse.getData().getLimitEndDate().replaceAll("\\.", "-");

                    }

                    // Types "13" and "3" skip both branches above; for them only the slot image
                    // and status change, and nothing from the response is kept.
                    if (view != null) {
                        // The picked local file is decoded for display, and the slot is marked
                        // ALREADY with its local path stored.
                        Bitmap bitmap = BitmapFactory.decodeFile(s);
                        view.setImageBitmap(bitmap);
                        if (view instanceof UploadPicImageView) {
                            UploadPicImageView ploadPicImageView = (UploadPicImageView) view;
                            ploadPicImageView.setPicPath(s);
                            ploadPicImageView.setImaegStatus(UploadPicImageView.ImageStatusType.ALREADY);
                        }
                    }
                }

                @Override
                public void onSuccessXingShiZheng(XingShiZhengReadResponse uploadRegisterResponse) {

                }

                @Override
                public void onFail(String mag) {

                }
            }, imageTyep);
        }

        if (requestCode == SIGNATURE_REQUEST_CODE) {
            // Any other result shows the missing-signature toast.
            if (resultCode == RESULT_OK) {
                // The signature file path comes from the "PATH" extra and is uploaded as type
                // "11"; the slot shows it and is marked ALREADY only after the upload succeeds.
                UploadUserInfoUtils.Upload(getBaseContext(), data.getStringExtra("PATH"), new UploadUserInfoUtils.uploadListener() {
                    @Override
                    public void onSuccess(UploadRegisterResponse uploadRegisterResponse) {
                        Glide.with(MyApplication.getAppContext()).load(data.getStringExtra("PATH")).into(iv11);
                        iv11.setImaegStatus(UploadPicImageView.ImageStatusType.ALREADY);

                    }

                    @Override
                    public void onSuccessXingShiZheng(XingShiZhengReadResponse uploadRegisterResponse) {

                    }

                    @Override
                    public void onFail(String mag) {

                    }
                }, "11");

            } else {
                CommonUtil.showSingleToast("您未上传签名照");
            }
        }
    }

    /**
     * Reads the name and number from the EditTexts at save time, converts the birthday, merges all
     * collected fields into the request and posts it.
     */
    private void saveIDcardInfo() {
        if (!ck2.isChecked()) {
            CommonUtil.showSingleToast("请同意勾选声明");
            return;
        }

        idCard = etIdCardNum.getText().toString();
        name = etName.getText().toString();
        if (!TextUtils.isEmpty(birthday)) {
            // Converts the Chinese year-month-day form into Y-M-D, then reparses with yyyy-M-d and
            // reformats as yyyy-MM-dd, so a month of 1 and a day of 5 become 01 and 05.
            String _data = birthday.replaceAll("年", "-").replaceAll("月", "-").replaceAll("日", "");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
            SimpleDateFormat formatEnd = new SimpleDateFormat("yyyy-MM-dd");
            Date date;
            try {
                date = format.parse(_data);
                String birthdayEnd = formatEnd.format(date);
                saveDriverInfoRequest.setBirthDay(birthdayEnd);
            } catch (ParseException e) {
                // On a parse failure the request keeps the birthday loaded by getInfo.
                e.printStackTrace();
            }
        }
        // These two fields are set only by a successful type "2" upload in this screen, and they
        // replace the dates copied into the request in getInfo only when they are set.
        if (limitBegDate != null) {
            saveDriverInfoRequest.setLimitBegDate(limitBegDate);
        }
        if (limitEndDate != null) {
            saveDriverInfoRequest.setLimitEndDate(limitEndDate);
        }
        // These fields are copied without any check, so values that are null from getInfo are sent
        // as null.
        saveDriverInfoRequest.setAddress(address);
        saveDriverInfoRequest.setAvatarPic(avatarPic);
        saveDriverInfoRequest.setDriverName(name);
        saveDriverInfoRequest.setIdBackPic(idBackPic);
        saveDriverInfoRequest.setIdFontPic(idFontPic);
        saveDriverInfoRequest.setIdNum(idCard);
        saveDriverInfoRequest.setIssueauthority(issueauthority);
        saveDriverInfoRequest.setNational(national);
        saveDriverInfoRequest.setSex(sex);

        // On success the screen shows a toast, finishes, and then calls liveListChoice on
        // LiveChannelUtil.
        ApiRef.getDefault().saveOrUpdateRgtDriver(CommonUtil.getRequestBody(saveDriverInfoRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("保存成功");
                        finish();
                        //修改渠道
                        LiveChannelUtil.getInstance(mContext).liveListChoice();
                    }
                });
    }

    /**
     * Loads a server image into a slot and sets its click behaviour and status from update,
     * auditStatus and the per-picture audit status.
     */
    private void initPicStatus(String path,UploadPicImageView view,String status){

        PictureManager.getWebImageToView(path, view);
        // Editable records keep the slot clickable, so a click opens the picker through
        // onViewClicked.
        view.setClickable(update);
        view.setshowAgain(update);

        // In read-only mode a slot with a path becomes clickable again, but only to open a
        // full-screen preview of the picture host URL joined with the path.
        if (!update && path!=null){
            view.setClickable(true);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> picList = new ArrayList<>();
                    picList.add(ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + path);
                    ImagePreview.getInstance().setContext(mContext)
                            .setShowCloseButton(true)
                            .setEnableDragClose(true)
                            .setShowDownButton(false)
                            .setImageList(picList)
                            .start();
                }
            });
        }

        // An overall auditStatus of "2" overrides the per-picture status and marks the slot
        // SUCCESS, even when it has no path.
        if ((auditStatus==null?false:true) && auditStatus.equals("2") ){
            view.setImaegStatus(UploadPicImageView.ImageStatusType.SUCCESS);
            return;
        }

        // An empty path leaves the slot's status as it was.
        if (TextUtils.isEmpty(path)) {
        } else {
            view.setImaegStatus(UploadPicImageView.ImageStatusType.ALREADY);

            // The slot is first marked ALREADY. The codes "0", "1" and "9" then switch it to
            // WAITCONFIRM, SUCCESS or FAIL, and any other code keeps ALREADY.
            if (TextUtils.isEmpty(status)) {
                return;
            }
            if (status.equals("0")) {
                view.setImaegStatus(UploadPicImageView.ImageStatusType.WAITCONFIRM);
            }
            if (status.equals("1")) {
                view.setImaegStatus(UploadPicImageView.ImageStatusType.SUCCESS);
            }
            if (status.equals("9")) {
                view.setImaegStatus(UploadPicImageView.ImageStatusType.FAIL);
            }
        }
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    /**
     * When auditStatus is "2" the screen closes at once; otherwise a dialog asks first. The
     * negative button, labelled confirm, finishes the screen, and the positive button, labelled
     * cancel, only dismisses the dialog.
     */
    private void backPressed(){
        if (!"2".equals(auditStatus)){
            SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
            builder.setContent("是否退出？");
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();

        }else {
            finish();
        }
    }
}
