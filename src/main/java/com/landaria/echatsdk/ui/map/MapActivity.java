/*
 * Hosts the map screen. initView builds a MapUIView wired to a new MapPresenter and restores its
 * state. The activity then forwards touches, menu creation and selection, state saving and
 * low-memory calls to that view. Every forward is null-guarded because mapView exists only after
 * initView has run.
 */
package com.landaria.echatsdk.ui.map;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.landaria.echatsdk.R;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.base.BaseActivity;

/**
 * 地图 功能代码
 */
public class MapActivity extends BaseActivity {

    public MapUIView mapView;

    @Override
    public int bindLayout() {
        return R.layout.echat_activity_map;
    }

    @Override
    public void initData(Bundle extras) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mapView != null) {
            // The map view sees every touch first, but its return value is ignored, so normal
            // dispatch to child views still happens.
            mapView.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mapView = new MapUIView(this).addPresenter(new MapPresenter());
        mapView.setTitle(getString(R.string.echat_map));
        mapView.restoreState(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation configured on EChatCore is applied after super.onCreate has run.
        int orientation = EChatCore.getInstance().getOrientation();
        setRequestedOrientation(orientation);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.saveState(outState);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mapView != null) {
            // A true result from the view means it built the menu; otherwise the default menu
            // handling applies.
            if (mapView.onCreateMenu(menu)) {
                return true;
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button closes the screen before the view gets a chance to handle the
        // item.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (mapView != null) {
            if (mapView.onMenuItemSelected(item)) {
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDebouncingClick(View v) {

    }
}
