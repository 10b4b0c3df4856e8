/*
 * Collects the vehicle details for a driver's profile: vehicle length, axle count, load, owner
 * name and phone, registration file number, total mass, annual inspection date, and, for a
 * trailer, the trailer plate and two trailer photos. When the intent carries looked-up car info,
 * the form is prefilled from it; otherwise only the owner name and phone are filled. Each exit
 * path (next, skip, back-and-confirm) writes the form into the static request held by
 * DriverCompleteInfoActvity3 and posts it with updateCarInfo. On success it opens
 * SignatureActivity or returns to DriverCompleteInfoActvity3. Photo picking goes through
 * photoAlbumFactory, with touch recording which slot the result belongs to.
 */
package com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.view.whelldialog.widget.dialog.WheelDialogFragment;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.responsebean.FindCarByCarNumResponse;
import com.dorbelia.tma.goods.utils.photoUtils.PhotoAlbumFactory;
import com.dorbelia.tma.goods.utils.photoUtils.PictureManager;
import com.dorbelia.tma.goods.utils.photoUtils.UploadImageUtils;
import com.dorbelia.tma.goods.widget.dialog.CarNumberDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;

//(个人)完善资料--车辆信息

@Deprecated
public class DriverCompleteInfoActvity4 extends BaseActivity {

    /**
     * 根据车牌号查询到的车辆信息
     */
    private FindCarByCarNumResponse carInfoRespose;

