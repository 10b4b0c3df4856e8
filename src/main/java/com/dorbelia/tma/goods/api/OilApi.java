/*
 * getDefault lazily builds one OilApi, keeps it under key 1 of a SparseArray and returns its
 * service; clearRetrofitManager drops it. Each client adds a JSON Content-Type header to every
 * request, logs whole bodies only when BuildConfig.DEBUG is true, and converts with a Gson that
 * writes null fields and uses the yyyy-MM-dd'T'HH:mm:ssZ date pattern.
 */
package com.dorbelia.tma.goods.api;

import android.util.Log;
import android.util.SparseArray;

import com.dorbelia.tma.goods.BuildConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one Retrofit client on the OIL host and its ApiServiceOil, built like ApiRef.
 */
public class OilApi {

    /**
     * In milliseconds: 10 s to read, 20 s to connect.
     */
    public static final int READ_TIME_OUT = 10 * 1000;
    public static final int CONNECT_TIME_OUT = 20 * 1000;

    /**
     * Only key 1 is used, so it holds at most one instance.
     */
    private static SparseArray<OilApi> sRetrofitManager = new SparseArray<>(1);

    public Retrofit retrofit;
    public ApiServiceOil apiService;

    private OilApi() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.e("OilRetrofitLog", "retrofitBack = " + message);
            }
        });
        // The shown BuildConfig has DEBUG false, so the logger stays at NONE.
        logInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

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

        // The header interceptor runs as an application interceptor and the logger as a network
        // one, so logs show requests as sent on the wire.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(headerInterceptor)
                .addNetworkInterceptor(logInterceptor)
                .build();

        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .serializeNulls()
                .create();

        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ApiHostFact.getHost(ApiHostFact.ApiType.OIL))
                .build();

        apiService = retrofit.create(ApiServiceOil.class);
    }

    public static ApiServiceOil getDefault() {
        OilApi manager = sRetrofitManager.get(1);
        if (manager == null) {
            manager = new OilApi();
            sRetrofitManager.put(1, manager);
        }
        return manager.apiService;
    }

    /**
     * The next getDefault builds a new client and rereads the base URL.
     */
    public static void clearRetrofitManager() {
        sRetrofitManager.clear();
    }
}
