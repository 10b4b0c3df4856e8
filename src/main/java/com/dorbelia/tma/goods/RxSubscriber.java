/*
 * Base RxJava subscriber for API calls that shows a loading dialog from onStart until the call
 * ends, then sorts each emitted response by its status code. Subclasses implement _onNext for
 * successful results and may override _onError, which receives a text message for failures,
 * whether they come from a server status code handled in onNext or a transport exception handled
 * in onError. onCompleted only closes the loading dialog, so onNext and onError call it themselves
 * to close the dialog as soon as a result is classified. Code 2 also clears the push alias, logs
 * the user out and returns to the login screen.
 */
package com.dorbelia.tma.goods;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.belrovio.baseapp.ActivityManager;
import com.belrovio.baseapp.BaseApplication;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.commonwidget.LoadingDialog;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.NetWorkUtils;
import com.belrovio.util.SPUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.dorbelia.tma.goods.ui.agentui.main.activity.LoginActivity;
import com.dorbelia.tma.goods.utils.LiveChannelUtil;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleScrollDialog;

import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Subscriber;

public abstract class RxSubscriber<T> extends Subscriber<T> {

    /**
     * Used for the loading dialog, toasts and alert dialogs; onStart casts it to Activity, so a
     * non-Activity context gets no loading dialog.
     */
    private Context mContext;

    /**
     * Loading text; every public constructor sets it from the R.string.loading resource.
     */
    private String msg;

    /**
     * When false, no loading dialog is shown in onStart or cancelled in onCompleted and onError.
     */
    private boolean showDialog = true;

    /**
     * Read only for code 1, where it decides whether the message is toasted and, in debug builds,
     * shown as JSON in a dialog.
     */
    private boolean showToast;

    /**
     * Read only in onStart, so setCancelable must run before the subscriber is subscribed to
     * affect the loading dialog.
     */
    private boolean cancelable = true;

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Shows the loading dialog and toasts code 1 messages.
     */
    public RxSubscriber(Context context) {
        this(context, BaseApplication.getAppContext().getString(R.string.loading), true, true);
    }

    /**
     * Toasting of code 1 messages stays on.
     */
    public RxSubscriber(Context context, boolean showDialog) {
        this(context, BaseApplication.getAppContext().getString(R.string.loading), showDialog, true);
    }

    public RxSubscriber(Context context, boolean showDialog, boolean showToast) {
        this(context, BaseApplication.getAppContext().getString(R.string.loading), showDialog, showToast);
    }

    /**
     * All public constructors end here with the shared loading text.
     */
    private RxSubscriber(Context context, String msg, boolean showDialog, boolean showToast) {
        this.mContext = context;
        this.msg = msg;
        this.showDialog = showDialog;
        this.showToast = showToast;
    }


    /**
     * Only hides the loading dialog; onNext and onError call it directly, so for one request it
     * can run again when the stream itself completes.
     */
    @Override
    public void onCompleted() {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
    }


