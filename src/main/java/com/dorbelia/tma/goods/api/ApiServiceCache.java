package com.dorbelia.tma.goods.api;

import com.belrovio.basebean.BaseResposeBean;
import com.dorbelia.tma.goods.bean.ref.requestbean.CacheDateUploadRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit interface for the CACHE host: uploads the buried-point events kept by DataCacheUtils.
 */
public interface ApiServiceCache {

    @POST("pushAll")
    Observable<BaseResposeBean> pushAll(@Body CacheDateUploadRequest request);
}
