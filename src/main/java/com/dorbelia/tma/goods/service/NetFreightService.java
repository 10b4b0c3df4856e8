/*
 * Reports a set of shipping notes through LocationOpenApi and keeps re-sending them on the
 * interval the service returns. onStartCommand takes an IfUploadLocationResponse.Data from the
 * intent extras, copies each of its notes into the shippingNoteInfos array, and calls
 * sendLocation. A successful send looks up the interval for the first note of that data and starts
 * a CountDownTimer whose finish calls sendLocation again, so sends and timers alternate in a loop.
 * A failed send only logs, which ends the loop until the service is started again. The static
 * timer lets stopPollingLocation, also called from onDestroy, cancel the loop from anywhere.
 */
package com.dorbelia.tma.goods.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.belrovio.util.LogUtils;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnSendResultListener;
import com.dorbelia.tma.goods.bean.ref.responsebean.IfUploadLocationResponse;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.fragment.OrderListFragment;

import java.util.List;

public class NetFreightService extends Service {

    /**
     * Built in onStartCommand and reused by every later send, including timer-triggered ones; a
     * new start command replaces it.
     */
    ShippingNoteInfo[] shippingNoteInfos ;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.logd("网络货运NetFreightService启动成功");
        // The system can redeliver a null intent when restarting the service; nothing is sent in
        // that case.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        Bundle extras = intent.getExtras();
        // The caller must put the Data under the "data" key; the array is sized to its note list.
        IfUploadLocationResponse.Data data = (IfUploadLocationResponse.Data) extras.getSerializable("data");

        // 创建运单对象
        shippingNoteInfos=new ShippingNoteInfo[data.getShippingNoteInfos().size()];
        for (int i = 0; i < data.getShippingNoteInfos().size(); i++) {
            ShippingNoteInfo shippingNoteInfo=new ShippingNoteInfo();
            shippingNoteInfo.setEndCountrySubdivisionCode(data.getShippingNoteInfos().get(i).getEndCountrySubdivisionCode());
            // Coordinates arrive as strings; Double.parseDouble throws on text that is not a
            // number and on null, so every note needs all four coordinates.
            shippingNoteInfo.setEndLatitude(Double.parseDouble(data.getShippingNoteInfos().get(i).getEndLatitude()));
            shippingNoteInfo.setEndLocationText(data.getShippingNoteInfos().get(i).getEndLocationText());
            shippingNoteInfo.setEndLongitude(Double.parseDouble(data.getShippingNoteInfos().get(i).getEndLongitude()));
            shippingNoteInfo.setSerialNumber(data.getShippingNoteInfos().get(i).getSerialNumber());
            shippingNoteInfo.setShippingNoteNumber(data.getShippingNoteInfos().get(i).getShippingNoteNumber());
            shippingNoteInfo.setStartCountrySubdivisionCode(data.getShippingNoteInfos().get(i).getStartCountrySubdivisionCode());
            shippingNoteInfo.setStartLatitude(Double.parseDouble(data.getShippingNoteInfos().get(i).getStartLatitude()));
            shippingNoteInfo.setStartLocationText(data.getShippingNoteInfos().get(i).getStartLocationText());
            shippingNoteInfo.setStartLongitude(Double.parseDouble(data.getShippingNoteInfos().get(i).getStartLongitude()));
            shippingNoteInfos[i] = shippingNoteInfo;
        }

        sendLocation(data);

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();



    }

    /**
     * 上传运单定位信息，成功后按返回的间隔继续轮询
     */
    private void sendLocation(IfUploadLocationResponse.Data data) {
        // Uses the static OrderListFragment.context rather than this service as the context, and
        // sends every note in one call.
        LocationOpenApi.send(OrderListFragment.context,data.getVehicleNumber(), data.getDriverName(), "[99]" + data.getVehicleNumber() + "运输中"
                , shippingNoteInfos
                , new OnSendResultListener() {
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> shippingNoteInfoList) {
                        //数据请求成功
                        if (TextUtils.equals(data.getShippingNoteInfos().get(0).getShippingNoteNumber(),shippingNoteInfoList.get(shippingNoteInfoList.size() - 1).getShippingNoteNumber())){
                            startPollingLocation(shippingNoteInfoList.get(shippingNoteInfoList.size() - 1).getInterval(),data);
                            LogUtils.logd("网络货运信息1send成功，"+shippingNoteInfoList.get(shippingNoteInfoList.size() - 1).getShippingNoteNumber()+"最新下次send："+shippingNoteInfoList.get(shippingNoteInfoList.size() - 1).getInterval()+"ms后");
                        }else {
                            for (int i = 0; i < shippingNoteInfoList.size(); i++) {
                                if (TextUtils.equals(data.getShippingNoteInfos().get(0).getShippingNoteNumber(),shippingNoteInfoList.get(i).getShippingNoteNumber())){
                                    // If A appears more than once, each match restarts the timer,
                                    // so the last match's interval wins.
                                    startPollingLocation(shippingNoteInfoList.get(i).getInterval(),data);
                                    LogUtils.logd("网络货运信息2send成功，"+shippingNoteInfoList.get(i).getShippingNoteNumber()+"最新下次send："+shippingNoteInfoList.get(i).getInterval()+"ms后");
                                }
                            }
                        }
                    }

                    // No timer is started here, so after a failure nothing is sent again until a
                    // new start command.
                    @Override
                    public void onFailure(String code, String msg, List<ShippingNoteInfo> shippingNoteInfoList) {
                        //请求失败
                        LogUtils.loge("网络货运信息轮询send失败!"+code+";"+msg);
                    }
                });
    }

    /**
     * Static so stopPollingLocation() can cancel it. It holds only the most recently started
     * timer.
     */
    private static CountDownTimer countDownTimer;

    /**
     * delayMs is the delay in milliseconds. Ticks every 2 * 60 * 1000 = 120000 ms only
     * log the remaining time. For example, 300000 ms logs a few ticks, then onFinish sends again.
     */
    private   void startPollingLocation(Long delayMs, final IfUploadLocationResponse.Data data) {
        // Cancelling first keeps at most one countdown alive.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(delayMs, 2 * 60 * 1000) {
            @Override
            public void onTick(long l) {
                Log.e("网络货运","距离下次send剩余"+l+"ms");
            }

            @Override
            public void onFinish() {
                // Re-sends the notes built in the last onStartCommand; its success path starts the
                // next countdown.
                sendLocation(data);
            }
        }.start();
    }

    //停止轮询
    public static void stopPollingLocation() {
        // Static so it can be called without the service instance; it does nothing if no timer was
        // ever started.
        if (countDownTimer != null) {
            Log.e("网络货运信息send：","停止！");
            countDownTimer.cancel();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the send loop when the service is destroyed.
        stopPollingLocation();
    }


}
