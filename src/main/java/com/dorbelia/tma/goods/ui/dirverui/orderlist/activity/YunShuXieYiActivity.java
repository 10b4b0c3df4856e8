/*
 * Shows an agreement page for a delivery in a WebView. initView sets up the WebView. With no
 * deliveryId in the intent it shows a blocking dialog that closes the screen; otherwise it
 * requests the page by delivery id and loads the response body into the WebView as HTML.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.DispatchListDetailRequest;
import com.dorbelia.tma.goods.widget.dialog.BasicDialog;

import java.io.IOException;

import butterknife.BindView;
import okhttp3.ResponseBody;

import rx.Subscriber;

public class YunShuXieYiActivity extends BaseActivity {

    private String deliveryId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yunshuxieyili;
    }

    @Override
    public void initPresenter() {

    }

    @BindView(R.id.wv)
    WebView mWv;


    @Override
    public void initView() {
        setTitle("运输协议");

        WebSettings settings = mWv.getSettings();
        // JavaScript is on, and on API 21 and up mixed HTTP and HTTPS content is allowed, which
        // the WebView would otherwise block.
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        deliveryId = getIntent().getStringExtra("deliveryId");
        // For a null or empty id the dialog has no cancel button and ignores back, so its confirm
        // button is the only way out and closes the activity; the return skips the request.
        if (TextUtils.isEmpty(deliveryId) ){
            BasicDialog dialog = new BasicDialog(mContext);
            dialog.setMyContent("无法查看该协议");
            dialog.noCancle();
            dialog.hideTitle();
            dialog.setCancelable(false);
            dialog.show();
            dialog.setListener(new BasicDialog.ClickListener() {
                @Override
                public void agreeClick() {
                    finish();
                }
            });
            return;
        }
        ApiRef.getDefault().getYunShuXieYi(CommonUtil.getRequestBody(new DispatchListDetailRequest(deliveryId)) )
                .compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new Subscriber<ResponseBody>(){
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows a toast and leaves the page blank while the screen
                        // stays open.
                        Toast.makeText(mContext, "无法查看该协议", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResponseBody s) {
                        try {
                           // The whole body is read into a string and loaded with no base URL, so
                           // relative links in the HTML have nothing to resolve against.
                           String string = s.string();
                            mWv.loadDataWithBaseURL(null,string,"text/html", "utf-8", null);
                        } catch ( IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
