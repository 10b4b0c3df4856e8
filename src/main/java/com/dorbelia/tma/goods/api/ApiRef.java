/*
 * Builds and caches one Retrofit service for the DRIVER backend. Its OkHttp interceptors attach
 * JSON and token headers, store tokens returned by the server, sign each request body and log
 * traffic in debug builds. getDefault creates the instance lazily and reuses it, and
 * clearRetrofitManager drops it so the next call rebuilds it with a freshly resolved host. The tk
 * and ltk preference sets are shared state: receiveTokenInterceptor writes them from responses,
 * and addTokenInterceptor and encryptionInterceptor read them on later requests.
 */
package com.dorbelia.tma.goods.api;

import android.util.Log;
import android.util.SparseArray;

import com.aliyun.TigerTally.TigerTallyAPI;
import com.belrovio.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorbelia.tma.goods.BuildConfig;
import com.dorbelia.tma.goods.utils.RsaUtils;

import java.io.IOException;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiRef {

    /**
     * Timeouts in milliseconds: 10 s read, 20 s connect.
     */
    public static final int READ_TIME_OUT = 10 * 1000;
    public static final int CONNECT_TIME_OUT = 20 * 1000;

    /**
     * Holds at most one entry, under key 1, filled by getDefault.
     */
    private static SparseArray<ApiRef> sRetrofitManager = new SparseArray<>(1);

    public Retrofit retrofit;
    public ApiServiceRef apiService;

    /**
     * Private, so instances come only from getDefault. The base URL is resolved once here, so
     * later HOST_TYPE changes need clearRetrofitManager before they apply.
     */
    private ApiRef() {
        // Log lines go to Logcat at error level under the RefRetrofitLog tag.
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.e("RefRetrofitLog","retrofitBack = " + message);
            }
        });
        // 请求日志含token请求头，只在调试包中输出
        logInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // Adds a Content-Type header to every request; addHeader appends rather than replacing an
        // existing value.
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request()
                        .newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .build();
                return chain.proceed(request);
            }
        };

        // Instance field initializers run before this constructor body, so the interceptor fields
        // declared below are already set. Application interceptors run in the order added:
        // Content-Type, token headers, token capture, then signing. The network logger runs after
        // all of them, so it sees the final headers.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(headerInterceptor)
                .addNetworkInterceptor(logInterceptor)
                .addInterceptor(addTokenInterceptor)
                .addInterceptor(receiveTokenInterceptor)
                .addInterceptor(encryptionInterceptor)
                .build();

        // serializeNulls sends null fields as JSON null instead of dropping them; dates use this
        // pattern both when sending and when receiving.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .serializeNulls()
                .create();

        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ApiHostFact.getHost(ApiHostFact.ApiType.DRIVER))
                .build();

        apiService = retrofit.create(ApiServiceRef.class);
    }





    /**
     * 添加token请求头
     */
    private final Interceptor addTokenInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            // Stored tokens are a set; an empty set adds no tk, ck or ltk headers.
            HashSet<String> preferences = (HashSet) SPUtils.get("tk", new HashSet<String>());
            for (String cookie : preferences) {
                builder.addHeader("tk", cookie);
            }
            // Each tk value is joined with the current time and a fixed suffix as
            // value=millis=suffix, then RSA-encrypted with a public key and sent in its own ck
            // header. Debug and release builds use different keys.
            if (BuildConfig.DEBUG) {
                for (String cookie : preferences) {
                    long tamStamp = System.currentTimeMillis();
                    String ck = RsaUtils.encryptByPublic(cookie + "=" + tamStamp + "=nver8128ni", "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC9Lb1Q8LBqjCrOvGhsM72RZVK0nSMwCwZQHPqT7x3ey3z301IlwDBSfotr3WL/s2my1NkO6SgrZ0vFd//sFSxHpc7ZrfTCfhzKkU9LfwbqvDXCIyV8U4iOBT/uDOvwUiD3TudUd7nv/7hFhJ4SaYSasFm6WtGr3V8Fb/r5T19PjQIDAQAB");
                    builder.addHeader("ck", ck);
                }
            } else {
                for (String cookie : preferences) {
                    long tamStamp = System.currentTimeMillis();
                    String ck = RsaUtils.encryptByPublic(cookie + "=" + tamStamp + "=nver8128ni", "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCd27yAHCZYw1rdeYMJELk9H49mqlFCrC/EqtEfpaKnXLj4rL+prfyTJC/fNF9SWlm5j1FQ0sfHKqZtOtxNCc0vVjqghhn4Sg7/XGB6m029lLqlligqPeBAtfdAQ80mc95lS5C6dJnRhx18MCtG2yvBWP39+EvhaWMVakmpWLUOHQIDAQAB");
                    builder.addHeader("ck", ck);
                }
            }
            // ltk values are forwarded as stored, without a ck counterpart.
            HashSet<String> preferencesck = (HashSet) SPUtils.get("ltk", new HashSet<String>());
            for (String cookie : preferencesck) {
                builder.addHeader("ltk", cookie);
            }
            return chain.proceed(builder.build());
        }
    };

    /**
     * 接收并保存token
     */
    private Interceptor receiveTokenInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Tokens are read only after the rest of the chain has returned a response.
            Response originalResponse = chain.proceed(chain.request());
            // A non-empty ltk or tk header list replaces the whole stored set, and a response
            // without the header leaves the stored tokens unchanged. For example, a response with
            // one tk header turns a stored set of two values into a set holding only that one.
            if (!originalResponse.headers("ltk").isEmpty()) {
                HashSet<String> cookies = new HashSet<>();
                for (String header : originalResponse.headers("ltk")) {
                    cookies.add(header);
                }
                SPUtils.put("ltk", cookies);
            }
            if (!originalResponse.headers("tk").isEmpty()) {
                HashSet<String> cookies = new HashSet<>();
                for (String header : originalResponse.headers("tk")) {
                    cookies.add(header);
                }
                SPUtils.put("tk", cookies);
            }
            return originalResponse;
        }
    };


    /**
     * Adds a wToken header from TigerTallyAPI.vmpSign to every request. The body is copied into a
     * buffer for signing, and the rebuilt request keeps the original body.
     */
    private Interceptor encryptionInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            RequestBody requestBody = request.body();
            String wToken;
            Request.Builder builder = chain.request().newBuilder();
            if (requestBody != null) {
                Buffer requestBuffer = new Buffer();
                requestBody.writeTo(requestBuffer);
                byte[] bytes = requestBuffer.readByteArray();
                // 请求体过大时改为对token签名
                if (bytes.length > 8192) {
                    // Above 8192 bytes, for example a 10000-byte body, the stored tk bytes are
                    // signed instead and each tk value is also sent as wbkj. With several tk
                    // values the last one iterated is signed, and with none an empty array is
                    // signed.
                    HashSet<String> preferences = (HashSet) SPUtils.get("tk", new HashSet<String>());
                    byte[] wbkj = new byte[0];
                    for (String cookie : preferences) {
                        wbkj = cookie.getBytes("UTF-8");
                        builder.addHeader("wbkj", cookie);
                    }
                    wToken = TigerTallyAPI.vmpSign(1, wbkj);
                } else {
                    wToken = TigerTallyAPI.vmpSign(1, bytes);
                }
                builder.addHeader("wToken", wToken);
            } else {
                // Bodiless requests such as GET still get a wToken, signed over an empty byte
                // array.
                wToken = TigerTallyAPI.vmpSign(1, "".getBytes("UTF-8"));
                builder.addHeader("wToken", wToken);
            }
            return chain.proceed(builder.build());
        }
    };



    /**
     * Lazy creation under a fixed cache key; repeated calls return the same service until
     * clearRetrofitManager runs.
     */
    public static ApiServiceRef getDefault() {
        int cacheKey = 1;
        ApiRef manager = sRetrofitManager.get(cacheKey);

        if (manager == null) {
            manager = new ApiRef();
            sRetrofitManager.put(cacheKey, manager);
        }

        return manager.apiService;
    }

    /**
     * Call after switching host settings; the next getDefault builds a new client and resolves the
     * host again.
     */
    public static void clearRetrofitManager() {
        sRetrofitManager.clear();
    }

}
