/*
 * Robolectric tests of the driver's order tab and the screens its row buttons open. Most tests set
 * server replies with answer before home(), so the list loads those orders; orderTab then opens
 * the tab, and row buttons are clicked directly. order builds list rows that share fixed fields,
 * and LOADING is the detail reply for the loading confirmation. Assertions check the request
 * bodies recorded for each path and the screen opened next. The GPS test swaps RxJava's
 * computation scheduler for a TestScheduler so that polling time is advanced by hand, and it
 * restores the scheduler in a finally block.
 */
package com.dorbelia.tma.goods.driver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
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
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.DBoHuiActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.DYunFeiDetailActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.DispatchListDetailActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.ScaleActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.ShangChuanHuiDaiActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.fragment.OrderListFragment;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.CashierDeskActivity;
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
 * Orders in transport: the order tab by status and the actions of its rows (cancel, pay the info fee, pick up,
 * receive only at the receiving place, freight, receipt upload, correction of a rejected order, detail), an order's
 * detail (change the loading weight), confirming the loading with the weighbridge note's QR code and a photo, and the GPS reports of the order in
 * transport every PollingSecGPS seconds with the Baidu location's fix.
 */
public class OrderInTransportTest extends DriverCentreBase {

    /** Order 7001 (the first of the driver's list) waiting for loading, as the order detail gives it. */
    private static final String LOADING = "{deliveryId:'7001',deliveryNum:'DD202612140001',publishNum:'HY202612120030',publishId:'5101',"
            + "valStatus:'20',publishType:'2',carrierType:'1',businessMode:'0',settleStatus:'0',signStatus:'0',weightUnit:'吨',"
            + "valuMode:'1',price:'85',weight:'33',payAmount:'2805',catalogName:'铁矿石',prodDesc:'粉矿',startPlate:'山东省日照市岚山区',"
            + "endPlate:'河北省唐山市丰南区',driverName:'张师傅',vehicleNum:'鲁L12345',createdTime:1765500000000,picUrlList:[],bdPicUrlList:[]}";

    /**
     * Selects the order tab and settles, so the fragment's list request is answered before its
     * view is returned.
     */
    private static View orderTab(MainActivity home) throws Exception {
        click(home, R.id.rb_order_list);
        settle();
        return fragment(home, OrderListFragment.class);
    }

    /** A row of the order list: order 70NN of the driver in status valStatus, with the fields given. */
    private static String order(String deliveryId, String valStatus, String fields) {
        // deliveryNum is a fixed prefix followed by the id, so order("7005", ...) gives the number
        // ending in 7005 that the receipt screen shows. fields follows a comma inside the object,
        // so it must hold at least one member.
        return "{deliveryId:'" + deliveryId + "',deliveryNum:'DD20261215" + deliveryId + "',valStatus:'" + valStatus + "',carrierType:'2',"
                + "businessMode:'0',weightUnit:'吨',catalogName:'煤炭',prodDesc:'动力煤',startPlate:'江苏省连云港市连云区',"
                + "endPlate:'山西省太原市小店区',vehicleNum:'鲁L12345',picUrlList:[],bdPicUrlList:[]," + fields + "}";
    }

    @Test
    public void ordersByStatusAndCancelFromTheList() throws Exception {
        MainActivity home = home();
        View tab = orderTab(home);
        RecyclerView list = tab.findViewById(R.id.rv);
        // With the default replies, the first row waits for loading and the second waits for
        // receipt.
        assertEquals("待装货", text(row(list, 0).findViewById(R.id.tv_status_dis)));
        shot(home, "driver-order-list");
        assertEquals("待收货", text(row(list, 1).findViewById(R.id.tv_status_dis)));
        // The count is taken first, so the check after the tab switch refers to the one request
        // that the switch sends.
        int asked = received("v1/pro/business/delivery/search").size();
        ((TabLayout) tab.findViewById(R.id.toolbar_tab)).getTabAt(1).select();
        // Selecting the second status tab searches with deliveryStatus "1".
        assertEquals("1", last("v1/pro/business/delivery/search", asked + 1).get("deliveryStatus").getAsString());
        settle();

        // 撤单 on the order waiting for loading cancels it once confirmed, and the list is asked again.
        int shown = received("v1/pro/business/delivery/search").size();
        // Cancelling asks for confirmation in a dialog that states the remaining cancel chances;
        // only the confirm button sends the revoke.
        row(list, 0).findViewById(R.id.ll_cedan).performClick();
        clickText(dialog("您还有2次撤单机会"), "确定");
        assertEquals("7001", last("v1/pro/business/delivery/revoke", 1).get("deliveryId").getAsString());
        waitFor("the toast", () -> "撤单成功！".equals(ShadowToast.getTextOfLatestToast()));
        // One more search than before the cancel shows the list was reloaded after the revoke.
        last("v1/pro/business/delivery/search", shown + 1);
    }

