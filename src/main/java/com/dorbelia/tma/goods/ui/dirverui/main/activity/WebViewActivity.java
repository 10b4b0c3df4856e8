package com.dorbelia.tma.goods.ui.dirverui.main.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrovio.base.BaseActivity;
import com.belrovio.constant.SPConstant;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.utils.LoginEngine;

import java.util.HashSet;
import java.util.Set;

import butterknife.BindView;

/**
 * The splash poster's link: shows the page at the "urldata" extra, titled by the page. The
 * splash closes when it opens this, so leaving the page goes on where the splash would have:
 * to the privacy policy when there is no token and it was never accepted, else to auto-login.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    setTitle(title);
                }
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leave();
            }
        });
        String url = getIntent().getStringExtra("urldata");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            leave();
        }
    }

    private void leave() {
        Set<String> tk = (Set<String>) SPUtils.get("tk", new HashSet<String>());
        boolean accepted = (boolean) SPUtils.get(SPConstant.PRIVACYPOLICYFLAG, false);
        if (tk.isEmpty() && !accepted) {
            startActivity(PrivacyPolicyActivity.class);
            finish();
        } else {
            // Finishes this screen itself when it opens the login screen.
            new LoginEngine().autoLogin(mContext);
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
