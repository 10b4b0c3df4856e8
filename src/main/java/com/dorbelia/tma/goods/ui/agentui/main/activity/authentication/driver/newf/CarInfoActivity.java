/*
 * Shows the driver's vehicle document pictures, lets the driver replace them, and offers a way to
 * start changing vehicle. initView creates the photo picker and calls getInfo. The server response
 * sets the update flag and the overall audit state, gives each picture slot its image and badge
 * through initPicStatus, and shows or hides the hand-car and hazardous sections. Tapping a slot
 * records an upload type code and opens the picker; onActivityResult uploads the chosen file with
 * that code and refreshes the slot. The update flag must be set before initPicStatus runs, because
 * it decides whether slots are editable.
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
import com.dorbelia.tma.goods.utils.photoUtils.PhotoAlbumFactory;
import com.dorbelia.tma.goods.utils.photoUtils.PictureManager;
import com.dorbelia.tma.goods.utils.photoUtils.UploadUserInfoUtils;
import com.dorbelia.tma.goods.widget.UploadPicImageView;

import java.util.ArrayList;

public class CarInfoActivity extends BaseActivity {



    /**
     * Picture slots iv5 to iv12 each stand for one document: onViewClicked gives each its own
     * upload type code, and getInfo gives each its own picture path and audit status.
     */
    @BindView(R.id.iv5)
    UploadPicImageView iv5;
    @BindView(R.id.iv6)
    UploadPicImageView iv6;
    @BindView(R.id.iv7)
    UploadPicImageView iv7;
    @BindView(R.id.iv8)
    UploadPicImageView iv8;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.iv9)
    UploadPicImageView iv9;
    @BindView(R.id.tv9)
    TextView tv9;
    @BindView(R.id.iv10)
    UploadPicImageView iv10;
    @BindView(R.id.iv11)
    UploadPicImageView iv11;
    @BindView(R.id.iv12)
    UploadPicImageView iv12;
    @BindView(R.id.tv_change_car)
    TextView tv_change_car;


    @BindView(R.id.ll_hazardous)
    LinearLayout llHazardous;

    @BindView(R.id.ll_shiyongquan_1)
    LinearLayout ll_shiyongquan1;
    @BindView(R.id.ll_shiyongquan_2)
    LinearLayout ll_shiyongquan2;

    @BindView(R.id.ck1)
    CheckBox ck1;



    /**
     * Type code of the slot tapped last. It is set in onViewClicked and sent with the upload in
     * onActivityResult, so it has to match the picker's target view when the result comes back.
     */
    private String imageTyep;
    /**
     * Stays true unless the response carries a value, so slots stay editable when getUpdate is
     * null; initPicStatus reads it for clickability and badges.
     */
    private Boolean update=true;
    private PhotoAlbumFactory photoAlbumFactory;
    /**
     * Overall status from the response; inside initPicStatus a per-picture parameter of the same
     * name hides this field.
     */
    private String auditStatus;//审核状态
    @Override
    public int getLayoutId() {
        return R.layout.activity_car_info;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Created before getInfo because onViewClicked and onActivityResult both use this picker.
        photoAlbumFactory = new PhotoAlbumFactory();

        getInfo();

        setTitle("车辆信息");
    }

    private void getInfo() {
        BaseRequestBean bean = new BaseRequestBean();
        // The request carries an empty BaseRequestBean; all of the screen's state is filled in
        // from the response in _onNext.
        ApiRef.getDefault().getCarInfo(CommonUtil.getRequestBody(bean))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<FindCarByCarNumResponse>(mContext,true) {
                    @Override
                    protected void _onNext(FindCarByCarNumResponse carInfoRespose) {

                        // update is assigned before the initPicStatus calls below, since each call
                        // reads it; if it were set later, the slots would be drawn with the
                        // default true.
                        if(carInfoRespose.getData().getUpdate()!=null){
                                update = carInfoRespose.getData().getUpdate();
                                //不可修改，显示可更换车辆
                                if(update==false){
                                    tv_change_car.setVisibility(View.VISIBLE);
                                }
                        }
                        if(!TextUtils.isEmpty(carInfoRespose.getData().getAuditedStatus())){
                            auditStatus = carInfoRespose.getData().getAuditedStatus();
                            //状态为2时隐藏提交按钮和勾选项
                            if(auditStatus.equals("2")){
                                findViewById(R.id.tv_commit).setVisibility(View.GONE);
                                findViewById(R.id.tv_1).setVisibility(View.GONE);
                                findViewById(R.id.ck1).setVisibility(View.GONE);
                            }
                        }

                        // Each document picture goes with its own audit status. iv12 is filled
                        // only when a usage-right picture exists, and its two rows are made
                        // visible at that point.
                        initPicStatus(carInfoRespose.getData().getZcCardPic(), iv5, carInfoRespose.getData().getZcCardAuditStatus());
                        initPicStatus(carInfoRespose.getData().getGcCardPic(), iv6, carInfoRespose.getData().getGcCardAuditStatus());
                        initPicStatus(carInfoRespose.getData().getZcTransPic(), iv7, carInfoRespose.getData().getZcTransAuditStatus());
                        initPicStatus(carInfoRespose.getData().getGcTransPic(), iv8, carInfoRespose.getData().getGcTransAuditStatus());
                        initPicStatus(carInfoRespose.getData().getHazardousTransPic(), iv9, carInfoRespose.getData().getHazardousTransAuditStatus());
                        initPicStatus(carInfoRespose.getData().getHazardousVehiclePic(), iv10, carInfoRespose.getData().getHazardousVehicleAuditStatus());
                        initPicStatus(carInfoRespose.getData().getVehiclePic(), iv11, carInfoRespose.getData().getVehicleAuditStatus());
                        if(!TextUtils.isEmpty(carInfoRespose.getData().getVehicleUserPic())){
                            ll_shiyongquan1.setVisibility(View.VISIBLE);
                            ll_shiyongquan2.setVisibility(View.VISIBLE);
                            initPicStatus(carInfoRespose.getData().getVehicleUserPic(), iv12, carInfoRespose.getData().getVehicleUserPicAuditStatus());
                        }



                        // A value of "1" shows iv6, iv8 and their labels, checks ck1 and stores
                        // "1" in the static UploadUserInfoUtils.ifhandcar. Any other value,
                        // whether empty or null, hides them and stores "0". iv8 and tv_8 become
                        // INVISIBLE and keep their space, while iv6 and tv_9 become GONE.
                        if (!TextUtils.isEmpty(carInfoRespose.getData().getIfHandCar())&&carInfoRespose.getData().getIfHandCar().equals("1")) {
                            iv8.setVisibility(View.VISIBLE);
                            iv6.setVisibility(View.VISIBLE);
                            findViewById(R.id.tv_8).setVisibility(View.VISIBLE);
                            findViewById(R.id.tv_9).setVisibility(View.VISIBLE);
                            ck1.setChecked(true);
                            UploadUserInfoUtils.ifhandcar = "1";
                        } else {
                            iv8.setVisibility(View.INVISIBLE);
                            iv6.setVisibility(View.GONE);
                            findViewById(R.id.tv_8).setVisibility(View.INVISIBLE);
                            findViewById(R.id.tv_9).setVisibility(View.GONE);
                            ck1.setChecked(false);
                            UploadUserInfoUtils.ifhandcar = "0";
                        }

                        // The hazardous section shows only for "1". A later upload with type "4"
                        // can change this in onActivityResult.
                        if (!TextUtils.isEmpty(carInfoRespose.getData().getDangerousFlag())&&carInfoRespose.getData().getDangerousFlag().equals("1")) {
                            llHazardous.setVisibility(View.VISIBLE);
                        } else {
                            llHazardous.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Loads the picture, then sets clickability and badge in this order. If update is false,
     * read-only mode wins and the slot shows SUCCESS whatever the audit status. If the path is
     * empty, the slot stays clickable with no badge. A path with an empty status stays ALREADY.
     * After that, "0" gives WAITCONFIRM, "1" gives SUCCESS with a preview, "9" gives FAIL, and any
     * other value stays ALREADY.
     */
    private void initPicStatus(String path, UploadPicImageView icon, String auditStatus) {
        PictureManager.getWebImageToView(path,icon);
        icon.setClickable(update);
        // In read-only mode slots start not clickable (setClickable(update) above), and only slots
        // that have a path become clickable again, for preview.
        if(!update){
            if(path!=null){
                icon.setClickable(true);
                // A view keeps only one click listener, so this replaces whatever was set before;
                // a tap now opens a full-screen preview of the server copy.
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> imagePath = new ArrayList<>();
                        // The stored path is relative, so the picture host is put in front to make
                        // the full URL, which is the only item in the preview list.
                        imagePath.add(ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + path);
                        //打开图片预览
                        ImagePreview.getInstance()
                                .setContext(mContext)
                                .setShowCloseButton(true)
                                .setEnableDragClose(true)
                                .setShowDownButton(false)
                                .setImageList(imagePath)
                                .start();

                    }
                });
            }

        }

        // This is true exactly when update is false. In read-only mode every slot shows SUCCESS,
        // even without a path, and its audit status is never read.
        if(!update&!update){
            icon.setImaegStatus(UploadPicImageView.ImageStatusType.SUCCESS);
            return;
        }

        // Reached only when editable. Without a path the slot stays clickable with no badge, so
        // the driver can upload one.
        if (!TextUtils.isEmpty(path)) {
            icon.setImaegStatus(UploadPicImageView.ImageStatusType.ALREADY);
        } else {
            return;
        }
        if (TextUtils.isEmpty(auditStatus)) {
            return;
        }
        // "0" and "9" keep the slot clickable and show the re-upload marker, while "1" switches
        // the tap to a preview and drops the marker. The checks are not chained with else, but the
        // values rule each other out.
        if (auditStatus.equals("0")) {
            icon.setshowAgain(true);
            icon.setClickable(true);
            icon.setImaegStatus(UploadPicImageView.ImageStatusType.WAITCONFIRM);
        }
        if (auditStatus.equals("1")) {

            icon.setClickable(true);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> imagePath = new ArrayList<>();
                    imagePath.add(ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + path);
                    //打开图片预览
                    ImagePreview.getInstance()
                            .setContext(mContext)
                            .setShowCloseButton(true)
                            .setEnableDragClose(true)
                            .setShowDownButton(false)
                            .setImageList(imagePath)
                            .start();

                }
            });

            icon.setshowAgain(false);
            icon.setImaegStatus(UploadPicImageView.ImageStatusType.SUCCESS);
        }
        if (auditStatus.equals("9")) {
            icon.setshowAgain(true);
            icon.setClickable(true);
            icon.setImaegStatus(UploadPicImageView.ImageStatusType.FAIL);

        }
    }

    /**
     * ButterKnife sends taps on the commit button, the checkbox, the change-car text and each
     * picture slot here.
     */
    @OnClick({R.id.tv_commit, R.id.iv5, R.id.iv6, R.id.iv7, R.id.iv8, R.id.iv9, R.id.iv10, R.id.iv11, R.id.iv12,R.id.ck1,R.id.tv_change_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Commit only closes the screen, since each picture was uploaded when it was picked.
            case R.id.tv_commit:
            finish();
            break;
            case R.id.tv_change_car:
            //弹出dialog 注意事项
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("注意：1.确认后账号将被停用，进入待审核状态，需要车辆信息审核通过后才能拉货  2.确认后将不可返回状态，请准备好新的车辆证件再更换车辆信息")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //判断是否可以变更车辆
                            checkCanChange();
                        }
                    });
            alertBuilder.create().show();
            break;
            // A CheckBox toggles itself before its click listener runs, so isChecked already gives
            // the new state. The branches match the hand-car handling in getInfo, except that the
            // checkbox is left alone.
            case R.id.ck1:
            if (!ck1.isChecked()) {
                iv8.setVisibility(View.INVISIBLE);
                iv6.setVisibility(View.GONE);
                findViewById(R.id.tv_8).setVisibility(View.INVISIBLE);
                findViewById(R.id.tv_9).setVisibility(View.GONE);
                UploadUserInfoUtils.ifhandcar = "0";
            }else{
                iv8.setVisibility(View.VISIBLE);
                iv6.setVisibility(View.VISIBLE);
                findViewById(R.id.tv_8).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_9).setVisibility(View.VISIBLE);
                UploadUserInfoUtils.ifhandcar = "1";
            }
            break;
            case R.id.iv5:
            // Each slot case stores its type code, points the picker at the slot, then opens it;
            // onActivityResult later reads both values.
            imageTyep = "4";
            photoAlbumFactory.setView(iv5);
            photoAlbumFactory.show(this, 0);
            break;
            case R.id.iv6:
            imageTyep = "10";
            photoAlbumFactory.setView(iv6);
            photoAlbumFactory.show(this, 0);
            break;
            case R.id.iv7:
            imageTyep = "5";
            photoAlbumFactory.setView(iv7);
            photoAlbumFactory.show(this, 0);
            break;
            case R.id.iv8:
            imageTyep = "9";
            photoAlbumFactory.setView(iv8);
            photoAlbumFactory.show(this, 0);
            break;
            case R.id.iv9:
            imageTyep = "7";
            photoAlbumFactory.setView(iv9);
            photoAlbumFactory.show(this, 0);
            break;
            case R.id.iv10:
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
            // Unlike the other cases, show is called before setView here; both run before this
            // handler returns.
            imageTyep = "15";
            photoAlbumFactory.show(this, 0);
            photoAlbumFactory.setView(iv12);
            break;
        }
    }

    /**
     * Called only from the change-car dialog's confirm button. The next screen opens only when the
     * request reaches _onNext; no other outcome is handled here.
     */
    private void checkCanChange() {
        //检查司机是否在途
        ApiRef.getDefault().isDriverOnWay(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        //能变更车辆，跳转
                        Intent intent = new Intent(mContext, ChangeCarSafetyVerifyActivity.class);
                        startActivity(intent);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker gives back the local file path of the chosen picture. A null means no file
        // came back, so nothing is uploaded.
        String s = photoAlbumFactory.onActivityResult(requestCode, resultCode, data);

        if (s != null) {
            final ImageView targetView = photoAlbumFactory.getView();
            // Captured now, like targetView, so a later tap on another slot, which rewrites
            // imageTyep, cannot change the type this callback checks.
            final String uploadType = imageTyep;
            UploadUserInfoUtils.Upload(mContext, s, new UploadUserInfoUtils.uploadListener() {
                @Override
                public void onSuccess(UploadRegisterResponse uploadRegisterResponse) {
                    // The target is the view set when this upload started. It shows the same
                    // local file that was uploaded.
                    ImageView view = targetView;
                    if (view != null) {
                        // The slot is filled from the local file s instead of being downloaded
                        // again, keeps s as its path and is marked ALREADY.
                        Bitmap bitmap = BitmapFactory.decodeFile(s);
                        view.setImageBitmap(bitmap);
                        if(view instanceof   UploadPicImageView){
                            UploadPicImageView ploadPicImageView= (UploadPicImageView) view;
                            ploadPicImageView.setPicPath(s);
                            ploadPicImageView.setImaegStatus(UploadPicImageView.ImageStatusType.ALREADY);
                        }
                    }
                    // A "true" flag in the upload response shows the usage-right rows, just as a
                    // non-empty usage-right picture does in getInfo.
                    if(!TextUtils.isEmpty(uploadRegisterResponse.getData().getUploadAgreementFlag())
                            &&uploadRegisterResponse.getData().getUploadAgreementFlag().equals("true")){
                        ll_shiyongquan1.setVisibility(View.VISIBLE);
                        ll_shiyongquan2.setVisibility(View.VISIBLE);
                    }
                    //仅图片类型为4时判断是否是危险品
                    if(!uploadType.equals("4")){
                        return;
                    }
                    if(TextUtils.isEmpty(uploadRegisterResponse.getData().isDangerousFlag())){
                        return;
                    }
                    // For example, uploading to iv5 sends type "4": a flag of "true" shows the
                    // hazardous section, "false" hides it, and an empty flag leaves it as getInfo
                    // set it.
                    if(uploadRegisterResponse.getData().isDangerousFlag().equals("true")){
                        llHazardous.setVisibility(View.VISIBLE);
                    }else{
                        llHazardous.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccessXingShiZheng(XingShiZhengReadResponse response) {

                }

                @Override
                public void onFail(String message) {
                }
            },imageTyep);
        }
    }
}
