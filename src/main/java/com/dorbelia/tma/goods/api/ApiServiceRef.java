/*
 * Declares the backend HTTP endpoints as a Retrofit service interface, with one abstract method
 * per endpoint. A Retrofit instance generates the implementation, and each call builds a request
 * from the annotations and returns an rx Observable for it. Most methods post a caller-built
 * RequestBody unchanged to a path relative to the base URL. Six send multipart uploads, four fill
 * a path segment from a String, and three use GET. The interface holds no state and imposes no
 * call order. Each returned Observable is cold: no request is sent until something subscribes, and
 * each subscription sends its own request.
 */
package com.dorbelia.tma.goods.api;

import com.belrovio.basebean.BaseResposeBean;
import com.dorbelia.tma.goods.bean.agent.responsebean.GaiJiaMingXiResponse;
import com.dorbelia.tma.goods.bean.agent.responsebean.HomePage_J_Response;
import com.dorbelia.tma.goods.bean.agent.responsebean.MyFenRunListResponse;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransitDetailResponse;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransitInStoreResponse;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransitOutStoreResponse;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransitRestResponse;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportDetailResponse;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportDriverResponse;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportListResponse;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportTruckChooseResponse;
import com.dorbelia.tma.goods.bean.agent.responsebean.XieYiResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.AgentBankIncomeSummaryResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.AgentMyDriverQueryResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.AgentMyDriverResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.AngentVehicleAdmissionResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.BankInfoResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.BankNameResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.CarNumberTypeRespose;
import com.dorbelia.tma.goods.bean.driver.responsebean.CheckLoginPasswordResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.CheckPasswordResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.ComplainResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.DaiShouXieYiInfoResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.DispatchCancleCountResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.DriverHeadInfoResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.EvaluateDoneResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.EvaluateWillResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.HasDispathResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.IfUpdateLoginPasswordResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.LoansBankCardListResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.LvesInfoResponseBean;
import com.dorbelia.tma.goods.bean.driver.responsebean.PaiFangBiaoZhunResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.UnPayTipResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.UploadRegisterResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.UploadUpdateCredentialsResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.VehicleFormResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.VerifyCodeResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.WeiTuoXieYiSeeResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.XingShiZhengReadResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.AccountManageResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.AccountRecordResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.AdjustRangeResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.AgentBankAccountManagementResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.AgentBankCardListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.AgentInfoResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.AgentLuXianLResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.AgentOwnerInfoResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.AllBrokerMenuResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.ApplyOrderResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.AuthCardResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.AutoGrabbingResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.AutoGrabillResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.BandDeleteInfoResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankCardCallbackResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankCardOneselfResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankEntrustinforResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.BaoFengResponseBean;
import com.dorbelia.tma.goods.bean.ref.responsebean.BaoJiaResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.BrokerBingCardSwitch;
import com.dorbelia.tma.goods.bean.ref.responsebean.BrokerPageQueryRespose;
import com.dorbelia.tma.goods.bean.ref.responsebean.CarTypeResposeRef;
import com.dorbelia.tma.goods.bean.ref.responsebean.CargoTypeResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.CarsCheckResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.CeDanResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.CertificationDriverResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.CheckBlackUserResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.CheckDriverAndVehicleResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.CheckGrabBillResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.CheckIdNumResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.CheckLoansResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.CheckScanLoginResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.CheckUpdateResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.CompanyAffiliationResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.ConmmitmentResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDDBankCardListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchDetailResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DQResoureListDetailResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DQResoureListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DeliveryProductInfoResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DeliveryRuleShowResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DiaoDuHuoYuanDetailResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DiaoDuHuoYuanListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DispatchListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DoShareResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DriverFlyOrderDetailResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DriverFlyOrderListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DriverInfoResponseNew;
import com.dorbelia.tma.goods.bean.ref.responsebean.DriverLocationResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DriverRunRouteQueryResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DriverSelectCargoResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.ExaminedResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.FindByCarrierForAppResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.FindCarByCarNumResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.FindGpsFeeListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.FlyOrderTipResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.ForSocialPaymentResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.GetCompanyNewResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.GetDriverPhoneRespose;
import com.dorbelia.tma.goods.bean.ref.responsebean.GetcountNoReadResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.GraBillCheckResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.GrabChageCarResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.GrabConfirmInfoResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.GrabillResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.HomePageResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.IfShowBankCardResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.IfUploadLocationResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.IndividualIndustrialRResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.IsSetPayPassword;
import com.dorbelia.tma.goods.bean.ref.responsebean.JDisPatchDetailResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.JDispatchListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.JxAssignInfoResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.LiveChannelRsponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.LiveHtmlRsponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.LiveResultRsponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.LoansBandCardAddResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.LoansOwnerResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.LocationConfigResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.LoginResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.MergePromoteScanResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.MessageCenterResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.MyBankCardListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.OrderCancleListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.OwnerAgreementResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.OwnerSysResposeBean;
import com.dorbelia.tma.goods.bean.ref.responsebean.PaiDanListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.PaiDuiQuHaoResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.PromoteManageResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.PromoteManageTotalResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.PublishQrcodeListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.PublishShareResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.QTransportResposeBean;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryCardExpireNumResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryDriverPageResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryMsgConfigResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryPayBill_D_Response;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryPayBill_GS_Response;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryPayBill_J_Response;
import com.dorbelia.tma.goods.bean.ref.responsebean.RecommendRobListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.ResourceRobListDetailResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.ResourceRobListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.ScaleContentResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.ScanRobListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.TabNameResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.TempCloseFlagResponseBean;
import com.dorbelia.tma.goods.bean.ref.responsebean.TradingRecordResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.TransferPicResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.TransportGetBorkerConfigResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.UploadResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.UserInfoResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.UserTipsResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.XieYiDialogResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.XieYiNumResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.YiChangShangBaoListResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Retrofit checks each method's annotations lazily, when that method is first invoked. An rx
 * Observable return type also needs an RxJava call adapter factory on the Retrofit builder, or
 * that first invocation throws IllegalArgumentException. Retrofit requires the base URL to end in
 * a slash. No path here starts with a slash, so each path is appended to the base URL's own path
 * instead of replacing it.
 */
public interface ApiServiceRef {

    /**
     * The caller serialises the credentials into the RequestBody, and Retrofit posts it unchanged
     * with the body's own content type. The converter on the Retrofit instance turns the reply
     * into LoginResponse. A non-2xx status reaches onError as an HttpException, not as a
     * LoginResponse with an error field.
     */
    @POST("login")
    Observable<LoginResponse> login(@Body RequestBody body);

    /**
     * registerUser, syRegister and registerJJR differ only in their path. All three decode into
     * the generic BaseResposeBean, so the caller sees only the fields that base bean declares,
     * whatever else the server returns.
     */
    @POST("register/registerUser")
    Observable<BaseResposeBean> registerUser(@Body RequestBody body);

    @POST("register/flash")
    Observable<BaseResposeBean> syRegister(@Body RequestBody body);

    @POST("register/registerBrokerApp")
    Observable<BaseResposeBean> registerJJR(@Body RequestBody body);

    /**
     * logout takes a body like every other POST here. No header is declared anywhere in this
     * interface, so any session token has to be in the body or be added by the HTTP client, not by
     * these annotations.
     */
    @POST("logout")
    Observable<BaseResposeBean> logout(@Body RequestBody body);

    /**
     * The appVersion path has no prefix, like login and logout. It still resolves against the same
     * base URL, so changing that base URL moves these top-level paths together with the prefixed
     * ones.
     */
    @POST("appVersion")
    Observable<CheckUpdateResponse> checkUpdate(@Body RequestBody body);

    /**
     * checkFindPwdCode and setPassword both sit under sendMessage and both decode into
     * BaseResposeBean. The caller judges each outcome from that bean's shared fields, because
     * neither reply has a typed payload.
     */
    @POST("sendMessage/checkFindPwdCode")
    Observable<BaseResposeBean> checkFindPwdCode(@Body RequestBody body);

    @POST("sendMessage/updateNewPwd")
    Observable<BaseResposeBean> setPassword(@Body RequestBody body);

