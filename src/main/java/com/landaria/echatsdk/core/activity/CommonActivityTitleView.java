/*
 * Builds a screen around a shared frame layout. setContentLayout inflates the frame, nests the
 * caller's layout in its content area (through a scroll view when asked), installs the frame on
 * the activity and makes the toolbar the action bar. The title and logo views found there are kept
 * so updateTitle, showLogo and clearLogo can change them later. Before setContentLayout runs they
 * are null, and those three calls do nothing.
 */
package com.landaria.echatsdk.core.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.landaria.echatsdk.core.R;

/**
 * Title bar of a CommonActivity: a toolbar (set as the support action bar, with an up button)
 * holding an optional logo and the title, above the screen's content.
 */
public class CommonActivityTitleView {

    public final Activity activity;
    public final CharSequence title;
    public final boolean isSupportScroll;
    public TextView titleTextView;
    public ImageView logoImageView;

    public CommonActivityTitleView(Activity activity, int titleRes, boolean isSupportScroll) {
        // The string resource is resolved once, here; later title changes go through updateTitle.
        this(activity, activity.getString(titleRes), isSupportScroll);
    }

    public CommonActivityTitleView(Activity activity, CharSequence title, boolean isSupportScroll) {
        this.activity = activity;
        this.title = title;
        this.isSupportScroll = isSupportScroll;
    }

    /**
     * Sets the activity's content to the title bar plus the given layout (inside a scroll view
     * when isSupportScroll) and returns the inflated layout, or null for 0.
     */
    public View setContentLayout(int layoutId) {
        View root = LayoutInflater.from(activity).inflate(R.layout.echat_activity_common, null);
        Toolbar toolbar = root.findViewById(R.id.baseTitleToolbar);
        titleTextView = root.findViewById(R.id.baseTitle);
        logoImageView = root.findViewById(R.id.baseTitleLogo);
        ViewGroup parent = root.findViewById(R.id.baseContentLayout);
        if (isSupportScroll) {
            NestedScrollView scrollView = new NestedScrollView(activity);
            scrollView.setFillViewport(true);
            // -1 is MATCH_PARENT in both directions, and fill viewport stretches short content to
            // the scroll view's full height.
            parent.addView(scrollView, new ViewGroup.LayoutParams(-1, -1));
            parent = scrollView;
        }
        View content = null;
        if (layoutId != 0) {
            // Inflated against parent with attachToRoot false, so the layout params come from
            // parent; the view is then added by hand.
            content = LayoutInflater.from(activity).inflate(layoutId, parent, false);
            parent.addView(content);
        }
        activity.setContentView(root);
        titleTextView.setText(title);
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity compatActivity = (AppCompatActivity) activity;
            compatActivity.setSupportActionBar(toolbar);
            ActionBar actionBar = compatActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                // The action bar's own title is hidden because titleTextView inside the toolbar
                // shows the title.
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
        return content;
    }

    public void updateTitle(CharSequence title) {
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    public void showLogo(Bitmap logo) {
        if (logoImageView != null) {
            logoImageView.setImageBitmap(logo);
            // A null bitmap hides the logo instead of leaving an empty slot.
            logoImageView.setVisibility(logo == null ? View.GONE : View.VISIBLE);
        }
    }

    public void clearLogo() {
        if (logoImageView != null) {
            logoImageView.setImageDrawable(null);
            logoImageView.setVisibility(View.GONE);
        }
    }
}
