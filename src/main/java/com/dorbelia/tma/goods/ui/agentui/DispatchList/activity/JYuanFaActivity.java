/*
 * Collects gross, tare and net weight, an unload way and a weigh-slip picture for one delivery,
 * and submits them in a single UpdateStatusRequest. initView fills the form from the intent extras
 * and starts an asynchronous detail query. When that query answers, init decides whether the
 * car-type, gross and tare rows are shown. Watchers on gross and tare recompute net into et_jing.
 * The picture URL comes from the intent or from a successful upload in onActivityResult. On
 * submit, check copies the field text into the shared request and stops at the first invalid
 * value. commit then posts the request, broadcasts refresh events over RxBus and closes the
 * screen.
 */
package com.dorbelia.tma.goods.ui.agentui.DispatchList.activity;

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

public class JYuanFaActivity extends BaseActivity {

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
    @BindView(R.id.et_jing)
    EditText et_jing;
    @BindView(R.id.et_pi)
    EditText et_pi;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    /**
     * Shared request filled step by step by initData, the radio listener, the upload callback and
     * check; commit sends it exactly as it stands then.
     */
    private UpdateStatusRequest updateStatusRequest = new UpdateStatusRequest();
    private PhotoAlbumFactory photoAlbumFactory;
    /**
     * Last gross minus tare result written by both weight watchers; it is used only to fill
     * et_jing.
     */
    private float jingzhong ;
    private String deliveryId;
    /**
     * Detail content from query; it stays null until the response arrives, and both init and check
     * read it.
     */
    private DDisPatchContent mBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirmloading;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        setTitle("原发确认");

        // These watchers are attached before initData, so prefilled text also passes through them.
        et_mao.addTextChangedListener(new DecimalInputTextWatcher(et_mao, 3, 4));//限制精度
        et_jing.addTextChangedListener(new DecimalInputTextWatcher(et_jing, 3, 4));//限制精度
        et_pi.addTextChangedListener(new DecimalInputTextWatcher(et_pi, 3, 4));//限制精度
        photoAlbumFactory = new PhotoAlbumFactory();
        // The query is asynchronous, so init runs later and the full form is shown until the
        // response arrives.
        query();

        // The listener is registered before initData checks a default button, so that setChecked
        // also fires it and sets the unload way.
        initRadioGroup();

        // initData runs before initTextChangeListener, so prefilled gross and tare do not
        // recompute net, and a net extra stays in et_jing unchanged.
        initData();

