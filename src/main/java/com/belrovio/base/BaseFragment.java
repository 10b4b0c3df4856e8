package com.belrovio.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrovio.baserx.RxManager;
import com.belrovio.constant.SPConstant;
import com.belrovio.util.SPUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments, the counterpart of BaseActivity: onCreateView inflates the layout
 * of getLayoutResource(inflater), binds its views, creates the presenter P and model M named by
 * the type arguments, then runs initPresenter() and initView().
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment {

    public Context mContext;
    public P mPresenter;
    public M mModel;
    public RxManager mRxManager;
    /**
     * The signed-in user as stored at login, read when the view is created: type (USER_TYPE),
     * admin flag (IF_ADMIN) and login name (LOGIN_NAME).
     */
    public String userType;
    public String if_admin;
    public String userName;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        userType = (String) SPUtils.get(SPConstant.USER_TYPE, "");
        if_admin = (String) SPUtils.get(SPConstant.IF_ADMIN, "");
        userName = (String) SPUtils.get(SPConstant.LOGIN_NAME, "");
        View rootView = inflater.inflate(getLayoutResource(inflater), container, false);
        mRxManager = new RxManager();
        unbinder = ButterKnife.bind(this, rootView);
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
        }
        initPresenter();
        initView();
        return rootView;
    }

    protected abstract int getLayoutResource(LayoutInflater inflater);

    public abstract void initPresenter();

    protected abstract void initView();

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRxManager.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