    @Test
    public void payTheInfoFeeAndPickUpFromTheList() throws Exception {
        // A single order in status 10 with an unpaid information fee of 50; its pay button leads
        // to the cashier desk.
        answer("v1/pro/business/delivery/search", "{content:[" + order("7003", "10", "feeAmount:'50',infoFeeFlag:'1',"
                + "infoFeeStatus:'0',infoFeeAmount:'50',infoFeeChargeType:'0',clienter:'太原热电厂'") + "]}");
        MainActivity home = home();
        RecyclerView list = orderTab(home).findViewById(R.id.rv);
        row(list, 1, 0).findViewById(R.id.tv_pay_10).performClick();
        Activity desk = next(CashierDeskActivity.class);
        // The desk shows the fee amount 50 and the vehicle number from the order row.
        assertEquals("¥50", text(desk, R.id.tv_pay_money));
        assertEquals("鲁L12345", text(desk, R.id.tv_car_number));

        // 取单: the order's delivery rules, then the confirmation of the status dialogs, then status 20.
        row(list, 0).findViewById(R.id.ll_querenqudan).performClick();
        // Picking up first fetches the order's delivery rules; the status change is sent only
        // after agreeing in the dialog.
        assertEquals("7003", last("v1/pro/business/delivery/getDeliveryRuleShow", 1).get("deliveryId").getAsString());
        click(dialog("确认取单后不可撤销").findViewById(R.id.tv_agree));
        JsonObject status = last("v1/pro/business/delivery/changeStatus", 1);
        assertEquals("7003", status.get("deliveryId").getAsString());
        // A confirmed pick-up moves the order to status 20.
        assertEquals("20", status.get("status").getAsString());
        waitFor("the toast", () -> "已确认取单!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void receiptWithAntiCrossingGoodsOnlyAtTheReceivingPlace() throws Exception {
        // Both orders are in status 30. The first only allows receipt at its destination district;
        // the second has recognised weighing.
        answer("v1/pro/business/delivery/search", "{content:[" + order("7008", "30", "antiCrossingGoodsFlag:'1',endPlateCountry:'小店区'")
                + "," + order("7009", "30", "recognizePoundFlag:'1'") + "]}");
        // The GPS provider is switched on, so the app goes on to compare the saved location
        // instead of stopping at the provider check.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SPUtils.put("location", "{province:'河北省',city:'唐山市',district:'丰南区',locationLat:39.5,locationLng:118.1}");
        MainActivity home = home();
        RecyclerView list = orderTab(home).findViewById(R.id.rv);
        row(list, 2, 0).findViewById(R.id.ll_querenshouhuo).performClick();
        // A saved district that differs from the order's destination is refused with a dialog.
        dialog("您当前的位置在[河北省唐山市丰南区]，与收货地不匹配，请到实际收货地后再进行确认收货！");
        // No rule request was sent, so the location check comes before the delivery rules.
        assertEquals(0, received("v1/pro/business/delivery/getDeliveryRuleShow").size());

        SPUtils.put("location", "{province:'山西省',city:'太原市',district:'小店区',locationLat:37.7,locationLng:112.6}");
        // Once the saved district matches endPlateCountry, the same button asks for the rules of
        // 7008.
        row(list, 0).findViewById(R.id.ll_querenshouhuo).performClick();
        assertEquals("7008", last("v1/pro/business/delivery/getDeliveryRuleShow", 1).get("deliveryId").getAsString());
        // recognised weighing receives on the photo weighing screen
        row(list, 1).findViewById(R.id.ll_querenshouhuo).performClick();
        // With recognisePoundFlag set, the receipt button opens the weighing screen instead.
        next(ScaleActivity.class);
    }

    @Test
    public void freightReceiptsCorrectionAndDetailOfReceivedOrders() throws Exception {
        // Four received orders differ only in settlement, sign status and business mode, and the
        // same row button leads somewhere different for each.
        answer("v1/pro/business/delivery/search", "{content:[" + order("7004", "90", "settleStatus:'1',settleBillId:'JS7004',payBillStatus:'10'")
                + "," + order("7005", "90", "settleStatus:'0',signStatus:'0'")
                + "," + order("7006", "90", "settleStatus:'0',signStatus:'2',firstRejectReason:'回单不清晰',truckLoadingWeight:'32.5',takeDeliveryWeight:'32.4'")
                + "," + order("7007", "90", "settleStatus:'0',signStatus:'0',businessMode:'1'") + "]}");
        // The detail reply for 7007, the order whose row button opens the detail screen.
        answer("v1/pro/business/delivery/get", order("7007", "90", "settleStatus:'0',signStatus:'0',businessMode:'1',publishType:'2',"
                + "truckLoadingWeight:'32.5',takeDeliveryWeight:'32.4',createdTime:1765600000000"));
        MainActivity home = home();
        RecyclerView list = orderTab(home).findViewById(R.id.rv);

        // 查看运费: the bill's freight in the freight dialog, its detail on the freight screen.
        row(list, 4, 0).findViewById(R.id.ll_huidan_or_yunfei).performClick();
        // A settled order's button asks for its bill, sending both the order id and the settle
        // bill id.
        JsonObject bill = last("v1/pro/business/delivery/driverBillInfo", 1);
        assertEquals("7004", bill.get("deliveryId").getAsString());
        assertEquals("JS7004", bill.get("settleBillId").getAsString());
        click(dialog("已收运费").findViewById(R.id.tv_yunfeixiangqing));
        Activity freight = next(DYunFeiDetailActivity.class);
        assertEquals("中国建设银行", text(freight, R.id.tv_bankname));

        View upload = row(list, 1).findViewById(R.id.ll_huidan_or_yunfei);
        // An unsigned, unsettled order labels the button as receipt upload.
        assertEquals("上传回单", text(upload, R.id.tv_huidan_or_yunfei));
        upload.performClick();
        Activity receipts = next(ShangChuanHuiDaiActivity.class);
        assertEquals("上传回单", text(receipts, R.id.tv_title));
        assertEquals("调度单号：DD202612157005", text(receipts, R.id.tv_diaodu_id));
        shot(receipts, "driver-order-receipt-upload");

        row(list, 2).findViewById(R.id.ll_huidan_or_yunfei).performClick();
        Activity correction = next(DBoHuiActivity.class);
        // signStatus 2 opens the correction screen, which shows the order's first reject reason.
        assertEquals("回单不清晰", text(correction, R.id.tv_reason));

        row(list, 3).findViewById(R.id.ll_huidan_or_yunfei).performClick();
        Activity detail = next(DispatchListDetailActivity.class);
        // businessMode 1 opens the order detail, which fetches that order by id.
        assertEquals("7007", last("v1/pro/business/delivery/get", 1).get("deliveryId").getAsString());
        settle();
        shot(detail, "driver-order-detail");
    }

    @Test
    public void changeTheLoadingWeightOfAnOrderWaitingForReceipt() throws Exception {
        home();
        // Opened as the order list's 查看详情 opens an order's detail.
        Activity detail = start(new Intent(RuntimeEnvironment.getApplication(), DispatchListDetailActivity.class).putExtra("deliveryId", "7002"));
        settle();
        assertEquals("待收货", text(detail, R.id.tv_status_dis));
        EditText weight = detail.findViewById(R.id.et_weight_zhuangche);
        assertEquals("32.5", weight.getText().toString());
        // The loading weight can be edited while the order waits for receipt, and the 修改 button
        // sends it.
        assertEquals("修改", text(detail, R.id.tv_weight_change_zhuangche));
        weight.setText("33.2");
        click(detail, R.id.tv_weight_change_zhuangche);
        JsonObject change = last("v1/pro/business/delivery/updateWeight", 1);
        assertEquals("7002", change.get("deliveryId").getAsString());
        // type "1" marks the change as one to the loading weight; the edited text is sent as the
        // weight.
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

        // The scan icon opens the scanner; the note's text is typed in place of a camera read.
        click(loading, R.id.tv_smds);
        Activity scanner = next(CaptureActivity.class);
        ((EditText) scanner.findViewById(R.id.et_code)).setText(
                "流水号：BD20261214088 车号：鲁L12345 货名：铁矿石 收货单位：唐山钢铁集团 毛重：49.50 皮重：15.50 净重：34.00 扣重：0");
        click(scanner, R.id.tv_confirm);
        // Settling lets the scanner's result reach the loading screen before its fields are read.
        settle();
        assertEquals("BD20261214088", text(loading, R.id.tv_wbbdh));
        // The net weight is taken from the note's text; it agrees with 49.50 - 15.50 - 0 = 34.00.
        assertEquals("34.00", text(loading, R.id.et_jing));
        // The first unloading-way option is sent as unloadWay "1".
        click(loading, R.id.rb_car1);

        // Without the photo of the weighbridge note nothing is sent.
        click(loading, R.id.tv_commit);
        // Committing without a weighbridge-note photo stops at this toast.
        assertEquals("请上传磅单!", ShadowToast.getTextOfLatestToast());
        takePhoto(loading, loading.findViewById(R.id.iv_pic));
        // The photo is uploaded before it can be committed; the commit below sends the uploaded
        // path.
        waitFor("the upload", () -> received("v1/oss/uploadFile").size() > 0);
        settle();
        shot(loading, "driver-confirm-loading");
        click(loading, R.id.tv_commit);

        JsonObject load = last("v1/pro/business/delivery/carrier/truckLoad", 1);
        assertEquals("7001", load.get("deliveryId").getAsString());
        // Confirming the loading moves the order to status 30 and sends the gross, tare and net
        // weights, the note number and the receiver read from the scan.
        assertEquals("30", load.get("status").getAsString());
        assertEquals("49.50", load.get("grossWeight").getAsString());
        assertEquals("15.50", load.get("carWeight").getAsString());
        assertEquals("34.00", load.get("weight").getAsString());
        assertEquals("BD20261214088", load.get("outPoundNum").getAsString());
        assertEquals("唐山钢铁集团", load.get("outPoundReceiver").getAsString());
        assertEquals("1", load.get("unloadWay").getAsString());
        assertEquals("upload/2026/12/photo_0001.jpg", load.get("picUrl").getAsString());
        // The screen closes after the load is sent.
        waitFor("the screen to close", loading::isFinishing);
    }

    @Test
    public void gpsOfTheOrderInTransportIsUploadedEveryPollingPeriod() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler timer now runs on this clock, so polls fire only when the
        // test advances it.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        // Stores a last fix with the location client, and the uploaded coordinates are checked
        // against it.
        RuntimeEnvironment.getApplication().getSharedPreferences(LocationClient.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(LocationClient.KEY_LAST_FIX, "39.6243,118.1944,河北省唐山市路北区").commit();
        try {
            MainActivity home = home();
            // Opening home saves the polling period and the id of the order in transport; the
            // service reads both.
            assertEquals("180", SPUtils.get("PollingSecGPS", ""));
            assertEquals("7001", SPUtils.get("DELIVERY_ID", ""));
            Intent started = shadowOf(home).getNextStartedService();
            assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
            // Robolectric records started services without running them, so the service is built
            // from the recorded intent and started by hand.
            Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
            idle();

            // At 179 seconds nothing has been sent; one more second reaches the 180-second period
            // and sends the first report.
            clock.advanceTimeBy(179, TimeUnit.SECONDS);
            settle();
            assertTrue(received("v1/pro/user/driver/location/c").isEmpty());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            JsonObject gps = last("v1/pro/user/driver/location/c", 1);
            assertEquals("7001", gps.get("deliveryId").getAsString());
            assertEquals(39.6243, gps.getAsJsonObject("locationPointVo").get("latitude").getAsDouble(), 1e-9);
            assertEquals(118.1944, gps.getAsJsonObject("locationPointVo").get("longitude").getAsDouble(), 1e-9);
            // Another full period, at 360 seconds, sends the second report.
            clock.advanceTimeBy(180, TimeUnit.SECONDS);
            last("v1/pro/user/driver/location/c", 2);
        } finally {
            // Stops the service's polling before the hooks are reset, so later tests get the real
            // scheduler and no leftover subscription.
            LocationService.unsubscribe();
            RxJavaHooks.reset();
        }
    }
}
