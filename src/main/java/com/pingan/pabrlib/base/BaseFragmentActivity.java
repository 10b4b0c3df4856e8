/*
 * Fills the R.id.content container of the subclass layout with one fragment from
 * buildContentFragment, and lets subclasses fetch whichever fragment currently sits there.
 */
package com.pingan.pabrlib.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.pingan.pabrlib.R;

public abstract class BaseFragmentActivity extends BaseActivity {

    @Override
    protected void initView(View contentView) {
        //防止切换横竖屏fragment重复初始化
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        // When the fragment manager has restored a fragment into the container,
        // buildContentFragment is not called at all.
        if (fragment == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.content, buildContentFragment());
            fragmentTransaction.commit();
        }
    }

    protected Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.content);
    }

    protected abstract Fragment buildContentFragment();
}
