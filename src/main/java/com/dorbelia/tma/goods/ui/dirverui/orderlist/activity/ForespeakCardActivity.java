/*
 * Fills the form from the launching intent, lets the driver replace the weighing-slip photo, and
 * submits everything as one DeliveryAppcardRequest. The slip picture reaches the server before
 * commit: the picked file is uploaded first, and only the server path that comes back is stored in
 * poundPicPath and sent. commit reads the radio buttons, weight fields and poundPicPath at tap
 * time. The checks run in order and the first failing one stops with a toast. A successful
 * appointment posts two refresh events on the RxBus and closes the screen. A failed one leaves the
 * form as it was.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiHostFact;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.DeliveryAppcardRequest;
import com.dorbelia.tma.goods.utils.photoUtils.PhotoAlbumFactory;
import com.dorbelia.tma.goods.utils.photoUtils.UploadImageUtils;

/**
 * Appointment for making the plant card (预约制卡) of the delivery in the "deliveryId" extra: vehicle
 * type (1 后翻车, 2 侧翻车), change type (0 不置换, 1 物流换车, 2 自换车), gross and net weight and a
 * photo of the weighing slip. A new appointment after a rejection arrives with the earlier values
 * in the extras of the same names.
 */
public class ForespeakCardActivity extends BaseActivity {
    /**
     * Each radio button stands for a fixed code: rb_car1 "1" and rb_car2 "2"; rb_zhihuan1,
     * rb_zhihuan2 and rb_zhihuan3 are "0", "1" and "2". initView and commit each spell this
     * mapping out, so both must change together.
     */
    RadioGroup rg_car_type;
    RadioButton rb_car1;
    RadioButton rb_car2;
    RadioGroup rg_zhihuan_type;
    RadioButton rb_zhihuan1;
    RadioButton rb_zhihuan2;
    RadioButton rb_zhihuan3;
    EditText et_mao;
    EditText et_jing;
    ImageView iv_pic;
    TextView tv_commit;

    /**
     * Comes straight from the "deliveryId" extra with no check, and is sent unchanged in the
     * request.
     */
    private String deliveryId;
    /**
     * Holds a server-relative picture path, never a local file: initView prefixes it with the
     * picture host to show it, and commit requires it to be non-empty.
     */
    private String poundPicPath;
    /**
     * The same instance starts the picker and parses its result in onActivityResult.
     */
    private PhotoAlbumFactory photoAlbumFactory;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forespeak_card;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("预约制卡");
        photoAlbumFactory = new PhotoAlbumFactory();
        Intent intent = getIntent();
        deliveryId = intent.getStringExtra("deliveryId");
        String vehicleType = intent.getStringExtra("vehicleType");
        // Comparing a constant against the extra tolerates a missing extra, and a missing or
        // unknown code leaves every button in the group unchecked. For example, "2" checks rb_car2
        // and unchecks rb_car1.
        rb_car1.setChecked("1".equals(vehicleType));
        rb_car2.setChecked("2".equals(vehicleType));
        String changeType = intent.getStringExtra("vehicleChangeType");
        rb_zhihuan1.setChecked("0".equals(changeType));
        rb_zhihuan2.setChecked("1".equals(changeType));
        rb_zhihuan3.setChecked("2".equals(changeType));
        // A missing weight extra gives null, which shows as an empty field.
        et_mao.setText(intent.getStringExtra("grossWeight"));
        et_jing.setText(intent.getStringExtra("netWeight"));
        poundPicPath = intent.getStringExtra("poundPicPath");
        // Only an earlier slip is loaded here. Its URL is the picture host followed by the stored
        // relative path.
        if (!TextUtils.isEmpty(poundPicPath)) {
            Glide.with(this).load(ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + poundPicPath).into(iv_pic);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic:
                // Request code 0 comes back to onActivityResult, which hands it to the same
                // factory.
                photoAlbumFactory.show(this, 0);
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result the factory turns into no path, ends here without touching
        // the current slip.
        if (resultCode != RESULT_OK) {
            return;
        }
        final String localPath = photoAlbumFactory.onActivityResult(requestCode, resultCode, data);
        if (localPath == null) {
            return;
        }
        // The upload runs asynchronously. poundPicPath changes only in onSuccess, so after a
        // failed upload the previous slip, including one from a rejected appointment, is still
        // what commit sends.
        UploadImageUtils.Upload(localPath, new UploadImageUtils.uploadListener() {
            @Override
            public void onSuccess(String path) {
                poundPicPath = path;
                // The preview loads the local file, while the field keeps the server path.
                Glide.with(ForespeakCardActivity.this).load(localPath).into(iv_pic);
            }

            @Override
            public void onFail(String message) {
                CommonUtil.showSingleToast("上传失败，请重新上传");
            }
        });
    }

    private void commit() {
        // The nested conditionals turn the checked button into its code, or null when none in the
        // group is checked.
        String vehicleType = rb_car1.isChecked() ? "1" : rb_car2.isChecked() ? "2" : null;
        String changeType = rb_zhihuan1.isChecked() ? "0" : rb_zhihuan2.isChecked() ? "1" : rb_zhihuan3.isChecked() ? "2" : null;
        // Trimming makes blank input count as empty. The weights are sent as the typed strings
        // without any numeric check.
        String gross = et_mao.getText().toString().trim();
        String net = et_jing.getText().toString().trim();
        if (vehicleType == null) {
            CommonUtil.showSingleToast("请选择车辆类型");
            return;
        }
        if (changeType == null) {
            CommonUtil.showSingleToast("请选择置换类型");
            return;
        }
        if (TextUtils.isEmpty(gross) || TextUtils.isEmpty(net)) {
            CommonUtil.showSingleToast("请输入毛重和净重");
            return;
        }
        if (TextUtils.isEmpty(poundPicPath)) {
            CommonUtil.showSingleToast("请上传磅单");
            return;
        }
        DeliveryAppcardRequest request = new DeliveryAppcardRequest(deliveryId, vehicleType, changeType, gross, net, poundPicPath);
        ApiRef.getDefault().deliveryAppcard(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean bean) {
                        CommonUtil.showSingleToast("预约成功");
                        // Both events carry an empty payload; they only ask the order detail and
                        // the in-transport list to reload.
                        RxBus.getInstance().post("D_REFRESH_DIAODUDAN_DETAIL", "");
                        RxBus.getInstance().post("REFRESH_IS_TRANSPORT", "");
                        // The screen closes only after the server accepts the request, so a failed
                        // call keeps the driver's input.
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
