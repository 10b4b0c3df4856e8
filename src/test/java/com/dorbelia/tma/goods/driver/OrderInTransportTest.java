package com.dorbelia.tma.goods.driver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.baidu.location.LocationClient;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.service.LocationService;
import com.dorbelia.tma.goods.ui.dirverui.MainActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.CaptureActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.ConfirmLoadingActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.DispatchListDetailActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.fragment.OrderListFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * D4 orders in transport: the order tab by status, an order's detail (cancel it, change the loading weight),
 * confirming the loading with the weighbridge note's QR code and a photo, and the GPS reports of the order in
 * transport every PollingSecGPS seconds with the Baidu location's fix.
 */
public class OrderInTransportTest extends DriverCentreBase {

    /** Order 7001 (the first of the driver's list) waiting for loading, as the order detail gives it. */
    private static final String LOADING = "{deliveryId:'7001',deliveryNum:'DD202612140001',publishNum:'HY202612120030',publishId:'5101',"
            + "valStatus:'20',publishType:'2',carrierType:'1',businessMode:'0',settleStatus:'0',signStatus:'0',weightUnit:'吨',"
            + "valuMode:'1',price:'85',weight:'33',payAmount:'2805',catalogName:'铁矿石',prodDesc:'粉矿',startPlate:'山东省日照市岚山区',"
            + "endPlate:'河北省唐山市丰南区',driverName:'张师傅',vehicleNum:'鲁L12345',createdTime:1765500000000,picUrlList:[],bdPicUrlList:[]}";

    private static View orderTab(MainActivity home) throws Exception {
        click(home, R.id.rb_order_list);
        settle();
        return fragment(home, OrderListFragment.class);
    }