    @POST("oss/uploadFile?platform=android")
    @Multipart
    Observable<UploadResponse> img_upload(@Part MultipartBody.Part file);

    /**
     * This overloads img_upload. Java picks this variant when a map is passed, and it targets a
     * different path, uploadWatermarkFile. Each map entry becomes one extra form part named by its
     * key. Parts follow parameter order, so the file part comes first.
     */
    @POST("oss/uploadWatermarkFile?platform=android")
    @Multipart
    Observable<UploadResponse> img_upload(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> map);

    /**
     * Has the same single-part shape as the one-argument img_upload but posts to the
     * virtual-account path. It decodes into the same UploadResponse type, so one handler can read
     * the result of either upload.
     */
    @POST("oss/uploadVirtualAccountFile?platform=android")
    @Multipart
    Observable<UploadResponse> uploadVirtualAccountFile(@Part MultipartBody.Part file);

    /**
     * sendCodeMessage and loginCode return only the base bean. Whether a code was actually sent
     * can be judged only from its status fields, and the code itself is checked later by a
     * separate call.
     */
    @POST("sendMessage/sendCodeMessage")
    Observable<BaseResposeBean> sendCodeMessage(@Body RequestBody body);

    /**
     * verifyCode is the only sendMessage path in this interface whose reply decodes into a
     * dedicated type instead of BaseResposeBean. A verification result can therefore carry data
     * that the other message calls cannot expose.
     */
    @POST("sendMessage/verifyCode")
    Observable<VerifyCodeResponse> verifyCode(@Body RequestBody body);

    @POST("sendMessage/loginCode")
    Observable<BaseResposeBean> loginCode(@Body RequestBody body);
    /**
     * 资源信息列表
     */
    @POST("pro/business/publish/carrier/carrierPublishListForApp")
    Observable<ResourceRobListResponse> resoureList(@Body RequestBody body);
    /**
     * 资源信息详情
     */
    @POST("pro/business/publish/carrier/getPublishInfoForApp")
    Observable<ResourceRobListDetailResponse> resoureListDetail(@Body RequestBody body);

    /**
     * doShare posts under publishShare. The related publishShareDetail, increase, operate and
     * queryPublishSharePage calls use the same prefix but separate paths and reply types.
     */
    @POST("pro/business/publishShare/doShare")
    Observable<DoShareResponse> doShare(@Body RequestBody body);

    /**
     * checkLoans reads from loansDriver, and applyFor posts to loansDriver/add. Each is its own
     * request, so a check result does not carry over to a later apply call unless the caller
     * passes data along in the body.
     */
    @POST("pro/user/loansDriver/checkLoans")
    Observable<CheckLoansResponse> checkLoans(@Body RequestBody body);
    /**
     * 查询银行卡列表
     */
    @POST("pro/user/bankCard/l")
    Observable<MyBankCardListResponse> bankCardList(@Body RequestBody body);
    /**
     * 银行卡认证
     */
    @POST("pro/user/bankCard/authCard")
    Observable<AuthCardResponse> authCard(@Body RequestBody body);
    /**
     * 查询历史银行卡
     */
    @POST("pro/user/bankCard/history/l")
    Observable<BandDeleteInfoResponse> bankCardDeleteInfo(@Body RequestBody body);
    /**
     * 删除银行卡
     */
    @POST("pro/user/bankCard/d")
    Observable<BaseResposeBean> unbindBankCard(@Body RequestBody body);

    /**
     * queryPyaPassword declares no header or query parameter. Whatever identifies the user must
     * travel in the RequestBody or be attached by the HTTP client outside these annotations.
     */
    @POST("pro/user/driver/payPassword/check")
    Observable<IsSetPayPassword> queryPyaPassword(@Body RequestBody body);
    /**
     * 设置默认银行卡
     */
    @POST("pro/user/bankCard/setDefaultBankCard")
    Observable<BaseResposeBean> setDefaultBankCardNoCode(@Body RequestBody body);
    /**
     * 交易记录
     */
    @POST("pro/finance/socialRequestFinance/queryByApp")
    Observable<TradingRecordResponse> queryTradingRecord(@Body RequestBody body);
    /**
     * 获取开户行
     */
    @POST("pro/base/bank/l")
    Observable<BankNameResponse> queryBankInfo(@Body RequestBody body);
    /**
     * 绑定银行卡
     */
    @POST("pro/user/bankCard/c")
    Observable<BankCardCallbackResponse> addBankCard(@Body RequestBody body);
    /**
     * 修改银行卡
     */
    @POST("pro/user/bankCard/u")
    Observable<BankCardCallbackResponse> updateBankCard(@Body RequestBody body);

    /**
     * queryAgentBankInfo and the other brokerVirtualAccount calls share one path prefix but decode
     * into different response types. A wrong type here surfaces as a converter error or empty
     * fields, not as a compile error.
     */
    @POST("pro/user/brokerVirtualAccount/queryBankInfo")
    Observable<AgentBankCardListResponse> queryAgentBankInfo(@Body RequestBody body);
    /**
     * 经纪人 账户管理及账户信息
     */
    @POST("pro/user/brokerVirtualAccount/query")
    Observable<AgentBankAccountManagementResponse> queryAgentBankAccountManagementList(@Body RequestBody body);
    /**
     * 经纪人 账户开户
     */
    @POST("pro/user/brokerVirtualAccount/openPriAccount")
    Observable<BaseResposeBean> openPriAccount(@Body RequestBody body);

    /**
     * updateAccount uses the brokerVirtualAccount prefix, but receiveVirtualAccount (next) and
     * brokerVirtualSetDefault use brokerVirtual without "Account". Retrofit never checks paths
     * against the server, so an edit must keep each prefix exactly as written.
     */
    @POST("pro/user/brokerVirtualAccount/updateAccount")
    Observable<BaseResposeBean> updateAccount(@Body RequestBody body);

    @POST("pro/user/brokerVirtual/receiveVirtualAccount")
    Observable<BaseResposeBean> receiveVirtualAccount(@Body RequestBody body);
    /**
     * 经纪人  设置默认银行卡账户
     */
    @POST("pro/user/brokerVirtual/setDefault")
    Observable<BaseResposeBean> brokerVirtualSetDefault(@Body RequestBody body);

    /**
     * driverPassFlyOrder and driverRejectFlyOrder form a pair on the deliveryFlyOrder prefix, and
     * both return BaseResposeBean. The caller picks the outcome by choosing which method to call,
     * not by a flag in the body.
     */
    @POST("pro/business/deliveryFlyOrder/driverPassFlyOrder")
    Observable<BaseResposeBean> driverPassFlyOrder(@Body RequestBody body);

    @POST("pro/business/deliveryFlyOrder/driverRejectFlyOrder")
    Observable<BaseResposeBean> driverRejectFlyOrder(@Body RequestBody body);
    //司机上传地理位置
    @POST("pro/user/driver/location/c")
    Observable<BaseResposeBean> uploadingGps(@Body RequestBody body);

    /**
     * addRoute posts to driverRoute/c. getMyRoute reads driverRoute/l, and driverRouteUpdate posts
     * to driverRoute/d. The three share a prefix and differ only by the final one-letter segment.
     */
    @POST("pro/user/driverRoute/c")
    Observable<BaseResposeBean> addRoute(@Body RequestBody body);
    /**
     * 经纪人  线路列表
     */
    @POST("pro/user/brokerRoute/l")
    Observable<AgentLuXianLResponse> luXian(@Body RequestBody body);
    /**
     * 经纪人  保存线路
     */
    @POST("pro/user/brokerRoute/c")
    Observable<BaseResposeBean> saveLuXian(@Body RequestBody body);
    /**
     * 经纪人  删除线路
     */
    @POST("pro/user/brokerRoute/d")
    Observable<BaseResposeBean> deleteLuXian(@Body RequestBody body);

    /**
     * resoureListScan and resoureListScanCh differ only by a trailing ch segment. Both decode into
     * ScanRobListResponse, so one consumer can handle either reply.
     */
    @POST("pro/business/publish/carrier/carrierPublishList/scan")
    Observable<ScanRobListResponse> resoureListScan(@Body RequestBody body);

    @POST("pro/business/publish/carrier/carrierPublishList/scan/ch")
    Observable<ScanRobListResponse> resoureListScanCh(@Body RequestBody body);

    @POST("pro/finance/complain/c")
    Observable<ComplainResponse> complain(@Body RequestBody body);

