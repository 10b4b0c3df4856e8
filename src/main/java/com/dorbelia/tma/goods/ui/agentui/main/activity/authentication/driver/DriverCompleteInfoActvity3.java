/*
 * Collects a driver's vehicle details on one screen: the plate prefix and number, the road
 * transport permit number, the vehicle type, the plate type and up to five photos. On start it
 * loads the vehicle type and plate type lists. Each selection writes a code into a field, and each
 * picked photo is uploaded and its returned file id is kept. The match button can instead fill
 * every field from the server by plate number. All exits go through save, which copies the fields
 * into the static request, posts it and on success opens the given next screen.
 */
package com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.view.guideview.Guide;
import com.belrovio.view.guideview.GuideBuilder;
import com.belrovio.view.whelldialog.widget.dialog.WheelDialogFragment;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.responsebean.CarNumberTypeRespose;
import com.dorbelia.tma.goods.bean.ref.requestbean.FindCarByCarNumRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.UpdateCarInfoRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.CarTypeResposeRef;
import com.dorbelia.tma.goods.bean.ref.responsebean.FindCarByCarNumResponse;
import com.dorbelia.tma.goods.utils.photoUtils.PhotoAlbumFactory;
import com.dorbelia.tma.goods.utils.photoUtils.PictureManager;
import com.dorbelia.tma.goods.utils.photoUtils.UploadImageUtils;
import com.dorbelia.tma.goods.widget.CheckBoxGroup;
import com.dorbelia.tma.goods.widget.dialog.CarNumberDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 司机：填写车辆信息
 * 暂停使用
 */
@Deprecated
public class DriverCompleteInfoActvity3 extends BaseActivity {

