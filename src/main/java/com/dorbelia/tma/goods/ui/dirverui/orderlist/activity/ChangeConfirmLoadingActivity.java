/*
 * Lets a driver edit the loading record of one delivery and submit it. initView fills a shared
 * UpdateStatusRequest from intent extras, wires the unload-way radio group and the weight
 * watchers, and starts an asynchronous detail query. The publish type in that detail decides
 * whether the unload-way, gross and tare sections stay visible. Typing gross or tare recomputes
 * the net weight, and tapping the photo picks and uploads an image whose server path goes into the
 * request. On submit, check() validates the fields and copies them into the request, then commit()
 * posts it, broadcasts refresh events over RxBus and closes the screen.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belrovio.MyApplication;
import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.InputFilterMinMax;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiHostFact;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.DispatchListDetailRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.UpdateStatusRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchDetailResponse;
import com.dorbelia.tma.goods.utils.DecimalInputTextWatcher;
import com.dorbelia.tma.goods.utils.photoUtils.PhotoAlbumFactory;
import com.dorbelia.tma.goods.utils.photoUtils.UploadImageUtils;

import java.io.File;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

public class ChangeConfirmLoadingActivity extends BaseActivity {

    @BindView(R.id.rg_car_type)
    RadioGroup rg_car_type;

    @BindView(R.id.rb_car0)
    RadioButton rb_car0;

    @BindView(R.id.rb_car1)
    RadioButton rb_car1;

    @BindView(R.id.rb_car2)
    RadioButton rb_car2;

    @BindView(R.id.ll_grossWeight)
    LinearLayout ll_grossWeight;

    @BindView(R.id.ll_carWeight)
    LinearLayout ll_carWeight;

    @BindView(R.id.ll_cartype)
    LinearLayout ll_cartype;

    @BindView(R.id.et_mao)
    EditText et_mao;

    @BindView(R.id.et_pi)
    EditText et_pi;

    @BindView(R.id.et_jing)
    EditText et_jing;

    @BindView(R.id.iv_pic)
    ImageView iv_pic;

    @BindView(R.id.tv_commit)
    TextView tv_commit;

    /**
     * Single request object shared by initData, the radio listener, the upload callback and
     * check(); commit() sends whatever it holds at that moment.
     */
    private UpdateStatusRequest updateStatusRequest = new UpdateStatusRequest();

    private PhotoAlbumFactory photoAlbumFactory;
    private String deliveryId;
    /**
     * Dispatch detail from query(); it stays null until that call succeeds, and also stays null if
     * the call fails.
     */
    private DDisPatchContent mBean;
    /**
     * Last net weight computed by the gross/tare watchers, as gross minus tare.
     */
    private float jingzhong;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirmloading;
    }

    @Override
    public void initView() {
        setTitle("装货信息修改");
        et_mao.addTextChangedListener(new DecimalInputTextWatcher(et_mao,3,4));
        et_jing.addTextChangedListener(new DecimalInputTextWatcher(et_jing,3,4));
        photoAlbumFactory=new PhotoAlbumFactory();
        deliveryId = getIntent().getStringExtra("deliveryId");
        // query() is asynchronous, so init() can hide sections only after the fields below have
        // already been filled.
        query();
        // The radio listener is registered before initData() so that its setChecked calls fire it.
        // The listener then replaces the intent's unload-way label with the index string of the
        // checked child, e.g. "正翻" checks rb_car1 and the request ends up with "1".
        initRadioGroup();
        initData();

        // Added after initData() fills the fields, so the prefilled gross and tare do not trigger
        // a recomputation and the net weight from the intent is kept.
        initTextChangeListener();
    }

    private void initTextChangeListener() {
        et_mao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int cursorIndex, int start, int count) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int befSize, int count) {
                try {
                    // Computes only when both fields are non-empty; otherwise net is cleared.
                    // Example: gross "30.5" and tare "10.25" give 20.25, shown as "20.2500";
                    // Locale.US keeps a dot as the decimal separator.
                    if (!TextUtils.isEmpty(et_mao.getText().toString().trim()) && !TextUtils.isEmpty(et_pi.getText().toString().trim())){
                        //净重 = 毛重 - 皮重
                        jingzhong = Float.valueOf(et_mao.getText().toString().trim()) - Float.valueOf(et_pi.getText().toString().trim());
                        if (jingzhong > 0) {
                            et_jing.setText(String.format(Locale.US, "%.4f", Double.parseDouble(String.valueOf(jingzhong))));
                        } else {
                            et_jing.setText("");
                            CommonUtil.showSingleToast("毛重须大于皮重");
                        }
                    } else {
                        et_jing.setText("");
                    }

                } catch (Exception e) {
                    et_jing.setText("");
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

                if (s == null) {
                    return;
                }
                // setFilters replaces the field's whole filter array, and this runs again after
                // every edit.
                et_mao.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "10000000000",2)});
            }
        });
        // Puts the cursor after any prefilled text.
        et_mao.setSelection(et_mao.getText().toString().length());


        // Same computation as the gross watcher, so editing either field refreshes net from both
        // current values.
        et_pi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int cursorIndex, int start, int count) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int befSize, int count) {
                try {
                    if (!TextUtils.isEmpty(et_mao.getText().toString().trim()) && !TextUtils.isEmpty(et_pi.getText().toString().trim())){
                        //净重 = 毛重 - 皮重
                        jingzhong = Float.valueOf(et_mao.getText().toString().trim()) - Float.valueOf(et_pi.getText().toString().trim());
                        if (jingzhong > 0) {
                            et_jing.setText(String.format(Locale.US, "%.4f", Double.parseDouble(String.valueOf(jingzhong))));
                        } else {
                            et_jing.setText("");
                            CommonUtil.showSingleToast("毛重须大于皮重");
                        }
                    } else {
                        et_jing.setText("");
                    }

                } catch (Exception e) {
                    et_jing.setText("");
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

                if (s == null) {
                    return;
                }
                et_pi.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "10000000000",2)});
            }
        });
        et_mao.setSelection(et_mao.getText().toString().length());
    }

    /**
     * Fetches the dispatch detail for this delivery. Errors are ignored, which leaves mBean null
     * so check() validates the full form.
     */
    private void query() {
        String deliveryId = getIntent().getStringExtra("deliveryId");
        ApiRef.getDefault().dispatchDetail(CommonUtil.getRequestBody(new DispatchListDetailRequest(deliveryId))).compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<DDisPatchDetailResponse>(mContext) {
                    @Override
                    protected void _onNext(DDisPatchDetailResponse response) {
                        mBean = response.getData();
                        init();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Called only from the query success path, so mBean is non-null here. Publish type "1" hides
     * unload way, gross and tare, and makes the net field focusable by touch so it can be typed
     * directly.
     */
    private void init() {
        if (TextUtils.equals(mBean.getPublishType(), "1")) {
            ll_cartype.setVisibility(View.GONE);
            ll_grossWeight.setVisibility(View.GONE);
            ll_carWeight.setVisibility(View.GONE);
            et_jing.setFocusableInTouchMode(true);
        }
    }

    private void initRadioGroup() {
        rg_car_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The value comes from the checked button's position among the group's children,
                // not from its id, so reordering the layout changes what is sent.
                View radioButton = radioGroup.findViewById(i);
                int index = radioGroup.indexOfChild(radioButton);
                if (index == 0) {
                    updateStatusRequest.setUnloadWay("0");
                }
                if (index == 1) {
                    updateStatusRequest.setUnloadWay("1");
                }
                if (index == 2) {
                    updateStatusRequest.setUnloadWay("2");
                }
            }
        });
    }

    /**
     * Each extra is applied only when non-empty, so a missing extra leaves the request field null
     * and the view untouched.
     */
    private void initData() {
        String deliveryId = getIntent().getStringExtra("deliveryId");
        updateStatusRequest.setDeliveryId(deliveryId);
        String unloadWay = getIntent().getStringExtra("unloadWay");
        if (!TextUtils.isEmpty(unloadWay)) {
            updateStatusRequest.setUnloadWay(unloadWay);
            // Matches the displayed unload-way label; any other text leaves every button unchecked
            // and keeps the raw text in the request.
            if (TextUtils.equals(unloadWay,"非自卸")) {
                rb_car0.setChecked(true);
            }
            if (TextUtils.equals(unloadWay,"正翻")) {
                rb_car1.setChecked(true);
            }
            if (TextUtils.equals(unloadWay,"侧翻")) {
                rb_car2.setChecked(true);
            }
        }
        String carWeight = getIntent().getStringExtra("carWeight");
        if (!TextUtils.isEmpty(carWeight)) {
            updateStatusRequest.setCarWeight(carWeight);
            et_pi.setText(carWeight);
        }
        String grossWeight = getIntent().getStringExtra("grossWeight");
        if (!TextUtils.isEmpty(grossWeight)) {
            updateStatusRequest.setGrossWeight(grossWeight);
            et_mao.setText(grossWeight);
        }
        String weight = getIntent().getStringExtra("weight");
        if (!TextUtils.isEmpty(weight)) {
            updateStatusRequest.setWeight(weight);
            et_jing.setText(weight);
        }
        String picUrl = getIntent().getStringExtra("picUrl");
        if (!TextUtils.isEmpty(picUrl)) {
            updateStatusRequest.setPicUrl(picUrl);
            // The extra is a path relative to the picture host, which is prepended before Glide
            // loads it.
            String url = ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + picUrl;
            Glide.with(MyApplication.getAppContext()).load(url).into(iv_pic);
        }
        // These two values are set on every opening, whatever the extras hold.
        updateStatusRequest.setPicType("1");
        updateStatusRequest.setStatus("30");
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.iv_pic, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic:
                // Request code 0 identifies the photo pick; its result arrives in
                // onActivityResult.
                photoAlbumFactory.show(this, 0);
                break;

            case R.id.tv_commit:
                // commit() runs only when check() passes; check() also copies the field values
                // into the request.
                if (check()) {
                    commit();
                }
                break;
        }
    }

    /**
     * The error handler does nothing, so on failure the screen stays open for another attempt.
     */
    private void commit() {
        ApiRef.getDefault().modifyJxTruckInfo(CommonUtil.getRequestBody(updateStatusRequest)).compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _onNext(BaseResposeBean baseResponseBean) {

                        CommonUtil.showSingleToast("提交成功!");
                        // Tells screens listening on these keys to reload before this one closes.
                        RxBus.getInstance().post("D_REFRESH_DIAODUDAN_DETAIL", "");
                        RxBus.getInstance().post("J_DDD_REFRESH_QUANBU", "");
                        RxBus.getInstance().post("REFRESH_IS_TRANSPORT", "");
                        RxBus.getInstance().post("REFRESH_HOME_PAGE", "");
                        RxBus.getInstance().post("J_DDD_REFRESH_YUNSHUZHONG", "");
                        finish();
                    }
                });
    }

    private void commit2() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, and a null path from the factory also means nothing is
        // uploaded.
        if (resultCode == Activity.RESULT_OK) {
            String localPath = photoAlbumFactory.onActivityResult(requestCode, resultCode, data);
            if (localPath != null) {
                UploadImageUtils.Upload(localPath, new UploadImageUtils.uploadListener() {
                    @Override
                    public void onSuccess(String imgPath) {

                        // Clearing first forces ImageView to reload, since setImageURI skips an
                        // unchanged URI.
                        iv_pic.setImageURI(null);
                        Uri uri = Uri.fromFile(new File(localPath));
                        iv_pic.setImageURI(uri);
                        // The request keeps the server path returned by the upload, not the local
                        // file. A failed upload leaves the previous value in place.
                        updateStatusRequest.setPicUrl(imgPath);
                    }

                    @Override
                    public void onFail(String message) {

                        CommonUtil.showSingleToast("上传失败，请重新上传");
                    }
                });
            }
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast. Values are written
     * into the request as checks pass, so a later failure can still leave tare, gross or net
     * updated.
     */
    private boolean check() {
        //发布类型不为1时还需校验车辆类型、皮重和毛重
        // Before the detail arrives the screen shows the full form, so it is checked in full.
        if (mBean == null || !TextUtils.equals(mBean.getPublishType(), "1")) {
            if (updateStatusRequest.getUnloadWay() == null) {
                CommonUtil.showSingleToast("请确认车辆类型!");
                return false;
            }
            if (TextUtils.isEmpty(et_pi.getText().toString().trim())) {
                CommonUtil.showSingleToast("请输入皮重!");
                return false;
            }
            // Only the literal texts "0", "0.0" and "0.00" count as zero here.
            if (TextUtils.equals(et_pi.getText().toString().trim(),"0") || TextUtils.equals(et_pi.getText().toString().trim(),"0.0") || TextUtils.equals(et_pi.getText().toString().trim(),"0.00")) {
                CommonUtil.showSingleToast("皮重必须大于0!");
                return false;
            }
            // Text ending in a dot, e.g. "12.", is treated as incomplete.
            if (et_pi.getText().toString().trim().endsWith(".")) {
                CommonUtil.showSingleToast("皮重输入有误!");
                return false;
            }
            if (TextUtils.isEmpty(et_mao.getText().toString().trim())) {
                CommonUtil.showSingleToast("请输入毛重!");
                return false;
            }
            if (TextUtils.equals(et_mao.getText().toString().trim(),"0") || TextUtils.equals(et_mao.getText().toString().trim(),"0.0") || TextUtils.equals(et_mao.getText().toString().trim(),"0.00")) {
                CommonUtil.showSingleToast("毛重必须大于0!");
                return false;
            }
            if (et_mao.getText().toString().trim().endsWith(".")) {
                CommonUtil.showSingleToast("毛重输入有误!");
                return false;
            }
            // Tare and gross weight are copied from the fields only when publish type is not "1".
            updateStatusRequest.setCarWeight(et_pi.getText().toString().trim());
            updateStatusRequest.setGrossWeight(et_mao.getText().toString().trim());
        }
        // Net weight is checked for every publish type; when the type is "1" it is the only weight
        // validated.
        if (TextUtils.isEmpty(et_jing.getText().toString().trim())) {
            CommonUtil.showSingleToast("请输入净重!");
            return false;
        }
        // Zero spellings are checked up to "0.0000", matching the four decimals used when net is
        // computed.
        if (TextUtils.equals(et_jing.getText().toString().trim(),"0") || TextUtils.equals(et_jing.getText().toString().trim(),"0.0") || TextUtils.equals(et_jing.getText().toString().trim(),"0.00") || TextUtils.equals(et_jing.getText().toString().trim(),"0.000") || TextUtils.equals(et_jing.getText().toString().trim(),"0.0000")) {
            CommonUtil.showSingleToast("净重必须大于0!");
            return false;
        }
        if (et_jing.getText().toString().trim().endsWith(".")) {
            CommonUtil.showSingleToast("净重输入有误!");
            return false;
        }
        updateStatusRequest.setWeight(et_jing.getText().toString().trim());
        // A null path means neither the intent nor a successful upload supplied an image.
        if (updateStatusRequest.getPicUrl() == null) {
            CommonUtil.showSingleToast("请上传磅单!");
            return false;
        }
        return true;
    }
}