    /**
     * grabBill decodes into GrabillResponse. checkGrabBill, grabConfirmInfo and grabBillPostCheck
     * each use their own type. Nothing in this interface forces a check before the grab, so the
     * call sequence is left to the caller.
     */
    @POST("pro/business/publish/carrier/grabBill")
    Observable<GrabillResponse> grabBill(@Body RequestBody body);

    @POST("pro/business/publish/carrier/grabConfirmInfo")
    Observable<GrabConfirmInfoResponse> grabConfirmInfo(@Body RequestBody body);

    /**
     * allTransit and allTransport post to different trans paths but share TransportListResponse.
     * Changing that bean for one endpoint's payload changes how the other endpoint's reply is
     * decoded.
     */
    @POST("pro/business/trans/carrierTransferQuery")
    Observable<TransportListResponse> allTransit(@Body RequestBody body);

    @POST("pro/business/trans/search")
    Observable<TransportListResponse> allTransport(@Body RequestBody body);

    /**
     * transportDetail_j reads trans/searchDetail into TransportDetailResponse. transportDetail
     * reads trans/findTransDetails into DiaoDuHuoYuanDetailResponse. Despite the similar names,
     * these are separate endpoints with different reply shapes.
     */
    @POST("pro/business/trans/searchDetail")
    Observable<TransportDetailResponse> transportDetail_j(@Body RequestBody body);

    @POST("pro/business/trans/searchList")
    Observable<DiaoDuHuoYuanListResponse> allTransportQr(@Body RequestBody body);

    /**
     * This GET sends no body. Retrofit percent-encodes transId into one path segment, so "12/3"
     * goes out as 12%2F3 and does not add a path level. A null transId fails with
     * IllegalArgumentException when the request is built, and no network call is made.
     */
    @GET("pro/business/transPriceHisLog/queryDetail/{transId}")
    Observable<GaiJiaMingXiResponse> gaiJiaMingXi(@Path("transId") String transId);
    /**
     *  调单
     */
    @POST("pro/business/trans/dispatch")
    Observable<BaseResposeBean> transportDiaodu(@Body RequestBody body);
    /**
     * 查询绑定司机列表
     */
    @POST("pro/user/broker/driver/l/page")
    Observable<TransportDriverResponse> transportDriverChoose(@Body RequestBody body);

    /**
     * brokerChargeConfig shows the suffix pattern used across these paths. fenRunList posts to /l,
     * addFenRun to /c, fenRunDelete to /d, fenRunKaiGuanStatus to /u, and transportGetBrokerConfig
     * to /r.
     */
    @POST("pro/user/broker/brokerChargeConfig/l")
    Observable<MyFenRunListResponse> fenRunList(@Body RequestBody body);

    /**
     * cancleDispatch posts to delivery/revoke. cancleCount reads delivery/revokeCount. The cancel
     * reply decodes into CeDanResponse, a type it shares with cancleDispatchJ and
     * brokerUpdateWeight.
     */
    @POST("pro/business/delivery/revoke")
    Observable<CeDanResponse> cancleDispatch(@Body RequestBody body);

    /**
     * dispatchDetail and dispatchDetail_J post to the same delivery/get path but decode into
     * different types. The same server reply is mapped into whichever bean the chosen method
     * declares.
     */
    @POST("pro/business/delivery/get")
    Observable<DDisPatchDetailResponse> dispatchDetail(@Body RequestBody body);

    @POST("pro/user/agreement/getTransAgreement")
    Observable<ResponseBody> getYunShuXieYi(@Body RequestBody body);

    @POST("pro/business/deliveryAppcard/add")
    Observable<BaseResposeBean> deliveryAppcard(@Body RequestBody body);

    /**
     * transferDetail and transportDetail post to findTransferDetails and findTransDetails
     * respectively. Both decode into DiaoDuHuoYuanDetailResponse, so that bean must fit both
     * replies.
     */
    @POST("pro/business/trans/findTransferDetails")
    Observable<DiaoDuHuoYuanDetailResponse> transferDetail(@Body RequestBody body);

    @POST("pro/business/trans/findTransDetails")
    Observable<DiaoDuHuoYuanDetailResponse> transportDetail(@Body RequestBody body);

    @POST("pro/user/driver/certificationDriver")
    Observable<CertificationDriverResponse> certificationDriver(@Body RequestBody body);

    /**
     * paiFangBiaoZhun reads getLvesDesc, saveLvesInfo writes lvesInfo/u, and lvesInfo reads
     * lvesInfo. Nothing here caches results, so showing saved values again takes a fresh
     * subscription to lvesInfo.
     */
    @POST("pro/user/vehicle/getLvesDesc")
    Observable<PaiFangBiaoZhunResponse> paiFangBiaoZhun(@Body RequestBody body);

    @POST("pro/user/vehicle/lvesInfo/u")
    Observable<BaseResposeBean> saveLvesInfo(@Body RequestBody body);

    @POST("pro/user/vehicle/lvesInfo")
    Observable<LvesInfoResponseBean> lvesInfo(@Body RequestBody body);

    @POST("pro/business/delivery/changeStatus")
    Observable<BaseResposeBean> updateDispatchStatus(@Body RequestBody body);

    /**
     * vehicleForm posts to vehicle/search/page, while transportTruckChoose posts to
     * vehicle/l/page. Both sit under the broker prefix but decode into different types.
     */
    @POST("pro/user/broker/vehicle/search/page")
    Observable<VehicleFormResponse> vehicleForm(@Body RequestBody body);

    @POST("pro/user/broker/vehicle/l/page")
    Observable<TransportTruckChooseResponse> transportTruckChoose(@Body RequestBody body);

    /**
     * transportTruckChooseCW uses the carrierVehicle prefix instead of broker/vehicle. It decodes
     * into the same TransportTruckChooseResponse as transportTruckChoose, so one selection screen
     * can consume either reply.
     */
    @POST("pro/user/carrierVehicle/queryVehicle")
    Observable<TransportTruckChooseResponse> transportTruckChooseCW(@Body RequestBody body);

    @POST("pro/user/ownershipcompany/l")
    Observable<CompanyAffiliationResponse> screenCompany(@Body RequestBody body);

    @POST("pro/business/publish/carrier/checkGrabBill")
    Observable<CheckGrabBillResponse> checkGrabBill(@Body RequestBody body);

    /**
     * faQiQianYue posts to updateAgmInfo, and faQiQianYueMore posts to updateAgmBatch. The two
     * agreement updates differ only in path, and both return BaseResposeBean.
     */
    @POST("pro/user/agreement/updateAgmInfo")
    Observable<BaseResposeBean> faQiQianYue(@Body RequestBody body);

    /**
     * findByCarrierForApp has no pro/ prefix, unlike most paths. It still resolves against the
     * same base URL, so both path styles reach the one configured host.
     */
    @POST("business/publishAddr/findByCarrierForApp")
    Observable<FindByCarrierForAppResponse> findByCarrierForApp(@Body RequestBody body);

    /**
     * cancleDispatchJ posts to stopFeeTransOrder and decodes into CeDanResponse. The neighbouring
     * stopTransOrder posts to a different path and returns only BaseResposeBean.
     */
    @POST("pro/business/trans/stopFeeTransOrder")
    Observable<CeDanResponse> cancleDispatchJ(@Body RequestBody body);

    @POST("pro/user/logis/r")
    Observable<GetCompanyNewResponse> getCompany(@Body RequestBody body);

    @POST("pro/business/trans/stopTransOrder")
    Observable<BaseResposeBean> stopTransOrder(@Body RequestBody body);

    /**
     * findCommitmentByOwnerId and findOwnerAgreement both sit under user/sysSettleSelfFeeConfig
     * without the pro/ prefix. Each decodes into its own type.
     */
    @POST("user/sysSettleSelfFeeConfig/findCommitmentByOwnerId")
    Observable<ConmmitmentResponse> findCommitmentByOwnerId(@Body RequestBody body);

    @POST("user/sysSettleSelfFeeConfig/findByProtocolOwnerId")
    Observable<OwnerAgreementResponse> findOwnerAgreement(@Body RequestBody body);

    /**
     * queryXsMidTransferInOutStore and queryXsMidTransferStore share TransitDetailResponse. The
     * D-suffixed transfer paths below each decode into their own out-store, rest or in-store type.
     */
    @POST("pro/business/transTransfer/queryXsMidTransferInOutStore")
    Observable<TransitDetailResponse> queryXsMidTransferInOutStore(@Body RequestBody body);

