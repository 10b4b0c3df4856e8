package com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.belrovio.base.BaseFragment;
import com.dorbelia.tma.goods.R;

public class AuthenticationFailFragment extends BaseFragment {
    private String errorMsg;
    TextView tvFailReason;
    TextView btnStart;

    private FailCallback failCallback;

    public interface FailCallback {
        void onFailCallback();
    }

    /**
     * The message and callback are kept in fields, not in a Bundle, so only this instance holds
     * them.
     */
    public static AuthenticationFailFragment newInstance(String errorMsg, FailCallback failCallback) {
        return new AuthenticationFailFragment(errorMsg, failCallback);
    }

    protected AuthenticationFailFragment(String errorMsg, FailCallback failCallback) {
        this.errorMsg = errorMsg;
        this.failCallback = failCallback;
    }
    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_authentication_fail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Shows the failure reason that was passed to newInstance.
        tvFailReason.setText(errorMsg);
    }

    /**
     * Hands the click to the callback given at creation; a null callback throws here.
     */
    public void onViewClicked() {
        this.failCallback.onFailCallback();
    }
}
