/*
 * Runs a Worker on the ThreadUtils IO pool and hands its return value to an optional
 * ResultCallback. If the worker throws, the failure is only logged under the "EChat_Core" tag and
 * the callback is not called.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;

public abstract class AsyncExecutor {

    public void execute(final Worker worker) {
        execute(worker, null);
    }

    public <T> void execute(final Worker<T> worker, final ResultCallback<T> callback) {
        // A null worker is ignored and no task is queued.
        if (worker == null) return;
        ThreadUtils.executeByIo(new ThreadUtils.Task<T>() {
            @Override
            public T doInBackground() throws Throwable {
                return worker.run();
            }

            @Override
            public void onSuccess(T t) {
                if (callback != null)
                    callback.onResult(t);
            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.eTag("EChat_Core", t);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public interface Worker<T> {

        T run();

    }

    public interface ResultCallback<T> {

        void onResult(T res);

    }
}
