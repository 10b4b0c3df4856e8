/*
 * Keeps a Baidu location client producing fixes and, separately, uploads the stored fix for the
 * current delivery on a fixed timer. onCreate starts an Rx interval timer; onStartCommand builds
 * and starts the location client, whose listener updates the static lastLocation and saves each
 * usable fix as JSON under the "location" preference key. Each timer tick reads that JSON back and
 * sends its latitude and longitude with the DELIVERY_ID preference through ApiRef. The two halves
 * share data only through that preference entry, and the static timer subscription lets
 * unsubscribe() stop uploads without holding the service.
 */
package com.dorbelia.tma.goods.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.google.gson.Gson;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.LocationMessage;
import com.dorbelia.tma.goods.bean.ref.requestbean.UploadingGpsRequest;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

public class LocationService extends Service{

    /**
     * Static so the static unsubscribe() can reach the timer; a later onCreate overwrites it.
     */
    private static Subscription location;
    private static BDLocation lastLocation=null;

    /**
     * Returns the listener's latest fix, or on first use before any fix a placeholder at latitude
     * 0, longitude 0 that is kept until the listener replaces it.
     */
    public static BDLocation getLastLocation() {
        if (lastLocation==null){
            lastLocation=new BDLocation();
            lastLocation.setLatitude(0);
            lastLocation.setLongitude(0);
        }
        return lastLocation;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        setLocationOption();
        mLocClient.start();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The polling period is stored as a string in seconds, defaulting to "180".
        String PollingSecGPS =(String) SPUtils.get("PollingSecGPS","180");
        Long periodSeconds;
        // A value that does not parse as a number, such as "abc", falls back to 3 * 60 = 180
        // seconds.
        try {
            periodSeconds = new Long(PollingSecGPS);
        } catch (Exception e) {
            periodSeconds = 3 * 60L;
        }

        // interval waits one full period before its first tick, so with the default the first
        // upload happens 180 s after onCreate, then every 180 s.
        location=Observable.interval(periodSeconds, TimeUnit.SECONDS)
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        //这里是时间间隔periodSeconds啦上传
                        String mes=(String) SPUtils.get("location","");

                        String DELIVERY_ID = (String) SPUtils.get("DELIVERY_ID", "");
                        // Without an active delivery id the tick does nothing and the next tick
                        // checks again.
                        if (TextUtils.isEmpty(DELIVERY_ID))return;
                        com.belrovio.basebean.LocationMessage message;
                        // With no stored fix yet, a new message is sent with whatever coordinates
                        // its constructor leaves.
                        if (!TextUtils.isEmpty(mes)){
                            Gson gson=new Gson();
                            message=gson.fromJson(mes,com.belrovio.basebean.LocationMessage.class);
                        }else {
                            message=new com.belrovio.basebean.LocationMessage();
                        }
                        // The response and any error are ignored; an error ends only this one
                        // request's subscriber, not the interval, so later ticks still upload.
                        ApiRef.getDefault().uploadingGps(CommonUtil.getRequestBody(new UploadingGpsRequest(DELIVERY_ID,new UploadingGpsRequest.LocationPointVoBean(message.getLocationLat(),message.getLocationLng()))))
                                .compose(RxSchedulers.io_main())
                                .subscribe(new Subscriber<BaseResposeBean>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onNext(BaseResposeBean baseResposeBean) {
                                    }
                                });

                    }
                });


    }



    /**
     * Stops only the upload timer; the location client keeps running until onDestroy.
     */
    public static void unsubscribe(){
        if (location!=null){
            Log.e("LocationService：","停止定时器！");
            location.unsubscribe();
        }
    }


    //定位
    private LocationClient mLocClient;
    public LocationMessage locationMessage;
    /**
     * Called by the location client every scan span; it is the only writer of lastLocation and of
     * the "location" preference.
     */
    public class DriverLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            lastLocation=bdLocation;
            locationMessage = new LocationMessage();
            locationMessage.setAddrStr(bdLocation.getAddrStr()); //具体地址
            locationMessage.setProvince(bdLocation.getProvince());
            locationMessage.setCity(bdLocation.getCity());
            locationMessage.setDistrict(bdLocation.getDistrict());
            // Double.MIN_VALUE is read as "no coordinate" and mapped to 0.
            locationMessage.setLocationLat(bdLocation.getLatitude() == Double.MIN_VALUE ? 0 : bdLocation.getLatitude());
            locationMessage.setLocationLng(bdLocation.getLongitude() == Double.MIN_VALUE ? 0 : bdLocation.getLongitude());
            // A zero latitude is not saved, so the preference keeps the previous good fix, though
            // lastLocation has already taken this one.
            if (locationMessage.getLocationLat()==0){
                return;
            }
            Gson gson = new Gson();
            String json = gson.toJson(locationMessage);
            SPUtils.put("location", json);
        }
    }

    /**
     * Any existing client is stopped first so a repeated onStartCommand does not leave an earlier
     * client running beside the new one.
     */
    private void setLocationOption() {
        if (mLocClient != null) {
            mLocClient.stop();
        }
        try {
            // Privacy consent is set before the client is constructed.
            LocationClient.setAgreePrivacy(true);
            mLocClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mLocClient.registerLocationListener(new DriverLocationListener());// 注册定位监听接口
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps

        option.setAddrType("all");//返回的定位结果包含地址信息
        option.setCoorType("bd09ll");// 设置坐标类型
        // Requests a new fix every 20 * 1000 = 20000 ms, so the stored fix is at most about 20 s
        // old when the timer reads it.
        option.setScanSpan(20 * 1000);
        option.disableCache(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy ();
        // The upload timer is stopped here as well as through unsubscribe().
        unsubscribe();
        // The client is stopped only if it exists and reports itself started.
        if (mLocClient!=null&&mLocClient.isStarted()){
            mLocClient.stop();
        }
    }
}
