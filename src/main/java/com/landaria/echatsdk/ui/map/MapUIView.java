/*
 * Runs a map place picker. An AMap map with a screen-fixed marker sits above a list of nearby or
 * searched places, and the chosen place is returned to the calling activity as a result. Camera
 * moves, list scrolls and search input write to the presenter's model and trigger loads through
 * MapHandler, which runs on its own HandlerThread and collapses repeated requests of the same
 * kind. Results come back through showPois, appendPois and refreshView, which update the adapter
 * and the refresh spinner. Touches and swipes animate the map's height between a fifth and a half
 * of its parent, and the marker is re-pinned to the camera target after each resize. restoreState
 * has to run first, because it creates aMap and registers every map listener.
 */
package com.landaria.echatsdk.ui.map;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.landaria.echatsdk.R;
import com.landaria.echatsdk.core.base.BaseActivity;
import com.landaria.echatsdk.core.base.mvp.BaseView;
import com.landaria.echatsdk.core.base.rv.RecycleViewDivider;
import com.landaria.echatsdk.core.utils.ConvertUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.ScreenUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.core.utils.ToastUtils;
import com.landaria.echatsdk.model.MapPoi;
import com.landaria.echatsdk.sdk.pro.StringBuilderUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapUIView extends BaseView<MapUIView> implements MapContract.MapViewContract, LocationSource,
        AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnMapLoadedListener, AMap.OnMapTouchListener,
        MapSwipeRefreshLayout.Callback, MapListAdapter.OnItemClickListener2 {

    // Handler message ids, numbered in sequence starting at 1
    public static final int MSG_MOVE_MARKER;
    public static final int MSG_LOAD_NEARBY;
    public static final int MSG_SEARCH;
    public static final int MSG_CANCEL;
    public static final int MSG_HEARTBEAT;
    public static final int MSG_STOP_REFRESH;

    public static int messageCounter = 1;

    static {
        // The static block sets the ids in this order, so MSG_MOVE_MARKER=1, MSG_LOAD_NEARBY=2,
        // MSG_SEARCH=3, MSG_STOP_REFRESH=4, MSG_CANCEL=5 and MSG_HEARTBEAT=6, and messageCounter
        // ends at 7. MapHandler tells messages apart only by these values, so any two of them must
        // stay distinct.
        MSG_MOVE_MARKER = messageCounter++;
        MSG_LOAD_NEARBY = messageCounter++;
        MSG_SEARCH = messageCounter++;
        MSG_STOP_REFRESH = messageCounter++;
        MSG_CANCEL = messageCounter++;
        MSG_HEARTBEAT = messageCounter++;
    }


    public CoordinatorLayout rootLayout;
    public Toolbar toolbar;
    public TextView titleView;
    public SearchView searchView;
    public SearchView.SearchAutoComplete searchAutoComplete;

    /**
     * True while the search view is expanded. In that state the map is hidden, the list holds
     * search results instead of nearby places, and isWideRange reports true to the presenter.
     */
    public boolean searchMode;
    public FrameLayout listLayout;
    public MapSwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public MapListAdapter listAdapter;


    /**
     * Cleared after the first camera settle, which is the one that applies the initial zoom of 16
     * and the first marker bounce.
     */
    public boolean firstCameraMove = true;
    /**
     * Guards triggerRefresh so that only one next-page request is in flight. refreshView clears it
     * when the presenter reports back.
     */
    public boolean loadingMore;
    /**
     * Set on the first onCameraChange of a move so that MSG_CANCEL is sent once per move and not
     * on every frame.
     */
    public boolean cameraMoving;
    /**
     * Result of growMapView on the last ACTION_DOWN. When true, the grow animation's end handler
     * bounces the marker instead of ACTION_UP doing it.
     */
    public boolean mapGrown;
    /**
     * Set for the length of any height animation. growMapView, canSwipeDown and canSwipeUp all
     * refuse to start another one while it is set.
     */
    public boolean animating;
    /**
     * Elapsed-realtime stamp of when the spinner was shown. MSG_STOP_REFRESH uses it to keep the
     * spinner visible for at least 700 ms.
     */
    public long refreshStartTime;
    public MapView mapView;
    public AMap aMap;
    public Marker marker;
    public UiSettings uiSettings;
    public LocationSource.OnLocationChangedListener locationChangedListener;
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;
    // true while the camera moves because a list item was picked
    public boolean poiClicked = false;
    /**
     * Runs on the background HandlerThread made in the constructor, so presenter calls and marker
     * animations started from it run off the UI thread.
     */
    public MapHandler handler;
    /**
     * Set only when a press starts inside the visible map, so that the move and up handling in
     * dispatchTouchEvent ignore presses that start in the list.
     */
    public boolean touchingMap;
    public int touchSlop;
    public float downX;
    public float downY;
    public float moveX;
    public float moveY;

    public MapUIView(FragmentActivity activity) {
        super(activity);
        initViews();
        // Thread.NORM_PRIORITY + 5 gives priority 10. The thread is ended in onDestroy by quitting
        // its looper.
        HandlerThread opeartion = new HandlerThread("Map Opeartion", Thread.NORM_PRIORITY + 5);
        opeartion.start();
        handler = new MapHandler(opeartion.getLooper());
    }

    public final void initViews() {
        // The cast means this view only works when hosted by MapActivity. The lookups below need
        // that activity's layout to be inflated already.
        BaseActivity activity = (MapActivity) getActivity();
        ViewConfiguration vc = ViewConfiguration.get(activity);
        touchSlop = vc.getScaledTouchSlop();
        rootLayout = activity.findViewById(R.id.baseTitleRootLayout);
        toolbar = activity.findViewById(R.id.baseTitleToolbar);
        titleView = activity.findViewById(R.id.baseTitle);
        mapView = activity.findViewById(R.id.map);
        listLayout = activity.findViewById(R.id.listLayout);
        refreshLayout = activity.findViewById(R.id.refreshLayout);
        recyclerView = activity.findViewById(R.id.list);

        activity.setSupportActionBar(toolbar);
        ActionBar ab = activity.getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new RecycleViewDivider(activity,
                LinearLayoutManager.VERTICAL,
                R.drawable.echat_common_item_divider));
        // Scrolling to the end of the list asks for the next page. Example: with 20 items, an idle
        // state whose last visible position is 19 gives next = 20 = count, which triggers a load.
        // An empty list (count 0) never triggers one.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).
                            findLastVisibleItemPosition();
                    int count = 0;
                    if (listAdapter != null)
                        count = listAdapter.getItemCount();
                    int next = lastPosition + 1;
                    if (next == count && count != 0) {
                        triggerRefresh();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
            }
        });

        // The adapter starts with an empty list, so the count check in the scroll listener sees 0
        // until the first results arrive.
        listAdapter = new MapListAdapter();
        listAdapter.setOnItemClickListener(this);
        listAdapter.setPois(new ArrayList<>());
        recyclerView.setAdapter(listAdapter);

        refreshLayout.setColorSchemeColors(activity.getResources().getColor(R.color.echatColorAccent));
        refreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                        activity.getResources().getDisplayMetrics()));
        // Disabling the layout turns off the pull gesture. The spinner is still driven in code,
        // and setRefreshing(true) shows it until the first load reports through refreshView.
        refreshLayout.setEnabled(false);
        refreshLayout.setCallback(this);
        refreshLayout.setRefreshing(true);
    }

    /**
     * Starts loading the next page unless one is already in flight. It records the start time so
     * that refreshView can keep the spinner up for at least 700 ms through MSG_STOP_REFRESH.
     */
    public final void triggerRefresh() {
        if (!loadingMore) {
            loadingMore = true;
            getPresenter(MapPresenter.class).loadNextPage();
            refreshLayout.setRefreshing(true);
            refreshStartTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void appendPois(List<MapPoi> pois) {
        // This replaces the adapter's list instead of adding to it. The list then scrolls so the
        // selected item sits at the very top, with offset 0.
        listAdapter.replacePois(pois);
        listAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(listAdapter.getSelectedPosition());
        ((LinearLayoutManager) recyclerView.getLayoutManager())
                .scrollToPositionWithOffset(listAdapter.getSelectedPosition(), 0);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // The first change of a move drops any pending marker bounce, search or nearby load, so
        // that work queued for the old position does not run mid-move.
        if (!cameraMoving) {
            handler.sendEmptyMessage(MSG_CANCEL);
            cameraMoving = true;
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The first settle only happens once. It animates to zoom 16 and bounces the marker 200 ms
        // later.
        if (firstCameraMove) {
            moveCamera(CameraUpdateFactory.zoomTo(16.0F), null);
            handler.sendEmptyMessageDelayed(MSG_MOVE_MARKER, 200L);
            firstCameraMove = false;
        }
        // A camera move caused by a list pick (poiClicked) leaves the model's location and zoom as
        // they are and starts no reload. In that case cameraMoving also stays set.
        if (!poiClicked) {
            getPresenter(MapPresenter.class).getModel(MapModel.class).setLocation(cameraPosition.target);
            getPresenter(MapPresenter.class).getModel(MapModel.class).setZoomLevel(cameraPosition.zoom);
            if (!refreshLayout.isRefreshing()) {
                refreshStartTime = SystemClock.elapsedRealtime();
                refreshLayout.setRefreshing(true);
            }
            // The 200 ms delay, together with the removeMessages call in MapHandler, turns a quick
            // burst of settles into a single refreshPois call.
            handler.sendEmptyMessageDelayed(MSG_LOAD_NEARBY, 200L);
            cameraMoving = false;
        }
    }

    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Quitting the looper ends the background thread and drops any messages still queued,
        // including a pending MSG_STOP_REFRESH.
        handler.getLooper().quit();
        if (mapView != null)
            mapView.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Fixes that arrive after deactivate, when the listener is null, are dropped.
            if (locationChangedListener == null)
                return;
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                locationChangedListener.onLocationChanged(aMapLocation);
                // A successful fix feeds the map's location layer and stores the fix's city as the
                // model's keyword.
                getPresenter(MapPresenter.class).getModel(MapModel.class).setKeyword(aMapLocation.getCity());
            } else {
                // On failure, the error code and info are logged and shown in a short toast. The
                // map's location layer is not updated.
                LogUtils.eTag("EChat_MVP", StringBuilderUtil.newStringBuilder("定位失败,")
                        .append(aMapLocation.getErrorCode())
                        .append(": ")
                        .append(aMapLocation.getErrorInfo()).toString());
                ToastUtils.showShort(aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onLowMemory() {
        if (mapView != null)
            mapView.onLowMemory();
    }

    @Override
    public void onMapLoaded() {
        // zIndex 2 draws the red pin above other map overlays with a lower z-index. The pin is
        // placed by screen pixels at the camera target, so it stays at that screen point while the
        // map pans beneath it.
        MarkerOptions ops = new MarkerOptions();
        ops.zIndex(2f);
        ops.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getActivity().getResources(),
                R.drawable.echat_ic_red_location)));
        marker = aMap.addMarker(ops);
        marker.showInfoWindow();

        CameraPosition cameraPosition = aMap.getCameraPosition();
        LatLng target = cameraPosition.target;
        Point p = aMap.getProjection().toScreenLocation(target);
        marker.setPositionByPixels(p.x, p.y);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.onPause();
        // Location updates stop whenever the screen pauses.
        deactivate();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
    }

    public class MapHandler extends Handler {
        public MapHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_MOVE_MARKER) {
                removeMessages(MSG_MOVE_MARKER);
                moveMarker(aMap, marker);
            } else if (msg.what == MSG_LOAD_NEARBY) {
                removeMessages(MSG_LOAD_NEARBY);
                getPresenter(MapPresenter.class).refreshPois();
            } else if (msg.what == MSG_STOP_REFRESH) {
                removeMessages(MSG_STOP_REFRESH);
                long current = SystemClock.elapsedRealtime();

                // Example: if refreshStartTime is 1000 and this runs at 1300, 300 is not over 700,
                // so it checks again at 1400 and keeps checking every 100 ms until past 1700. Then
                // it hides the spinner on the UI thread, because this handler runs on the
                // background thread.
                if (current - refreshStartTime > 700) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.setRefreshing(false);
                        }
                    });
                } else {
                    sendEmptyMessageDelayed(MSG_STOP_REFRESH, 100L);
                }

            } else if (msg.what == MSG_SEARCH) {
                removeMessages(MSG_SEARCH);
                getPresenter(MapPresenter.class).refreshPois();
            } else if (msg.what == MSG_CANCEL) {
                // MSG_CANCEL drops pending marker bounces, searches and nearby loads, but leaves
                // MSG_STOP_REFRESH so that a spinner already shown still gets hidden.
                removeMessages(MSG_MOVE_MARKER);
                removeMessages(MSG_SEARCH);
                removeMessages(MSG_LOAD_NEARBY);
            } else if (msg.what == MSG_HEARTBEAT) {
                // Once sent, this message re-posts itself every 1000 ms and does no other work.
                sendEmptyMessageDelayed(MSG_HEARTBEAT, 1000L);
            }
        }
    }

    /**
     * Does nothing until restoreState has created aMap. Otherwise it animates the camera over 600
     * ms and calls cb, if given, when the animation ends.
     */
    public final void moveCamera(CameraUpdate update, AMap.CancelableCallback cb) {
        if (aMap == null) return;
        aMap.animateCamera(update, 600L, cb);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A hidden map, as in search mode, ignores presses. A press inside the map grows
                // it to half height if it is shorter than that.
                if (mapView.getVisibility() == View.GONE) {
                    break;
                }
                if (isPointInView(mapView, (int) ev.getRawX(), (int) ev.getRawY())) {
                    downX = ev.getX();
                    downY = ev.getY();
                    touchingMap = true;
                    mapGrown = growMapView();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchingMap) {
                    moveX = ev.getX();
                    moveY = ev.getY();
                    float dx = downX - moveX;
                    float dy = downY - moveY;

                    // Dragging past the touch slop clears poiClicked, so the camera settle that
                    // follows counts as a user move and reloads nearby places.
                    if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                        poiClicked = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchingMap) {
                    // A tap or drag that was not a list pick resets the selection to the first
                    // item.
                    if (!poiClicked) {
                        listAdapter.setSelectedPosition(0);
                    }
                    if (!mapGrown) {
                        // When the press did not start a grow animation, the marker bounces 200 ms
                        // after release. Otherwise the animation's end handler bounces it.
                        handler.sendEmptyMessageDelayed(MSG_MOVE_MARKER, 200L);
                    }
                    touchingMap = false;
                }
                break;
        }
        return false;
    }

    /**
     * Returns true only when it starts an animation. It returns false while another animation runs
     * or when the map is already at least half its parent's height.
     */
    public final boolean growMapView() {
        if (animating) {
            return false;
        }
        boolean need = false;
        ViewGroup parent = (ViewGroup) mapView.getParent();
        // Example: a parent 1600 px tall gives half = 800, so a map 320 px tall animates from 320
        // to 800 over 400 ms. A 500 ms fade from opaque to clear and back runs at the same time.
        int half = parent.getMeasuredHeight() / 2;
        int current = mapView.getMeasuredHeight();

        if (current < half) {
            need = true;
            AnimatorSet animatorSet = new AnimatorSet();
            ValueAnimator anim = ValueAnimator.ofInt(current, half);
            anim.setDuration(400L);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int v = (Integer) animation.getAnimatedValue();
                    // New LinearLayout params are built each frame with full width and the
                    // animated height, so the map's parent is expected to be a LinearLayout.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.height = v;
                    mapView.setLayoutParams(lp);
                    mapView.requestLayout();
                }
            });
            ObjectAnimator alpha = ObjectAnimator.ofFloat(mapView, "alpha", 1f, 0f, 1f);
            alpha.setDuration(500L);
            animatorSet.play(anim).with(alpha);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animating = false;
                    // The resize changes where the camera target falls on screen, so the pin is
                    // moved back onto it before it bounces.
                    CameraPosition cameraPosition = aMap.getCameraPosition();
                    LatLng target = cameraPosition.target;
                    Point p = aMap.getProjection().toScreenLocation(target);
                    marker.setPositionByPixels(p.x, p.y);
                    handler.sendEmptyMessageDelayed(MSG_MOVE_MARKER, 100L);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.start();
        }
        return need;
    }

    @Override
    public boolean canSwipeDown() {
        if (animating) {
            return false;
        }
        int half = ((ViewGroup) mapView.getParent()).getMeasuredHeight() / 2;
        boolean need = false;
        int current = mapView.getMeasuredHeight();
        int firstVisibleItemPosition = 0;

        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            firstVisibleItemPosition = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
        }

        if (current < half && firstVisibleItemPosition <= 0) {
            need = true;
            AnimatorSet animatorSet = new AnimatorSet();
            ValueAnimator anim = ValueAnimator.ofInt(current, half);
            anim.setDuration(400L);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int val = (Integer) animation.getAnimatedValue();
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.height = val;
                    mapView.setLayoutParams(lp);
                    mapView.invalidate();
                }
            });
            ObjectAnimator alpha = ObjectAnimator.ofFloat(mapView, "alpha", 1f, 0f, 1f);
            alpha.setDuration(500L);
            animatorSet.play(anim).with(alpha);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Re-pins the marker to the camera target after the resize. Unlike
                    // growMapView, this path does not bounce the marker.
                    animating = false;
                    CameraPosition cameraPosition = aMap.getCameraPosition();
                    LatLng target = cameraPosition.target;
                    Point p = aMap.getProjection().toScreenLocation(target);
                    marker.setPositionByPixels(p.x, p.y);
                    mapView.invalidate();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.start();
        }

        return need;
    }

    /**
     * Scrolls so the target row is reached. If the row is already visible, it scrolls by that
     * row's top so the row lands at the top of the list. Example: with rows 3 to 8 visible and a
     * target of 5, child index 2 is used and the list scrolls by its top offset.
     */
    public static void scrollToPositionSafely(LinearLayoutManager llm, RecyclerView rv, int targetPosition) {
        int firstVisiblePosition = llm.findFirstVisibleItemPosition();
        int lastVisiblePosition = llm.findLastVisibleItemPosition();

        if (targetPosition <= firstVisiblePosition) {
            rv.scrollToPosition(targetPosition);
        } else if (targetPosition <= lastVisiblePosition) {
            View v = rv.getChildAt(targetPosition - firstVisiblePosition);
            int top = v.getTop();
            rv.scrollBy(0, top);
        } else {
            rv.scrollToPosition(targetPosition);
        }
    }

    /**
     * Tests screen coordinates against the view's on-screen bounds, counting the edges as inside.
     * A null view is never hit.
     */
    public final boolean isPointInView(View v, int x, int y) {
        if (v == null) return false;
        int[] location = new int[2];
        v.getLocationOnScreen(location);

        int left = location[0];
        int right = left + v.getMeasuredWidth();
        int top = location[1];
        int bottom = top + v.getMeasuredHeight();

        return !(y < top || y > bottom) && !(x < left || x > right);
    }

    public final void moveMarker(final AMap aMap, final Marker marker) {
        if (marker == null) {
            return;
        }
        final LatLng latLng = marker.getPosition();
        // The end point is 100 dp above the marker's current screen position, converted back to a
        // LatLng for the translate animation.
        Point startPoint = aMap.getProjection().toScreenLocation(latLng);
        startPoint.y -= ConvertUtils.dp2px(100);
        LatLng endLatLng = aMap.getProjection().fromScreenLocation(startPoint);
        Animation animation = new TranslateAnimation(endLatLng);
        // The curve rises and returns: 0 gives 0, 0.25 gives 0.375, 0.5 gives 0.5, 0.75 gives
        // about 0.067, and 1 gives 0. So the pin hops about 50 dp, half the 100 dp span, and lands
        // back where it started.
        animation.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                if (input <= 0.5) {
                    return (float) (0.5 - 2 * (0.5 - input) * (0.5 - input));
                } else {
                    return (float) (0.5 - Math.sqrt((input - 0.5f) * (1.5f - input)));
                }
            }
        });
        animation.setDuration(600L);
        marker.setAnimation(animation);
        marker.startAnimation();
    }

    @Override
    public void showPois(List<MapPoi> pois) {
        listAdapter.addPois(pois);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshView() {
        if (loadingMore) {
            handler.sendEmptyMessage(MSG_STOP_REFRESH);
            loadingMore = false;
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleView != null)
            titleView.setText(title);
    }

    @Override
    public boolean canSwipeUp() {
        if (animating) {
            return false;
        }
        boolean need = false;
        int fifth = ((ViewGroup) mapView.getParent()).getMeasuredHeight() / 5;
        int current = mapView.getMeasuredHeight();

        if (current > fifth) {
            need = true;
            AnimatorSet animatorSet = new AnimatorSet();
            ValueAnimator anim = ValueAnimator.ofInt(current, fifth);
            anim.setDuration(400L);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int val = (Integer) animation.getAnimatedValue();
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.height = val;
                    mapView.setLayoutParams(lp);
                    mapView.requestLayout();
                }
            });
            animatorSet.play(anim);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Re-pins the marker after the shrink, because the camera target's screen
                    // point has moved.
                    animating = false;
                    CameraPosition cameraPosition = aMap.getCameraPosition();
                    LatLng target = cameraPosition.target;
                    Point p = aMap.getProjection().toScreenLocation(target);
                    marker.setPositionByPixels(p.x, p.y);
                    mapView.invalidate();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.start();
        }
        return need;
    }

    @Override
    public boolean isWideRange() {
        // Reported to the presenter, so search results are requested while the search view is
        // open.
        return searchMode;
    }


    @Override
    public List<MapPoi> getPois() {
        return listAdapter.getVisiblePois();
    }

    @Override
    public void saveState(Bundle bundle) {
        if (mapView != null)
            mapView.onSaveInstanceState(bundle);
    }

    @Override
    public void restoreState(Bundle bundle) {
        if (mapView != null) {
            mapView.onCreate(bundle);
            if (aMap == null) {
                aMap = mapView.getMap();
                uiSettings = aMap.getUiSettings();

                MyLocationStyle style = new MyLocationStyle();
                style.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.echat_ic_bottom_location)));
                style.strokeColor(Color.TRANSPARENT);
                style.radiusFillColor(Color.TRANSPARENT);
                // LOCATION_TYPE_LOCATE places the location dot once and moves the camera to it.
                // The transparent stroke and fill hide the accuracy circle.
                style.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
                style.strokeWidth(1f);

                aMap.setMyLocationStyle(style);
                aMap.setLocationSource(this);
                aMap.setMyLocationEnabled(true);
                aMap.setOnMapTouchListener(this);
                aMap.setOnCameraChangeListener(this);
                aMap.setOnMapLoadedListener(this);

                uiSettings.setMyLocationButtonEnabled(true);
                uiSettings.setRotateGesturesEnabled(false);
                uiSettings.setTiltGesturesEnabled(false);
                uiSettings.setZoomControlsEnabled(false);
            }
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getActivity());
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setInterval(5000L);
            locationOption.setLocationCacheEnable(true);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public boolean onCreateMenu(Menu menu) {
        getActivity().getMenuInflater().inflate(R.menu.echat_menu_map, menu);

        MenuItem mi = menu.findItem(R.id.menu_search);
        MenuItem done = menu.findItem(R.id.action_ok);
        searchView = (SearchView) mi.getActionView();
        ImageView btnClose = searchView.findViewById(R.id.search_close_btn);
        btnClose.setImageResource(R.drawable.echat_ic_close);
        searchAutoComplete = searchView.findViewById(R.id.search_src_text);
        searchView.setSubmitButtonEnabled(false);
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing search shows the map again, clears the search text and reloads nearby
                // places for the current model location. Returning false lets the search view
                // collapse as usual.
                if (searchMode) {
                    mapView.setVisibility(View.VISIBLE);
                    getPresenter(MapPresenter.class).getModel(MapModel.class).setSearchText("");
                    searchMode = false;
                    handler.sendEmptyMessage(MSG_LOAD_NEARBY);
                }
                ViewGroup.LayoutParams lp = searchView.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                searchView.setLayoutParams(lp);
                return false;
            }
        });

        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer division comes first: a 1080 px screen gives 1080 / 10 * 7 = 756 px for
                // the expanded search field.
                int w = ScreenUtils.getScreenWidth() / 10 * 7;
                ViewGroup.LayoutParams lp = searchView.getLayoutParams();
                lp.width = w;
                searchView.setLayoutParams(lp);
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                // Opening search hides the map, stops any spinner and empties the list, so it
                // shows only search results from then on.
                mapView.setVisibility(View.GONE);
                listAdapter.setSelectedPosition(0);
                listAdapter.clearPois();
                listAdapter.notifyDataSetChanged();
                searchMode = true;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                getPresenter(MapPresenter.class).getModel(MapModel.class).setSearchText(query);
                // An empty query clears the results instead of searching. Any other query shows
                // the spinner and queues MSG_SEARCH, which refreshPois handles using the stored
                // search text.
                if (TextUtils.isEmpty(query)) {
                    listAdapter.clearPois();
                    listAdapter.setSelectedPosition(0);
                    listAdapter.notifyDataSetChanged();
                } else {
                    refreshLayout.setRefreshing(true);
                    handler.sendEmptyMessage(MSG_SEARCH);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Text changes are ignored outside search mode, so collapsing the field or setting
                // text programmatically does not start a search.
                if (searchMode) {
                    getPresenter(MapPresenter.class).getModel(MapModel.class).setSearchText(newText);
                    if (TextUtils.isEmpty(newText)) {
                        listAdapter.clearPois();
                        listAdapter.setSelectedPosition(0);
                        listAdapter.notifyDataSetChanged();
                    } else {
                        refreshLayout.setRefreshing(true);
                        handler.sendEmptyMessage(MSG_SEARCH);
                    }
                }
                return false;
            }
        });
        return false;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_ok) {
            // Does nothing but consume the click when the list is empty. Otherwise the selected
            // place, with the model's current zoom, is returned under "extra_map_poi" and the
            // activity finishes.
            if (listAdapter.getVisiblePois().size() == 0) return true;
            MapPoi poi = listAdapter.getVisiblePois().get(listAdapter.getSelectedPosition());
            poi.zoom = getPresenter(MapPresenter.class).getModel(MapModel.class).getZoomLevel();
            Intent data = new Intent();
            data.putExtra("extra_map_poi", poi);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
        return false;
    }

    @Override
    public void onItemClick(int position, MapPoi poi) {
        // Picking a search result leaves search mode. The list becomes just that place, the camera
        // moves to it, and the model is set to its position at zoom 16 before a page load starts.
        if (searchMode) {
            searchMode = false;
            getPresenter(MapPresenter.class).getModel(MapModel.class).setSearchText("");
            mapView.setVisibility(View.VISIBLE);
            resetSearchWidth();
            listAdapter.clearPois();
            listAdapter.replacePois(Arrays.asList(poi));
            listAdapter.setSelectedPosition(0);
            listAdapter.notifyDataSetChanged();
            LatLng latLng = new LatLng(poi.latitude, poi.longitude);
            moveCamera(CameraUpdateFactory.changeLatLng(latLng), null);
            getPresenter(MapPresenter.class).getModel(MapModel.class).setLocation(latLng);
            getPresenter(MapPresenter.class).getModel(MapModel.class).setZoomLevel(16.0F);
            triggerRefresh();
            // Set last so that the camera settle caused by this pick leaves the model as it is and
            // starts no second nearby load.
            poiClicked = true;
        } else {
            MapModel model = getPresenter(MapPresenter.class).getModel(MapModel.class);
            // Outside search mode, a pick only recenters the camera and bounces the marker. The
            // list and the model's location are not changed here.
            moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(poi.latitude, poi.longitude)), null);
            handler.sendEmptyMessageDelayed(MSG_MOVE_MARKER, 200L);
            poiClicked = true;
        }
    }

    public final void resetSearchWidth() {
        // Collapses the search view and restores its compact width, undoing the 70% width set when
        // search opened.
        searchView.onActionViewCollapsed();
        ViewGroup.LayoutParams lp = searchView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        searchView.setLayoutParams(lp);
    }
}
