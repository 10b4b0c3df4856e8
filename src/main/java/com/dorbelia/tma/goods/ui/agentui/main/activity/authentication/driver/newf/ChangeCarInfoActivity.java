/*
 * Shows a vehicle's document images in upload slots, lets the user replace any of them, and sends
 * the user to MainActivity on back, commit or the back icon. A click on a slot stores a type code
 * in imageTyep and hands that slot to photoAlbumFactory. onActivityResult then uploads the picked
 * file with that code and paints the same slot on success, so both must be set before the picker
 * returns. getInfo fills the slots through initPicStatus, which reads the update and auditStatus
 * fields that getInfo sets first. The trailer checkbox and the server's trailer flag both write
 * the shared static UploadUserInfoUtils.ifhandcar.
 */
package com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver.newf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cc.shinichi.library.ImagePreview;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiHostFact;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.responsebean.UploadRegisterResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.XingShiZhengReadResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.FindCarByCarNumResponse;
import com.dorbelia.tma.goods.ui.dirverui.MainActivity;
import com.dorbelia.tma.goods.utils.photoUtils.PhotoAlbumFactory;
import com.dorbelia.tma.goods.utils.photoUtils.PictureManager;
import com.dorbelia.tma.goods.utils.photoUtils.UploadUserInfoUtils;
import com.dorbelia.tma.goods.widget.UploadPicImageView;

import java.util.ArrayList;

