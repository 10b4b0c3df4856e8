/*
 * Settings screen for a broker with three actions, routed by view id: opening the privacy policy,
 * closing the account and signing out. Closing and signing out both go through confirm, which runs
 * the given action only when the user presses 确定. Closing the account takes two requests in
 * sequence: a check first, then the close itself. After the close succeeds the user is logged out
 * and the screen finishes.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.content.DialogInterface;
import android.view.View;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.ui.dirverui.main.activity.PrivacyPolicyActivity;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import butterknife.OnClick;

/**
 * 设置 of a broker: privacy policy, closing the account (after the server's check) and signing
 * out.
 */
public class AngentMysettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_angent_mysetting;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("设置");
    }

    @OnClick({R.id.tv_privacy, R.id.tv_close_account, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_privacy:
                startActivity(PrivacyPolicyActivity.class);
                break;
            case R.id.tv_close_account:
                // closeAccount runs only after confirmation, and the dialog is already dismissed
                // when the requests start.
                confirm("注销后账号将无法使用，确定注销？", new Runnable() {
                    @Override
                    public void run() {
                        closeAccount();
                    }
                });
                break;
            case R.id.tv_logout:
                confirm("确定退出登录？", new Runnable() {
                    @Override
                    public void run() {
                        // logOut receives mContext, so it is called while the activity is still
                        // alive, before finish.
                        CommonUtil.logOut(mContext);
                        finish();
                    }
                });
                break;
        }
    }

    /**
     * action is final so the button listener can run it later, on the main thread, from the click.
     */
    private void confirm(String text, final Runnable action) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent(text);
        // In this dialog the positive button is 取消 and only dismisses; the negative button 确定 runs
        // the action.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                action.run();
            }
        });
        builder.create().show();
    }

    private void closeAccount() {
        // The close request is sent only from this check's _onNext, so it never runs unless the
        // check first reports success to the subscriber.
        ApiRef.getDefault().closeAccountCheck_j(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean bean) {
                        // Nesting the close inside the check's success means the two calls cannot
                        // overlap or run out of order.
                        ApiRef.getDefault().closeAccount_j(CommonUtil.getRequestBody(new BaseRequestBean()))
                                .compose(RxSchedulers.<BaseResposeBean>io_main())
                                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                                    @Override
                                    protected void _onNext(BaseResposeBean bean) {
                                        CommonUtil.showSingleToast("注销成功");
                                        CommonUtil.logOut(mContext);
                                        finish();
                                    }

                                    @Override
                                    protected void _onError(String message) {
                                        // A failed close shows the server's message, and the user
                                        // stays logged in on this screen.
                                        CommonUtil.showSingleToast(message);
                                    }
                                });
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