    @POST("pro/business/transTransfer/queryXsMidTransferStore")
    Observable<TransitDetailResponse> queryXsMidTransferStore(@Body RequestBody body);
    /**
     * 判断是否是黑名单
     */
    @POST("pro/user/black/r")
    Observable<CheckBlackUserResponse> checkBlackUser(@Body RequestBody body);

    /**
     * unPayTip and findGpsFeeList both post under gpsFeeOrder. unPayTip decodes into
     * UnPayTipResponse, and the list call decodes into FindGpsFeeListResponse.
     */
    @POST("pro/finance/gpsFeeOrder/unPayTip")
    Observable<UnPayTipResponse> unPayTip(@Body RequestBody body);

    @POST("pro/business/transTransfer/queryXsMidTransferOutStoreD")
    Observable<TransitOutStoreResponse> queryXsMidTransferOutStoreD(@Body RequestBody body);

    @POST("pro/business/transTransfer/queryXsMidTransferStoreD")
    Observable<TransitRestResponse> queryXsMidTransferStoreD(@Body RequestBody body);

    /**
     * carrierPreferredList posts to a different publish path but decodes into
     * ResourceRobListResponse, the same type as resoureList. List code can therefore handle both
     * replies through one bean.
     */
    @POST("pro/business/publish/carrier/carrierPreferredPublishList")
    Observable<ResourceRobListResponse> carrierPreferredList(@Body RequestBody body);

    @POST("pro/business/transTransfer/queryXsMidTransferInStoreD")
    Observable<TransitInStoreResponse> queryXsMidTransferInStoreD(@Body RequestBody body);

    /**
     * tempCloseFlag is another top-level path with no prefix. Its reply decodes into
     * TempCloseFlagResponseBean.
     */
    @POST("tempCloseFlag")
    Observable<TempCloseFlagResponseBean> tempCloseFlag(@Body RequestBody body);

    /**
     * qrcodeLogin posts to qrcode/login, and checkScan posts to qrcode/login/check. Each decodes
     * into its own type, and this interface does not tie them together.
     */
    @POST("qrcode/login")
    Observable<BaseResposeBean> qrcodeLogin(@Body RequestBody body);

    @POST("qrcode/login/check")
    Observable<CheckScanLoginResponse> checkScan(@Body RequestBody body);

    /**
     * grabChageCargList reads from pro/query/driverUsedVehicle, a query prefix used by no other
     * method here. Its reply decodes into GrabChageCarResponse.
     */
    @POST("pro/query/driverUsedVehicle/driverUsedVehicleListAll")
    Observable<GrabChageCarResponse> grabChageCargList(@Body RequestBody body);

    @POST("pro/user/message/countNoRead")
    Observable<GetcountNoReadResponse> getCountNoRead(@Body RequestBody body);

    @POST("contact/userConfig/driverSmsTemplateConfig")
    Observable<QueryMsgConfigResponse> queryMsgConfig(@Body RequestBody body);

    /**
     * closeMessage posts to addUserConfig, and openMessage (next) posts to deleteDriverUserConfig.
     * Closing a message type therefore adds a config entry, and opening one removes it.
     */
    @POST("contact/userConfig/addUserConfig")
    Observable<BaseResposeBean> closeMessage(@Body RequestBody body);

    @POST("contact/userConfig/deleteDriverUserConfig")
    Observable<BaseResposeBean> openMessage(@Body RequestBody body);

    /**
     * forSocialPayment decodes into ForSocialPaymentResponse, and queryPaymentResult returns only
     * the base bean. Querying the result again means subscribing again, and each subscription
     * sends a new request.
     */
    @POST("socialRequest/forSocialPayment")
    Observable<ForSocialPaymentResponse> forSocialPayment(@Body RequestBody body);

    @POST("socialRequest/queryPaymentResult")
    Observable<BaseResposeBean> queryPaymentResult(@Body RequestBody body);

    /**
     * queryPayBill_GS, queryPayBill_J and queryPayBill_D post to logisBillInfo, brokerBillInfo and
     * driverBillInfo. Each decodes into its own suffixed response type.
     */
    @POST("pro/business/delivery/logisBillInfo")
    Observable<QueryPayBill_GS_Response> queryPayBill_GS(@Body RequestBody body);

    @POST("pro/business/delivery/brokerBillInfo")
    Observable<QueryPayBill_J_Response> queryPayBill_J(@Body RequestBody body);

    @POST("pro/business/delivery/uploadPic")
    Observable<BaseResposeBean> huiDanMore(@Body RequestBody body);

    @POST("pro/business/delivery/driverBillInfo")
    Observable<QueryPayBill_D_Response> queryPayBill_D(@Body RequestBody body);

    /**
     * getUserInfo posts to the top-level userInfo path. getDriverInfo and getAgentInfo read
     * role-specific records under pro/user instead.
     */
    @POST("userInfo")
    Observable<UserInfoResponse> getUserInfo(@Body RequestBody body);

    @POST("pro/user/vehicle/r/2")
    Observable<FindCarByCarNumResponse> findCarByCarNum(@Body RequestBody body);

    /**
     * getAgentInfo reads broker/r, and saveAgentInfo writes broker/u. updateAgentInfo writes to
     * broker/updateByApp, a second, separate write path.
     */
    @POST("pro/user/broker/r")
    Observable<AgentInfoResponse> getAgentInfo(@Body RequestBody body);

    @POST("pro/user/broker/u")
    Observable<BaseResposeBean> saveAgentInfo(@Body RequestBody body);
    /**
     经纪-签约司机
     */
    @POST("pro/user/broker/driver/acceptDriver")
    Observable<BaseResposeBean> insertCar(@Body RequestBody body);

    @POST("checkLoginPassword")
    Observable<CheckLoginPasswordResponse> checkLoginPassword(@Body RequestBody body);
    /**
     车牌规则
     */
    @POST("pro/base/vehicleLicense/l")
    Observable<CarNumberTypeRespose> getCarNumberTypeList(@Body RequestBody body);

    /**
     * carForm posts to acceptVehicle, while carFormAllDriver posts to acceptVehicleAndDriver. Both
     * return BaseResposeBean.
     */
    @POST("pro/user/broker/vehicle/acceptVehicle")
    Observable<BaseResposeBean> carForm(@Body RequestBody body);

    @POST("pro/business/delivery/getQrCodePublishInfo")
    Observable<HasDispathResponse> hasDispath(@Body RequestBody body);

    @POST("pro/business/delivery/revokeCount")
    Observable<DispatchCancleCountResponse> cancleCount(@Body RequestBody body);
    /**
     获取 最新的司机信息
     */
    @POST("pro/user/driver/r")
    Observable<DriverInfoResponseNew> getDriverInfo(@Body RequestBody body);

    @POST("pro/user/broker/vehicle/acceptVehicleAndDriver")
    Observable<BaseResposeBean> carFormAllDriver(@Body RequestBody body);
    /**
     修改车辆状态
     */
    @POST("pro/user/broker/vehicle/updateStatus")
    Observable<BaseResposeBean> updateCarstatus(@Body RequestBody body);

    /**
     * driverFlyOrderList, driverFlyOrderDetail and driverFlyOrderTip share the deliveryFlyOrder
     * prefix. Each decodes into its own list, detail or tip type.
     */
    @POST("pro/business/deliveryFlyOrder/driverFlyOrderList")
    Observable<DriverFlyOrderListResponse> driverFlyOrderList(@Body RequestBody body);

    @POST("pro/business/deliveryFlyOrder/driverFlyOrderDetail")
    Observable<DriverFlyOrderDetailResponse> driverFlyOrderDetail(@Body RequestBody body);

    @POST("pro/business/deliveryFlyOrder/driverFlyOrderTip")
    Observable<FlyOrderTipResponse> driverFlyOrderTip(@Body RequestBody body);

    @POST("pro/user/income/incomeSummary")
    Observable<AgentBankIncomeSummaryResponse> incomeSummary(@Body RequestBody body);

    @POST("pro/user/driverRoute/l")
    Observable<DriverRunRouteQueryResponse> getMyRoute(@Body RequestBody body);

    @POST("pro/user/broker/queryAllBrokerMenu")
    Observable<AllBrokerMenuResponse> queryAllBrokerMenu(@Body RequestBody body);

