/*
 * Base for screens that pick a theme from FaceInitiator's face parameters, then inflate the
 * subclass's layout and pass the root view to initView.
 */
package com.pingan.pabrlib.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.pingan.pabrlib.FaceInitiator;
import com.pingan.pabrlib.R;

public abstract class BaseActivity extends FragmentActivity {

    private static final String TAG = "BaseActivity";
    protected View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before inflation so the inflated views take the chosen size style.
        setStyle();
        int layoutId = getLayoutId();
        // A layout id of 0 skips both setContentView and initView, leaving contentView null.
        if (layoutId == 0) {
            return;
        }
        contentView = LayoutInflater.from(this).inflate(layoutId, null);
        setContentView(contentView);
        initView(contentView);
    }

    protected void setStyle() {
        if (FaceInitiator.getInstance().getFaceParam().isSuitableAging()) {
            this.setTheme(R.style.Default_Size_Big);
        } else {
            this.setTheme(R.style.Default_Size);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View contentView);
}