public class ChangeCarInfoActivity extends BaseActivity {
    @BindView(R.id.iv5)
    UploadPicImageView iv5;
    @BindView(R.id.iv6)
    UploadPicImageView iv6;
    @BindView(R.id.iv7)
    UploadPicImageView iv7;
    @BindView(R.id.iv8)
    UploadPicImageView iv8;
    @BindView(R.id.iv9)
    UploadPicImageView iv9;
    @BindView(R.id.iv10)
    UploadPicImageView iv10;
    @BindView(R.id.iv11)
    UploadPicImageView iv11;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.ck1)
    CheckBox ck1;
    @BindView(R.id.iv12)
    UploadPicImageView iv12;
    /**
     * Starts true, so slots stay clickable with the re-upload overlay until a car record sets it
     * to false.
     */
    private Boolean update = true;
    @BindView(R.id.ll_shiyongquan1)
    LinearLayout ll_shiyongquan1;
    @BindView(R.id.ll_shiyongquan2)
    LinearLayout ll_shiyongquan2;
    @BindView(R.id.tv_change_car)
    TextView tv_change_car;
    /**
     * Stays null until a record with a non-empty audited status arrives; initPicStatus compares it
     * against "2".
     */
    private String auditStatus;
    @BindView(R.id.ll_hazardous)
    LinearLayout llHazardous;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_info;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Type code of the slot clicked last. onActivityResult sends it with the upload, so a slot
     * click must set it before a picker result arrives.
     */
    private String imageTyep;
    private PhotoAlbumFactory photoAlbumFactory;

    @Override
    public void initView() {
        photoAlbumFactory = new PhotoAlbumFactory();
        setTitle("车辆信息");
        // Treats the vehicle as a trailer at first; the checkbox and getInfo overwrite this shared
        // static later.
        UploadUserInfoUtils.ifhandcar = "1";
        //停用手机如果通过验证，需要停用手机
        ApiRef.getDefault().stopDriver(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext, false) {

                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                    }

                    // A failed stop request sends the user to MainActivity, while a successful one
                    // changes nothing on screen.
                    @Override
                    protected void _onError(String message) {
                        super._onError(message);
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                    }
                });


        // The back icon opens MainActivity rather than finishing this screen.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Loads the car record with a progress indicator and applies it in a fixed order: first the
     * update flag and audit status, then each slot's picture and status, then the trailer and
     * hazardous sections. The first two must come first because initPicStatus reads them.
     */
    private void getInfo() {
        ApiRef.getDefault().getCarInfo(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<FindCarByCarNumResponse>(mContext, true) {

                    @Override
                    protected void _onNext(FindCarByCarNumResponse carInfoRespose) {
                        // A null update keeps the previous value, which is true by default.
                        if (carInfoRespose.getData().getUpdate() != null) {
                            update = carInfoRespose.getData().getUpdate();

                        }
                        //审核状态为2时，隐藏提交并显示更换车辆按钮

                        if (!TextUtils.isEmpty(carInfoRespose.getData().getAuditedStatus())) {
                            auditStatus = carInfoRespose.getData().getAuditedStatus();
                            // With audited status "2", the commit button, tv_1 and the checkbox
                            // are hidden and only the change-car button is offered.
                            if (auditStatus.equals("2")) {
                                findViewById(R.id.tv_commit).setVisibility(View.GONE);
                                findViewById(R.id.tv_1).setVisibility(View.GONE);
                                findViewById(R.id.ck1).setVisibility(View.GONE);

                                tv_change_car.setVisibility(View.VISIBLE);
                            }
                        }
                        // Each call pairs one stored picture with its slot and that picture's own
                        // audit status.
                        initPicStatus(carInfoRespose.getData().getZcCardPic(), iv5, carInfoRespose.getData().getZcCardAuditStatus());
                        initPicStatus(carInfoRespose.getData().getGcCardPic(), iv6, carInfoRespose.getData().getGcCardAuditStatus());
                        initPicStatus(carInfoRespose.getData().getZcTransPic(), iv7, carInfoRespose.getData().getZcTransAuditStatus());
                        initPicStatus(carInfoRespose.getData().getGcTransPic(), iv8, carInfoRespose.getData().getGcTransAuditStatus());
                        initPicStatus(carInfoRespose.getData().getHazardousTransPic(), iv9, carInfoRespose.getData().getHazardousTransAuditStatus());
                        initPicStatus(carInfoRespose.getData().getHazardousVehiclePic(), iv10, carInfoRespose.getData().getHazardousVehicleAuditStatus());
                        initPicStatus(carInfoRespose.getData().getVehiclePic(), iv11, carInfoRespose.getData().getVehicleAuditStatus());


                        //若该车是挂车，显示挂车相关证件
                        if (!TextUtils.isEmpty(carInfoRespose.getData().getIfHandCar()) && carInfoRespose.getData().getIfHandCar().equals("1")) {

                            iv8.setVisibility(View.VISIBLE);
                            iv6.setVisibility(View.VISIBLE);

                            findViewById(R.id.tv_8).setVisibility(View.VISIBLE);
                            findViewById(R.id.tv_9).setVisibility(View.VISIBLE);
                            ck1.setChecked(true);
                            UploadUserInfoUtils.ifhandcar = "1";

                        } else {
                            //       非挂车 不显示
                            iv8.setVisibility(View.INVISIBLE);
                            iv6.setVisibility(View.GONE);

                            findViewById(R.id.tv_8).setVisibility(View.INVISIBLE);
                            findViewById(R.id.tv_9).setVisibility(View.GONE);

                            ck1.setChecked(false);
                            UploadUserInfoUtils.ifhandcar = "0";
                        }

//                        判断车是否是危险品运输车辆是否上传危险品运输车辆道路运输证和危险品运输车辆照片。如果是，显示；否则，隐藏
                        if (!TextUtils.isEmpty(carInfoRespose.getData().getDangerousFlag()) && carInfoRespose.getData().getDangerousFlag().equals("1")) {
                            llHazardous.setVisibility(View.VISIBLE);
                        } else {
                            llHazardous.setVisibility(View.GONE);

                        }
                    }
                });
    }


    /**
     * Loads the picture into the slot, sets whether it can be clicked, and picks its status badge.
     * An overall audit status of "2" wins over everything; an empty picture leaves the badge
     * untouched; otherwise the per-picture status refines ALREADY.
     */
    private void initPicStatus(String pic, UploadPicImageView iv, String status) {
        PictureManager.getWebImageToView(pic, iv);
        // With update true the slot keeps its click-to-upload handler; with false it becomes
        // read-only.
        iv.setClickable(update);
        iv.setshowAgain(update);


        // The single & evaluates both sides. A read-only slot that has a picture gets a listener
        // that opens a full-screen preview instead of the picker.
        if (update == false & pic != null) {
            iv.setClickable(true);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> imageList = new ArrayList<>();
                    // The preview URL is the picture host followed by the stored picture value.
                    imageList.add(ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + pic);
                    ImagePreview.getInstance()
                            .setContext(mContext)
                            .setShowCloseButton(true)
                            .setEnableDragClose(true)
                            .setShowDownButton(false)
                            .setImageList(imageList)
                            .start();

                }
            });
        }

        // The null check guards the equals call below from a record that had no audited status.
        boolean result = false;
        if (auditStatus != null) {
            result = true;
        }
        // Overall status "2" marks every slot SUCCESS, whatever its own status is.
        if (result && auditStatus.equals("2")) {
            iv.setImaegStatus(UploadPicImageView.ImageStatusType.SUCCESS);
            return;
        }

        // With no picture the method returns early, leaving the slot's default badge.
        if (!TextUtils.isEmpty(pic)) {
            iv.setImaegStatus(UploadPicImageView.ImageStatusType.ALREADY);
        } else {
            return;
        }
        if (TextUtils.isEmpty(status)) {
            return;
        }
        // The status values map as follows: "0" gives WAITCONFIRM, "1" gives SUCCESS and "9" gives
        // FAIL. For example, a picture with status "9" goes ALREADY then FAIL, while status "3"
        // stays ALREADY.
        if (status.equals("0")) {
            iv.setImaegStatus(UploadPicImageView.ImageStatusType.WAITCONFIRM);
        }
        if (status.equals("1")) {
            iv.setImaegStatus(UploadPicImageView.ImageStatusType.SUCCESS);

        }
        if (status.equals("9")) {
            iv.setImaegStatus(UploadPicImageView.ImageStatusType.FAIL);
        }
    }


    /**
     * Each slot case records its upload type code and the target view, then opens the picker. The
     * other cases navigate, toggle the trailer section or confirm a vehicle change.
     */
    @OnClick({R.id.iv5, R.id.iv6, R.id.iv7, R.id.iv8, R.id.iv9, R.id.iv10, R.id.iv11, R.id.tv_commit, R.id.iv12, R.id.ck1, R.id.tv_change_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv10:// 上传危险品运输车辆照片
                imageTyep = "8";
                photoAlbumFactory.setView(iv10);
                photoAlbumFactory.show(this, 0);
                break;
            case R.id.iv11:
                imageTyep = "6";
                photoAlbumFactory.setView(iv11);
                photoAlbumFactory.show(this, 0);
                break;
            case R.id.iv12:
                imageTyep = "15";
                photoAlbumFactory.show(this, 0);
                photoAlbumFactory.setView(iv12);
                break;
            case R.id.iv5: // 上传 车辆运营证
                imageTyep = "4";
                photoAlbumFactory.setView(iv5);
                photoAlbumFactory.show(this, 0);
                break;
            case R.id.iv6:// 上传 挂车运营证
                imageTyep = "10";
                photoAlbumFactory.setView(iv6);
                photoAlbumFactory.show(this, 0);
                break;
            case R.id.iv7:// 上传 车辆道路运输证
                imageTyep = "5";
                photoAlbumFactory.setView(iv7);
                photoAlbumFactory.show(this, 0);
                break;
            case R.id.iv8: //上传 挂车道路传输证
                imageTyep = "9";
                photoAlbumFactory.setView(iv8);
                photoAlbumFactory.show(this, 0);
                break;
            case R.id.iv9://  上传危险品运输车辆道路运输证
                imageTyep = "7";
                photoAlbumFactory.setView(iv9);
                photoAlbumFactory.show(this, 0);
                break;
            // Commit only navigates to MainActivity; no upload or submission happens here.
            case R.id.tv_commit:
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                break;
            // isChecked already reflects the new state at click time. The branches mirror
            // getInfo's trailer visibility and keep the shared ifhandcar flag in step with the
            // box.
            case R.id.ck1:
                if (ck1.isChecked() == false) {
                    iv8.setVisibility(View.INVISIBLE);
                    iv6.setVisibility(View.GONE);

                    findViewById(R.id.tv_8).setVisibility(View.INVISIBLE);
                    findViewById(R.id.tv_9).setVisibility(View.GONE);
                    UploadUserInfoUtils.ifhandcar = "0";
                } else {
                    iv8.setVisibility(View.VISIBLE);
                    iv6.setVisibility(View.VISIBLE);

                    findViewById(R.id.tv_8).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_9).setVisibility(View.VISIBLE);
                    UploadUserInfoUtils.ifhandcar = "1";
                }
                break;
            // Asks for confirmation before changing the vehicle; Cancel just dismisses the dialog.
            case R.id.tv_change_car:
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("注意：1.确认后账号将被停用，进入待审核状态，需要车辆信息审核通过后才能拉货  2.确认后将不可返回状态，请准备好新的车辆证件再更换车辆信息")
                        // 取消
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        //确认
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                builder.create().show();
                break;
        }
    }

    /**
     * photoAlbumFactory turns the result into a local file path and returns null for results it
     * doesn't handle, so those are ignored.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        final String picPath = photoAlbumFactory.onActivityResult(requestCode, resultCode, data);
        if (picPath != null) {
            // Uploads the file under the imageTyep captured from the last slot click.
            UploadUserInfoUtils.Upload(mContext, picPath, new UploadUserInfoUtils.uploadListener() {
                @Override
                public void onSuccess(UploadRegisterResponse model) {

                    // Shows the local file in the slot that was clicked. Only an
                    // UploadPicImageView also keeps the path and switches to ALREADY.
                    ImageView imageView = photoAlbumFactory.getView();
                    if (imageView != null) {
                        Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                        imageView.setImageBitmap(bitmap);
                        if (imageView instanceof UploadPicImageView) {
                            UploadPicImageView uploadPicImageView = (UploadPicImageView) imageView;
                            uploadPicImageView.setPicPath(picPath);

                            uploadPicImageView.setImaegStatus(UploadPicImageView.ImageStatusType.ALREADY);
                        }
                    }

                    // An agreement flag of exactly "true" reveals both shiyongquan sections; other
                    // values leave them as they were.
                    if (!TextUtils.isEmpty(model.getData().getUploadAgreementFlag())
                            && model.getData().getUploadAgreementFlag().equals("true")) {
                        ll_shiyongquan1.setVisibility(View.VISIBLE);
                        ll_shiyongquan2.setVisibility(View.VISIBLE);
                    }
                    // Only uploads of type "4" or "10" change the hazardous section. An empty
                    // dangerous flag leaves it unchanged, "true" shows it, and anything else hides
                    // it.
                    if ((imageTyep.equals("4") || imageTyep.equals("10"))) {
                        if (!TextUtils.isEmpty(model.getData().isDangerousFlag())) {
                            if (model.getData().isDangerousFlag().equals("true")) {
                                llHazardous.setVisibility(View.VISIBLE);
                            } else {
                                llHazardous.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                @Override
                public void onSuccessXingShiZheng(XingShiZhengReadResponse uploadFaceIdPicResponse) {
                }

                @Override
                public void onFail(String msg) {

                }
            }, imageTyep);
        }
    }

    /**
     * Back opens MainActivity instead of finishing this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
    }
}
