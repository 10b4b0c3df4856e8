package com.dorbelia.tma.goods.utils.photoUtils;

import android.content.Context;
import android.text.TextUtils;

import com.belrovio.baserx.RxSchedulers;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.responsebean.UploadResponse;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscriber;

/**
 * Uploads a local file (picture, signature or voice recording) as the multipart part "file" and
 * hands the stored path the server answers with (UploadResponse data) to the listener. The
 * screens keep that path and send it in their requests; its display URL is the picture host
 * followed by the path.
 */
public class UploadImageUtils {

    /**
     * To oss/uploadFile, without a loading dialog or toast: the listener gets the path, or the
     * server's message, or a message when the file is missing (a null path included).
     */
    public static void Upload(String filePath, final uploadListener listener) {
        MultipartBody.Part part = filePart(filePath);
        if (part == null) {
            fail(listener, "图片不存在");
            return;
        }
        ApiRef.getDefault().img_upload(part)
                .compose(RxSchedulers.<UploadResponse>io_main())
                .subscribe(new Subscriber<UploadResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        fail(listener, "上传失败");
                    }

                    @Override
                    public void onNext(UploadResponse response) {
                        if (response != null && response.getCode() == 0 && !TextUtils.isEmpty(response.getData())) {
                            if (listener != null) {
                                listener.onSuccess(response.getData());
                            }
                        } else {
                            fail(listener, response == null ? "上传失败" : response.getMsg());
                        }
                    }
                });
    }

    /**
     * To oss/uploadVirtualAccountFile, for the account-opening documents, with the loading dialog
     * over context and the usual handling of the server's answer codes.
     */
    public static void uploadVirtualAccountFile(Context context, String filePath, final uploadListener listener) {
        MultipartBody.Part part = filePart(filePath);
        if (part == null) {
            fail(listener, "图片不存在");
            return;
        }
        Observable<UploadResponse> observable = ApiRef.getDefault().uploadVirtualAccountFile(part);
        RxSubscriber<UploadResponse> subscriber = new RxSubscriber<UploadResponse>(context) {
            @Override
            protected void _onNext(UploadResponse response) {
                if (!TextUtils.isEmpty(response.getData())) {
                    if (listener != null) {
                        listener.onSuccess(response.getData());
                    }
                } else {
                    fail(listener, "上传失败");
                }
            }

            @Override
            protected void _onError(String message) {
                fail(listener, message);
            }
        };
        // Set before subscribing, because subscribe starts the request.
        subscriber.setCancelable(false);
        observable.compose(RxSchedulers.<UploadResponse>io_main()).subscribe(subscriber);
    }

    private static void fail(uploadListener listener, String message) {
        if (listener != null) {
            listener.onFail(message);
        }
    }

    /**
     * The "file" part for the file at filePath, or null when there is no such file.
     */
    private static MultipartBody.Part filePart(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        if (!file.isFile()) {
            return null;
        }
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData("file", encodeName(file.getName().trim()), body);
    }

    /**
     * The file name goes into the part's header, which takes printable ASCII only: any other
     * name is sent URL-encoded as UTF-8.
     */
    private static String encodeName(String name) {
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c <= 0x1f || c >= 0x7f) {
                try {
                    return URLEncoder.encode(name, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    return name;
                }
            }
        }
        return name;
    }

    public interface uploadListener {
        /**
         * url: the stored path of the uploaded file.
         */
        void onSuccess(String url);

        void onFail(String message);
    }
}
