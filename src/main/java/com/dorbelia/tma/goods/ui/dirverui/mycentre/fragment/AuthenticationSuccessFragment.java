/*
 * Shows a success message and counts down three seconds, updating a label once a second, then
 * calls the SuccessCallback given at creation. The timer is made in initView and cancelled in
 * onDestroyView, so no tick or finish runs after the view is torn down.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.belrovio.base.BaseFragment;
import com.dorbelia.tma.goods.R;

public class AuthenticationSuccessFragment extends BaseFragment {

    private String msg;
    TextView tvMsg;
    TextView tvDountDownTimer;

    private SuccessCallback successCallback;
    private CountDownTimer countDownTimer;

    public interface SuccessCallback {
        void onSuccessCallback();
    }

    /**
     * The message is also kept in the arguments, so a fragment the system makes again shows it;
     * the callback is not, and such a fragment closes nothing when its countdown ends.
     */
    public static AuthenticationSuccessFragment newInstance(String msg, SuccessCallback successCallback) {
        AuthenticationSuccessFragment fragment = new AuthenticationSuccessFragment(msg, successCallback);
        Bundle args = new Bundle();
        args.putString("msg", msg);
        fragment.setArguments(args);
        return fragment;
    }

    public AuthenticationSuccessFragment() {
    }

    protected AuthenticationSuccessFragment(String msg, SuccessCallback successCallback) {
        this.msg = msg;
        this.successCallback = successCallback;
    }

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_authentication_success;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // A fragment made again by the system through the no-argument constructor starts with a
        // null msg and reads it back from the arguments.
        if (msg == null && getArguments() != null) {
            msg = getArguments().getString("msg");
        }
        tvMsg.setText(msg);
        // A total of 3000 ms with a 1000 ms interval gives about three ticks before onFinish.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvDountDownTimer != null) {
                    // Integer division truncates the remaining milliseconds, so 2,999 ms shows as
                    // 2; the null check covers a tick arriving after the views are cleared.
                    tvDountDownTimer.setText(millisUntilFinished / 1000 + "秒后自动关闭");
                }
            }

            @Override
            public void onFinish() {
                Log.e("authentication", "done!");
                // Null for a fragment made through the no-argument constructor, in which case
                // finishing only logs.
                if (successCallback != null) {
                    successCallback.onSuccessCallback();
                }
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelling before super stops a pending onFinish from calling back after the view is
        // gone; nulling the field lets a later call skip the cancel.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

}
