package com.dorbelia.tma.goods.utils;

import android.content.Context;

import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.responsebean.CheckUpdateResponse;

/**
 * Asks the server whether this app version is current (appVersion). The request's device info
 * carries the installed version. An answer with code 0 means the version is current; when an
 * update is due the server answers with code 3 and its message, which RxSubscriber shows in an
 * alert.
 */
public class UpdateUtils {

    /**
     * Check at start-up: no loading dialog and no toast, so only a due update is shown.
     */
    public static void checkUpdate(Context context) {
        ApiRef.getDefault().checkUpdate(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<CheckUpdateResponse>io_main())
                .subscribe(new RxSubscriber<CheckUpdateResponse>(context, false, false) {
                    @Override
                    protected void _onNext(CheckUpdateResponse response) {
                    }
                });
    }

    /**
     * Check the user asked for: shows the loading dialog, and a toast when the version is
     * current.
     */
    public static void checkUpdateManually(Context context) {
        ApiRef.getDefault().checkUpdate(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<CheckUpdateResponse>io_main())
                .subscribe(new RxSubscriber<CheckUpdateResponse>(context) {
                    @Override
                    protected void _onNext(CheckUpdateResponse response) {
                        CommonUtil.showSingleToast("当前已是最新版本");
                    }
                });
    }
}
