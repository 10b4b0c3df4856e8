package com.dorbelia.tma.goods.ui.dirverui.main.activity;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrovio.base.BaseActivity;
import com.dorbelia.tma.goods.R;

import butterknife.BindView;

/**
 * Shows one of the app's agreements, named by the "HTML_PAGE" extra. The fixed pages are bundled
 * as assets/&lt;name&gt;.html: rual_page the software licence and service agreement, rual_page2
 * the platform rules, rual_page3 the privacy policy, rual_page6 the bank's authorisation
 * agreement and rual_page7 the broker's letter of commitment. "rual_page_config" shows a
 * goods-source agreement from the "protocolUrl" extra, titled by the "protocolName" extra.
 */
public class HtmlActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient());

        String page = getIntent().getStringExtra("HTML_PAGE");
        if (TextUtils.equals(page, "rual_page_config")) {
            setTitle(getIntent().getStringExtra("protocolName"));
            String url = getIntent().getStringExtra("protocolUrl");
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
            return;
        }
        String title = titleOf(page);
        if (title == null) {
            return;
        }
        setTitle(title);
        webView.loadUrl("file:///android_asset/" + page + ".html");
    }

    /**
     * The title of a bundled page, or null for a name that is not one of them.
     */
    private static String titleOf(String page) {
        if (page == null) {
            return null;
        }
        switch (page) {
            case "rual_page":
                return "软件许可及服务协议";
            case "rual_page2":
                return "平台规则";
            case "rual_page3":
                return "隐私政策";
            case "rual_page6":
                return "授权协议";
            case "rual_page7":
                return "经纪人承诺函";
            default:
                return null;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
