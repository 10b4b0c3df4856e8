/*
 * Shows a fixed stop layout and routes a button click to a StopCallback, taken from newInstance
 * or, failing that, from the parent fragment or the activity.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.belrovio.base.BaseFragment;
import com.dorbelia.tma.goods.R;

public class CheckStopFragment extends BaseFragment {

    TextView btnStart;

    private StopCallback stopCallback;

    public interface StopCallback {
        void onStopCallback();
    }

    public CheckStopFragment() {
    }

    public static CheckStopFragment newInstance(StopCallback stopCallback) {
        return new CheckStopFragment(stopCallback);
    }

    protected CheckStopFragment(StopCallback stopCallback) {
        this.stopCallback = stopCallback;
    }

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_check_stop;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Hands the click to the stored callback, or to a host that implements StopCallback.
     */
    public void onViewClicked() {
        // The lookup result stays in a local, so the host is checked again on each click rather
        // than stored in the field.
        StopCallback callback = this.stopCallback;
        if (callback == null && getParentFragment() instanceof StopCallback) {
            callback = (StopCallback) getParentFragment();
        } else if (callback == null && getActivity() instanceof StopCallback) {
            callback = (StopCallback) getActivity();
        }
        // With no callback found anywhere, the click is ignored.
        if (callback != null) {
            callback.onStopCallback();
        }
    }

}
