/*
 * Shows a fixed failure layout and hands a button click to the FailCallback given to newInstance;
 * it reads no arguments and loads nothing.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.belrovio.base.BaseFragment;
import com.dorbelia.tma.goods.R;

public class CheckFailFragment extends BaseFragment {

    TextView btnStart;

    private FailCallback failCallback;

    public interface FailCallback {
        void onFailCallback();
    }

    public static CheckFailFragment newInstance(FailCallback failCallback) {
        return new CheckFailFragment(failCallback);
    }

    public CheckFailFragment() {
    }

    protected CheckFailFragment(FailCallback failCallback) {
        this.failCallback = failCallback;
    }

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_check_fail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Requires the callback passed to newInstance; unlike the other result fragments, it does not
     * look one up from the parent fragment or activity.
     */
    public void onViewClicked() {
        this.failCallback.onFailCallback();
    }

}
