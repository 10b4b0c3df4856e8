/*
 * Declares a Retrofit interface for the oil and points related HTTP endpoints. Each path is
 * relative and is resolved against the base URL of the Retrofit instance that builds this
 * interface. Every method except oiztitle sends a prebuilt okhttp RequestBody as the raw request
 * body. The reply is parsed into the declared response bean by that instance's converter. With
 * Retrofit's RxJava adapter, each method returns an RxJava 1 Observable, and the request is only
 * sent when something subscribes to it.
 */
package com.dorbelia.tma.goods.api;

import com.belrovio.basebean.BaseResposeBean;
import com.dorbelia.tma.goods.bean.agent.responsebean.ProductScopeResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.GetAllResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.GetJiayouListResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.MyZzUserDetailResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.OilRecordResposeBean;
import com.dorbelia.tma.goods.bean.driver.responsebean.PayMessageResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.QueryRemainResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.QueryriskLinesResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.RointCardEnterResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.StatisticalResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.PageQueryListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.PayCodePayResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryPayDetailResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.StationInfoResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.UniteCardPayResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import rx.Observable;

public interface ApiServiceOil {

    /**
     * Posts to the points user detail path and parses the reply as an OilRecordResposeBean.
     * submissionOil parses its reply into the same type, even though it calls a different path
     * with PUT.
     */
    @POST("point/user/detail")
    Observable<OilRecordResposeBean> oilRecord(@Body RequestBody requestBody);

    /**
     * The trailing slash is part of the path that Retrofit resolves, so the server sees
     * "trade/consume/", not "trade/consume". The reply only needs to fit the shared
     * BaseResposeBean.
     */
    @POST("trade/consume/")
    Observable<BaseResposeBean> consume(@Body RequestBody requestBody);

    // 表单方式提交，返回原始响应体
    @POST("oititle.value")
    @FormUrlEncoded()
    Observable<ResponseBody> oiztitle(@Field("postdata") String postdata);

    /**
     * Like consume, this path ends in a slash. The reply is parsed as a PayMessageResponse.
     */
    @POST("trade/consumeInfo/")
    Observable<PayMessageResponse> consumeStatus(@Body RequestBody requestBody);



    /**
     * Returns a RointCardEnterResponse, and statistical below uses the same "recharge/" prefix.
     * Any filters or paging for the list must already be inside requestBody.
     */
    @POST("recharge/list")
    Observable<RointCardEnterResponse> rechargeList(@Body RequestBody requestBody);

    @POST("product/findProductScope")
    Observable<ProductScopeResponse> findProductScope(@Body RequestBody requestBody);
    @POST("merchant/findStationInfo")
    Observable<StationInfoResponse> findStationInfo(@Body RequestBody requestBody);
    @POST("recharge/statistical")
    Observable<StatisticalResponse> statistical(@Body RequestBody requestBody);
    @POST("merchantProductType/pageQuery")
    Observable<PageQueryListResponse> pageQuery(@Body RequestBody requestBody);
    /**
     * This is the first of four endpoints under "wjy/": balance, united card pay, pay code pay and
     * pay detail. Each one takes its own request body and parses its own response bean.
     */
    @POST("wjy/queryRemain")
    Observable<QueryRemainResponse> queryRemain(@Body RequestBody requestBody);

    @POST("wjy/uniteCardPay")
    Observable<UniteCardPayResponse> uniteCardPay(@Body RequestBody requestBody);

    @POST("wjy/payCodePay")
    Observable<PayCodePayResponse> payCodePay(@Body RequestBody requestBody);

    @POST("wjy/queryPayDetail")
    Observable<QueryPayDetailResponse> queryPayDetail(@Body RequestBody requestBody);

    @POST("riskRules/queryRiskLines")
    Observable<QueryriskLinesResponse> queryRiskLines(@Body RequestBody requestBody);
    @POST("merchant/station/gets")
    Observable<GetJiayouListResponse> getJiayouList(@Body RequestBody requestBody);
    /**
     * This is the only PUT in the interface, and every other endpoint is a POST.
     */
    @PUT("point/user/recycle")
    Observable<OilRecordResposeBean> submissionOil(@Body RequestBody requestBody);
    @POST("merchantUser/phone")
    Observable<MyZzUserDetailResponse> getZzUser(@Body RequestBody requestBody);

    /**
     * The trailing slash is kept in the resolved URL, as it is for the two "trade/" paths.
     */
    @POST("point/user/latest/")
    Observable<GetAllResponse> getAll(@Body RequestBody requestBody);
}