    /**
     * ADJUST_PAN pans the window so the focused field stays visible when the keyboard opens,
     * instead of resizing the layout.
     */
    @Override
    public int getLayoutId() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_complete_info4;
    }

    /**
     * 共用数据
     */
    private static final int SIGNATURE_REQUEST_CODE = 22;
    /**
     * Holds the inspection date as a formatted date string, set by the prefill or by the date
     * picker; save sends it even if it was never set.
     */
    private String annualDate;
    /**
     * Trailer licence photo value; set by the prefill or by a successful upload, and required by
     * tv_next only when ifHandCar is "1".
     */
    private String gcCardPic;
    /**
     * Trailer road transport photo value, filled the same way as gcCardPic and checked under the
     * same condition.
     */
    private String gcTransPic;
    /**
     * Drives the visibility of the trailer views, chooses which validation branch tv_next runs,
     * and is sent unchanged by save.
     */
    private String ifHandCar = "1";//1是挂车，0是车头
    /**
     * Default loads that pair by index with the axle options; it is built only when the axle
     * picker opens, and onClickRight reads it.
     */
    private ArrayList list2;

    @Override
    public void initPresenter() {

    }

    /**
     * 图片选择的相关操作
     */
    private PhotoAlbumFactory photoAlbumFactory;
    /**
     * Set to 1 by iv_1 or iv_camera and to 2 by iv_2, and never reset, so onActivityResult routes
     * each picked image to the slot clicked last.
     */
    private int touch = 0;//点击的是iv1还是iv2

    @Override
    public void initView() {
        setTitle("车辆详情");
        // Creates photoAlbumFactory before any click or activity result can reach it.
        ininFactory();
        ininListener();
        initData();

    }

    /**
     * 从上个页面获取数据
     */
    private void initData() {
        //判断车辆信息
        carInfoRespose = getIntent().getParcelableExtra("INTENT_CAR_INFO");
        // With no car info, the owner name comes from the static cardName kept by
        // DriverCompleteInfoActvity1, and the phone from loginName.
        if (carInfoRespose == null) {
            etCarOwnerName.setText(DriverCompleteInfoActvity1.cardName);
            etPhone.setText(loginName);
        } else {
            // The server date is parsed as epoch milliseconds; Long.valueOf throws if the string
            // is not numeric.
            if (!TextUtils.isEmpty(carInfoRespose.getData().getAnnualDate())) {
                SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String strTimeAll = sdr.format(new Date(Long.valueOf(carInfoRespose.getData().getAnnualDate())));
                tvTime.setText(strTimeAll);
                annualDate = strTimeAll;
            }
            if (!TextUtils.isEmpty(carInfoRespose.getData().getMeter())) {
                tvCarLength.setText(carInfoRespose.getData().getMeter());
            }
            if (!TextUtils.isEmpty(carInfoRespose.getData().getCarAxle())) {
                tvChezhoushu.setText(carInfoRespose.getData().getCarAxle());
            }
            if (!TextUtils.isEmpty(carInfoRespose.getData().getTonnage())) {
                etWeight.setText(carInfoRespose.getData().getTonnage());
            }
            if (!TextUtils.isEmpty(carInfoRespose.getData().getContactPerson())) {
                etCarOwnerName.setText(carInfoRespose.getData().getContactPerson());
            }
            if (!TextUtils.isEmpty(carInfoRespose.getData().getContactMobile())) {
                etPhone.setText(carInfoRespose.getData().getContactMobile());
            }
            // Applies the same checkbox state and trailer-view visibility that a tap on ckb would
            // set for this value.
            if (!TextUtils.isEmpty(carInfoRespose.getData().getIfHandCar())) {
                //判断是否拖挂
                ifHandCar = carInfoRespose.getData().getIfHandCar();
                if (ifHandCar.equals("1")) {
                    ckb.setChecked(true);
                } else {
                    ckb.setChecked(false);
                }
                int handCarVisibility = ifHandCar.equals("1") ? View.VISIBLE : View.GONE;
                iv1.setVisibility(handCarVisibility);
                iv2.setVisibility(handCarVisibility);
                findViewById(R.id.ll_hand_car_num).setVisibility(handCarVisibility);
            }
            // Splits the plate: the first character goes to the prefix view and the rest to the
            // edit box, so "A1234" shows as "A" and "1234".
            if (!TextUtils.isEmpty(carInfoRespose.getData().getHandCarNo())) {
                tv_first_car_number.setText(carInfoRespose.getData().getHandCarNo().substring(0, 1));
                etHandCarNum.setText(carInfoRespose.getData().getHandCarNo().substring(1));
            }
            // The returned value, not the displayed image, is what save sends and tv_next checks
            // for emptiness.
            gcCardPic = PictureManager.getWebImageToView(carInfoRespose.getData().getGcCardPic(), iv1, R.drawable.carinfo_detail1);
            gcTransPic = PictureManager.getWebImageToView(carInfoRespose.getData().getGcTransPic(), iv2, R.drawable.carinfo_detail2);


        }
    }


    private void ininFactory() {
        photoAlbumFactory = new PhotoAlbumFactory();
    }

    @BindView(R.id.tv_car_length)
    TextView tvCarLength;
    @BindView(R.id.tv_chezhoushu)
    TextView tvChezhoushu;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_car_owner_name)
    EditText etCarOwnerName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ckb)
    CheckBox ckb;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_first_car_number)
    TextView tv_first_car_number;
    @BindView(R.id.et_hand_car_num)
    EditText etHandCarNum;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.checkbox)
    CheckBox checkBox;

    @BindView(R.id.et_car_file_number)
    TextView et_car_file_number;

    @BindView(R.id.et_total_weight)
    TextView et_total_weight;
    /**
     * Asks before leaving. "Continue" only closes the dialog. "Return and modify" saves the
     * current fields unvalidated and, on success, opens DriverCompleteInfoActvity3.
     */
    private void BackSave() {
        final SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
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
                // No field checks run here, unlike tv_next; the trailer plate is the prefix text
                // joined with the typed rest.
                save(tvCarLength.getText().toString(), tvChezhoushu.getText().toString(),
                        etWeight.getText().toString(), etCarOwnerName.getText().toString(),
                        etPhone.getText().toString(), tv_first_car_number.getText() + etHandCarNum.getText().toString(),et_total_weight.getText().toString(),et_car_file_number.getText().toString(), DriverCompleteInfoActvity3.class);
                // The dialog closes right away; the save's result and the navigation arrive later
                // from the network callback.
                dialog.dismiss();
            }
        });
        builder.create().show();


    }

    private void ininListener() {
        // The toolbar back icon shares the confirmation dialog with the hardware back key.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackSave();

            }
        });
    }

    /**
     * super is not called, so pressing back never closes the screen by itself; the user must go
     * through BackSave.
     */
    @Override
    public void onBackPressed() {
        BackSave();
    }

    @butterknife.OnClick({R.id.ckb, R.id.tv_car_length, R.id.tv_chezhoushu, R.id.iv_1, R.id.iv_camera, R.id.iv_2, R.id.tv_first_car_number, R.id.tv_time, R.id.tv_skip, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ckb:
                // isChecked already reflects the new state when the click is handled, so checked
                // means trailer mode.
                if (ckb.isChecked()) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_hand_car_num).setVisibility(View.VISIBLE);
                    ifHandCar = "1";
                } else {
                    iv1.setVisibility(View.GONE);
                    iv2.setVisibility(View.GONE);
                    findViewById(R.id.ll_hand_car_num).setVisibility(View.GONE);
                    ifHandCar = "0";
                }
                break;
            case R.id.tv_car_length:
                ArrayList<String> list1 = new ArrayList<>();
                list1.add("4.3");
                list1.add("5.3");
                list1.add("6.5");
                list1.add("6.8");
                list1.add("7.2");
                list1.add("7.6");
                list1.add("8.0");
                list1.add("8.6");
                list1.add("9.6");
                list1.add("11.0");
                list1.add("12.5");
                list1.add("13.0");
                list1.add("13.5");
                list1.add("14.5");
                list1.add("15.0");
                list1.add("16.0");
                list1.add("17.0");
                list1.add("17.5");
                list1.add("17.8");
                list1.add("18.0");
                list1.add("18.5");
                list1.add("21.0");
                // The picked entry is written into tvCarLength, and its index is kept as the
                // view's tag.
                getWhellDialog(list1, tvCarLength);
                break;
            // Each axle option pairs with the list2 entry at the same index. For example, "3" at
            // index 2 puts "25" into etWeight. Index 0 pairs with "" and is handled separately in
            // onClickRight.
            case R.id.tv_chezhoushu:
                list1 = new ArrayList<>();
                list1.add("1");
                list1.add("2");
                list1.add("3");
                list1.add("4");
                list1.add("5");
                list1.add("6*2");
                list1.add("6*4");
                list2 = new ArrayList<>();
                list2.add("");
                list2.add("18");
                list2.add("25");
                list2.add("31");
                list2.add("43");
                list2.add("46");
                list2.add("49");
                getWhellDialog(list1, tvChezhoushu);
                break;
            case R.id.iv_1://挂车行驶证
            // The camera icon shares slot 1 with the trailer licence image.
            case R.id.iv_camera:
                touch = 1;
                photoAlbumFactory.show(DriverCompleteInfoActvity4.this, R.drawable.pic3);
                break;
            case R.id.iv_2://道路运输证
                touch = 2;
                photoAlbumFactory.show(DriverCompleteInfoActvity4.this, R.drawable.pic5);
                break;
            case R.id.tv_first_car_number://车牌号
                // Opens the plate-prefix picker bound to tv_first_car_number.
                CarNumberDialog.getWhellDialog(tv_first_car_number).show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_time:
                // The minimum is the current time, so only today or a later date can be picked;
                // the callback shows the date and stores it in annualDate.
                TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd ", Locale.CHINA);
                                String strTimeAll = sdr.format(new Date(millseconds));
                                tvTime.setText(strTimeAll);
                                annualDate = strTimeAll;


                            }
                        })
                        .setCancelStringId("取消")
                        .setSureStringId("确定")
                        .setTitleStringId("选择时间")
                        .setYearText("年")
                        .setMonthText("月")
                        .setDayText("日")
                        .setCyclic(false)
                        .setMinMillseconds(System.currentTimeMillis())
                        .setThemeColor(Color.argb(128, 0, 0, 0))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(Color.GRAY)
                        .setWheelItemTextSelectorColor(Color.RED)
                        .setWheelItemTextSize(12)
                        .setWheelItemTextSelectorSize(12)
                        .build();
                mDialogAll.show(getSupportFragmentManager(), "all");
                break;
            // Skip saves whatever is entered, without any checks, and continues to
            // SignatureActivity.
            case R.id.tv_skip:
                save(tvCarLength.getText().toString(), tvChezhoushu.getText().toString(),
                        etWeight.getText().toString(), etCarOwnerName.getText().toString(),
                        etPhone.getText().toString(), tv_first_car_number.getText() + etHandCarNum.getText().toString(),et_total_weight.getText().toString(),et_car_file_number.getText().toString(),SignatureActivity.class);
                break;
            case R.id.tv_next://下一步
                // Checks run in a fixed order, and the first empty field shows its toast and
                // returns, so only one message appears per tap.
                if (TextUtils.isEmpty(tvCarLength.getText().toString())) {
                    CommonUtil.showSingleToast("请输入车长");

                    return;
                }
                if (TextUtils.isEmpty(tvChezhoushu.getText().toString())) {
                    CommonUtil.showSingleToast("请选择车轴");

                    return;
                }
                if (TextUtils.isEmpty(etWeight.getText().toString())) {
                    CommonUtil.showSingleToast("请输入载量");

                    return;
                }
                if (TextUtils.isEmpty(etCarOwnerName.getText().toString())) {
                    CommonUtil.showSingleToast("请输入车辆所有人姓名");

                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    CommonUtil.showSingleToast("请输入车辆所有人电话");

                    return;
                }

                if(TextUtils.isEmpty(et_car_file_number.getText().toString())) {
                    CommonUtil.showSingleToast("请输入行驶证档案编号");

                    return;
                }
                if(TextUtils.isEmpty(et_total_weight.getText().toString())) {
                    CommonUtil.showSingleToast("请输入车辆总质量");

                    return;
                }

                // Trailer mode needs both photo values and both plate parts; otherwise the
                // declaration checkbox must be ticked, and that checkbox is not checked in trailer
                // mode.
                if (ifHandCar.equals("1")) {
                    // The photo values are set only when an upload succeeds, so a picture still
                    // uploading or a failed upload blocks this step.
                    if (TextUtils.isEmpty(gcCardPic)) {
                        CommonUtil.showSingleToast("请上传挂车行驶证照片");

                        return;
                    }
                    if (TextUtils.isEmpty(gcTransPic)) {
                        CommonUtil.showSingleToast("请上传挂车道路运输证照片");

                        return;
                    }

                    if (TextUtils.isEmpty(tv_first_car_number.getText())) {
                        CommonUtil.showSingleToast("请选择挂车车牌首字");

                        return;
                    }
                    if (TextUtils.isEmpty(etHandCarNum.getText())) {
                        CommonUtil.showSingleToast("请输入挂车车牌号");

                        return;
                    }
                } else {
                    if (!checkBox.isChecked()) {
                        CommonUtil.showSingleToast("请同意请勾选声明");

                        return;
                    }
                }

                save(tvCarLength.getText().toString(), tvChezhoushu.getText().toString(),
                        etWeight.getText().toString(), etCarOwnerName.getText().toString(),
                        etPhone.getText().toString(), tv_first_car_number.getText() + etHandCarNum.getText().toString(),et_total_weight.getText().toString(),et_car_file_number.getText().toString(),SignatureActivity.class);
                break;
        }
    }

    /**
     * Copies every argument and field onto the request shared with DriverCompleteInfoActvity3, so
     * values set by earlier steps stay and are sent in the same body. On success it opens cls.
     */
    private void save(final String meter, final String carAxle, final String tonnage, final String contactName,
                      final String contactMobile, final String handCarNum, String totalTonnage, String licenseNum,final Class<?> cls) {
        //更新车辆信息
        DriverCompleteInfoActvity3.updateCarInfoRequest.setAnnualDate(annualDate);
        DriverCompleteInfoActvity3.updateCarInfoRequest.setMeter(meter);
        DriverCompleteInfoActvity3.updateCarInfoRequest.setCarAxle(carAxle);
        DriverCompleteInfoActvity3.updateCarInfoRequest.setTonnage(tonnage);
        DriverCompleteInfoActvity3.updateCarInfoRequest.setContactPerson(contactName);
        DriverCompleteInfoActvity3.updateCarInfoRequest.setContactMobile(contactMobile);
        DriverCompleteInfoActvity3.updateCarInfoRequest.setIfHandCar(ifHandCar);
        DriverCompleteInfoActvity3.updateCarInfoRequest.setHandCarNo(handCarNum);
        DriverCompleteInfoActvity3.updateCarInfoRequest.setGcCardPic(gcCardPic);
        DriverCompleteInfoActvity3.updateCarInfoRequest.setGcTransPic(gcTransPic);

        DriverCompleteInfoActvity3.updateCarInfoRequest.setTotalTonnage(totalTonnage);
        DriverCompleteInfoActvity3.updateCarInfoRequest.setLicenseNum(licenseNum);
        // The whole shared request is serialised into the body, not only the fields set here.
        ApiRef.getDefault().updateCarInfo(CommonUtil.getRequestBody(DriverCompleteInfoActvity3.updateCarInfoRequest))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("保存成功");
                        Intent intent = new Intent(mContext, cls);
                        // REORDER_TO_FRONT brings an existing instance of cls in the task forward
                        // instead of stacking a new one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        // The result of this launch also comes back through onActivityResult and
                        // is passed to photoAlbumFactory.
                        startActivityForResult(intent, SIGNATURE_REQUEST_CODE);

                    }

                });


    }

    //填充下拉框的数据
    private void getWhellDialog(List<String> messagelist, final TextView text) {
        // Copies the options into a presized array because the dialog bundle takes a String array.
        String[] objects = new String[messagelist.size()];
        objects = messagelist.toArray(objects);
        final Bundle bundle = new Bundle();
        //是否点击返回键消失
        bundle.putBoolean("dialog_back", false);
        //是否可以取消
        bundle.putBoolean("dialog_cancelable", false);
        //点击外部是否可以消失
        bundle.putBoolean("dialog_cancelable_touch_out_side", true);
        //左边按钮名称
        bundle.putString("dialog_left", "取消");
        //右边按钮名称
        bundle.putString("dialog_right", "确定");
        //列表数据
        bundle.putStringArray("dialog_wheel", objects);

        // The bundle configures the dialog's buttons, its cancel behaviour and its wheel entries.
        WheelDialogFragment dialogFragment = (WheelDialogFragment) WheelDialogFragment.newInstance(WheelDialogFragment.class, bundle);
        dialogFragment.setWheelDialogListener(new WheelDialogFragment.OnWheelDialogListener() {
            @Override
            public void onClickLeft(DialogFragment dialog, String value) {
                dialog.dismiss();
            }

            @Override
            public void onValueChanged(DialogFragment dialog, String value) {


            }


            // num is the index of the picked entry; it selects the matching list2 load when the
            // target is the axle view.
            @Override
            public void onClickRight(DialogFragment dialog, String value, int num) {
                Log.e("66666", "value=" + value);
                Log.e("66666", "num=" + num);
                // View.equals compares identity, so this is true only for the axle view itself.
                if (text.equals(tvChezhoushu)) {
                    // Index 0 sets the text, clears the load and returns before setTag, so the tag
                    // keeps its previous index.
                    if (num == 0) {
                        text.setText(value);
                        dialog.dismiss();
                        etWeight.setText("");
                        return;
                    } else {

                        // For axle indices 1 to 6 the paired default load overwrites etWeight, for
                        // example num 5 gives "46".
                        etWeight.setText((String) list2.get(num));
                    }
                }
                // Other pickers, such as car length, store the index as the tag and show the
                // value.
                text.setTag(num);
                text.setText(value);
                dialog.dismiss();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * 选择图片之后
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including the return from the page save opened, is offered to
        // photoAlbumFactory; only a non-null path counts as a picked image.
        String s = photoAlbumFactory.onActivityResult(requestCode, resultCode, data);
        if (s != null) {
            if (touch == 2) {
                // The preview shows at once, but gcTransPic changes only if the upload succeeds;
                // on failure it keeps its earlier value.
                CommonUtil.showPic(iv2, s);

                UploadImageUtils.Upload(s, new UploadImageUtils.uploadListener() {
                    @Override
                    public void onSuccess(String s) {
                        gcTransPic = s;
                    }

                    @Override
                    public void onFail(String msg) {
                        CommonUtil.showSingleToast("图片上传失败");
                    }
                });
            }

            if (touch == 1) {
                // Same flow for slot 1: the preview shows at once, and gcCardPic is replaced only
                // by a successful upload.
                CommonUtil.showPic(iv1, s);
                UploadImageUtils.Upload(s, new UploadImageUtils.uploadListener() {
                    @Override
                    public void onSuccess(String s) {
                        gcCardPic = s;
                    }

                    @Override
                    public void onFail(String code) {
                        CommonUtil.showSingleToast("图片上传失败");
                    }
                });
            }


        }
    }


}
