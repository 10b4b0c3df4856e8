/*
 * Shows and edits the promotion setup of one goods listing, then submits it and opens a share
 * dialog for the result. Intent extras seed two request objects: publishShareRequest drives the
 * detail query, and doShareRequest gathers what will be submitted. queryInfo fills the views and
 * pre-sets doShareRequest, while the time picker and the two selection dialogs write into both a
 * view and doShareRequest. Submitting checks storage permissions, validates the view texts in
 * checkInput, copies the editable fields into doShareRequest in commit, and posts it. The id
 * returned by that post, plus the intent extras, feeds UMengShareDialog.
 */
package com.dorbelia.tma.goods.ui.agentui.resourcelist.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.InputFilterMinMax;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.PublishDoShareRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.PublishShareRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.DoShareResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.PublishShareResponse;
import com.dorbelia.tma.goods.widget.dialog.FeeChangeTypeDialog;
import com.dorbelia.tma.goods.widget.dialog.PublishDependDialog;
import com.dorbelia.tma.goods.widget.dialog.UMengShareDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import butterknife.BindView;
import butterknife.OnClick;

public class PromoteAgentResourceActivity extends BaseActivity {

    @BindView(R.id.charge_type1)
    TextView charge_type1;
    @BindView(R.id.charge_type2)
    LinearLayout charge_type2;
    @BindView(R.id.tv_all_fee)
    TextView tv_all_fee;
    @BindView(R.id.et_get_number)
    EditText et_get_number;
    @BindView(R.id.et_get_fee)
    EditText et_get_fee;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_driver_use)
    TextView tv_driver_use;
    @BindView(R.id.ck_rule)
    CheckBox ck_rule;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.ll_rule)
    LinearLayout ll_rule;
    @BindView(R.id.et_remark)
    EditText et_remark;
    /**
     * Its text is what checkInput tests to decide whether a charge type has been chosen; queryInfo
     * or showFeeChangeTypeDialog fill it.
     */
    @BindView(R.id.tv_charge_type)
    TextView tv_charge_type;

    /**
     * Sent in both requests and passed on to the share dialog after a successful submit.
     */
    private String publishId;
    /**
     * Only the value "1" is forwarded to the requests; any other value, null included, leaves
     * their reShareFlag unset.
     */
    private String reShareFlag;
    /**
     * This and the fields down to prodDesc are only read in commit's success callback, where they
     * go to UMengShareDialog as display data.
     */
    private String publishNum;
    private String ownerName;
    private String endPlate;
    private String startPlate;
    private String catalogName;
    private String prodDesc;
    /**
     * Optional, so it is copied into the requests only when non-empty.
     */
    private String publishShareId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_promote_resource;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Formats the server's end time; getDateToString builds its own formatter with the same
     * pattern, so both paths show tv_time in one format.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private PublishShareRequest publishShareRequest = new PublishShareRequest();
    /**
     * Accumulates state across calls from queryInfo, the picker, both dialogs and commit, and is
     * never reset, so a second submit resends whatever the first left in it.
     */
    private PublishDoShareRequest doShareRequest = new PublishDoShareRequest();

    @Override
    public void initView() {
        setTitle("推广货源单");
        // Extra keys are case-sensitive; this one is upper-case while the rest are not, and the
        // caller must match each exactly.
        publishId = getIntent().getStringExtra("PUBLISHID");
        publishShareId = getIntent().getStringExtra("publishShareId");
        publishNum = getIntent().getStringExtra("publishNum");
        ownerName = getIntent().getStringExtra("ownerName");
        endPlate = getIntent().getStringExtra("endPlate");
        startPlate = getIntent().getStringExtra("startPlate");
        catalogName = getIntent().getStringExtra("catalogName");
        prodDesc = getIntent().getStringExtra("prodDesc");
        reShareFlag = getIntent().getStringExtra("reShareFlag");
        publishShareRequest.setPublishId(publishId);
        doShareRequest.setPublishId(publishId);
        if(!TextUtils.isEmpty(publishShareId)){
            publishShareRequest.setPublishShareId(publishShareId);
            doShareRequest.setPublishShareId(publishShareId);
        }
        if(TextUtils.equals(reShareFlag,"1")){
            publishShareRequest.setReShareFlag("1");
            doShareRequest.setReShareFlag("1");
        }
        // The query is asynchronous, so the views below are filled later, when _onNext runs.
        queryInfo();

        // Restricts typed fee input through InputFilterMinMax with the bounds 0 and 100000000.
        et_get_fee.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "100000000", 2)});
    }

    private void queryInfo() {
        ApiRef.getDefault().publishShareDetail(CommonUtil.getRequestBody(publishShareRequest))
                .compose(RxSchedulers.<PublishShareResponse>io_main())
                .subscribe(new RxSubscriber<PublishShareResponse>(mContext) {
                    @Override
                    protected void _onNext(PublishShareResponse publishShareResponse) {
                        if(publishShareResponse!=null&&publishShareResponse.getData()!=null){
                            // A charge type of "1" or "0" is fixed by the server: the label is
                            // shown, the chooser hidden, and the type is copied into
                            // doShareRequest. Any other value, null included, shows the
                            // charge_type2 chooser and leaves both tv_charge_type and the
                            // request's type for showFeeChangeTypeDialog to set.
                            if(TextUtils.equals(publishShareResponse.getData().getInfoFeeChargeType(),"1")){
                                charge_type1.setVisibility(View.VISIBLE);
                                charge_type2.setVisibility(View.GONE);
                                charge_type1.setText("先付费后抢单");
                                tv_charge_type.setText("先付费后抢单");
                                doShareRequest.setInfoFeeChargeType("1");
                            }else if(TextUtils.equals(publishShareResponse.getData().getInfoFeeChargeType(),"0")){
                                charge_type1.setVisibility(View.VISIBLE);
                                charge_type2.setVisibility(View.GONE);
                                charge_type1.setText("先抢单后付费");
                                tv_charge_type.setText("先抢单后付费");
                                doShareRequest.setInfoFeeChargeType("0");
                            }else{
                                charge_type1.setVisibility(View.GONE);
                                charge_type2.setVisibility(View.VISIBLE);
                            }
                            // A missing amount or limit becomes "0" instead of blank, and a "0" in
                            // the fee or count field already passes checkInput's emptiness test.
                            tv_all_fee.setText(TextUtils.isEmpty(publishShareResponse.getData().getTotalInfoFeeAmount())?"0":publishShareResponse.getData().getTotalInfoFeeAmount());
                            et_get_fee.setText(TextUtils.isEmpty(publishShareResponse.getData().getInfoFeeAmount())?"0":publishShareResponse.getData().getInfoFeeAmount());
                            et_get_number.setText(TextUtils.isEmpty(publishShareResponse.getData().getVehicleMaxLimit())?"0": publishShareResponse.getData().getVehicleMaxLimit());
                            // The end time is epoch milliseconds held as a string; new Long parses
                            // it, so a non-numeric value throws NumberFormatException inside this
                            // callback. The raw string is stored unchanged, in the same form the
                            // picker writes.
                            if(!TextUtils.isEmpty(publishShareResponse.getData().getEffectiveEndTime())){
                                tv_time.setText(sdf.format(new Date(new Long(publishShareResponse.getData().getEffectiveEndTime()))));
                                doShareRequest.setEffectiveEndTime(publishShareResponse.getData().getEffectiveEndTime());
                            }
                            // A flag other than "1" or "0" leaves both tv_driver_use and the
                            // request's flag untouched, so checkInput then depends on
                            // showDependDialog having been used.
                            if (TextUtils.equals(publishShareResponse.getData().getDriverGrabFlag(),"1")) {
                                tv_driver_use.setText("是");
                                doShareRequest.setDriverGrabFlag("1");
                            } else if (TextUtils.equals(publishShareResponse.getData().getDriverGrabFlag(),"0")) {
                                doShareRequest.setDriverGrabFlag("0");
                                tv_driver_use.setText("否");
                            }
                            et_remark.setText(publishShareResponse.getData().getRemark());
                            // The placeholder "暂无" also switches off the rule-agreement check in
                            // checkInput, so the exact string must match there.
                            tv_rule.setText(TextUtils.isEmpty(publishShareResponse.getData().getPublishShareText())?"暂无":publishShareResponse.getData().getPublishShareText());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * One handler serves all eight clickable ids; back and cancel share the same branch.
     */
    @OnClick({R.id.iv_back, R.id.ll_time, R.id.ll_driver_use, R.id.ll_rule, R.id.tv_cancel, R.id.tv_sure,R.id.iv_charge_type,R.id.charge_type2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_charge_type:
                showPopwindow();
                break;
            case R.id.ll_time://时间
                loadFromTime();
                break;
            case R.id.ll_driver_use://司机是否可以抢单
                showDependDialog();
                break;
            case R.id.ll_rule:
                // Tapping anywhere on the rule row toggles the checkbox as if it were tapped
                // directly.
                ck_rule.performClick();
                break;
            case R.id.tv_sure:
                // Submitting needs both storage permissions. When either is missing, the
                // permission request is sent with code 2, and onRequestPermissionsResult resumes
                // the same validate-then-commit step.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    if (checkInput()) {
                        commit();
                    }
                } else {
                    ActivityCompat.requestPermissions((Activity) mContext,
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                }

                break;
            case R.id.charge_type2:
                showFeeChangeTypeDialog();
                break;
        }
    }

    /**
     * Only the three free-text fields are read here, at submit time; charge type, end time and
     * driver flag were already written into doShareRequest by queryInfo or the pickers.
     */
    private void commit() {
        doShareRequest.setInfoFeeAmount(et_get_fee.getText().toString());
        doShareRequest.setVehicleMaxLimit(et_get_number.getText().toString());
        doShareRequest.setRemark(et_remark.getText().toString());

        ApiRef.getDefault().doShare(CommonUtil.getRequestBody(doShareRequest))
                .compose(RxSchedulers.<DoShareResponse>io_main())
                .subscribe(new RxSubscriber<DoShareResponse>(mContext) {
                    @Override
                    protected void _onNext(DoShareResponse doShareResponse) {
                        // The response's data is used as the publishShareId of the new share,
                        // while the other dialog fields come from intent extras and the current
                        // remark text.
                        UMengShareDialog.Builder ubuilder = new UMengShareDialog.Builder(mContext);
                        ubuilder.setPublishShareId(doShareResponse.getData());
                        ubuilder.setPublishId(publishId);
                        ubuilder.setPublishNum(publishNum);
                        ubuilder.setCompanyName(ownerName);
                        ubuilder.setEndPlate(endPlate);
                        ubuilder.setStartPlate(startPlate);
                        ubuilder.setGoodsTypeDesc(catalogName);
                        ubuilder.setprodDesc(prodDesc);
                        ubuilder.setRemark(et_remark.getText().toString());
                        ubuilder.create().show();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }


    /* *************处理日期选择*****************/
    private void loadFromTime() {
        // The picked time goes into tv_time as formatted text and into the request as millisecond
        // text, matching the form queryInfo copies from the server.
        OnDateSetListener listener = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                String fromTime = getDateToString(millseconds);
                tv_time.setText(fromTime);
                doShareRequest.setEffectiveEndTime(String.valueOf(millseconds));

            }
        };
        // The earliest selectable time is one minute after the dialog is built, and cyclic wheels
        // are off, so the choice can't wrap past the ends.
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder().setCallBack(listener).setCancelStringId("取消").setSureStringId("确定").setTitleStringId("选择时间")
                .setYearText("年").setMonthText("月").setDayText("日").setHourText("时").setMinuteText("分").setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() + 60000)
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(Color.GRAY)
                .setWheelItemTextSelectorColor(Color.BLACK)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "all");
    }

    /**
     * Builds a new formatter on each call with the same pattern as sdf; for example, a value of 0
     * gives the epoch start in the device's time zone.
     */
    public String getDateToString(long time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = new Date(time);
        return sf.format(d);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 2 is the one used by the submit branch of onViewClicked, so answering that prompt
        // runs checkInput and commit here.
        if (requestCode == 2) {
            if (checkInput()) {
                commit();
            }
        }
    }

    /**
     * Kept across calls so that a second tap on iv_charge_type finds the open window and dismisses
     * it instead of opening another.
     */
    private PopupWindow popupWindow;
    private View contentView;

    private void showPopwindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        } else {
            // A new content view and window are built on each opening; the previous window is only
            // dropped, not reused.
            contentView = LayoutInflater.from(mContext).inflate(R.layout.fee_charge_type_pop, null);

            popupWindow = new PopupWindow(contentView,
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Focus, a non-null background and outside touch together let a tap outside the window
            // dismiss it.
            popupWindow.setFocusable(true);
            //点击空白区域消失
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //外部是否可点
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true); // 设置popupwindow可点击
            //设置窗口显示的位置，相对于控件查看setAsDropDown（），这个方法是基于控件的
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            // Dims the activity to 0.4 alpha while the window shows; the dismiss listener below
            // restores 1, so closing via the icon, an outside tap or a second tap all undo the
            // dim.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.4f;
            getWindow().setAttributes(params);

            ImageView iv_close = contentView.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            });
        }
    }


    /**
     * The chosen position string becomes the request's InfoFeeChargeType, and its label goes into
     * tv_charge_type, which checkInput reads.
     */
    private void showFeeChangeTypeDialog() {
        FeeChangeTypeDialog.Builder builder = new FeeChangeTypeDialog.Builder(mContext);
        builder.setSeletType(new FeeChangeTypeDialog.ItemSeletType() {

            @Override
            public void itemPosition(String content, String position) {
                // Overrides any type set by queryInfo, though that path hides the charge_type2
                // chooser that opens this dialog.
                doShareRequest.setInfoFeeChargeType(position);
                tv_charge_type.setText(content);
            }
        });
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        FeeChangeTypeDialog d = builder.create();
        d.show();
    }


    /**
     * Same pattern as the fee dialog: the position goes to the request's DriverGrabFlag and the
     * label to tv_driver_use for checkInput.
     */
    private void showDependDialog() {
        PublishDependDialog.Builder builder = new PublishDependDialog.Builder(mContext);
        builder.setSeletType(new PublishDependDialog.ItemSeletType() {

            @Override
            public void itemPosition(String content, String position) {
                doShareRequest.setDriverGrabFlag(position);
                tv_driver_use.setText(content);
            }
        });
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        PublishDependDialog d = builder.create();
        d.show();

    }

    /**
     * Checks view texts, not doShareRequest, in a fixed order, and returns at the first failure,
     * so only that field's toast appears.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(tv_charge_type.getText().toString())) {
            CommonUtil.showSingleToast("请选择信息费收取方式");
            return false;
        }
        if (TextUtils.isEmpty(et_get_fee.getText().toString())) {
            CommonUtil.showSingleToast("请输入收取信息费");
            return false;
        }

        if (TextUtils.isEmpty(et_get_number.getText().toString())) {
            CommonUtil.showSingleToast("请输入推广车数");
            return false;
        }

        if (TextUtils.isEmpty(tv_time.getText().toString())) {
            CommonUtil.showSingleToast("请选择时间");
            return false;
        }

        if (TextUtils.isEmpty(tv_driver_use.getText().toString())) {
            CommonUtil.showSingleToast("请选择是否允许司机抢单");
            return false;
        }

        // Agreement is needed only when real rule text is shown: with "暂无" and the box unchecked
        // validation passes, but with any other text and the box unchecked it shows the toast and
        // returns false.
        if (!ck_rule.isChecked()&&!TextUtils.equals(tv_rule.getText(),"暂无")) {
            CommonUtil.showSingleToast("请同意推广规则");
            return false;
        }
        return true;
    }

}
