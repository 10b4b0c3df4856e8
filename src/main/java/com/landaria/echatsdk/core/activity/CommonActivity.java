/*
 * Lets a subclass wrap its screen in a title view. setContentLayout asks bindTitleView on each
 * call, uses BaseActivity's plain inflation when it returns null, and otherwise lets the title
 * view build the whole screen. The lifecycle hooks are empty, so subclasses override only the ones
 * they need.
 */
package com.landaria.echatsdk.core.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.landaria.echatsdk.core.base.BaseActivity;

/**
 * A BaseActivity with a title bar from bindTitleView (null means none). The up button goes back.
 */
public abstract class CommonActivity extends BaseActivity {

    public CommonActivityTitleView titleView;

    /**
     * The title's string resource, or -1 to use bindTitle.
     */
    public abstract int bindTitleRes();

    public CharSequence bindTitle() {
        return null;
    }

    public abstract boolean isSupportScroll();

    public abstract CommonActivityTitleView bindTitleView();

    public CommonActivityTitleView getTitleView() {
        return titleView;
    }

    @Override
    public View setContentLayout(int layoutId) {
        // Runs inside BaseActivity.onCreate after initData, so a subclass can read its launch
        // extras here; the result is kept so getTitleView returns the view that built the screen.
        titleView = bindTitleView();
        if (titleView == null) {
            return super.setContentLayout(layoutId);
        }
        return titleView.setContentLayout(layoutId);
    }

    @Override
    public void initData(Bundle extras) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onDebouncingClick(View view) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returning true consumes the up button so the superclass does not handle it as well.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
