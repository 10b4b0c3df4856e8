/*
 * Edit screen for a rejected delivery record. It shows the first rejection reason and lets the
 * user change the loading and receiving weights and replace one bangdan photo and one huidan
 * photo. initView fills the screen from the DDisPatchContent passed in the intent. Taps on an
 * upload placeholder open the photo album and set bangDanOrHuiDan, so onActivityResult knows which
 * list the uploaded picture replaces. commit checks the inputs, sends boHuiSave, and on success
 * closes the screen and posts refresh events on RxBus.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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
import com.dorbelia.tma.goods.bean.driver.requestbean.BoHuiSaveRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchContent;
import com.dorbelia.tma.goods.ui.agentui.DispatchList.activity.PictureSeeActivity;
import com.dorbelia.tma.goods.utils.StringUtils;
import com.dorbelia.tma.goods.utils.photoUtils.PhotoAlbumFactory;
import com.dorbelia.tma.goods.utils.photoUtils.UploadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class DBaoFengBoHuiActivity extends BaseActivity  {

    /**
     * View fields are package-visible so DBaoFengBoHuiActivity_ViewBinding can assign them; they
     * are null after unbind.
     */
    TextView tvReason;
    EditText et_weight_zhuangche;
    TextView et_weight_shouhuo;
    TextView tv_save;
    ImageView iv_pic_bangdan;
    View ll_shangchuan_bangdan;
    ImageView iv_delete_bangdan;
    ImageView iv_pic_huidan;
    View ll_shangchuan_huidan;
    ImageView iv_delete_huidan;

    TextView tv_zhuangCheZhongLiang;
    TextView tv_shouHuoZhongLiang;

    private PhotoAlbumFactory photoAlbumFactory;
    /**
     * 0 means the next uploaded photo goes to the bangdan list, 1 to the huidan list; it is set on
     * a placeholder tap and read when the upload succeeds.
     */
    private int bangDanOrHuiDan = 0;
    /**
     * Photo URLs with the picture host prepended; only entry 0 of each list is shown and
     * submitted.
     */
    private List<String> mListHuiDan;
    private List<String> mListBangDan;
    private String deliveryId;

    private DDisPatchContent mBean;
    @Override
    public int getLayoutId() {
        return R.layout.activity_shenhe_bohui_baofeng;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Requires the launching intent to carry a DDisPatchContent under "mBean", and its two
        // picture lists must be non-null because they are iterated directly.
        setTitle("修改");
        photoAlbumFactory = new PhotoAlbumFactory();
        mBean = (DDisPatchContent) getIntent().getExtras().get("mBean");
        deliveryId = mBean.getDeliveryId()+"";
        // An empty rejection reason shows the placeholder "暂无" instead of a blank line.
        if (TextUtils.isEmpty(mBean.getFirstRejectReason())) {
            tvReason.setText("暂无");
        } else {
            tvReason.setText(mBean.getFirstRejectReason() + "");
        }
        // The weight unit is added to both labels only when present; otherwise the labels keep the
        // text from the layout.
        if (!TextUtils.isEmpty(mBean.getWeightUnit())) {
            tv_zhuangCheZhongLiang.setText("装车量(" + mBean.getWeightUnit() + ")");
            tv_shouHuoZhongLiang.setText("收货量(" + mBean.getWeightUnit() + ")");
        }
        et_weight_zhuangche.setText(StringUtils.strDeleteDecimalPoint(mBean.getTruckLoadingWeight(), false) + "");
        et_weight_shouhuo.setText(StringUtils.strDeleteDecimalPoint(mBean.getTakeDeliveryWeight(), false) + "");
        // Both weight fields are restricted by InputFilterMinMax with bounds "0" and "10000".
        et_weight_zhuangche.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "10000",3)});

        et_weight_shouhuo.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "10000",3)});

        mListHuiDan = new ArrayList<>();
        mListBangDan = new ArrayList<>();
        List<String> picls = mBean.getBdPicUrlList();
        // Stored picture paths get the picture host prepended so Glide can load them; commit runs
        // entry 0 through StringUtils.getSubStr before sending it.
        for (int i = 0; i < picls.size(); i++) {
            mListBangDan.add(ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + picls.get(i));
        }
        List<String> pics = mBean.getPicUrlList();

        for (int i = 0; i < pics.size(); i++) {
            mListHuiDan.add(ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + pics.get(i));
        }
        // Both previews are refreshed once the lists are filled, so each shows either its first
        // photo or its upload placeholder.
        freshBangDanView();
        freshHuiDanView();

    }

    /**
     * A non-empty list hides the upload placeholder and shows the first URL with its delete
     * button; an empty list does the reverse. Hiding the image when the list is empty keeps the
     * get(0) in onViewClicked from running on an empty list.
     */
    private void freshHuiDanView() {
        if (mListHuiDan.size() > 0) {
            ll_shangchuan_huidan.setVisibility(View.GONE);
            iv_pic_huidan.setVisibility(View.VISIBLE);
            iv_delete_huidan.setVisibility(View.VISIBLE);
            Glide.with((Context) mContext).load(mListHuiDan.get(0)).into(iv_pic_huidan);

        } else {
            ll_shangchuan_huidan.setVisibility(View.VISIBLE);
            iv_pic_huidan.setVisibility(View.GONE);
            iv_delete_huidan.setVisibility(View.GONE);
        }
    }

    /**
     * Same toggle for the bangdan photo; called after initView, after a successful upload and
     * after a delete.
     */
    private void freshBangDanView() {
        if (mListBangDan.size() > 0) {
            ll_shangchuan_bangdan.setVisibility(View.GONE);
            iv_pic_bangdan.setVisibility(View.VISIBLE);
            iv_delete_bangdan.setVisibility(View.VISIBLE);
            Glide.with((Context) mContext).load(mListBangDan.get(0)).into(iv_pic_bangdan);

        } else {
            ll_shangchuan_bangdan.setVisibility(View.VISIBLE);
            iv_pic_bangdan.setVisibility(View.GONE);
            iv_delete_bangdan.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The album result is turned into a local path and uploaded. On success the list chosen by
        // bangDanOrHuiDan is cleared before the new URL is added, so a new photo replaces the old
        // one. Example: after a huidan placeholder tap, the flag is 1, so mListHuiDan ends up
        // holding the single new URL.
        String photoPath = photoAlbumFactory.onActivityResult(requestCode,resultCode,data);
        UploadImageUtils.Upload(photoPath, new UploadImageUtils.uploadListener() {
            @Override
            public void onSuccess(String url) {
                if (bangDanOrHuiDan==0) {
                    mListBangDan.clear();
                    mListBangDan.add(ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + url);
                    freshBangDanView();
                }else{
                    mListHuiDan.clear();
                    mListHuiDan.add(ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + url);
                    freshHuiDanView();
                }


            }

            @Override
            public void onFail(String message) {
                // On failure only a toast appears; both lists and previews stay as they were.
                CommonUtil.showSingleToast(message);
            }
        });
    }

    /**
     * Receives clicks on seven views from the binding class. Both placeholders open the album with
     * the same request code 0, so only bangDanOrHuiDan tells the results apart. Setting the flag
     * after show is enough because the result arrives in a later callback.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                commit();
                break;
            case R.id.ll_shangchuan_bangdan:
                photoAlbumFactory.show(this,0);
                bangDanOrHuiDan=0;
                break;
            case R.id.iv_delete_bangdan:
                mListBangDan.clear();
                freshBangDanView();
                break;

            case R.id.ll_shangchuan_huidan:
                photoAlbumFactory.show(this,0);
                bangDanOrHuiDan=1;
                break;

            case R.id.iv_delete_huidan:
                mListHuiDan.clear();
                freshHuiDanView();
                break;
            // These previews are visible only while their list is non-empty, which is what makes
            // get(0) valid here.
            case R.id.iv_pic_bangdan:
                toPictureSeeActivity(StringUtils.getSubStr(mListBangDan.get(0), 2));
                break;

            case R.id.iv_pic_huidan:
                toPictureSeeActivity(StringUtils.getSubStr(mListHuiDan.get(0), 2));
                break;
        }
    }

    /**
     * Opens the picture viewer with the picture string under the "pic" extra.
     */
    private void toPictureSeeActivity(String pic) {
        Intent intent = new Intent(mContext, PictureSeeActivity.class);
        intent.putExtra("pic", pic);
        startActivity(intent);
    }

    /**
     * Checks run in order: loading weight, receiving weight, bangdan photo, huidan photo. The
     * first failure shows a toast and stops. Example: both weights filled but no huidan gives
     * "请上传回单" and sends no request.
     */
    private void commit() {
        String weightZhuangche = et_weight_zhuangche.getText().toString();
        String weightShouhuo = et_weight_shouhuo.getText().toString();
        if (TextUtils.isEmpty(weightZhuangche)) {
            CommonUtil.showSingleToast("装车量不能为空");
            return;
        }
        if (TextUtils.isEmpty(weightShouhuo)) {
            CommonUtil.showSingleToast("收货量不能为空");
            return;

        }
        if (mListBangDan.size()<=0) {
            CommonUtil.showSingleToast("请上传榜单");
            return;
        }
        if (mListHuiDan.size()<=0) {
            CommonUtil.showSingleToast("请上传回单");
            return;
        }
        BoHuiSaveRequest request = new BoHuiSaveRequest();
        request.setDeliveryId(deliveryId);
        request.setTakeDeliveryWeight(weightShouhuo);
        request.setTruckLoadingWeight(weightZhuangche);
        if (mListBangDan.size()>0) {
            request.setBdPicUrl(StringUtils.getSubStr(mListBangDan.get(0), 2));
        }
        if (mListHuiDan.size()>0) {
            request.setPicUrl(StringUtils.getSubStr(mListHuiDan.get(0), 2));
        }

        // The request is serialized into a body, run through the io_main schedulers, and delivered
        // to an RxSubscriber bound to this screen.
        ApiRef.getDefault().boHuiSave(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean transportDriverResponse) {
                        // finish does not end this method, so all five refresh events are still
                        // posted to let other order lists and the dispatch detail reload.
                        finish();
                        RxBus.getInstance().post("D_REFRESH_DIAODUDAN_DETAIL", "");
                        RxBus.getInstance().post("REFRESH_ALL_ORDER", "");
                        RxBus.getInstance().post("REFRESH_YUNSHUZHONG_ORDER", "");
                        RxBus.getInstance().post("REFRESH_YISHOUHUO_ORDER", "");
                        RxBus.getInstance().post("REFRESH_DAIZHIFU_ORDER", "");
                    }
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
