package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.webkit.WebView;

import com.belrovio.base.BaseActivity;
import com.dorbelia.tma.goods.R;

import butterknife.BindView;

/**
 * New-vehicle sales (新车销售) from My centre. The sales page lives on the maker's site, which the
 * app does not reach, so the screen shows that there is nothing to show.
 */
public class WebViewXinCheXiaoShouActivity extends BaseActivity {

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
        setTitle("新车销售");
        webView.loadDataWithBaseURL(null, "<p style=\"text-align:center;color:#999999\">暂无内容</p>",
                "text/html", "utf-8", null);
    }
}
