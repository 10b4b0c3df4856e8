/*
 * Pictures flow photo, upload, saveRecognize, then queryList: each slip goes to the recognition
 * service, and the list is reloaded from the server afterwards. mList is shared with the adapter
 * and refilled in place. picUrl records the latest slip the server accepted. confirmReceive sends
 * a status update with that slip when there is one. On success it posts the order's id and two
 * refresh events on the RxBus, then closes.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.DispatchListDetailRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.UpdateStatusRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.ScaleContentResponse;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.adapter.ScaleContentAdapter;
import com.dorbelia.tma.goods.utils.photoUtils.PhotoAlbumFactory;
import com.dorbelia.tma.goods.utils.photoUtils.UploadImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receiving by weighing-slip recognition (识别过磅) for the order in extra "mBean": the driver
 * photographs the slip, the photo is uploaded and handed to the server's recognition, the
 * recognised slips are listed, and the receipt is confirmed with the last slip photo.
 */
public class ScaleActivity extends BaseActivity {

    /**
     * Every request reads its delivery id from this bean, and there is no null check, so the
     * "mBean" extra has to be present.
     */
    private DDisPatchContent mBean;
    /**
     * Final because the adapter holds this same list; reloads clear and refill it rather than
     * replacing it.
     */
    private final List<ScaleContentResponse.DataBean> mList = new ArrayList<>();
    private ScaleContentAdapter adapter;
    private PhotoAlbumFactory photoAlbumFactory;
    /**
     * Server path of the most recent slip whose recognition save succeeded in this session. It
     * stays null until then and is not restored from the recognised list.
     */
    private String picUrl;
    private TextView tvEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scale;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("拍照过磅");
        mBean = (DDisPatchContent) getIntent().getSerializableExtra("mBean");
        photoAlbumFactory = new PhotoAlbumFactory();
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rv = findViewById(R.id.rv_scale);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ScaleContentAdapter(mList);
        rv.setAdapter(adapter);
        findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoAlbumFactory.show(ScaleActivity.this, 0);
            }
        });
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmReceive();
            }
        });
        // Loads slips recognised earlier, so a reopened screen shows them before any new photo.
        queryList();
    }

    private void queryList() {
        ApiRef.getDefault().recognizeResultList(CommonUtil.getRequestBody(new DispatchListDetailRequest(mBean.getDeliveryId())))
                .compose(RxSchedulers.<ScaleContentResponse>io_main())
                .subscribe(new RxSubscriber<ScaleContentResponse>(mContext) {
                    @Override
                    protected void _onNext(ScaleContentResponse response) {
                        // Clearing first makes each reload replace the rows rather than append to
                        // them. Null data leaves the list empty, and the empty hint is shown.
                        mList.clear();
                        if (response.getData() != null) {
                            mList.addAll(response.getData());
                        }
                        adapter.notifyDataSetChanged();
                        tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        String localPath = photoAlbumFactory.onActivityResult(requestCode, resultCode, data);
        if (localPath == null) {
            return;
        }
        // A failed upload only shows a toast, and nothing is sent for recognition.
        UploadImageUtils.Upload(localPath, new UploadImageUtils.uploadListener() {
            @Override
            public void onSuccess(String path) {
                saveRecognize(path);
            }

            @Override
            public void onFail(String message) {
                CommonUtil.showSingleToast("上传失败，请重新上传");
            }
        });
    }

    private void saveRecognize(final String path) {
        UpdateStatusRequest request = new UpdateStatusRequest();
        request.setDeliveryId(mBean.getDeliveryId());
        request.setPicUrl(path);
        // Picture type "1" marks the weighing slip here and in confirmReceive; the receipt screen
        // sends "2".
        request.setPicType("1");
        ApiRef.getDefault().saveRcognizeResult(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean bean) {
                        // picUrl is set only once the server has accepted the recognition, and the
                        // list is then reloaded to show the new result.
                        picUrl = path;
                        queryList();
                    }
                });
    }

    private void confirmReceive() {
        // Receiving needs either a slip taken this session or at least one recognised row. For
        // example, a reopened screen with two rows and no new photo passes, and the request then
        // goes without a picture.
        if (TextUtils.isEmpty(picUrl) && mList.isEmpty()) {
            CommonUtil.showSingleToast("请先拍照过磅");
            return;
        }
        UpdateStatusRequest request = new UpdateStatusRequest();
        request.setDeliveryId(mBean.getDeliveryId());
        request.setStatus("90");
        // The picture fields are set only when a slip was saved this session; otherwise the status
        // update goes without them.
        if (!TextUtils.isEmpty(picUrl)) {
            request.setPicUrl(picUrl);
            request.setPicType("1");
        }
        ApiRef.getDefault().updateDispatchStatus(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean bean) {
                        CommonUtil.showSingleToast("已确认收货!");
                        // The stop event carries the order's id, while the refresh events carry an
                        // empty payload.
                        RxBus.getInstance().post("NET_FREIGHT_STOP", mBean.getDeliveryId());
                        RxBus.getInstance().post("D_REFRESH_DIAODUDAN_DETAIL", "");
                        RxBus.getInstance().post("REFRESH_IS_TRANSPORT", "");
                        finish();
                    }
                });
    }
}
