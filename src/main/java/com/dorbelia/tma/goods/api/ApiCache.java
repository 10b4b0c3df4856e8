package com.dorbelia.tma.goods.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one Retrofit client on the CACHE host and its ApiServiceCache. Nothing clears it when the
 * environment is switched, so it is built anew whenever the CACHE host has changed.
 */
public class ApiCache {

    private static ApiServiceCache sService;
    private static String sHost;

    public static synchronized ApiServiceCache getDefault() {
        String host = ApiHostFact.getHost(ApiHostFact.ApiType.CACHE);
        if (sService == null || !host.equals(sHost)) {
            sHost = host;
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(ApiRef.READ_TIME_OUT, TimeUnit.MILLISECONDS)
                    .connectTimeout(ApiRef.CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                    .build();
            sService = new Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(host)
                    .build()
                    .create(ApiServiceCache.class);
        }
        return sService;
    }
}