    /**
     * addQueue and cancelQueue return only the base bean, while jxAssignInfo decodes into
     * JxAssignInfoResponse. All three use the appointment prefix.
     */
    @POST("appointment/addQueue")
    Observable<BaseResposeBean> addQueue(@Body RequestBody body);
    /**
     * 取消预约
     */
    @POST("appointment/cancelQueue")
    Observable<BaseResposeBean> cancelQueue(@Body RequestBody body);

    @POST("appointment/jxAssignInfo")
    Observable<JxAssignInfoResponse> jxAssignInfo(@Body RequestBody body);

    /**
     * Retrofit percent-encodes ownerId into the {ownerId} segment of a GET request. A value like
     * "a b" becomes a%20b. A null ownerId fails when the request is built, and nothing is sent.
     */
    @GET("user/sysUser/findOwnerSysUser/{ownerId}")
    Observable<OwnerSysResposeBean> findOwnerSysPhone(@Path("ownerId") String ownerId);

    /**
     * locationConfig decodes into LocationConfigResponse. ifUploadLocation reads a separate path
     * with a V2 suffix, and uploadingGps posts the location itself.
     */
    @POST("pro/user/driver/location/config")
    Observable<LocationConfigResponse> locationConfig(@Body RequestBody body);
    /**
     * 字典查询
     */
    @POST("pts/dict/queryDictByKey")
    Observable<YiChangShangBaoListResponse> yichangshangbaoList(@Body RequestBody body);

    @POST("pro/user/userHeadInfo/r")
    Observable<AgentOwnerInfoResponse> ownerQuery(@Body RequestBody body);

    /**
     * adjustRange is a GET with publishShareId as its only input, carried in the path. Retrofit
     * encodes that id and sends no request body.
     */
    @GET("pro/business/publishShare/adjustRange/{publishShareId}")
    Observable<AdjustRangeResponse> adjustRange(@Path("publishShareId") String publishShareId);

    /**
     * updateBaoFengData posts to updateBaoFengWeightPic, and verifyBaoFeng posts under
     * publish/carrier. boHuiSave writes the separate updateWeightPic path.
     */
    @POST("pro/business/delivery/updateBaoFengWeightPic")
    Observable<BaseResposeBean> updateBaoFengData(@Body RequestBody body);

    /**
     * applyOrderNum posts under user/live with a literal city segment. The lifeVerification calls
     * that follow use their own prefix.
     */
    @POST("user/live/taiyuan/applyOrderNum")
    Observable<ApplyOrderResponse> applyOrderNum(@Body RequestBody body);

    /**
     * getLiveChannel, getLiveResult and getLiveHtml share the lifeVerification prefix.
     * getLiveHtml's trailing fj is a fixed path segment, not a parameter.
     */
    @POST("lifeVerification/getLiveInfo")
    Observable<LiveChannelRsponse> getLiveChannel(@Body RequestBody body);

    @POST("lifeVerification/getResult")
    Observable<LiveResultRsponse> getLiveResult(@Body RequestBody body);

    @POST("lifeVerification/getHtml/fj")
    Observable<LiveHtmlRsponse> getLiveHtml(@Body RequestBody body);

    @POST("pro/business/publish/carrier/verifyBaoFeng")
    Observable<BaoFengResponseBean> verifyBaoFeng(@Body RequestBody body);

    @POST("business/deliverySdk/saveLog")
    Observable<BaseResposeBean> saveLog(@Body RequestBody body);

    @POST("pro/business/delivery/carrier/truckLoad")
    Observable<BaseResposeBean> truckLoad(@Body RequestBody body);

    @POST("pro/user/driver/u")
    Observable<BaseResposeBean> updateDriverInfo(@Body RequestBody body);

    /**
     * vehicleAnnualTrialTime, vehicleAudit and updaTannualVerification post to
     * vehicleAudit/expiryAnnual, /l and /c. cancellationvehicleAuditAudit posts to /d.
     */
    @POST("pro/user/vehicleAudit/expiryAnnual")
    Observable<ExaminedResponse> vehicleAnnualTrialTime(@Body RequestBody body);

    @POST("pro/user/vehicleAudit/l")
    Observable<CarsCheckResponse> vehicleAudit(@Body RequestBody body);

    @POST("pro/user/vehicleAudit/c")
    Observable<BaseResposeBean> updaTannualVerification(@Body RequestBody body);

    @POST("pro/user/tips/r")
    Observable<UserTipsResponse> getUserStateTips(@Body RequestBody body);

    /**
     * ifUpdateLoginPassword decodes into its own response type. updatePswdTiniFlag, which posts to
     * a separate path, returns only the base bean.
     */
    @POST("pro/user/ifUpdateLoginPassword")
    Observable<IfUpdateLoginPasswordResponse> ifUpdateLoginPassword(@Body RequestBody body);
    /**
     * paiDanQuery and paiDanReject share the assign prefix. Only the query decodes into a list
     * type (PaiDanListResponse).
     */
    @POST("assign/query")
    Observable<PaiDanListResponse> paiDanQuery(@Body RequestBody body);
    @POST("assign/reject")
    Observable<BaseResposeBean> paiDanReject(@Body RequestBody body);

    /**
     * updateCode posts to sendMessage/pro/payPwdCode, under a sendMessage/pro sub-prefix also used
     * by the bank and close-account code requests.
     */
    @POST("sendMessage/pro/payPwdCode")
    Observable<BaseResposeBean> updateCode(@Body RequestBody body);

    @POST("pro/user/changePhoneByDriverOrBroker")
    Observable<BaseResposeBean> changePhoneByDriverOrBroker(@Body RequestBody body);

    @POST("pub/base/newsConsultation/tabName")
    Observable<TabNameResponse> getTabName(@Body RequestBody body);

    @POST("pro/business/publishShare/publishShareDetail")
    Observable<PublishShareResponse> publishShareDetail(@Body RequestBody body);

    @POST("pro/finance/publishShareCapital/brokerShareCapitalQuery")
    Observable<AccountRecordResponse> brokerShareCapitalQuery(@Body RequestBody body);

    /**
     * qTransport posts to trans/grabBillTrans and decodes into QTransportResposeBean, not into the
     * GrabillResponse used by grabBill.
     */
    @POST("pro/business/trans/grabBillTrans")
    Observable<QTransportResposeBean> qTransport(@Body RequestBody body);

    /**
     * changeWeight posts to delivery/updateWeight and returns the base bean. brokerUpdateWeight
     * posts to a broker sub-path and decodes into CeDanResponse.
     */
    @POST("pro/business/delivery/updateWeight")
    Observable<BaseResposeBean> changeWeight(@Body RequestBody body);

    /**
     * paiDuiQuHao posts to vehicleNode/add. getPaiDuiInfo reads vehicleNode/findQueueInfo into the
     * same PaiDuiQuHaoResponse, so one bean holds both the add result and the queue state.
     */
    @POST("vehicleNode/add")
    Observable<PaiDuiQuHaoResponse> paiDuiQuHao(@Body RequestBody body);

    @POST("vehicleNode/cancel")
    Observable<BaseResposeBean> quXiaoPaiDui(@Body RequestBody body);
    /**
     * 排队情况
     */
    @POST("vehicleNode/findQueueInfo")
    Observable<PaiDuiQuHaoResponse> getPaiDuiInfo(@Body RequestBody body);

    @POST("pro/base/vehicleStyle/l")
    Observable<CarTypeResposeRef> getCarTypeListRequest(@Body RequestBody body);

    /**
     * selectCarDrivar reads getAcceptDriver, searhExtrecar reads driveSearch, and acceptBroker
     * posts under broker/driver. Each has its own path and reply type.
     */
    @POST("pro/user/driver/getAcceptDriver")
    Observable<AgentMyDriverQueryResponse> selectCarDrivar(@Body RequestBody body);

    @POST("pro/user/driver/driveSearch")
    Observable<AgentMyDriverResponse> searhExtrecar(@Body RequestBody body);

    @POST("pro/user/broker/driver/acceptBroker")
    Observable<BaseResposeBean> acceptBroker(@Body RequestBody body);

    /**
     * queryCardExpireNum, cancelAuditDriver, queryDriverPage and saveDriverinfo all post under
     * driverCard/expireAudit, each with its own final segment.
     */
    @POST("pro/user/driverCard/expireAudit/queryCardExpireNum")
    Observable<QueryCardExpireNumResponse> queryCardExpireNum(@Body RequestBody body);

