/*
 * Lets the user pick receipt photos one at a time and uploads each one as soon as it is picked.
 * The remote paths that come back are kept in mPaths. The commit sends them all at once as one
 * comma-joined value on the dispatch order, and it refuses to run until at least one upload has
 * succeeded. On success it posts J_DDD_XIANGQING and J_DDD_REFRESH_QUANBU and closes.
 */
package com.dorbelia.tma.goods.ui.agentui.DispatchList.activity;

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
import com.dorbelia.tma.goods.bean.ref.responsebean.JDisPatchContent;
import com.dorbelia.tma.goods.utils.photoUtils.PhotoAlbumFactory;
import com.dorbelia.tma.goods.utils.photoUtils.UploadImageUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 上传回单 (broker): receipt photos of the dispatch order "deliveryId" / "mBean"; "title" "1" means
 * it already has receipts (上传 again). The photos are uploaded one by one and saved on the order.
 */
public class JShangChuanHuiDaiActivity extends BaseActivity {

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_diaodu_id)
    TextView tvDiaoduId;

    private String deliveryId;
    /**
     * Remote paths from successful uploads, in the order their callbacks arrive. This class only
     * ever adds to the list, so every photo uploaded while the screen is open is sent.
     */
    private final List<String> mPaths = new ArrayList<>();
    private PhotoAlbumFactory photoAlbumFactory;

    @Override
    public int getLayoutId() {
        return R.layout.activity_j_shangchuan_huidan;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        deliveryId = getIntent().getStringExtra("deliveryId");
        // The order bean is optional; when it is absent, the raw deliveryId is shown instead of
        // the delivery number.
        JDisPatchContent bean = (JDisPatchContent) getIntent().getSerializableExtra("mBean");
        // "1" gives the re-upload title; any other value, or no extra at all, gives the plain
        // upload title.
        setTitle("1".equals(getIntent().getStringExtra("title")) ? "重新上传回单" : "上传回单");
        photoAlbumFactory = new PhotoAlbumFactory();
        tvDiaoduId.setText("调度单号：" + (bean == null ? deliveryId : bean.getDeliveryNum()));
        tvCount.setText("已上传0张");
    }

    @OnClick({R.id.iv_pic, R.id.tv_commit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_pic) {
            photoAlbumFactory.show(this, 0);
        } else {
            commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick ends here and nothing is uploaded.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The factory turns the result into a local file path; null means there is no usable
        // image, and nothing is uploaded.
        final String localPath = photoAlbumFactory.onActivityResult(requestCode, resultCode, data);
        if (localPath == null) {
            return;
        }
        UploadImageUtils.Upload(localPath, new UploadImageUtils.uploadListener() {
            @Override
            public void onSuccess(String path) {
                mPaths.add(path);
                // The preview shows the photo of the latest successful upload, while the counter
                // shows the total. After two successes the counter reads "已上传2张" and only the
                // second photo is visible.
                Glide.with(JShangChuanHuiDaiActivity.this).load(localPath).into(ivPic);
                tvCount.setText("已上传" + mPaths.size() + "张");
            }

            @Override
            public void onFail(String message) {
                // A failed upload adds nothing to mPaths, so the count stays the same and the user
                // can pick the photo again.
                CommonUtil.showSingleToast("上传失败，请重新上传");
            }
        });
    }

    private void commit() {
        // Blocks sending an order with no receipts; this also blocks a commit while the first
        // upload is still running.
        if (mPaths.isEmpty()) {
            CommonUtil.showSingleToast("请上传回单");
            return;
        }
        UpdateStatusRequest request = new UpdateStatusRequest();
        request.setDeliveryId(deliveryId);
        // Uploaded paths "a" and "b" become the single value "a,b".
        request.setPicUrl(TextUtils.join(",", mPaths));
        request.setPicType("2");
        ApiRef.getDefault().huiDanMore(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean bean) {
                        CommonUtil.showSingleToast("上传成功");
                        RxBus.getInstance().post("J_DDD_XIANGQING", "");
                        // J_DDD_REFRESH_QUANBU is the refresh event of tab 0 in
                        // JDispatchListFragment, which reloads that tab from page 0.
                        RxBus.getInstance().post("J_DDD_REFRESH_QUANBU", "");
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