    @Test
    public void ordersByStatusAndCancelFromTheDetail() throws Exception {
        answer("v1/pro/business/delivery/get", LOADING);
        MainActivity home = home();
        View tab = orderTab(home);
        RecyclerView list = tab.findViewById(R.id.rv);
        assertEquals("待装货", text(row(list, 0).findViewById(R.id.tv_status_dis)));
        shot(home, "d4-order-list");
        assertEquals("待收货", text(row(list, 1).findViewById(R.id.tv_status_dis)));
        int asked = received("v1/pro/business/delivery/search").size();
        ((TabLayout) tab.findViewById(R.id.toolbar_tab)).getTabAt(1).select();
        assertEquals("1", last("v1/pro/business/delivery/search", asked + 1).get("deliveryStatus").getAsString());
        settle();

        // 撤单 on the order waiting for loading opens its detail, where it is cancelled.
        row(list, 0).findViewById(R.id.ll_cedan).performClick();
        Activity detail = next(DispatchListDetailActivity.class);
        settle();
        assertEquals("7001", last("v1/pro/business/delivery/get", 1).get("deliveryId").getAsString());
        assertEquals("待装货", text(detail, R.id.tv_status_dis));
        shot(detail, "d4-order-detail");
        click(detail, R.id.tv_cexiaodingdan);
        clickText(dialog("您还有2次撤单机会"), "确定");
        assertEquals("7001", last("v1/pro/business/delivery/revoke", 1).get("deliveryId").getAsString());
        waitFor("the toast", () -> "撤单成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changeTheLoadingWeightOfAnOrderWaitingForReceipt() throws Exception {
        MainActivity home = home();
        RecyclerView list = orderTab(home).findViewById(R.id.rv);
        row(list, 1).findViewById(R.id.ll_querenshouhuo).performClick();
        Activity detail = next(DispatchListDetailActivity.class);
        settle();
        assertEquals("待收货", text(detail, R.id.tv_status_dis));
        EditText weight = detail.findViewById(R.id.et_weight_zhuangche);
        assertEquals("32.5", weight.getText().toString());
        assertEquals("修改", text(detail, R.id.tv_weight_change_zhuangche));
        weight.setText("33.2");
        click(detail, R.id.tv_weight_change_zhuangche);
        JsonObject change = last("v1/pro/business/delivery/updateWeight", 1);
        assertEquals("7002", change.get("deliveryId").getAsString());
        assertEquals("1", change.get("type").getAsString());
        assertEquals("33.2", change.get("weight").getAsString());
    }

    @Test
    public void confirmLoadingWithWeighbridgeNoteAndPhoto() throws Exception {
        answer("v1/pro/business/delivery/get", LOADING);
        MainActivity home = home();
        RecyclerView list = orderTab(home).findViewById(R.id.rv);
        row(list, 0).findViewById(R.id.ll_querenzhuanghuo).performClick();
        Activity loading = next(ConfirmLoadingActivity.class);
        settle();

        click(loading, R.id.tv_smds);
        Activity scanner = next(CaptureActivity.class);
        ((EditText) scanner.findViewById(R.id.et_code)).setText(
                "流水号：BD20261214088 车号：鲁L12345 货名：铁矿石 收货单位：唐山钢铁集团 毛重：49.50 皮重：15.50 净重：34.00 扣重：0");
        click(scanner, R.id.tv_confirm);
        settle();
        assertEquals("BD20261214088", text(loading, R.id.tv_wbbdh));
        assertEquals("34.00", text(loading, R.id.et_jing));
        click(loading, R.id.rb_car1);

        // Without the photo of the weighbridge note nothing is sent.
        click(loading, R.id.tv_commit);
        assertEquals("请上传磅单!", ShadowToast.getTextOfLatestToast());
        takePhoto(loading, loading.findViewById(R.id.iv_pic));
        waitFor("the upload", () -> received("v1/oss/uploadFile").size() > 0);
        settle();
        shot(loading, "d4-confirm-loading");
        click(loading, R.id.tv_commit);

        JsonObject load = last("v1/pro/business/delivery/carrier/truckLoad", 1);
        assertEquals("7001", load.get("deliveryId").getAsString());
        assertEquals("30", load.get("status").getAsString());
        assertEquals("49.50", load.get("grossWeight").getAsString());
        assertEquals("34.00", load.get("weight").getAsString());
        assertEquals("BD20261214088", load.get("outPoundNum").getAsString());
        assertEquals("唐山钢铁集团", load.get("outPoundReceiver").getAsString());
        assertEquals("1", load.get("unloadWay").getAsString());
        assertEquals("upload/2026/12/photo_0001.jpg", load.get("picUrl").getAsString());
        waitFor("the screen to close", loading::isFinishing);
    }

    @Test
    public void gpsOfTheOrderInTransportIsUploadedEveryPollingPeriod() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        RuntimeEnvironment.getApplication().getSharedPreferences(LocationClient.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(LocationClient.KEY_LAST_FIX, "39.6243,118.1944,河北省唐山市路北区").commit();
        try {
            MainActivity home = home();
            assertEquals("180", SPUtils.get("PollingSecGPS", ""));
            assertEquals("7001", SPUtils.get("DELIVERY_ID", ""));
            Intent started = shadowOf(home).getNextStartedService();
            assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
            Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
            idle();

            clock.advanceTimeBy(179, TimeUnit.SECONDS);
            settle();
            assertTrue(received("v1/pro/user/driver/location/c").isEmpty());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            JsonObject gps = last("v1/pro/user/driver/location/c", 1);
            assertEquals("7001", gps.get("deliveryId").getAsString());
            assertEquals(39.6243, gps.getAsJsonObject("locationPointVo").get("latitude").getAsDouble(), 1e-9);
            assertEquals(118.1944, gps.getAsJsonObject("locationPointVo").get("longitude").getAsDouble(), 1e-9);
            clock.advanceTimeBy(180, TimeUnit.SECONDS);
            last("v1/pro/user/driver/location/c", 2);
        } finally {
            LocationService.unsubscribe();
            RxJavaHooks.reset();
        }
    }
}
