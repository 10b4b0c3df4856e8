package com.landaria.echatsdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.landaria.echatsdk.core.utils.EChatCoreUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The SDK's HTTP clients and its asynchronous calls to the chat API. Answers reach the callback
 * on the main thread: the body of a 2xx reply, else an error text.
 */
public class RequestUtils {

    /** Query parameters on a GET. */
    private static final int TYPE_GET = 0;
    /** The parameters as a JSON body. */
    private static final int TYPE_POST_JSON = 1;
    /** The parameters as a form body. */
    private static final int TYPE_POST_FORM = 2;

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static volatile RequestUtils instance;
    private final OkHttpClient okHttpClient;
    private final OkHttpClient okHttpUploadClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RequestUtils(Context context) {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        okHttpUploadClient = okHttpClient.newBuilder()
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
    }

    public static RequestUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (RequestUtils.class) {
                if (instance == null) instance = new RequestUtils(context.getApplicationContext());
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** A client with long timeouts for file uploads. */
    public OkHttpClient getOkHttpUploadClient() {
        return okHttpUploadClient;
    }

    /**
     * Calls url with the params as query (TYPE_GET), JSON body (TYPE_POST_JSON) or form body
     * (TYPE_POST_FORM). Query values go as given, so callers encode what needs it.
     */
    public <T> void requestAsyn(String url, int type, Map<String, String> params, ReqCallBack<T> callBack) {
        Request.Builder builder = new Request.Builder();
        EChatCoreUtils.buildHeader(builder);
        try {
            if (type == TYPE_GET) {
                builder.url(withQuery(url, params)).get();
            } else if (type == TYPE_POST_JSON) {
                builder.url(url).post(RequestBody.create(JSON, new org.json.JSONObject(params).toString()));
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getValue() != null) form.add(entry.getKey(), entry.getValue());
                }
                builder.url(url).post(form.build());
            }
        } catch (IllegalArgumentException e) {
            failed("bad url: " + url, callBack);
            return;
        }
        enqueue(builder.build(), callBack);
    }

    /** Posts json as the body with the params in the query (values as given). */
    public <T> void requestPostJsonByAsyn(String url, Map<String, String> params, String json, ReqCallBack<T> callBack) {
        Request.Builder builder = new Request.Builder();
        EChatCoreUtils.buildHeader(builder);
        try {
            builder.url(withQuery(url, params)).post(RequestBody.create(JSON, json == null ? "" : json));
        } catch (IllegalArgumentException e) {
            failed("bad url: " + url, callBack);
            return;
        }
        enqueue(builder.build(), callBack);
    }

    private static String withQuery(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) return url;
        StringBuilder sb = new StringBuilder(url);
        boolean first = !url.contains("?");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null) continue;
            sb.append(first ? '?' : '&').append(entry.getKey()).append('=').append(entry.getValue());
            first = false;
        }
        HttpUrl parsed = HttpUrl.get(sb.toString());
        return parsed.toString();
    }

    private <T> void enqueue(Request request, final ReqCallBack<T> callBack) {
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed("访问失败: " + e.getMessage(), callBack);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String body = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) {
                        succeeded((T) body, callBack);
                    } else {
                        failed("服务器错误: " + response.code(), callBack);
                    }
                } catch (IOException e) {
                    failed("访问失败: " + e.getMessage(), callBack);
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void succeeded(final T result, final ReqCallBack<T> callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) callBack.onReqSuccess(result);
            }
        });
    }

    private <T> void failed(final String errorMsg, final ReqCallBack<T> callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) callBack.onReqFailed(errorMsg);
            }
        });
    }

    public interface ReqCallBack<T> {
        void onReqSuccess(T result);

        void onReqFailed(String errorMsg);
    }
}