    @POST("pro/user/broker/brokerChargeConfig/c")
    Observable<BaseResposeBean> addFenRun(@Body RequestBody body);
    /**
     * 行驶证辨认
     */
    @Multipart
    @POST("pro/user/vehicle/uploadVehicleLicense")
    Observable<XingShiZhengReadResponse> xingShiZhengRead(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> map);

    /**
     * Like xingShiZhengRead, this sends the file part first and then one extra form part per map
     * entry, keyed by the map key. Changing the keys changes the form field names the server
     * receives.
     */
    @Multipart
    @POST("pro/user/driver/driverUploadPictureRegister")
    Observable<UploadRegisterResponse> driverUploadPictureRegister(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> map);

    @POST("pro/user/driver/updateDriverSignaturePic")
    Observable<BaseResposeBean> qianMing_D(@Body RequestBody body);

    @POST("pro/user/broker/updateBrokerSignaturePic")
    Observable<BaseResposeBean> qianMing_J(@Body RequestBody body);


    /**
     * dispatchList and dispatchList_J post to the same delivery/search path but decode into
     * DispatchListResponse and JDispatchListResponse respectively.
     */
    @POST("pro/business/delivery/search")
    Observable<DispatchListResponse> dispatchList(@Body RequestBody body);

    /**
     * Retrofit binds a request by its annotations, not by the method name. The capitalised
     * PrivilegeUpdate is legal Java and maps to trans/dispatchPrivilegeUpdate like any other
     * method.
     */
    @POST("pro/business/trans/dispatchPrivilegeUpdate")
    Observable<BaseResposeBean>PrivilegeUpdate(@Body RequestBody body);

    @POST("pro/business/delivery/getDeliveryRuleShow")
    Observable<DeliveryRuleShowResponse> getDeliveryRuleShow(@Body RequestBody body);

    @POST("pro/business/delivery/deliveryPausePay")
    Observable<BaseResposeBean> deliveryPausePay(@Body RequestBody body);

    @POST("sendMessage/pro/brokerCloseAccountCode")
    Observable<BaseResposeBean> brokerCloseAccountCode(@Body RequestBody body);
    /**
     * checkBrokerConfig is a top-level path with no pro/ prefix. brokerCloseAccountCode, just
     * before it, uses the sendMessage/pro prefix.
     */
    @POST("checkBrokerConfig")
    Observable<BaseResposeBean> checkBrokerConfig(@Body RequestBody body);

    /**
     * saveRcognizeResult posts to savePoundRecognizeResult. recognizeResultList reads
     * poundRecognizeResultList into ScaleContentResponse.
     */
    @POST("pro/business/delivery/savePoundRecognizeResult")
    Observable<BaseResposeBean> saveRcognizeResult(@Body RequestBody body);

    @POST("pro/business/delivery/poundRecognizeResultList")
    Observable<ScaleContentResponse> recognizeResultList(@Body RequestBody body);

    @POST("pro/business/publish/carrier/quotePublishList")
    Observable<BaoJiaResponse> baojiaList(@Body RequestBody body);

    /**
     * agreeConsignation posts to bankConsignation/c, and getConsignationData reads
     * bankConsignation/r. Both decode into BankEntrustinforResponse.
     */
    @POST("pro/user/bankConsignation/c")
    Observable<BankEntrustinforResponse> agreeConsignation(@Body RequestBody body);

    @POST("pro/user/bankConsignation/r")
    Observable<BankEntrustinforResponse> getConsignationData(@Body RequestBody body);

    @POST("pro/business/delivery/ifUploadLocationV2")
    Observable<IfUploadLocationResponse> ifUploadLocation(@Body RequestBody body);

    @POST("pro/user/driver/findDriverHeadInfo")
    Observable<DriverHeadInfoResponse> getDriverHearInfo(@Body RequestBody body);

    @POST("pro/user/updatePswdTiniFlag")
    Observable<BaseResposeBean> updatePswdTiniFlag(@Body RequestBody body);

    @POST("pro/user/logis/u")
    Observable<BaseResposeBean> saveCompany(@Body RequestBody body);

    @POST("pro/user/businessRegistration/r")
    Observable<IndividualIndustrialRResponse> getCompanyInfo(@Body RequestBody body);

    @POST("pro/user/businessRegistration/u")
    Observable<BaseResposeBean> saveCompanyInfo(@Body RequestBody body);

    @POST("pro/business/delivery/modifyJxTruckInfo")
    Observable<BaseResposeBean> modifyJxTruckInfo(@Body RequestBody body);

    /**
     * bankCardListDDD reads delivery/noDefaultCard, and defaultBankCardOneself reads
     * bankCard/defaultBankCardOneself. ifShowBankCard posts to delivery/setcard/check. Each
     * decodes into its own type.
     */
    @POST("pro/business/delivery/noDefaultCard")
    Observable<DDDBankCardListResponse> bankCardListDDD(@Body RequestBody body);

    @POST("pro/user/bankCard/defaultBankCardOneself")
    Observable<BankCardOneselfResponse> defaultBankCardOneself(@Body RequestBody body);

    @POST("pro/business/delivery/setcard/check")
    Observable<IfShowBankCardResponse> ifShowBankCard(@Body RequestBody body);

    @POST("pro/business/delivery/getDriverPhone")
    Observable<GetDriverPhoneRespose> getDriverPhone(@Body RequestBody body);

    @POST("pro/user/loansDriver/add")
    Observable<BaseResposeBean> applyFor(@Body RequestBody body);

    @POST("pro/user/loansOwner/getOwnerList")
    Observable<LoansOwnerResponse> getOwnerList(@Body RequestBody body);

    /**
     * getAutoDeliveryList decodes into AutoGrabillResponse, and findOneAutoGrabbing decodes into
     * AutoGrabbingResponse. stopAutoGrab posts under the same publish/auto prefix as
     * findOneAutoGrabbing.
     */
    @POST("pro/business/delivery/getAutoDeliveryList")
    Observable<AutoGrabillResponse> getAutoDeliveryList(@Body RequestBody body);

    @POST("pro/business/publish/auto/findOneAutoGrabbing")
    Observable<AutoGrabbingResponse> findOneAutoGrabbing(@Body RequestBody body);

    /**
     * dQResoureList reads getDqPushCatalogList, and dQResoureListDetail reads getDqPublishList.
     * Each decodes into its own type.
     */
    @POST("pro/business/publish/carrier/getDqPushCatalogList")
    Observable<DQResoureListResponse> dQResoureList(@Body RequestBody body);

    @POST("pro/business/publish/carrier/getDqPublishList")
    Observable<DQResoureListDetailResponse> dQResoureListDetail(@Body RequestBody body);

    /**
     * yichangshangbao posts to pts/warning/abnormalReport. yichangshangbaoList reads
     * pts/dict/queryDictByKey. They share the pts prefix but nothing else.
     */
    @POST("pts/warning/abnormalReport")
    Observable<BaseResposeBean> yichangshangbao(@Body RequestBody body);

    @Multipart
    @POST("pro/user/hehe/upload")
    Observable<UploadUpdateCredentialsResponse> UploadUpdateCredentials(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> map);

    /**
     同意代收协议
     */
    @POST("pro/user/collBroker/agree")
    Observable<BaseResposeBean> daiShouXieYi_agree(@Body RequestBody body);

    /**
     拒绝代收协议
     */
    @POST("pro/user/collBroker/reject")
    Observable<BaseResposeBean> daiShouXieYi_reject(@Body RequestBody body);

    /**
     查看代收协议
     */
    @POST("pro/user/collBroker/collInfo")
    Observable<DaiShouXieYiInfoResponse> daiShouXieYi_info(@Body RequestBody body);

    /**
     查看代收协议
     */
    @POST("pro/user/collBroker/collAgreement")
    Observable<WeiTuoXieYiSeeResponse> daiShouXieYi_html(@Body RequestBody body);

    /**
     校验支付密码
     */
    @POST("pro/user/driver/payPassword/verify")
  Observable<CheckPasswordResponse> passwordCheck(@Body RequestBody body);

    /**
     * The path ends in New under pro/user/carrier/driver. The reply decodes into
     * CheckDriverAndVehicleResponse.
     */
    @POST("pro/user/carrier/driver/checkAcceptDriverAndVehicleNew")
    Observable<CheckDriverAndVehicleResponse> checkAcceptDriverAndVehicle(@Body RequestBody body);

    /**

     注销
     */
    @POST("pro/user/driver/closeAccount")
    Observable<BaseResposeBean> closeAccount(@Body RequestBody body);