    /**
     * Runs before any item is emitted; a failure to show the dialog, such as a ClassCastException
     * from a non-Activity context, is only printed and the request still proceeds.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (showDialog) {
            try {
                LoadingDialog.showDialogForLoading(((Activity) mContext), msg, cancelable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Dispatches on BaseResposeBean.getCode(); only code 0 reaches _onNext, and raw ResponseBody
     * items skip the code check. Items of any other type are ignored.
     */
    @Override
    public void onNext(T t) {
        if (t instanceof BaseResposeBean) {
            switch (((BaseResposeBean) t).getCode()) {
                // Code 1: report the message, close the loading dialog and, if showToast, toast
                // it.
                case 1:
                    _onError(((BaseResposeBean) t).getMsg());
                    onCompleted();
                    if (showToast) {
                        CommonUtil.showSingleToast(mContext, ((BaseResposeBean) t).getMsg());
                        // Stops before building a debug dialog on an Activity that is already
                        // finishing.
                        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                            break;
                        }
                        // Debug builds also show the whole response bean serialized with Gson, so
                        // the dialog holds the bean's JSON text including its code and message.
                        if (BuildConfig.DEBUG){
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle("提示：");
                            Gson gson = new Gson();

                            String beanJson = gson.toJson(t);
                            builder.setMessage("提示代码：" + beanJson);
                            builder.setCancelable(true);
                            builder.create();
                            builder.create().show();
                        }

                    }
                    break;
                // Code 2: the session is dropped, and the message is toasted whatever showToast
                // is.
                case 2:
                    _onError(((BaseResposeBean) t).getMsg());
                    CommonUtil.showSingleToast(mContext, ((BaseResposeBean) t).getMsg());
                    PushAgent mPushAgent = PushAgent.getInstance(mContext);
                    // USER_TYPE picks the alias prefix and type to remove: GR gives 1# and Driver,
                    // JJR gives 2# and Broker, and any other value gives 3# and Logis. For
                    // example, type JJR with USER_ID 42 removes alias 2#42.
                    String userType = (String) SPUtils.get("USER_TYPE", "");
                    String userMemid = (String) SPUtils.get("USER_ID", "");
                    if (TextUtils.equals(userType, "GR")) {
                        mPushAgent.deleteAlias("1#" + userMemid, "Driver", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String s) {
                                Log.e("别名", s);
                            }
                        });
                    } else if (TextUtils.equals(userType, "JJR")) {
                        mPushAgent.deleteAlias("2#" + userMemid, "Broker", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String s) {
                                Log.e("别名", s);
                            }
                        });
                    } else {
                        mPushAgent.deleteAlias("3#" + userMemid, "Logis", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String s) {
                                Log.e("别名", s);
                            }
                        });
                    }
                    // The login screen is started before local login data is cleared and the
                    // tracked activities are finished.
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    CommonUtil.logOut(mContext);
                    ActivityManager.getAppManager().finishAllActivity();
                    onCompleted();
                    break;
                // Code 3 shows the message in a dismissible dialog with a single confirm button
                // and no toast.
                case 3:
                    _onError(((BaseResposeBean) t).getMsg());
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示：");
                    Gson gson = new Gson();
                    gson.toJson(t);
                    builder.setMessage(((BaseResposeBean) t).getMsg());
                    builder.setCancelable(true);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create();
                    builder.create().show();
                    onCompleted();
                    break;
                // Code 6: the negative button passes the bean's business parameter to
                // LiveChannelUtil for real-name verification, and the positive button only
                // dismisses.
                case 6:
                    _onError(((BaseResposeBean) t).getMsg());
                    SimpleDialog.Builder verifyDialogBuilder = new SimpleDialog.Builder(mContext);
                    verifyDialogBuilder.setContent(((BaseResposeBean) t).getMsg());
                    verifyDialogBuilder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    verifyDialogBuilder.setNegativeButton("前去实名认证", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LiveChannelUtil.getInstance(mContext).liveChannelChoice(((BaseResposeBean) t).getBusinessParam());
                            dialog.dismiss();
                        }
                    });
                    verifyDialogBuilder.create().show();
                    onCompleted();
                    break;
                // Code 4: reports the message silently, with no toast or dialog.
                case 4:
                    _onError(((BaseResposeBean) t).getMsg());
                    onCompleted();
                    break;
                // Code 5 is consumed with no callback and without closing the loading dialog here.
                case 5:
                    break;
                // Success: the loading dialog is closed before the subclass handles the result.
                case 0:
                    onCompleted();
                    _onNext(t);
                    break;
                // Any other code, for example 7 or -1, is reported like code 4.
                default:
                    _onError(((BaseResposeBean) t).getMsg());
                    onCompleted();
                    break;
            }
        } else if (t instanceof ResponseBody) {
            // Raw bodies go straight to _onNext without closing the loading dialog; that happens
            // when onCompleted arrives from the stream.
            _onNext(t);
        }
    }


    /**
     * Handles transport and parsing failures: the loading dialog is closed first, then a message
     * is chosen for _onError. The whole body is guarded, so an exception during handling is only
     * reported to analytics with an RxError: prefix, and _onError may then not be called.
     */
    @Override
    public void onError(Throwable e) {
        try {
            onCompleted();
            Log.e("RxjavaError:", e.toString());
            if (e instanceof HttpException) {
                // Matches on text: a Retrofit HttpException message reads HTTP followed by the
                // status code and reason, so a 504 takes this early return, while other HTTP
                // errors are reported to analytics and continue.
                if (e.toString().contains("504")) {
                    CommonUtil.showSingleToast("网络不可用,请检查你的网络");
                    _onError(BaseApplication.getAppContext().getString(R.string.net_error));
                    return;
                } else {
                    MobclickAgent.reportError(mContext, e);
                }
            }
            // Debug builds show the failing response and its error body text in a scrollable
            // dialog; errors while building it are only printed.
            if (BuildConfig.DEBUG) {
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    ResponseBody errorBody = httpException.response().errorBody();
                    try {
                        SimpleScrollDialog.Builder builder = new SimpleScrollDialog.Builder(mContext);
                        builder.setTitle("服务器错误日志");
                        builder.setContent("错误接口：" + httpException.response() + "\n\n错误代码：\n" + errorBody.string());
                        builder.setCancelable(true);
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
                            }
                        });
                        builder.create().show();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
            if (showDialog) {
                LoadingDialog.cancelDialogForLoading();
            }
            e.printStackTrace();
            // Message priority: no network connection first, then a socket timeout's own message,
            // otherwise the generic net_error string. For example, a 500 response while online
            // ends with net_error.
            if (!NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
                CommonUtil.showSingleToast("网络不可用,请检查你的网络");
                _onError("网络不可用,请检查你的网络");
            } else if (e instanceof SocketTimeoutException) {
                _onError(e.getMessage());
            } else {
                _onError(BaseApplication.getAppContext().getString(R.string.net_error));
            }
        } catch (Exception e1) {
            MobclickAgent.reportError(mContext, "RxError:" + e1.toString());
        }
    }

    /**
     * Receives code 0 beans and raw ResponseBody items.
     */
    protected abstract void _onNext(T t);

    /**
     * No-op by default; override to react to failures.
     */
    protected void _onError(String message) {

    }
}
