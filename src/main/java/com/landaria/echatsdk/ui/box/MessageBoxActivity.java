/*
 * Hosts the message box screen. It inflates the box layout, builds a BoxView with a BoxPresenter,
 * keeps a BoxViewModel, and passes menu, configuration and saved-state events on to the view and
 * its adapter. It reads an optional "echatTag" extra for the list filter and resets the shared
 * chat parameters' tag, route entrance and visitor event. While it lives it listens for UI
 * messages; a visitor-id update makes the view model query again and the presenter observe data
 * again.
 */
package com.landaria.echatsdk.ui.box;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.landaria.echatsdk.R;
import com.landaria.echatsdk.core.EChatConstants;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.base.BaseActivity;
import com.landaria.echatsdk.core.utils.UiMessageUtils;

public class MessageBoxActivity extends BaseActivity implements
        UiMessageUtils.UiMessageCallback {
    /**
     * Built in initView; the menu callbacks check it for null, while handleMessage and the state
     * callbacks use it directly.
     */
    public BoxView boxView;
    public BoxViewModel viewModel;
    public static final String UI_TAG = "EChat_UI";

    /**
     * Null when no extras or no "echatTag" key were passed; BoxView hands it to the adapter as
     * filter text.
     */
    public String echatTag;

    public static void startActivity(Context context) {
        startActivityWithExtras(context, null);
    }

    /**
     * Extras are copied only when given, so startActivity launches the screen with none.
     */
    public static void startActivityWithExtras(Context context, Bundle extras) {
        Intent intent = new Intent();
        intent.setClass(context, MessageBoxActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }


    @Override
    public int bindLayout() {
        return R.layout.echat_activity_box;
    }

    @Override
    public void doBusiness() {
        // The listener is removed again in onDestroy, before the superclass call.
        UiMessageUtils.getInstance().addListener(this);
    }

    @Override
    public String getTAG() {
        return UI_TAG;
    }

    @Override
    public void handleMessage(UiMessageUtils.UiMessage message) {
        int msgId = message.getId();
        // Only the visitor-id update message is handled. The view model's streams are rebuilt
        // first, and then the presenter observes data again.
        if (msgId == EChatConstants.HANDLE_MESSAGE_UPDATE_VISITORID) {
            if (viewModel != null) {
                viewModel.reloadForOwner(this);
            }
            boxView.getPresenter(BoxPresenter.class).observeData();
        }

    }

    @Override
    public void initData(Bundle extras) {
        viewModel = ViewModelProviders.of(this).get(BoxViewModel.class);

        if (extras != null) {
            echatTag = extras.getString("echatTag");
        }

        // Each time the box is opened, the shared chat parameters lose their tag, route entrance
        // id and visitor event.
        EChatCore.getInstance().getChatParamConfig().setEchatTag("");
        EChatCore.getInstance().getChatParamConfig().setRouteEntranceId(0);
        EChatCore.getInstance().getChatParamConfig().setVisEvt(null);

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        boxView = new BoxView(this).addPresenter(new BoxPresenter());
    }

    @Override
    public void onDebouncingClick(View view) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // BoxView compares orientations here to rebind the list after a rotation.
        boxView.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EChatCore.getInstance().startCoreService(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (boxView != null) {
            // The menu is shown if either BoxView or the superclass asks for it.
            boolean res = boxView.createOptionsMenu(menu);
            return res || super.onCreateOptionsMenu(menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        UiMessageUtils.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow that BoxView turns on for the toolbar closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (boxView != null) {
            boolean res = boxView.onOptionsItemSelected(item);
            return res || super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (boxView != null) {
            boolean res = boxView.prepareOptionsMenu(menu);
            return res || super.onPrepareOptionsMenu(menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The adapter reads back what onSaveInstanceState stored in the same bundle; getAdapter
        // throws if BoxView has not built it yet.
        boxView.getAdapter().restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        boxView.getAdapter().saveState(outState);
    }

}