    /**

     注销验证
     */
    @POST("pro/user/driver/closeAccountCheck")
    Observable<BaseResposeBean> closeAccountCheck(@Body RequestBody body);

    /**

     注销经纪
     */
    @POST("pro/user/broker/closeAccount")
    Observable<BaseResposeBean> closeAccount_j(@Body RequestBody body);

    /**
     注销经纪验证
     */
    @POST("pro/user/broker/closeAccountCheck")
    Observable<BaseResposeBean> closeAccountCheck_j(@Body RequestBody body);

    /**
     * xieYiDialog, xieYiList, xieYiNum and xieYiChangeAgree share the agreement prefix, each with
     * its own path. xieYiPic, next, returns a raw body.
     */
    @POST("pro/user/agreement/checkAgmFlag")
    Observable<XieYiDialogResponse> xieYiDialog(@Body RequestBody body);

    /**
     * Returns the raw ResponseBody with no conversion. Retrofit buffers the whole reply before
     * emitting it, so the subscriber reads the bytes directly.
     */
    @POST("pro/user/agreement/getAgmPic")
    Observable<ResponseBody> xieYiPic(@Body RequestBody body);

    @POST("pro/user/agreement/getAgreementPage")
    Observable<XieYiResponse> xieYiList(@Body RequestBody body);

    @POST("pro/user/agreement/getAgreementCount")
    Observable<XieYiNumResponse> xieYiNum(@Body RequestBody body);

    @POST("pro/user/agreement/versionChangeConfirm")
    Observable<BaseResposeBean> xieYiChangeAgree(@Body RequestBody body);

    /**

     经纪虚拟账户
     */
    @POST("pro/user/brokerVirtual/query")
    Observable<AccountManageResponse> brokerVirtualQuery(@Body RequestBody body);

    /**
     * bindWechat and unBindWechat are a pair under pro/user/driver. Both return only the base
     * bean.
     */
    @POST("pro/user/driver/bindWechat")
    Observable<BaseResposeBean> bindWechat(@Body RequestBody body);

    @POST("pro/user/driver/unBindWechat")
    Observable<BaseResposeBean> unBindWechat(@Body RequestBody body);

    @POST("pro/user/driver/stopDriver")
    Observable<BaseResposeBean> stopDriver(@Body RequestBody body);

    /**
     * sendBankCode posts to bindBankCode, and delBankCode to delBankCode, both under
     * sendMessage/pro. Each returns only the base bean.
     */
    @POST("sendMessage/pro/bindBankCode")
    Observable<BaseResposeBean> sendBankCode(@Body RequestBody body);

    @POST("sendMessage/pro/delBankCode")
    Observable<BaseResposeBean> delBankCode(@Body RequestBody body);

    @POST("pro/user/driver/payPassword/u")
    Observable<BaseResposeBean> setPay(@Body RequestBody body);

    /**
     * updateGoods posts to driverCatalog/c, and varietyList reads driverCatalog/l into
     * DriverSelectCargoResponse.
     */
    @POST("pro/user/driverCatalog/c")
    Observable<BaseResposeBean> updateGoods(@Body RequestBody body);

    /**
     * updatedriverStatus and driverAssignSwitch post to separate pro/user/driver paths. Both
     * return only the base bean.
     */
    @POST("pro/user/driver/updateStatus")
    Observable<BaseResposeBean> updatedriverStatus(@Body RequestBody body);

    @POST("pro/user/driver/driverAssignSwitch")
    Observable<BaseResposeBean> driverAssignSwitch(@Body RequestBody body);

    /**
     * myNotice reads message/l into MessageCenterResponse, and updateNotice writes message/u.
     * getCountNoRead reads message/countNoRead.
     */
    @POST("pro/user/message/l")
    Observable<MessageCenterResponse> myNotice(@Body RequestBody body);

    @POST("pro/user/message/u")
    Observable<BaseResposeBean> updateNotice(@Body RequestBody body);

    /**
     * addComment posts to comment/addComment. evaluateDone and evaluateWill read
     * queryAlreadyComment and queryNotComment, each into its own type.
     */
    @POST("pro/finance/comment/addComment")
    Observable<BaseResposeBean> addComment(@Body RequestBody body);

    @POST("pro/business/deliveryFlyOrder/addFlyOrder")
    Observable<BaseResposeBean> addFlyOrder(@Body RequestBody body);

    @POST("pro/user/loansBankCard/againBankCard")
    Observable<BaseResposeBean> againBankCard(@Body RequestBody body);

    @POST("pro/business/delivery/updateWeightPic")
    Observable<BaseResposeBean> boHuiSave(@Body RequestBody body);

    /**
     * brokerPageQuery reads pro/user/broker/pageQuery into BrokerPageQueryRespose. The path has no
     * page number in the URL.
     */
    @POST("pro/user/broker/pageQuery")
    Observable<BrokerPageQueryRespose> brokerPageQuery(@Body RequestBody body);

    @POST("pro/business/delivery/broker/brokerUpdateWeight")
    Observable<CeDanResponse> brokerUpdateWeight(@Body RequestBody body);

    @POST("pro/user/driverCard/expireAudit/auditDriver")
    Observable<BaseResposeBean> cancelAuditDriver(@Body RequestBody body);

    @POST("pro/user/vehicleAudit/d")
    Observable<BaseResposeBean> cancellationvehicleAuditAudit(@Body RequestBody body);

    /**
     * The path repeats the broker segment (delivery/broker/broker/cancleDelivery). It must be sent
     * exactly as written, because Retrofit adds or drops nothing.
     */
    @POST("pro/business/delivery/broker/broker/cancleDelivery")
    Observable<BaseResposeBean> cancleDiaoDu_J(@Body RequestBody body);

    /**
     * catalogClass posts under pub/base. getTabName also uses the pub prefix rather than pro.
     */
    @POST("pub/base/catalog/l")
    Observable<CargoTypeResponse> catalogClass(@Body RequestBody body);

    @POST("pro/user/driver/checkIdNum")
    Observable<CheckIdNumResponse> checkIdNum(@Body RequestBody body);

    @POST("pro/business/delivery/bindDeliveryCard")
    Observable<BaseResposeBean> dddBindYinHangKa(@Body RequestBody body);

    @POST("pro/business/delivery/deliveryProductInfo/{deliveryId}")
    Observable<DeliveryProductInfoResponse> deliveryProductInfo(@Path("deliveryId") String deliveryId);

    @POST("pro/business/delivery/get")
    Observable<JDisPatchDetailResponse> dispatchDetail_J(@Body RequestBody body);

    @POST("pro/business/delivery/search")
    Observable<JDispatchListResponse> dispatchList_J(@Body RequestBody body);

    @POST("pro/user/vehicle/r/1")
    Observable<AngentVehicleAdmissionResponse> driverForm(@Body RequestBody body);

    @POST("pro/user/driverRoute/d")
    Observable<BaseResposeBean> driverRouteUpdate(@Body RequestBody body);

    @POST("pro/finance/comment/queryAlreadyComment")
    Observable<EvaluateDoneResponse> evaluateDone(@Body RequestBody body);

    @POST("pro/finance/comment/queryNotComment")
    Observable<EvaluateWillResponse> evaluateWill(@Body RequestBody body);

    /**
     * faQiQianYueMore posts to updateAgmBatch, the batch counterpart in path only to faQiQianYue's
     * updateAgmInfo.
     */
    @POST("pro/user/agreement/updateAgmBatch")
    Observable<BaseResposeBean> faQiQianYueMore(@Body RequestBody body);

    @POST("pro/user/broker/brokerChargeConfig/d")
    Observable<BaseResposeBean> fenRunDelete(@Body RequestBody body);

    @POST("pro/user/broker/brokerChargeConfig/u")
    Observable<BaseResposeBean> fenRunKaiGuanStatus(@Body RequestBody body);

    @POST("pro/user/driver/findDriverLocation")
    Observable<DriverLocationResponse> findDriverLocation(@Body RequestBody body);

    @POST("pro/finance/gpsFeeOrder/gpsFeeOrderList")
    Observable<FindGpsFeeListResponse> findGpsFeeList(@Body RequestBody body);

    /**
     * getAppHomePage posts to the top-level homePage/r. homePage posts to pro/user/homePage/r. The
     * two decode into different types.
     */
    @POST("homePage/r")
    Observable<HomePageResponse> getAppHomePage(@Body RequestBody body);

