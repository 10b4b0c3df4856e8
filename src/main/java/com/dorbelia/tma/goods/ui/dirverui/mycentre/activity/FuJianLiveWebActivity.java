package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrovio.base.BaseActivity;
import com.dorbelia.tma.goods.R;

import butterknife.BindView;
import rx.functions.Action1;

/**
 * The Fujian real-person check (福建真人认证): the H5 page at the "htmlPath" extra, which films the
 * driver's face. When the page closes itself or the driver leaves it, FuJianLiveActivity comes to
 * the front again (onNewIntent) and asks for the result; its FUJIAN_LIVE_FINISH closes this page.
 */
public class FuJianLiveWebActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    private boolean returned;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("真人检测");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToLive();
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // The page needs the camera for the face video.
                request.grant(request.getResources());
            }

            @Override
            public void onCloseWindow(WebView window) {
                returnToLive();
            }
        });
        webView.loadUrl(getIntent().getStringExtra("htmlPath"));
        mRxManager.on("FUJIAN_LIVE_FINISH", new Action1<Object>() {
            @Override
            public void call(Object o) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            returnToLive();
        }
    }

    private void returnToLive() {
        if (returned) {
            return;
        }
        returned = true;
        Intent intent = new Intent(mContext, FuJianLiveActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
