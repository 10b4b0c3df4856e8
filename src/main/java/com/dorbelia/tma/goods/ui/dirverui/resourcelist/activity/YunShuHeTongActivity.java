/*
 * Loads one agreement document, chosen by the "type" extra, and shows it as HTML in a WebView.
 * Types "1" and "3" go through RxSubscriber with the owner id and render the response's data
 * string. Any other type fetches the raw transport contract body for the publish id. All paths end
 * in show, which substitutes placeholder text for empty content.
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity;

import android.text.TextUtils;
import android.webkit.WebView;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.OwnerIdRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.ResourceRobListDetailRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.ConmmitmentResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.OwnerAgreementResponse;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

/**
 * The documents a driver agrees to when confirming a grab, by extra "type": "1" the owner's
 * carrier notice and transport requirements (承运须知及运输要求, "ownerId"), "2" the goods transport
 * contract of the goods source (货物运输合同, "publishId"), "3" the owner's commitment letter
 * (承诺书, "ownerId"). The document's HTML is shown in the page.
 */
public class YunShuHeTongActivity extends BaseActivity {

    private WebView mWv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yunshuxieyili;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Must be assigned before any request is made, because every success path ends in show,
        // which uses it.
        mWv = findViewById(R.id.wv);
        String type = getIntent().getStringExtra("type");
        String ownerId = getIntent().getStringExtra("ownerId");
        // Only "1" and "3" are matched. Any other value, including a missing type, falls to the
        // transport contract branch.
        if ("1".equals(type)) {
            setTitle("承运须知及运输要求");
            ApiRef.getDefault().findOwnerAgreement(CommonUtil.getRequestBody(new OwnerIdRequest(ownerId)))
                    .compose(RxSchedulers.<OwnerAgreementResponse>io_main())
                    .subscribe(new RxSubscriber<OwnerAgreementResponse>(mContext) {
                        @Override
                        protected void _onNext(OwnerAgreementResponse response) {
                            show(response.getData());
                        }
                    });
        } else if ("3".equals(type)) {
            setTitle("承诺书");
            ApiRef.getDefault().findCommitmentByOwnerId(CommonUtil.getRequestBody(new OwnerIdRequest(ownerId)))
                    .compose(RxSchedulers.<ConmmitmentResponse>io_main())
                    .subscribe(new RxSubscriber<ConmmitmentResponse>(mContext) {
                        @Override
                        protected void _onNext(ConmmitmentResponse response) {
                            show(response.getData());
                        }
                    });
        } else {
            setTitle("货物运输合同");
            // The id is converted with Integer.valueOf before the request, so a missing or
            // non-numeric publishId throws here and no request is sent.
            String publishId = getIntent().getStringExtra("publishId");
            ApiRef.getDefault().publishTransAgreement(CommonUtil.getRequestBody(new ResourceRobListDetailRequest(Integer.valueOf(publishId))))
                    .compose(RxSchedulers.<ResponseBody>io_main())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            CommonUtil.showSingleToast("协议加载失败");
                        }

                        @Override
                        public void onNext(ResponseBody body) {
                            try {
                                // Reads the whole body as a string. It can be read only once, and
                                // a read error is caught below.
                                show(body.string());
                            } catch (IOException e) {
                                CommonUtil.showSingleToast("协议加载失败");
                            }
                        }
                    });
        }
    }

    private void show(String html) {
        // Null or empty HTML shows 暂无内容 instead of a blank page. A null base URL means relative
        // links in the document have no base to resolve against.
        mWv.loadDataWithBaseURL(null, TextUtils.isEmpty(html) ? "暂无内容" : html, "text/html", "utf-8", null);
    }
}
