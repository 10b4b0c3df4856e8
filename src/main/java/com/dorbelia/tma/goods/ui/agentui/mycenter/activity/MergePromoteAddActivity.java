/*
 * Screen for creating a new QR code record or editing the remark of an existing one, with the mode
 * chosen by the "MergePromoteType" intent extra. initView reads the mode and initData lays out the
 * form. In update mode it shows read-only address text filled from extras. In create mode it shows
 * the clickable pickers and blanks the six address fields of the add request. Picker callbacks
 * write the chosen province, city and town into that same add request, which commit later checks
 * and sends. After a successful create or update call the screen posts a "MergePromoteRefresh"
 * event on RxBus and finishes.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.PublishQrcodeAddRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.PublishQrcodeUpdateRequest;
import com.dorbelia.tma.goods.utils.AdressPickUtils;

public class MergePromoteAddActivity extends BaseActivity {
    /**
     * These fields are assigned by MergePromoteAddActivity_ViewBinding, which also routes clicks
     * on ll_zhuang, ll_shou, tv_sure and tv_cancel to onViewClicked.
     */
    TextView tv_zhuang1;
    LinearLayout ll_zhuang;
    TextView tv_zhuang2;
    TextView tv_shou1;
    LinearLayout ll_shou;
    TextView tv_shou2;
    EditText et_remark;

    /**
     * Filled in over the session: initData blanks its address fields and each picker callback
     * overwrites one side, so a side that is never picked is sent as empty strings rather than
     * null.
     */
    private PublishQrcodeAddRequest publishQrcodeAddRequest = new PublishQrcodeAddRequest();
    /**
     * In update mode only qrcodeId and remark go into this request; the addresses shown from the
     * extras are for display only.
     */
    private PublishQrcodeUpdateRequest publishQrcodeUpdateRequest = new PublishQrcodeUpdateRequest();
    /**
     * Any value other than "update", including a missing extra (null), selects create mode.
     */
    private String mergePromoteType;
    private String qrcodeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merge_promote_add;
    }

    @Override
    public void initView() {
        mergePromoteType = getIntent().getStringExtra("MergePromoteType"); //根据类型初始化Ui
        initData();
    }

    private void initData() {
        if (TextUtils.equals(mergePromoteType, "update")){
            setTitle("修改二维码");
            tv_zhuang1.setVisibility(View.VISIBLE);
            ll_zhuang.setVisibility(View.GONE);
            qrcodeId = getIntent().getStringExtra("qrcodeId");
            String remark = getIntent().getStringExtra("remark");
            String startPlateProvince = getIntent().getStringExtra("startPlateProvince");
            String startPlateCity = getIntent().getStringExtra("startPlateCity");
            String startPlateCountry = getIntent().getStringExtra("startPlateCountry");
            et_remark.setText(remark);
            // All three parts must be non-empty for the joined address to show; e.g. province "A",
            // city "B" and an empty third part give the fallback text instead of "AB".
            if(!TextUtils.isEmpty(startPlateProvince) && !TextUtils.isEmpty(startPlateCity) && !TextUtils.isEmpty(startPlateCountry)){
                tv_zhuang1.setText(startPlateProvince + startPlateCity + startPlateCountry);
            }else{
                tv_zhuang1.setText("无");
            }

            tv_shou1.setVisibility(View.VISIBLE);
            ll_shou.setVisibility(View.GONE);
            String endPlateProvince = getIntent().getStringExtra("endPlateProvince");
            String endPlateCity = getIntent().getStringExtra("endPlateCity");
            String endPlateCountry = getIntent().getStringExtra("endPlateCountry");
            if(!TextUtils.isEmpty(endPlateProvince) && !TextUtils.isEmpty(endPlateCity) && !TextUtils.isEmpty(endPlateCountry)){
                tv_shou1.setText(endPlateProvince + endPlateCity + endPlateCountry);
            }else{
                tv_shou1.setText("无");
            }
        }else{
            setTitle("新增二维码");
            tv_zhuang1.setVisibility(View.GONE);
            ll_zhuang.setVisibility(View.VISIBLE);
            tv_shou1.setVisibility(View.GONE);
            ll_shou.setVisibility(View.VISIBLE);

            publishQrcodeAddRequest.setStartPlateProvince("");
            publishQrcodeAddRequest.setStartPlateCity("");
            publishQrcodeAddRequest.setStartPlateCountry("");
            publishQrcodeAddRequest.setEndPlateProvince("");
            publishQrcodeAddRequest.setEndPlateCity("");
            publishQrcodeAddRequest.setEndPlateCountry("");
        }
    }


    @Override
    public void initPresenter() {
    }

    /**
     * Dispatches by view id; iv_back and tv_cancel both just finish the screen without sending
     * anything.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.ll_shou:
                // The callback is what updates tv_shou2 and the end-plate fields of the add
                // request; picking again overwrites the previous choice.
                AdressPickUtils.getInstance(mContext).showPickerView(new AdressPickUtils.PickResult() {
                    @Override
                    public void onPickResult(String province, String city, String town) {
                        tv_shou2.setText(province + city + town);
                        publishQrcodeAddRequest.setEndPlateProvince(province);
                        publishQrcodeAddRequest.setEndPlateCity(city);
                        publishQrcodeAddRequest.setEndPlateCountry(town);
                    }
                });
                break;
            case R.id.ll_zhuang:
                // Same flow for the start side, updating tv_zhuang2 and the start-plate fields.
                AdressPickUtils.getInstance(mContext).showPickerView(new AdressPickUtils.PickResult() {
                    @Override
                    public void onPickResult(String province, String city, String town) {
                        tv_zhuang2.setText(province + city + town);
                        publishQrcodeAddRequest.setStartPlateProvince(province);
                        publishQrcodeAddRequest.setStartPlateCity(city);
                        publishQrcodeAddRequest.setStartPlateCountry(town);
                    }
                });
                break;
            case R.id.tv_sure:
                commit();
                break;
        }
    }

    /**
     * 提交
     */
    private void commit() {
        // The remark is required in both modes, and trim() makes whitespace-only input count as
        // empty.
        if (TextUtils.isEmpty(et_remark.getText().toString().trim())){
            CommonUtil.showSingleToast("请输入二维码备注!");
            return;
        }
        if (TextUtils.equals(mergePromoteType, "update")){
            update();
        }else{
            // Create mode also needs at least one side picked, judged by the echo text views
            // rather than the request; e.g. picking only the end side passes, and the start side
            // is then sent as empty strings.
            if (TextUtils.isEmpty(tv_zhuang2.getText().toString().trim()) && TextUtils.isEmpty(tv_shou2.getText().toString().trim())){
            CommonUtil.showSingleToast("装货地、收货地至少要选择一个!");
            return;
            }
            create();
        }
    }

    /**
     * The addresses are already in the add request from the picker callbacks, so only the trimmed
     * remark is added before the call; the response body is not read here.
     */
    private void create() {
        publishQrcodeAddRequest.setRemark(et_remark.getText().toString().trim());
        ApiRef.getDefault().publishQrcodeAdd(CommonUtil.getRequestBody(publishQrcodeAddRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("新增二维码成功");
                        // Any subscriber registered for the "MergePromoteRefresh" tag gets this
                        // event, with an empty string as its payload.
                        RxBus.getInstance().post("MergePromoteRefresh", "");
                        finish();
                    }
                });
    }

    /**
     * Sends the stored qrcodeId with the trimmed remark, followed on success by the same refresh
     * event and finish().
     */
    private void update() {
        publishQrcodeUpdateRequest.setQrcodeId(qrcodeId);
        publishQrcodeUpdateRequest.setRemark(et_remark.getText().toString().trim());
        ApiRef.getDefault().publishQrcodeUpdate(CommonUtil.getRequestBody(publishQrcodeUpdateRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("修改二维码成功");
                        RxBus.getInstance().post("MergePromoteRefresh", "");
                        finish();
                    }
                });

    }

}
