package com.landaria.echatsdk.core.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Base of the SDK's screens. onCreate runs, in order: initData with the launch extras (may be
 * null), the content view from bindLayout (0 = none), initView with that view, doBusiness.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public View contentView;

    public abstract int bindLayout();

    public abstract void initData(Bundle extras);

    public abstract void initView(Bundle savedInstanceState, View contentView);

    public abstract void doBusiness();

    public abstract void onDebouncingClick(View view);

    public String getTAG() {
        return getClass().getSimpleName();
    }

    /**
     * True makes the lifecycle callbacks log under getTAG().
     */
    public boolean isLifecycleDebug() {
        return false;
    }

    /**
     * Sets the content view of the given layout and returns it; 0 sets none and returns null.
     */
    public View setContentLayout(int layoutId) {
        if (layoutId == 0) {
            return null;
        }
        View view = LayoutInflater.from(this).inflate(layoutId, null);
        setContentView(view);
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logLifecycle("onCreate");
        initData(getIntent() == null ? null : getIntent().getExtras());
        contentView = setContentLayout(bindLayout());
        initView(savedInstanceState, contentView);
        doBusiness();
    }

    @Override
    protected void onStart() {
        super.onStart();
        logLifecycle("onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        logLifecycle("onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        logLifecycle("onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logLifecycle("onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        logLifecycle("onDestroy");
    }

    private void logLifecycle(String event) {
        if (isLifecycleDebug()) {
            Log.d(getTAG(), event + ": " + this);
        }
    }
}
