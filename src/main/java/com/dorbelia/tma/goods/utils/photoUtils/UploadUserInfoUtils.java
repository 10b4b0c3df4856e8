/*
 * Sends one photo file to the server as a multipart upload and reports the outcome through a
 * listener. Each of the three public upload methods builds the same request: text parts for the
 * platform, picType and the shared ifhandcar flag, plus a "file" part whose filename passes
 * through getValueEncoded. Each method then subscribes an RxSubscriber to a different ApiRef
 * endpoint, composed with RxSchedulers.io_main. On success it shows a toast and calls the
 * listener's success method. On error it runs the superclass handler, logs, shows a toast and
 * calls onFail. A null listener is allowed, and then only the toasts and logs happen.
 */
package com.dorbelia.tma.goods.utils.photoUtils;

import android.content.Context;
import android.util.Log;

import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.responsebean.UploadRegisterResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.UploadUpdateCredentialsResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.XingShiZhengReadResponse;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadUserInfoUtils {
    /**
     * Shared, mutable flag sent as the "ifHandCar" part by every upload method. It defaults to
     * "1", and a caller that changes it affects every later upload, not just the next one.
     */
    public static String ifhandcar = "1";

    /**
     * Uploads to driverUploadPictureRegister with "deviceInfo.platform" set to "3", and delivers
     * success through uploadListener.onSuccess.
     */
    public static void Upload(Context mcontext, String mfilePath, final uploadListener uploadListener, String picType) {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("deviceInfo.platform", RequestBody.create(MediaType.parse("multipart/form-data"), "3"));
        params.put("picType", RequestBody.create(MediaType.parse("multipart/form-data"), picType));
        params.put("ifHandCar", RequestBody.create(MediaType.parse("multipart/form-data"), ifhandcar));
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(mfilePath));
        // The file part is named "file", and its filename is the file's trimmed name after
        // getValueEncoded; the body is built from the file at mfilePath.
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", getValueEncoded((new File(mfilePath).getName().trim())), photoRequestBody);
        RxSubscriber rxSubscriber = new RxSubscriber<UploadRegisterResponse>(mcontext, true) {
            @Override
            protected void _onNext(UploadRegisterResponse response) {
                CommonUtil.showSingleToast("上传成功");
                if (uploadListener != null) {
                    uploadListener.onSuccess(response);
                }
            }

            @Override
            protected void _onError(String message) {
                // The superclass handler runs first, then the log, the toast and the listener, so
                // onFail comes last.
                super._onError(message);
                Log.e("上传失败", message);
                CommonUtil.showSingleToast("识别失败，请重新上传");
                if (uploadListener != null) {
                    uploadListener.onFail(message);
                }
            }
        };
        rxSubscriber.setCancelable(false);
        ApiRef.getDefault()
                .driverUploadPictureRegister(photo, params)
                .compose(RxSchedulers.<UploadRegisterResponse>io_main())
                .subscribe(rxSubscriber);
    }

    /**
     * Same request shape as Upload, but the platform part is keyed "platform" with the value
     * "android", the endpoint is xingShiZhengRead, and success goes to onSuccessXingShiZheng.
     */
    public static void UploadXingShiZheng(Context mcontext, String mfilePath, final uploadListener uploadListener, String picType) {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("platform", RequestBody.create(MediaType.parse("multipart/form-data"), "android"));
        params.put("picType", RequestBody.create(MediaType.parse("multipart/form-data"), picType));
        params.put("ifHandCar", RequestBody.create(MediaType.parse("multipart/form-data"), ifhandcar));
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(mfilePath));
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", getValueEncoded((new File(mfilePath).getName().trim())), photoRequestBody);
        RxSubscriber rxSubscriber = new RxSubscriber<XingShiZhengReadResponse>(mcontext, true) {
            @Override
            protected void _onNext(XingShiZhengReadResponse response) {
                if (uploadListener != null) {
                    // Unlike the other two methods, this one calls the listener before showing the
                    // success toast.
                    uploadListener.onSuccessXingShiZheng(response);
                }
                CommonUtil.showSingleToast("上传成功");
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                Log.e("上传失败", message);
                CommonUtil.showSingleToast("识别失败，请重新上传");
                if (uploadListener != null) {
                    uploadListener.onFail(message);
                }
            }
        };
        rxSubscriber.setCancelable(false);
        ApiRef.getDefault()
                .xingShiZhengRead(photo, params)
                .compose(RxSchedulers.<XingShiZhengReadResponse>io_main())
                .subscribe(rxSubscriber);
    }

    /**
     * Removes newlines, then returns the value unchanged if every remaining character lies in 0x20
     * to 0x7e; otherwise it URL-encodes the whole string as UTF-8. For example, "a b.jpg" comes
     * back as it is, because a space is 0x20, while a name containing a tab (0x09) is encoded with
     * the tab as %09.
     */
    private static String getValueEncoded(String value) {
        // A null value yields the four-letter string "null"; the callers pass
        // File.getName().trim(), which is not null.
        if (value == null) {
            return "null";
        }
        value = value.replace("\n", "");
        for (int i = 0, l = value.length(); i < l; i++) {
            if (value.charAt(i) > 0x1f && value.charAt(i) < 0x7f) {
                continue;
            } else {
                // The loop stops at the first character outside the range. If encoding throws
                // there, the loop carries on, a later such character tries again, and if none
                // succeeds the newline-stripped value is returned.
                try {
                    return URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * Uploads to UploadUpdateCredentials with "deviceInfo.platform" set to "1", and reports
     * through the separate uploadUpdateCredentialsListener.
     */
    public static void UploadUpdateCredentials(Context mcontext, String mfilePath, final uploadUpdateCredentialsListener uploadListener, String picType) {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("deviceInfo.platform", RequestBody.create(MediaType.parse("multipart/form-data"), "1"));
        params.put("picType", RequestBody.create(MediaType.parse("multipart/form-data"), picType));
        params.put("ifHandCar", RequestBody.create(MediaType.parse("multipart/form-data"), ifhandcar));
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(mfilePath));
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", getValueEncoded((new File(mfilePath).getName().trim())), photoRequestBody);
        RxSubscriber rxSubscriber = new RxSubscriber<UploadUpdateCredentialsResponse>(mcontext, true) {
            @Override
            protected void _onNext(UploadUpdateCredentialsResponse response) {
                CommonUtil.showSingleToast("上传成功");
                if (uploadListener != null) {
                    uploadListener.onSuccess(response);
                }
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                Log.e("上传失败", message);
                CommonUtil.showSingleToast("识别失败，请重新上传");
                if (uploadListener != null) {
                    uploadListener.onFail(message);
                }
            }
        };
        rxSubscriber.setCancelable(false);
        ApiRef.getDefault()
                .UploadUpdateCredentials(photo, params)
                .compose(RxSchedulers.<UploadUpdateCredentialsResponse>io_main())
                .subscribe(rxSubscriber);
    }


    /**
     * Implementers must provide all three methods even if they use only one upload. Upload calls
     * only onSuccess, UploadXingShiZheng calls only onSuccessXingShiZheng, and both call onFail on
     * error.
     */
    public interface uploadListener {
        void onSuccess(UploadRegisterResponse uploadRegisterResponse);

        void onSuccessXingShiZheng(XingShiZhengReadResponse response);

        void onFail(String message);
    }

    public interface uploadUpdateCredentialsListener {
        void onSuccess(UploadUpdateCredentialsResponse uploadRegisterResponse);

        void onFail(String message);
    }
}
