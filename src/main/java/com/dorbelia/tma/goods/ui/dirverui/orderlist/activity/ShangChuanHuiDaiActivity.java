/*
 * Extras set the title, the number shown and where the result goes. Each picked photo is uploaded
 * first, and a successful upload's server path is appended to mPaths, the preview changes to that
 * photo and the counter updates. commit joins all the paths into one comma-separated string. It
 * either posts that string on the RxBus and closes, or saves it on the order through huiDanMore,
 * refreshes other screens and closes. A server failure keeps the screen open with the uploads in
 * place.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.UpdateStatusRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchContent;
import com.dorbelia.tma.goods.utils.photoUtils.PhotoAlbumFactory;
import com.dorbelia.tma.goods.utils.photoUtils.UploadImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads receipt photos (回单) of the order in "deliveryId" / "mBean". "title" "1" means the
 * order already has receipts (上传 again). "cWFirst" says where the uploaded picture goes:
 * "0" saves the receipts on the order at once; the others hand the uploaded path back to the
 * waiting screen on the bus: "1" D_CW_SHOUHUO_Detail and "3" D_CW_SHOUHUO_HOMEPAGE (receipt
 * required before receiving), "4" D_PIC_Detail and "6" D_PIC_HOMEPAGE (the slip of the
 * load / receive dialog).
 */
public class ShangChuanHuiDaiActivity extends BaseActivity {

    /**
     * Used in the save request and as the shown number when no "mBean" extra is given.
     */
    private String deliveryId;
    /**
     * Only "0", "1", "3" and "6" are compared in commit; any other value, null included, posts on
     * D_PIC_Detail.
     */
    private String cWFirst;
    /**
     * Server paths of successful uploads, in upload order. The list only grows, and the same photo
     * picked twice appears twice.
     */
    private final List<String> mPaths = new ArrayList<>();
    private PhotoAlbumFactory photoAlbumFactory;
    private ImageView ivPic;
    private TextView tvCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shangchuan_huidan;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        deliveryId = getIntent().getStringExtra("deliveryId");
        cWFirst = getIntent().getStringExtra("cWFirst");
        DDisPatchContent bean = (DDisPatchContent) getIntent().getSerializableExtra("mBean");
        setTitle("1".equals(getIntent().getStringExtra("title")) ? "重新上传回单" : "上传回单");
        photoAlbumFactory = new PhotoAlbumFactory();
        ivPic = findViewById(R.id.iv_pic);
        tvCount = findViewById(R.id.tv_count);
        TextView tvNum = findViewById(R.id.tv_diaodu_id);
        // Shows the bean's delivery number when the bean is present; otherwise it shows the raw
        // id.
        tvNum.setText("调度单号：" + (bean == null ? deliveryId : bean.getDeliveryNum()));
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoAlbumFactory.show(ShangChuanHuiDaiActivity.this, 0);
            }
        });
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        // Shows the starting count of zero.
        freshCount();
    }

    private void freshCount() {
        tvCount.setText("已上传" + mPaths.size() + "张");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        final String localPath = photoAlbumFactory.onActivityResult(requestCode, resultCode, data);
        if (localPath == null) {
            return;
        }
        UploadImageUtils.Upload(localPath, new UploadImageUtils.uploadListener() {
            @Override
            public void onSuccess(String path) {
                // Only a successful upload is counted. The preview always shows the latest local
                // photo, not every upload.
                mPaths.add(path);
                Glide.with(ShangChuanHuiDaiActivity.this).load(localPath).into(ivPic);
                freshCount();
            }

            @Override
            public void onFail(String message) {
                CommonUtil.showSingleToast("上传失败，请重新上传");
            }
        });
    }

    private void commit() {
        if (mPaths.isEmpty()) {
            CommonUtil.showSingleToast("请上传回单");
            return;
        }
        // For example, paths "a.jpg" and "b.jpg" become "a.jpg,b.jpg".
        String url = TextUtils.join(",", mPaths);
        // Any value other than "0" hands the joined paths to the waiting screen and closes without
        // calling the server.
        if (!"0".equals(cWFirst)) {
            String event = "1".equals(cWFirst) ? "D_CW_SHOUHUO_Detail"
                    : "3".equals(cWFirst) ? "D_CW_SHOUHUO_HOMEPAGE"
                    : "6".equals(cWFirst) ? "D_PIC_HOMEPAGE" : "D_PIC_Detail";
            RxBus.getInstance().post(event, url);
            finish();
            return;
        }
        UpdateStatusRequest request = new UpdateStatusRequest();
        request.setDeliveryId(deliveryId);
        request.setPicUrl(url);
        // Picture type "2" marks the paths as receipts; the weighing screen uses "1" for slips.
        request.setPicType("2");
        ApiRef.getDefault().huiDanMore(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean bean) {
                        CommonUtil.showSingleToast("上传成功");
                        RxBus.getInstance().post("D_REFRESH_DIAODUDAN_DETAIL", "");
                        RxBus.getInstance().post("REFRESH_IS_TRANSPORT", "");
                        finish();
                    }
                });
    }
}