        initTextChangeListener();
    }

    /**
     * Attaches the same net-weight logic to both gross and tare, so editing either field
     * recomputes net.
     */
    private void initTextChangeListener() {
        et_mao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Net is recomputed only when both fields hold text; otherwise it is cleared.
                    if (!TextUtils.isEmpty(et_mao.getText().toString().trim()) && !TextUtils.isEmpty(et_pi.getText().toString().trim())) {
                        // Example: gross "30.5" and tare "12" give 18.5f. Text such as "." makes
                        // Float.valueOf throw, and the catch below clears net.
                        jingzhong = Float.valueOf(et_mao.getText().toString().trim()) - Float.valueOf(et_pi.getText().toString().trim());
                        // A zero or negative difference clears net and shows a toast; for example,
                        // gross 10 and tare 12 give -2.
                        if (jingzhong>0) {
                            // The float goes through its shortest decimal string before
                            // formatting, with four decimals and a US locale so the separator is a
                            // dot: 18.5f becomes "18.5000".
                            et_jing.setText(String.format(Locale.US, "%.4f", Double.parseDouble(String.valueOf(jingzhong))));
                        } else {
                            et_jing.setText("");
                            CommonUtil.showSingleToast("毛重须大于皮重");
                        }
                    } else {
                        et_jing.setText("");
                    }
                }catch (Exception e){
                    et_jing.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) return;
                // setFilters replaces the whole filter array on every edit, including any filters
                // set earlier on this field.
                et_mao.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "10000000000",2)});
            }
        });
        // Puts the caret after any prefilled gross text.
        et_mao.setSelection(et_mao.getText().toString().length());

        et_pi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (!TextUtils.isEmpty(et_mao.getText().toString().trim()) && !TextUtils.isEmpty(et_pi.getText().toString().trim())) {
                        jingzhong = Float.valueOf(et_mao.getText().toString().trim()) - Float.valueOf(et_pi.getText().toString().trim());
                        if (jingzhong>0) {
                            et_jing.setText(String.format(Locale.US, "%.4f", Double.parseDouble(String.valueOf(jingzhong))));
                        } else {
                            et_jing.setText("");
                            CommonUtil.showSingleToast("毛重须大于皮重");
                        }
                    } else {
                        et_jing.setText("");
                    }
                }catch (Exception e){
                    et_jing.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) return;
                et_pi.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "10000000000",2)});
            }
        });
        et_mao.setSelection(et_mao.getText().toString().length());

    }

    /**
     * Requests the delivery detail for the "deliveryId" extra. _onError is empty, so a failure
     * leaves mBean null and the form in its full layout.
     */
    private void query() {
        String deliveryId = getIntent().getStringExtra("deliveryId");
        ApiRef.getDefault().dispatchDetail(CommonUtil.getRequestBody(new DispatchListDetailRequest(deliveryId)))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<DDisPatchDetailResponse>(mContext) {
                    @Override
                    protected void _onNext(DDisPatchDetailResponse dDisPatchDetailBean) {
                        mBean = dDisPatchDetailBean.getData();
                        init();
                    }

                    @Override
                    protected void _onError(String message) {}
                });
    }

    private void init() {
        // With publishType "1", the car-type, gross and tare rows are hidden and net can be typed
        // directly. Any other type only greys the net background, and net is then filled by the
        // watchers.
        if (TextUtils.equals(mBean.getPublishType(),"1")){
            ll_cartype.setVisibility(View.GONE);
            ll_grossWeight.setVisibility(View.GONE);
            ll_carWeight.setVisibility(View.GONE);
            et_jing.setFocusableInTouchMode(true);
        }else {
            et_jing.setBackgroundColor(getResources().getColor(R.color.text_gray));
        }
    }

    /**
     * Maps the checked button's position, 0 to 2, to unload way "0" to "2". A cleared group gives
     * position -1 and leaves the value unchanged.
     */
    private void initRadioGroup() {
        rg_car_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The value comes from the child position, not the id, so the order of buttons in
                // the layout decides the unload way.
                RadioButton rb = radioGroup.findViewById(i);
                int index = radioGroup.indexOfChild(rb);
                if (index == 0)
                    updateStatusRequest.setUnloadWay("0");
                if (index == 1)
                    updateStatusRequest.setUnloadWay("1");
                if (index == 2)
                    updateStatusRequest.setUnloadWay("2");
            }
        });
    }

    /**
     * Copies the intent extras into the request and the form. Empty or absent extras are skipped,
     * so those request fields stay unset.
     */
    private void initData() {
        String deliveryId = getIntent().getStringExtra("deliveryId");
        updateStatusRequest.setDeliveryId(deliveryId);

        //默认车证方式
        String unloadWay = getIntent().getStringExtra("unloadWay");
        // Any non-empty value is stored on the request, but only "0", "1" or "2" checks a button.
        if (!TextUtils.isEmpty(unloadWay)){
            updateStatusRequest.setUnloadWay(unloadWay);
            if (TextUtils.equals(unloadWay,"0"))
                rb_car0.setChecked(true);
            if (TextUtils.equals(unloadWay,"1"))
                rb_car1.setChecked(true);
            if (TextUtils.equals(unloadWay,"2"))
                rb_car2.setChecked(true);
        }

        //默认毛重
        String grossWeight = getIntent().getStringExtra("grossWeight");
        if (!TextUtils.isEmpty(grossWeight)){
            updateStatusRequest.setGrossWeight(grossWeight);
            // The gross watcher from initTextChangeListener is not attached yet, so this does not
            // change net.
            et_mao.setText(grossWeight);
        }

        //默认皮重
        String carWeight = getIntent().getStringExtra("carWeight");
        if (!TextUtils.isEmpty(carWeight)){
            updateStatusRequest.setCarWeight(carWeight);
            et_pi.setText(carWeight);
        }

        //默认净重
        String weight = getIntent().getStringExtra("weight");
        if (!TextUtils.isEmpty(weight)){
            updateStatusRequest.setWeight(weight);
            et_jing.setText(weight);
        }

        //磅单
        String picUrl = getIntent().getStringExtra("picUrl");
        // The request keeps the relative URL, while the preview loads it prefixed with the picture
        // host.
        if (!TextUtils.isEmpty(picUrl)){
            updateStatusRequest.setPicUrl(picUrl);
            String path = ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + picUrl;
            Glide.with(MyApplication.getAppContext()).load(path).into(iv_pic);
        }

        // These fixed values are set on every request this screen submits.
        updateStatusRequest.setPicType("1");
        updateStatusRequest.setStatus("30");
    }

    /**
     * Both views are routed here by the generated binding class.
     */
    @OnClick({R.id.iv_pic, R.id.tv_commit})
    public void onViewClicked(View view ) {
        switch (view.getId()) {
            case R.id.iv_pic:
                // The picked image comes back through onActivityResult.
                photoAlbumFactory.show(this, 0);
                break;
            case R.id.tv_commit:
                // check also writes the weights into the request, so it must pass before commit
                // sends it.
                if (!check()) {
                    return;
                }

                commit();
                break;
        }
    }

    private void commit() {
        // On failure nothing happens here, so the screen stays open with its entered data.
        ApiRef.getDefault().jxConfirmDeliveryInfo(CommonUtil.getRequestBody(updateStatusRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("提交成功!");
                        // These events carry an empty payload, so subscribers only learn that a
                        // refresh is needed.
                        RxBus.getInstance().post("D_REFRESH_DIAODUDAN_DETAIL", "");//刷新详情
                        RxBus.getInstance().post("J_DDD_REFRESH_QUANBU", "");
                        RxBus.getInstance().post("REFRESH_IS_TRANSPORT", "");//是否可以运输中
                        RxBus.getInstance().post("REFRESH_HOME_PAGE", "");//刷新首页
                        RxBus.getInstance().post("J_DDD_REFRESH_YUNSHUZHONG", "");//刷新运输中
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    private void commit2(){
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and a null local path means no image to upload.
        if (resultCode == RESULT_OK) {
            final String localPath = photoAlbumFactory.onActivityResult(requestCode, resultCode, data);
            if (localPath != null) {
                // The preview and picUrl change only after the upload succeeds, so a failed upload
                // keeps the previous picture and URL.
                UploadImageUtils.Upload(localPath, new UploadImageUtils.uploadListener() {
                    @Override
                    public void onSuccess(String url) {
                        // Clearing first makes ImageView reload even when the new URI equals the
                        // current one.
                        iv_pic.setImageURI(null);
                        iv_pic.setImageURI(Uri.fromFile(new File(localPath)));
                        updateStatusRequest.setPicUrl(url);
                    }

                    @Override
                    public void onFail(String msg) {
                        CommonUtil.showSingleToast("上传失败，请重新上传");
                    }
                });
            }
        }
    }

    /**
     * Shows a toast and returns false at the first failing rule, so at most one message appears
     * per tap.
     */
    private boolean check(){
        // When publishType is "1", the car type, tare and gross checks are skipped. Net and the
        // weigh-slip picture are always checked.
        // Before the detail arrives the screen shows the full form, so it is checked in full.
        if (mBean == null || !TextUtils.equals(mBean.getPublishType(),"1")) {
            // Null only when neither the "unloadWay" extra nor a radio selection has set it.
            if (updateStatusRequest.getUnloadWay() == null) {
                CommonUtil.showSingleToast("请确认车辆类型!");
                return false;
            }
            if (TextUtils.isEmpty(et_pi.getText().toString().trim())) {
                CommonUtil.showSingleToast("请输入皮重!");
                return false;
            }
            // Only the exact strings "0", "0.0" and "0.00" count as zero here.
            if (TextUtils.equals(et_pi.getText().toString().trim(), "0") || TextUtils.equals(et_pi.getText().toString().trim(), "0.0") || TextUtils.equals(et_pi.getText().toString().trim(), "0.00")) {
                CommonUtil.showSingleToast("皮重必须大于0!");
                return false;
            }
            // A trailing dot, as in "12.", is rejected as incomplete.
            if (et_pi.getText().toString().trim().endsWith(".")) {
                CommonUtil.showSingleToast("皮重输入有误!");
                return false;
            }

            if (TextUtils.isEmpty(et_mao.getText().toString().trim())) {
                CommonUtil.showSingleToast("请输入毛重!");
                return false;
            }
            if (TextUtils.equals(et_mao.getText().toString().trim(), "0") || TextUtils.equals(et_mao.getText().toString().trim(), "0.0") || TextUtils.equals(et_mao.getText().toString().trim(), "0.00")) {
                CommonUtil.showSingleToast("毛重必须大于0!");
                return false;
            }
            if (et_mao.getText().toString().trim().endsWith(".")) {
                CommonUtil.showSingleToast("毛重输入有误!");
                return false;
            }
            // Tare and gross reach the request only after all of their checks pass.
            updateStatusRequest.setCarWeight(et_pi.getText().toString().trim());
            updateStatusRequest.setGrossWeight(et_mao.getText().toString().trim());
        }

        if (TextUtils.isEmpty(et_jing.getText().toString().trim())) {
            CommonUtil.showSingleToast("请输入净重!");
            return false;
        }
        // Net accepts zero spellings up to four decimals, matching the "%.4f" text the watchers
        // write.
        if (TextUtils.equals(et_jing.getText().toString().trim(), "0") || TextUtils.equals(et_jing.getText().toString().trim(), "0.0") || TextUtils.equals(et_jing.getText().toString().trim(), "0.00") || TextUtils.equals(et_jing.getText().toString().trim(), "0.000") || TextUtils.equals(et_jing.getText().toString().trim(), "0.0000")) {
            CommonUtil.showSingleToast("净重必须大于0!");
            return false;
        }
        if (et_jing.getText().toString().trim().endsWith(".")) {
            CommonUtil.showSingleToast("净重输入有误!");
            return false;
        }
        // Net is stored before the picture check, so a later failure still leaves it in the
        // request; the next check overwrites it.
        updateStatusRequest.setWeight(et_jing.getText().toString().trim());

        // picUrl comes either from the "picUrl" extra or from a successful upload.
        if (updateStatusRequest.getPicUrl() == null) {
            CommonUtil.showSingleToast("请上传磅单!");
            return false;
        }

        return true;
    }

}
