package com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment;

import android.os.Bundle;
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
     * The message is also kept in the arguments Bundle so it survives re-creation; the callback
     * is kept in a field and is looked up from the host when the fragment is re-created.
     */
    public static AuthenticationFailFragment newInstance(String errorMsg, FailCallback failCallback) {
        AuthenticationFailFragment fragment = new AuthenticationFailFragment(errorMsg, failCallback);
        Bundle args = new Bundle();
        args.putString("errorMsg", errorMsg);
        fragment.setArguments(args);
        return fragment;
    }

    public AuthenticationFailFragment() {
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
        if (errorMsg == null && getArguments() != null) {
            errorMsg = getArguments().getString("errorMsg");
        }
        tvFailReason.setText(errorMsg);
    }

    /**
     * Hands the click to the callback given at creation, or to a host implementing FailCallback;
     * if neither exists this throws here.
     */
    public void onViewClicked() {
        if (this.failCallback == null) {
            if (getParentFragment() instanceof FailCallback) {
                this.failCallback = (FailCallback) getParentFragment();
            } else if (getActivity() instanceof FailCallback) {
                this.failCallback = (FailCallback) getActivity();
            }
        }
        this.failCallback.onFailCallback();
    }
}
