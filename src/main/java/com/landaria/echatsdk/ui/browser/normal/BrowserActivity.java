/*
 * Hosts a full-screen web page for the chat SDK. start() packs a URL, a JS flag value and a
 * company id into the intent, initData copies them into a BrowserViewModel, initView builds the
 * BrowserView with its BrowserPresenter, and doBusiness loads the URL. Key presses, menu events
 * and activity results go to the view or presenter first, and the default activity behaviour runs
 * only when they decline.
 */
package com.landaria.echatsdk.ui.browser.normal;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.landaria.echatsdk.R;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.activity.CommonActivity;
import com.landaria.echatsdk.core.activity.CommonActivityTitleView;
import com.landaria.echatsdk.sdk.pro.ChatStats;
import com.landaria.echatsdk.sdk.pro.ChatTitleView;
import com.landaria.echatsdk.sdk.pro.VideoHandler;

public class BrowserActivity extends CommonActivity implements ChatStats {

    public static final String logTag = "EChat_BR";

    /**
     * Does nothing when context is null; the three extra keys written here must match the ones
     * read back in initData.
     */
    public static void start(Context context, String url, int jsParams, long companyId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("extra_brower_url", url);
        intent.putExtra("extra_brower_js_params", jsParams);
        intent.putExtra("extra_brower_companyid", companyId);
        context.startActivity(intent);
    }

    public String url;

    public BrowserView browserView;

    public BrowserViewModel viewModel;

    @Override
    public int bindLayout() {
        return R.layout.echat_content;
    }

    @Override
    public int bindTitleRes() {
        return R.string.title_default;
    }

    @Override
    public CommonActivityTitleView bindTitleView() {
        CommonActivityTitleView view;
        int res = bindTitleRes();
        // bindTitleRes here returns a string resource, so this branch is taken; the title-text
        // branch matters only if a subclass returns -1, and a null view means no custom title bar.
        if (res != -1)
            view = new ChatTitleView(this, res, isSupportScroll());
        else {
            CharSequence title = bindTitle();
            if (!TextUtils.isEmpty(title))
                view = new ChatTitleView(this, title, isSupportScroll());
            else
                view = null;
        }
        return view;
    }

    @Override
    public void doBusiness() {
        super.doBusiness();
        // Relies on initData having set url and initView having created browserView before this
        // runs.
        browserView.loadUrl(url);
    }

    @Override
    public boolean isSupportScroll() {
        return false;
    }

    @Override
    public long getCompanyId() {
        // Returns 0 when no ViewModel exists yet.
        if (viewModel != null)
            return viewModel.companyId.getValue();
        return 0;
    }

    @Override
    public int getJsFlags() {
        return viewModel.jsParams.getValue();
    }

    @Override
    public int getVideoMode() {
        return VideoHandler.MODE_INLINE;
    }

    @Override
    public String getTAG() {
        return logTag;
    }

    @Override
    public void initData(Bundle extras) {
        super.initData(extras);
        // The ViewModel is scoped to this activity, so its values outlive a recreation such as a
        // rotation.
        viewModel = ViewModelProviders.of(this).get(BrowserViewModel.class);
        url = extras.getString("extra_brower_url");
        // An empty or missing URL extra keeps the URL the ViewModel already holds instead of
        // overwriting it.
        if (!TextUtils.isEmpty(url)) {
            viewModel.url.setValue(url);
        } else {
            url = viewModel.url.getValue();
        }

        // Missing extras default to 0 for the JS flags and 0L for the company id.
        viewModel.jsParams.setValue(extras.getInt("extra_brower_js_params", 0));
        viewModel.companyId.setValue(extras.getLong("extra_brower_companyid",
                0L));
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        super.initView(savedInstanceState, contentView);
        // The BrowserView constructor looks up R.id.container, so the content view must already be
        // in place here.
        browserView = new BrowserView(this).addPresenter(new BrowserPresenter());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go through the presenter, which hands them to its JavaScript bridge.
        BrowserPresenter presenter = browserView.getPresenter(BrowserPresenter.class);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int orientation = EChatCore.getInstance().getOrientation();
        setRequestedOrientation(orientation);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        return browserView.inflateMenu(menu) || super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The browser view sees the key first; only when it returns false does the default
        // activity handling run.
        return browserView.handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (browserView != null) {
            // The home button falls through to super when agentWeb.back() reports false.
            if (browserView.handleMenuItem(item))
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
