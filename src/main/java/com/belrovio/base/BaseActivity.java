package com.belrovio.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.belrovio.baseapp.ActivityManager;
import com.belrovio.baserx.RxManager;
import com.belrovio.constant.SPConstant;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens. onCreate sets the layout of getLayoutId(), binds its views, creates
 * the presenter P and model M named by the type arguments (none for a raw subclass), then runs
 * initPresenter() and initView(). A layout with the title bar (base_title_bar) gets its back arrow
 * wired to finish() and its title set by setTitle(String).
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity {

    public Context mContext;
    public P mPresenter;
    public M mModel;
    public RxManager mRxManager;
    /**
     * The signed-in user as stored at login, read when the screen is created: id (USER_ID), type
     * (USER_TYPE: "GR" driver, "JJR" broker, "GS" company), admin flag (IF_ADMIN "Y"/"N") and
     * login name (LOGIN_NAME).
     */
    public String userId;
    public String userType;
    public String if_admin;
    public String loginName;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mRxManager = new RxManager();
        ActivityManager.getAppManager().addActivity(this);
        userId = (String) SPUtils.get(SPConstant.USER_ID, "");
        userType = (String) SPUtils.get(SPConstant.USER_TYPE, "");
        if_admin = (String) SPUtils.get(SPConstant.IF_ADMIN, "");
        loginName = getLoginName();
        setContentView(getLayoutId());
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            // A screen's own @OnClick on iv_back, bound next, replaces this.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        unbinder = ButterKnife.bind(this);
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        initPresenter();
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    /**
     * Shows title in the title bar's tv_title.
     */
    public void setTitle(String title) {
        View view = findViewById(R.id.tv_title);
        if (view instanceof TextView) {
            ((TextView) view).setText(title);
        }
    }

    /**
     * The signed-in account's login name (LOGIN_NAME).
     */
    public String getLoginName() {
        return (String) SPUtils.get(SPConstant.LOGIN_NAME, "");
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRxManager.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityManager.getAppManager().removeActivity(this);
    }
}