    @POST("pro/user/attributeConfig/getBrokerBingCardSwitch")
    Observable<BrokerBingCardSwitch> getBrokerBingCardSwitch(@Body RequestBody body);

    @POST("pro/user/vehicle/r")
    Observable<FindCarByCarNumResponse> getCarInfo(@Body RequestBody body);

    @POST("pro/business/deliveryCancel/searchByDriver")
    Observable<OrderCancleListResponse> getRevokeList(@Body RequestBody body);

    /**
     * grabBillPostCheck posts to delivery/grabBillPostCheck and decodes into GraBillCheckResponse,
     * separate from checkGrabBill's CheckGrabBillResponse.
     */
    @POST("pro/business/delivery/grabBillPostCheck")
    Observable<GraBillCheckResponse> grabBillPostCheck(@Body RequestBody body);

    @POST("pro/user/homePage/r")
    Observable<HomePage_J_Response> homePage(@Body RequestBody body);

    @POST("pro/business/publishShare/increase")
    Observable<BaseResposeBean> increase(@Body RequestBody body);

    /**
     * isDriverOnWay returns only the base bean. Its answer has to be read from that bean's shared
     * fields.
     */
    @POST("pro/user/driver/isDriverOnWay")
    Observable<BaseResposeBean> isDriverOnWay(@Body RequestBody body);

    @POST("pro/business/delivery/jxConfirmDeliveryInfo")
    Observable<BaseResposeBean> jxConfirmDeliveryInfo(@Body RequestBody body);

    /**
     * loansBankCardList, loansBankCardListAdd, loansBankCardListDefault, loansBankCardListDelete
     * and loansGetSmsCode share the loansBankCard prefix. Only the list and add calls decode into
     * their own types.
     */
    @POST("pro/user/loansBankCard/list")
    Observable<LoansBankCardListResponse> loansBankCardList(@Body RequestBody body);

    @POST("pro/user/loansBankCard/add")
    Observable<LoansBandCardAddResponse> loansBankCardListAdd(@Body RequestBody body);

    @POST("pro/user/loansBankCard/updateStatus")
    Observable<BaseResposeBean> loansBankCardListDefault(@Body RequestBody body);

    @POST("pro/user/loansBankCard/delete")
    Observable<BaseResposeBean> loansBankCardListDelete(@Body RequestBody body);

    @POST("pro/user/loansBankCard/getSmsCode")
    Observable<BaseResposeBean> loansGetSmsCode(@Body RequestBody body);

    @POST("pro/finance/publishShareCapital/manualWithdraw")
    Observable<BaseResposeBean> manualWithdraw(@Body RequestBody body);

    @POST("pro/business/publishShare/operate")
    Observable<BaseResposeBean> operate(@Body RequestBody body);

    /**
     * publishQrcodeAdd, publishQrcodeDel and publishQrcodeUpdate return the base bean.
     * publishQrcodeList reads queryPage into PublishQrcodeListResponse.
     */
    @POST("pro/business/publishQrcode/addQrcode")
    Observable<BaseResposeBean> publishQrcodeAdd(@Body RequestBody body);

    @POST("pro/business/publishQrcode/delQrcode")
    Observable<BaseResposeBean> publishQrcodeDel(@Body RequestBody body);

    @POST("pro/business/publishQrcode/queryPage")
    Observable<PublishQrcodeListResponse> publishQrcodeList(@Body RequestBody body);

    @POST("pro/business/publishQrcode/updateQrcode")
    Observable<BaseResposeBean> publishQrcodeUpdate(@Body RequestBody body);

    /**
     * Like getYunShuXieYi and xieYiPic, this returns an unconverted, fully buffered ResponseBody
     * for the caller to read.
     */
    @POST("pro/user/agreement/publishTransAgreement")
    Observable<ResponseBody> publishTransAgreement(@Body RequestBody body);

    @POST("pro/business/publishQrcode/queryCarrierPublishPage")
    Observable<MergePromoteScanResponse> queryCarrierPublishPage(@Body RequestBody body);

    @POST("pro/user/driverCard/expireAudit/queryDriverPage")
    Observable<QueryDriverPageResponse> queryDriverPage(@Body RequestBody body);

    /**
     * queryPublishShareList and queryPublishSharePage use different prefixes but both decode into
     * PromoteManageResponse. queryPublishShareStatic decodes into PromoteManageTotalResponse.
     */
    @POST("pro/business/publishQrcode/queryPublishShareList")
    Observable<PromoteManageResponse> queryPublishShareList(@Body RequestBody body);

    @POST("pro/business/publishShare/queryPublishSharePage")
    Observable<PromoteManageResponse> queryPublishSharePage(@Body RequestBody body);

    @POST("pro/business/publishShare/queryPublishShareStatic")
    Observable<PromoteManageTotalResponse> queryPublishShareStatic(@Body RequestBody body);

    @POST("pro/business/trans/queryTransTransferPic")
    Observable<TransferPicResponse> queryTransTransferPic(@Body RequestBody body);

    @POST("pro/business/publish/carrier/getRecommendList")
    Observable<RecommendRobListResponse> recommendList(@Body RequestBody body);

    @POST("pro/finance/socialRequestFinance/refund")
    Observable<BaseResposeBean> refund(@Body RequestBody body);

    @POST("sendMessage/register")
    Observable<BaseResposeBean> registerCode(@Body RequestBody body);

    @POST("sendMessage/findPwdCode")
    Observable<BaseResposeBean> resetPasswordCode(@Body RequestBody body);

    /**
     * saveDriverBankCard decodes into BankCardCallbackResponse, the same type as addBankCard and
     * updateBankCard.
     */
    @POST("pro/user/bankCard/saveDriverCard")
    Observable<BankCardCallbackResponse> saveDriverBankCard(@Body RequestBody body);

    @POST("pro/user/driverCard/expireAudit/saveDriver")
    Observable<BaseResposeBean> saveDriverinfo(@Body RequestBody body);

    @POST("pro/user/driver/saveOrUpdateRgtDriver")
    Observable<BaseResposeBean> saveOrUpdateRgtDriver(@Body RequestBody body);

    @POST("pro/user/bankCard/r")
    Observable<BankInfoResponse> selectBankInfo(@Body RequestBody body);

    @POST("sendMessage/pro/driverCloseAccountCode")
    Observable<BaseResposeBean> senddriverCloseAccountCode(@Body RequestBody body);

    /**
     * setDefaultBankCardCode posts to setDefaultBankCardWithCode. setDefaultBankCardNoCode posts
     * to setDefaultBankCard, a separate path that takes no code.
     */
    @POST("pro/user/bankCard/setDefaultBankCardWithCode")
    Observable<BaseResposeBean> setDefaultBankCardCode(@Body RequestBody body);

    @POST("pro/business/publish/auto/driverStopAutoGrabByPublish")
    Observable<BaseResposeBean> stopAutoGrab(@Body RequestBody body);

    @POST("pro/user/broker/brokerChargeConfig/r")
    Observable<TransportGetBorkerConfigResponse> transportGetBrokerConfig(@Body RequestBody body);

    @POST("pro/user/broker/updateByApp")
    Observable<BaseResposeBean> updateAgentInfo(@Body RequestBody body);

    /**
     * updateCarInfo posts to vehicle/c. The vehicle/r paths are reads of the same resource, so
     * this method is the write side.
     */
    @POST("pro/user/vehicle/c")
    Observable<BaseResposeBean> updateCarInfo(@Body RequestBody body);

    @POST("pro/business/delivery/updateDriverReport")
    Observable<BaseResposeBean> updateDriverReport(@Body RequestBody body);

    /**
     * updateFenRun posts to delivery/updateChargeNew, not under brokerChargeConfig, so it stands
     * apart from the other fenRun calls.
     */
    @POST("pro/business/delivery/updateChargeNew")
    Observable<BaseResposeBean> updateFenRun(@Body RequestBody body);

    @POST("pro/user/u/payFlag")
    Observable<BaseResposeBean> updateIfPassword(@Body RequestBody body);

    @POST("pro/business/trans/updateTransferMidInfo")
    Observable<BaseResposeBean> updateTransferMidInfo(@Body RequestBody body);

    /**
     * varietyList reads driverCatalog/l, the read side of the driverCatalog/c path that
     * updateGoods writes.
     */
    @POST("pro/user/driverCatalog/l")
    Observable<DriverSelectCargoResponse> varietyList(@Body RequestBody body);

}
