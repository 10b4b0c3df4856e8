/*
 * Shows the images of the config published by ImageBrowser in a ViewPager of zoomable PhotoViews.
 * onCreate takes the shared config, applies fullscreen and orientation, and wires the adapter, the
 * page listener and the origin button. It then draws the state of the start page. showPageState
 * redraws the indicator and origin button whenever the page or an image's state changes. Each page
 * is tagged with its position, so the origin button can find the visible PhotoView and reload it.
 * onDestroy clears the shared config only when this activity is finishing and still owns it.
 */
package com.landaria.echatsdk.imagebrowserlibrary;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.landaria.echatsdk.R;
import com.landaria.echatsdk.imagebrowserlibrary.model.ImageBrowserConfig;
import com.landaria.echatsdk.imagebrowserlibrary.model.ImageModel;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Pages through the ImageBrowser's images (pinch to zoom, tap to close), with a "current/total"
 * indicator and a button that loads the original of an image shown in reduced size.
 */
public class ImageBrowserActivity extends Activity {

    private ImageBrowserConfig config;
    private ViewPager viewPager;
    private TextView indicatorView;
    private TextView originView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null or incomplete config finishes the activity before setContentView, so later code
        // needs no null checks on the engine or the list.
        config = ImageBrowser.current;
        if (config == null || config.imageEngine == null || config.imageModelList.isEmpty()) {
            finish();
            return;
        }
        if (config.fullScreenMode) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Screenorientation_All, or a null type, falls through to UNSPECIFIED and leaves the
        // choice to the system.
        if (config.screenOrientationType == ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (config.screenOrientationType == ImageBrowserConfig.ScreenOrientationType.Screenorientation_Landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        setContentView(R.layout.echat_activity_image_browser);
        findViewById(R.id.echatImageBrowserRoot).setBackgroundColor(config.useEChatShadeView ? 0xCC000000 : Color.BLACK);
        viewPager = findViewById(R.id.echatImageBrowserPager);
        indicatorView = findViewById(R.id.echatImageBrowserIndicator);
        originView = findViewById(R.id.echatImageBrowserOrigin);
        indicatorView.setVisibility(config.indicatorHide ? View.GONE : View.VISIBLE);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageState(position);
                if (config.onPageChangeListener != null) {
                    config.onPageChangeListener.onPageSelected(position);
                }
            }
        });
        // Clamps the requested start page into 0..size-1: with 3 images, -2 opens page 0 and 7
        // opens page 2. The list is non-empty here, so size-1 is at least 0.
        int position = Math.max(0, Math.min(config.currentPosition, config.imageModelList.size() - 1));
        viewPager.setCurrentItem(position, false);
        // Drawn directly instead of through the page listener, so the indicator and origin button
        // always match the start page.
        showPageState(position);
        originView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = viewPager.getCurrentItem();
                // Switching currentUrl to the origin means any page the adapter creates later for
                // this image also loads the origin, and marking it original hides the button.
                ImageModel model = config.imageModelList.get(current);
                model.setCurrentUrl(model.getOriginUrl());
                model.setOriginImage(true);
                // findViewWithTag compares with equals, so the boxed position matches the Integer
                // tag set in instantiateItem; if that page isn't attached, nothing reloads now,
                // but the adapter loads the new URL when it creates the page.
                View page = viewPager.findViewWithTag(current);
                if (page instanceof PhotoView) {
                    config.imageEngine.loadImage(ImageBrowserActivity.this, model.getCurrentUrl(), (PhotoView) page);
                }
                showPageState(current);
            }
        });
    }

    private void showPageState(int position) {
        indicatorView.setText((position + 1) + "/" + config.imageModelList.size());
        ImageModel model = config.imageModelList.get(position);
        // The button shows only while the image isn't the original yet and an origin URL exists;
        // after a click isOriginImage is true, so it hides.
        originView.setVisibility(!model.isOriginImage() && !TextUtils.isEmpty(model.getOriginUrl()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared config only on a real finish, not on recreation after a configuration
        // change, and only if no later show() has replaced it.
        if (isFinishing() && ImageBrowser.current == config) {
            ImageBrowser.current = null;
        }
    }

    private final class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return config.imageModelList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is its own key, because instantiateItem returns the PhotoView itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setTag(position);
            // A tap anywhere on the image closes the browser.
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    finish();
                }
            });
            // -1 is MATCH_PARENT for both width and height.
            container.addView(photoView, new ViewGroup.LayoutParams(-1, -1));
            // Loads the model's current URL, which the origin button may already have switched to
            // the origin.
            config.imageEngine.loadImage(container.getContext(), config.imageModelList.get(position).getCurrentUrl(), photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