    @BindView(R.id.iv_1)
    ImageView iv1;
    /**
     * Photo slot of the last tap, from 1 to 5 (0 until one is tapped); onActivityResult reads it
     * to decide which image view and which id field the picked picture belongs to.
     */
    int touch;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.tv_first_car_number)
    TextView tv_first_car_number;
    @BindView(R.id.ckg1)
    CheckBoxGroup ckg1;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Set only by matchCar; when present, save forwards it to the next screen as an extra.
     */
    private FindCarByCarNumResponse mCarInfoRespose;

    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.ckg2)
    CheckBoxGroup ckg2;
    @BindView(R.id.tv_car_num_type)
    TextView tvCarNumType;
    @BindView(R.id.et_car_num)
    EditText etCarNum;
    @BindView(R.id.et_road_transport_permit)
    EditText etRoadTransportPermit;
    @BindView(R.id.tv_pipei)
    TextView tvPipei;
    private PhotoAlbumFactory photoAlbumFactory;

    /**
     * Empty means no type chosen yet, and the next-step check rejects that; it is filled from the
     * chip group, the wheel dialog or a match.
     */
    private String vehicleTypeId = "";//车辆类型ID
    private String zcCardPic = "";//主车行驶证照片
    private String zcTransPic = "";//主车道路运输证照片
    private String vehiclePic = "";//车头照片
    private String hazardousTransPic = "";//危品从业资格证照片
    private String hazardousVehiclePic = "";//危品车辆罐体检测报告照片
    /**
     * Static, so it outlives this activity and any class in the process can read it; initView
     * creates it only when still null, so values set earlier, such as the dangerous flag, are kept
     * across visits.
     */
    public static UpdateCarInfoRequest updateCarInfoRequest;

    /**
     * Plate type code; it stays empty until a plate type chip or a match sets it.
     */
    private String vehicleLicenseCode = "";
    /**
     * Holds the type names in the same order as carTpyeDates, so a wheel index picked from these
     * names also indexes carTpyeDates; it stays null until the type request returns.
     */
    private List<String> CarTypeList;
    private List<CarTypeResposeRef.DataBean> carTpyeDates;
    private List<CarNumberTypeRespose.DataBean> carNumberTypeDates;

    @Override
    public int getLayoutId() {
        /**
         * 设置输入法的弹出方式：adjustPan 表示不需要压缩活动空间，当键盘弹出时通过移动整个活动窗口来使当前获得焦点的输入框显示在用户视野内。
         */
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The soft input mode is set here, before the layout is returned, so it is already in
        // place when the window first shows the keyboard.
        return R.layout.activity_complete_info3;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setTitle("车辆信息");
        photoAlbumFactory = new PhotoAlbumFactory();
        // Kept when it already exists, so data from an earlier screen is not thrown away.
        if (updateCarInfoRequest == null) {
            updateCarInfoRequest = new UpdateCarInfoRequest();
        }
        ininDate();
        setListener();//设置监听
        // Posting to the target view delays the guide until the view is attached and laid out, so
        // the highlight gets real bounds.
        tvPipei.post(new Runnable() {
            @Override
            public void run() {
                initGuideView();
            }
        });
    }

    /**
     * 初始化第车牌用户引导图
     */
    private void initGuideView() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(tvPipei)//给哪个View添加引导
                .setAlpha(130)//背景的透明度
                .setHighTargetCorner(20)//高亮的圆角度数;
                .setHighTargetPadding(10)//高亮区域的外围距离
                .setOverlayTarget(false)//是否覆盖目标所在View
                .setAutoDismiss(true)//点击引导层之外的地方是否自动dismiss
                .setOutsideTouchable(false);
        // 引导层点击和消失的监听回调
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                // 引导页显示时候回调，一般不需要此回调
            }

            @Override
            public void onDismiss() {
                // 引导页消失时回调
            }
        });
        builder.addComponent(new SimpleComponent());
        Guide guide = builder.createGuide();
        // The guide is shown once on every initView call; this method keeps no record of earlier
        // showings.
        guide.setShouldCheckLocInWindow(true);//自动适配刘海屏
        guide.show(this);
    }

    /**
     * 返回保存数据
     */
    private void BackSave() {
        // Both the back arrow and the system back key land here, so leaving never skips this
        // prompt.
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("正在上传认证信息，是否返回");
        builder.setNegativeButton("继续上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("返回并修改", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The back choice still posts everything entered so far and then opens the
                // previous step, instead of simply finishing this activity.
                save(tv_first_car_number.getText().toString() + etCarNum.getText().toString(), etRoadTransportPermit.getText().toString(), DriverCompleteInfoActvity2.class);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /***
     * 初始化数据（请求车辆类型信息）
     */
    private void ininDate() {
        // The two list requests run independently and may finish in either order; until the first
        // one returns, CarTypeList is null and taps on the type field do nothing.
        ApiRef.getDefault()
                .getCarTypeListRequest(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<CarTypeResposeRef>(mContext, true) {
                    @Override
                    protected void _onNext(CarTypeResposeRef carTypeRespose) {
                        carTpyeDates = carTypeRespose.getData();
                        // A new list is built on every response, so its order always matches the
                        // freshly stored carTpyeDates.
                        CarTypeList = new ArrayList<>();
                        for (CarTypeResposeRef.DataBean datum : carTpyeDates) {
                            CarTypeList.add(datum.getVehicleStyleName());
                        }
                    }

                });


        ApiRef.getDefault()
                .getCarNumberTypeList(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<CarNumberTypeRespose>(mContext, true) {
                    @Override
                    protected void _onNext(CarNumberTypeRespose carTypeRespose) {
                        carNumberTypeDates = carTypeRespose.getData();
                    }

                    // Overrides the error hook with an empty body, so a failed plate type request
                    // shows nothing from this class.
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * 设置监听
     */
    private void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {//返回键
            @Override
            public void onClick(View v) {
                BackSave();
            }
        });

        ckg1.setOnSelectChangeListener(new CheckBoxGroup.OnSelectChangeListener() {
            @Override
            public void onSelect(String name) {
                // Choosing the one literal type name at this line shows the two hazardous photo
                // slots and sets the dangerous flag to "1"; any other name hides them and sets it
                // to "0", which also relaxes the two hazardous photo checks in the next-step
                // validation.
                if (name.equals("罐式挂车")) {
                    iv4.setVisibility(View.VISIBLE);
                    iv5.setVisibility(View.VISIBLE);
                    updateCarInfoRequest.setDangerousFlag("1");
                } else {
                    iv4.setVisibility(View.GONE);
                    iv5.setVisibility(View.GONE);
                    updateCarInfoRequest.setDangerousFlag("0");
                }

                // Maps the chosen name back to its code by scanning the loaded list; if the list
                // has not arrived or no name matches, vehicleTypeId keeps its previous value, and
                // if several match, the last one wins.
                if (carTpyeDates != null) {
                    for (CarTypeResposeRef.DataBean carTpyeDate : carTpyeDates) {
                        if (carTpyeDate.getVehicleStyleName().equals(name)) {
                            vehicleTypeId = carTpyeDate.getVehicleStyleCode() + "";
                        }
                    }
                }
                tvCarType.setText(name);
            }
        });


        ckg2.setOnSelectChangeListener(new CheckBoxGroup.OnSelectChangeListener() {
            @Override
            public void onSelect(String name) {
                // The checks run in order and the first hit wins, so a name containing both the
                // large and small texts gets "01". A name that matches none leaves the previous
                // code unchanged.
                if (name.contains("大型汽车")) {
                    vehicleLicenseCode = "01";
                } else if (name.contains("小型汽车")) {
                    vehicleLicenseCode = "02";
                } else if (name.equals("其他")) {
                    vehicleLicenseCode = "99";
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The factory turns the picker result into a file path, or null when there is nothing to
        // show, in which case nothing below runs.
        String imagePath = photoAlbumFactory.onActivityResult(requestCode, resultCode, data);
        if (imagePath != null) {
            // The preview is shown at once, before the upload finishes. The id field is only set
            // in onSuccess, so after a failed upload it keeps its earlier value and the next-step
            // check still catches an empty one.
            if (touch == 1) {//主车行驶证
                CommonUtil.showPic(iv1, imagePath);
                UploadImageUtils.Upload(imagePath, new UploadImageUtils.uploadListener() {
                    @Override
                    public void onSuccess(String fileId) {
                        zcCardPic = fileId;
                    }

                    @Override
                    public void onFail(String msg) {
                        CommonUtil.showSingleToast("图片上传失败");
                    }
                });
            }
            // This if is separate from the one above but tests a different touch value, so at most
            // one branch runs for a given slot.
            if (touch == 2) {//主车道路运输证
                CommonUtil.showPic(iv2, imagePath);
                UploadImageUtils.Upload(imagePath, new UploadImageUtils.uploadListener() {
                    @Override
                    public void onSuccess(String fileId) {
                        zcTransPic = fileId;
                    }

                    @Override
                    public void onFail(String msg) {
                        CommonUtil.showSingleToast("图片上传失败");
                    }
                });
            } else if (touch == 3) {//车头
                CommonUtil.showPic(iv3, imagePath);
                UploadImageUtils.Upload(imagePath, new UploadImageUtils.uploadListener() {
                    @Override
                    public void onSuccess(String fileId) {
                        vehiclePic = fileId;
                    }

                    @Override
                    public void onFail(String msg) {
                        CommonUtil.showSingleToast("图片上传失败");
                    }
                });
            } else if (touch == 4) {//危品从业资格
                CommonUtil.showPic(iv4, imagePath);
                UploadImageUtils.Upload(imagePath, new UploadImageUtils.uploadListener() {
                    @Override
                    public void onSuccess(String fileId) {
                        hazardousTransPic = fileId;
                    }

                    @Override
                    public void onFail(String msg) {
                        CommonUtil.showSingleToast("图片上传失败");
                    }
                });
            } else if (touch == 5) {//危品车辆罐体检测报告
                CommonUtil.showPic(iv5, imagePath);
                UploadImageUtils.Upload(imagePath, new UploadImageUtils.uploadListener() {
                    @Override
                    public void onSuccess(String fileId) {
                        hazardousVehiclePic = fileId;
                    }

                    @Override
                    public void onFail(String msg) {
                        CommonUtil.showSingleToast("图片上传失败");
                    }
                });
            }
        }

    }

    /**
     * Each photo case opens the picker and then records its slot in touch, ready for the result
     * that arrives later in onActivityResult.
     */
    @OnClick({R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5, R.id.tv_skip, R.id.tv_pipei, R.id.tv_next, R.id.tv_car_type, R.id.tv_first_car_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_first_car_number:
                CarNumberDialog.getWhellDialog(tv_first_car_number).show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_car_type:
                // The wheel is offered only once the type names have loaded.
                if (CarTypeList != null) {
                    getWhellDialog(CarTypeList, tvCarType);
                }
                break;
            case R.id.iv_1://主车行驶证
                photoAlbumFactory.show(this, R.drawable.pic1);
                touch = 1;
                break;
            case R.id.iv_2://主车道路运输证
                photoAlbumFactory.show(this, R.drawable.pic4);
                touch = 2;
                break;
            case R.id.iv_3://车头
                photoAlbumFactory.show(this, R.drawable.pic2);
                touch = 3;
                break;
            case R.id.iv_4://危品从业资格
                photoAlbumFactory.show(this, R.drawable.pic6);
                touch = 4;
                break;
            case R.id.iv_5://危品车辆罐体检测
                photoAlbumFactory.show(this, R.drawable.pic7);
                touch = 5;
                break;
            case R.id.tv_pipei:
                matchCar();
                break;
            // Skipping posts whatever has been entered, with no checks, and then moves on to the
            // next step.
            case R.id.tv_skip:
                save(tv_first_car_number.getText().toString() + etCarNum.getText().toString(), etRoadTransportPermit.getText().toString(), DriverCompleteInfoActvity4.class);
                break;
            case R.id.tv_next:
                // The checks run top to bottom; the first empty value shows its toast and stops,
                // and only when all pass does save run. For example, with a plate and permit
                // entered but no type chosen, the toast asks for the vehicle type even if photos
                // are also missing.
                if (TextUtils.isEmpty(etCarNum.getText().toString())) {
                    CommonUtil.showSingleToast("请输入车牌号");
                } else if (TextUtils.isEmpty(tv_first_car_number.getText().toString())) {
                    CommonUtil.showSingleToast("请选择车牌首字");
                } else if (TextUtils.isEmpty(etRoadTransportPermit.getText().toString())) {
                    CommonUtil.showSingleToast("请输入道路运输许可证号");
                } else if (TextUtils.isEmpty(vehicleTypeId)) {
                    CommonUtil.showSingleToast("请选择车辆类型");
                } else if (TextUtils.isEmpty(vehicleLicenseCode)) {
                    CommonUtil.showSingleToast("请选择车牌类型");
                } else if (TextUtils.isEmpty(zcCardPic)) {
                    CommonUtil.showSingleToast("请上传主车行驶证照片");
                } else if (TextUtils.isEmpty(zcTransPic)) {
                    CommonUtil.showSingleToast("请上传主车道路运输证照片");
                } else if (TextUtils.isEmpty(vehiclePic)) {
                    CommonUtil.showSingleToast("请上传车辆正面照片");
                } else if (TextUtils.isEmpty(hazardousTransPic) & iv5.getVisibility() != View.GONE) {
                    CommonUtil.showSingleToast("请上传危化品从业资格证照片");
                } else if (TextUtils.isEmpty(hazardousVehiclePic) & iv5.getVisibility() != View.GONE) {
                    CommonUtil.showSingleToast("请上传危化品罐检报告照片");
                } else {
                    save(tv_first_car_number.getText().toString() + etCarNum.getText().toString(), etRoadTransportPermit.getText().toString(), DriverCompleteInfoActvity4.class);
                }
                break;
        }
    }

    /**
     * 车牌号码输入后，点击匹配信息，从后台获取车辆信息
     */
    private void matchCar() {
        // Prefix text and number are joined first, so the empty check fails only when both are
        // empty.
        String vehicleNum = tv_first_car_number.getText().toString() + etCarNum.getText().toString();
        if (TextUtils.isEmpty(vehicleNum)) {
            CommonUtil.showSingleToast("请输入车牌号");
        } else {
            ApiRef.getDefault()
                    .findCarByCarNum(CommonUtil.getRequestBody(new FindCarByCarNumRequest(vehicleNum)))
                    .compose(RxSchedulers.io_main())
                    .subscribe(new RxSubscriber<FindCarByCarNumResponse>(mContext, true) {
                        @Override
                        protected void _onNext(FindCarByCarNumResponse carInfoRespose) {

                            mCarInfoRespose = carInfoRespose;
                            // The returned number is split back into its first character for the
                            // prefix view and the rest for the edit text; for example, a
                            // seven-character number gives one character and six.
                            tv_first_car_number.setText(carInfoRespose.getData().getVehicleNum().substring(0, 1));
                            etCarNum.setText(carInfoRespose.getData().getVehicleNum().substring(1));
                            etRoadTransportPermit.setText(carInfoRespose.getData().getRoadTransNo());
                            tvCarType.setText(carInfoRespose.getData().getVehicleStyleName());
                            tvCarNumType.setText(carInfoRespose.getData().getVehicleLicenseName());
                            vehicleTypeId = carInfoRespose.getData().getVehicleStyleCode();
                            vehicleLicenseCode = carInfoRespose.getData().getVehicleLicenseCode();
                            // The flag from the server replaces any flag set by an earlier chip or
                            // wheel choice, and it also decides which photo slots are shown below.
                            updateCarInfoRequest.setDangerousFlag(carInfoRespose.getData().getDangerousFlag());
                            if (carInfoRespose.getData().getDangerousFlag().equals("1")) {
                                iv4.setVisibility(View.VISIBLE);
                                iv5.setVisibility(View.VISIBLE);
                                // Whatever getWebImageToView returns, after loading the picture
                                // into the view with the given placeholder, becomes the stored id
                                // for that slot.
                                zcCardPic = PictureManager.getWebImageToView(carInfoRespose.getData().getZcCardPic(), iv1, R.drawable.car_info1);
                                zcTransPic = PictureManager.getWebImageToView(carInfoRespose.getData().getZcTransPic(), iv2, R.drawable.car_info2);
                                vehiclePic = PictureManager.getWebImageToView(carInfoRespose.getData().getVehiclePic(), iv3, R.drawable.car_info5);
                                hazardousTransPic = PictureManager.getWebImageToView(carInfoRespose.getData().getHazardousTransPic(), iv4, R.drawable.car_info3);
                                hazardousVehiclePic = PictureManager.getWebImageToView(carInfoRespose.getData().getHazardousVehiclePic(), iv5, R.drawable.car_info4);
                            } else {
                                // When the flag is not "1", only three photo ids are replaced and
                                // the two hazardous ids keep whatever they held before.
                                iv4.setVisibility(View.GONE);
                                iv5.setVisibility(View.GONE);
                                zcCardPic = PictureManager.getWebImageToView(carInfoRespose.getData().getZcCardPic(), iv1, R.drawable.car_info1);
                                zcTransPic = PictureManager.getWebImageToView(carInfoRespose.getData().getZcTransPic(), iv2, R.drawable.car_info2);
                                vehiclePic = PictureManager.getWebImageToView(carInfoRespose.getData().getVehiclePic(), iv3, R.drawable.car_info5);
                            }

                        }

                    });
        }
    }

    /**
     * 保存
     */
    private void save(String vehicleNum, String roadPermits, final Class<?> cls) {
        // Every call overwrites these nine request fields from the current screen state, including
        // empty strings for anything not yet set.
        updateCarInfoRequest.setVehicleNum(vehicleNum);
        updateCarInfoRequest.setRoadTransNo(roadPermits);
        updateCarInfoRequest.setVehicleStyleCode(vehicleTypeId);
        updateCarInfoRequest.setVehicleLicenseCode(vehicleLicenseCode);
        updateCarInfoRequest.setZcCardPic(zcCardPic);
        updateCarInfoRequest.setZcTransPic(zcTransPic);
        updateCarInfoRequest.setVehiclePic(vehiclePic);
        updateCarInfoRequest.setHazardousTransPic(hazardousTransPic);
        updateCarInfoRequest.setHazardousVehiclePic(hazardousVehiclePic);


        ApiRef.getDefault()
                .updateCarInfo(CommonUtil.getRequestBody(updateCarInfoRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("保存成功");
                        Intent intent = new Intent(mContext, cls);

                        // REORDER_TO_FRONT brings an existing instance of the target activity to
                        // the front instead of stacking a new one; the target is not told to
                        // finish this one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        if (mCarInfoRespose != null) {
                            intent.putExtra("INTENT_CAR_INFO", mCarInfoRespose);
                        }
                        startActivity(intent);
                    }


                });
    }

    /**
     * 滚轮选择
     * <p>
     * dialog 设置界面
     */
    private void getWhellDialog(List<String> messagelist, final TextView text) {
        // The wheel shows the names as an array; the index it reports back is used directly
        // against carTpyeDates, which relies on both lists having the same order.
        String[] sms = messagelist.toArray(new String[messagelist.size()]);
        Bundle bundle = new Bundle();
        bundle.putBoolean("dialog_back", false);
        bundle.putBoolean("dialog_cancelable", false);
        bundle.putBoolean("dialog_cancelable_touch_out_side", true);

        bundle.putString("dialog_left", "取消");
        bundle.putString("dialog_right", "确定");
        bundle.putStringArray("dialog_wheel", sms);
        WheelDialogFragment dialogFragment = (WheelDialogFragment) WheelDialogFragment.newInstance(WheelDialogFragment.class, bundle);
        dialogFragment.setWheelDialogListener(new WheelDialogFragment.OnWheelDialogListener() {
            /**
             * 左侧点击事件
             */
            @Override
            public void onClickLeft(DialogFragment fragment, String tag) {
                fragment.dismiss();
            }

            /**
             * 右侧点击事件
             */
            @Override
            public void onClickRight(DialogFragment fragment, String value, int index) {
                // The chosen entry's own dangerous flag decides the hazardous slots, the same way
                // the chip group does by name.
                CarTypeResposeRef.DataBean dataBean = carTpyeDates.get(index);
                vehicleTypeId = dataBean.getVehicleStyleCode()+"";
                if (dataBean.getDangerousFlag().equals("1")) {
                    updateCarInfoRequest.setDangerousFlag("1");
                    iv4.setVisibility(View.VISIBLE);
                    iv5.setVisibility(View.VISIBLE);
                } else {
                    updateCarInfoRequest.setDangerousFlag("0");
                    iv4.setVisibility(View.GONE);
                    iv5.setVisibility(View.GONE);
                }

                tvCarType.setText(value);
                // A wheel choice clears the chip group's visible selection so the two inputs do
                // not disagree on screen.
                ckg1.setCheckBoXGone();
                fragment.dismiss();
            }

            /**
             * 值改变事件
             */
            @Override
            public void onValueChanged(DialogFragment fragment, String value) {

            }
        });
        dialogFragment.show(getSupportFragmentManager(), "");

    }
    /**
     * Routed to the same prompt as the back arrow, so the default back behaviour never runs here.
     */
    @Override
    public void onBackPressed() {
        BackSave();
    }
}
