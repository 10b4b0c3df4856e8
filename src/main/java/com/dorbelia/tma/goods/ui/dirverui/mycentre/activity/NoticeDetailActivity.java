/*
 * Shows one notice passed in the "data" extra with its title, content and formatted creation time.
 * When the notice's read flag is not "2" it sends updateNotice for it, and a successful reply
 * posts "UPDATE_NOTICE_LIST" on the RxBus so that MyNoticeActivity reloads its list from page 0.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.UpdateNoticeRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.MessageCenterResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

import butterknife.BindView;
import butterknife.OnClick;

public class NoticeDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.tv_detail_content)
    TextView tvDetailContent;
    @BindView(R.id.tv_detail_date)
    TextView tvDetailDate;

    private MessageCenterResponse.DataBean.ContentBean mBean;
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("公告详情");
        type = getIntent().getStringExtra("type");
        // The "data" extra must be present: the bean is dereferenced on the next lines with no
        // null check.
        mBean = (MessageCenterResponse.DataBean.ContentBean) getIntent().getSerializableExtra("data");
        tvContentTitle.setText(mBean.getColName());
        tvDetailContent.setText(mBean.getColContent());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The creation time goes through new Long as milliseconds since the epoch and is formatted
        // in the device's time zone, so a value of 0 shows 1970-01-01 00:00:00 in UTC.
        tvDetailDate.setText(sdf.format(new Date((new Long(mBean.getCreatedTime())))));
        // Only notices whose flag is not "2" are updated, and "2" is the flag value sent.
        if (!"2".equals(mBean.getReadFlag())) {
            query(mBean.getGtMesId());
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * seqId is the notice's gtMesId; the request also carries this screen's type. A failed update
     * is ignored, so no list reload is posted.
     */
    private void query(String seqId) {
        ApiRef
                .getDefault()
                .updateNotice(CommonUtil.getRequestBody(new UpdateNoticeRequest(type, seqId, "2")))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResposeBean responseBody) {
                        RxBus.getInstance().post("UPDATE_NOTICE_LIST", "");
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

    }
}
