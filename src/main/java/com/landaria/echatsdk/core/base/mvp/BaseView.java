package com.landaria.echatsdk.core.base.mvp;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * View half of a screen, made by the activity after its content view is set. It follows the
 * activity's lifecycle and hands onResume, onPause and onDestroy on to its presenters.
 */
public abstract class BaseView<T extends BaseView> {

    public final FragmentActivity activity;
    public final List<BasePresenter> presenters = new ArrayList<>();

    private final GenericLifecycleObserver lifecycleObserver = new GenericLifecycleObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                onResume();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                onPause();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                activity.getLifecycle().removeObserver(this);
                onDestroy();
            }
        }
    };

    public BaseView(FragmentActivity activity) {
        this.activity = activity;
        activity.getLifecycle().addObserver(lifecycleObserver);
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Binds the presenter to this view (its onBindView runs now) and returns this view.
     */
    @SuppressWarnings("unchecked")
    public T addPresenter(BasePresenter presenter) {
        presenters.add(presenter);
        presenter.bindView(this);
        return (T) this;
    }

    /**
     * The first added presenter of the given type, or null.
     */
    public <P extends BasePresenter> P getPresenter(Class<P> presenterClass) {
        for (BasePresenter presenter : presenters) {
            if (presenterClass.isInstance(presenter)) {
                return presenterClass.cast(presenter);
            }
        }
        return null;
    }

    public void onResume() {
        for (BasePresenter presenter : presenters) {
            presenter.onResume();
        }
    }

    public void onPause() {
        for (BasePresenter presenter : presenters) {
            presenter.onPause();
        }
    }

    public void onDestroy() {
        for (BasePresenter presenter : presenters) {
            presenter.onDestroy();
        }
    }
}
