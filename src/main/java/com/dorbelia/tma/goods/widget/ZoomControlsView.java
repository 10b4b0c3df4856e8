/*
 * Builds two 40dp square text buttons with a divider between them; the buttons call zoom with +1
 * and −1. zoom reads the bound map's current status, carries its target over and applies the
 * stepped level clamped to MIN_ZOOM..MAX_ZOOM. Until setMapView is called, clicks do nothing.
 */
package com.dorbelia.tma.goods.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;

/**
 * "+" and "-" buttons that zoom the bound Baidu map in and out one level, between levels 4 and
 * 21, keeping the map's centre.
 */
public class ZoomControlsView extends LinearLayout {
    private static final float MIN_ZOOM = 4f;
    private static final float MAX_ZOOM = 21f;
    private MapView mMapView;

    public ZoomControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        addView(button("+", 1f));
        View line = new View(getContext());
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // The divider is 1 pixel high, not 1 dp.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        addView(button("-", -1f));
    }

    private TextView button(String text, final float step) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        TextView tv = new TextView(getContext());
        tv.setText(text);
        // The size is in sp, so it follows the user's font scale.
        tv.setTextSize(22);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new LayoutParams(size, size));
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                zoom(step);
            }
        });
        return tv;
    }

    public void setMapView(MapView mapView) {
        mMapView = mapView;
    }

    private void zoom(float step) {
        if (mMapView == null) {
            return;
        }
        BaiduMap map = mMapView.getMap();
        MapStatus status = map.getMapStatus();
        MapStatus.Builder builder = new MapStatus.Builder();
        // 12 is used only when the map has no status yet; then no target is set on the builder
        // either.
        float zoom = 12;
        if (status != null) {
            builder.target(status.target);
            zoom = status.zoom;
        }
        // A level of 20.6 plus 1 clamps to 21, and 4.3 minus 1 clamps to 4.
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom + step));
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.zoom(zoom).build()));
    }
}
