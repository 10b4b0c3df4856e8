/*
 * Drives the scan flow from the goods tab: scan() types a code into the capture screen, and each
 * test then checks the request bodies the app sent, the screen that opened and the grab that
 * followed. The path segment after HOST picks the screen: searchList opens a broker's dispatch
 * list, findTransDetails opens a transport order and findTransferDetails opens a transfer order.
 * The trailing number is the id the requests must carry. The third test answers the acceptance
 * check before home() and scan(), so the app gets a not-signed status instead of the default
 * answer.
 */
package com.dorbelia.tma.goods.driver;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.dirverui.MainActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.CaptureActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.DiaoDuHuoYuanDetailActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.DiaoDuHuoYuanListActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.ZhongZhuanDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Orders opened from a scanned QR code: from 扫一扫 on the goods tab, a broker's dispatch list, a transport
 * order (运输单) or a transfer order (中转单) opens once the server accepts the driver and vehicle; the driver
 * grabs from it and lands on the orders in transport.
 */
public class ScannedOrderTest extends DriverCentreBase {

    /**
     * Each scanned code is this prefix plus a path segment and an id, such as searchList/2001.
     */
    private static final String HOST = "https://wl.example.cn/app/pro/business/trans/";

    /**
     * Types the code into et_code instead of reading a camera frame, then confirms it. It returns
     * the capture screen, but the tests here do not use it.
     */
    private Activity scan(MainActivity home, String code) throws Exception {
        click(home, R.id.tv_scanning);
        Activity scanner = next(CaptureActivity.class);
        ((EditText) scanner.findViewById(R.id.et_code)).setText(code);
        click(scanner, R.id.tv_confirm);
        return scanner;
    }

    @Test
    public void brokerDispatchListGrab() throws Exception {
        MainActivity home = home();
        scan(home, HOST + "searchList/2001");
        // A scanned list id of 2001 comes back as carrierId 2001 with carrierType 2. The second
        // argument of last is the number of calls expected on that path so far.
        JsonObject check = last("v1/pro/user/carrier/driver/checkAcceptDriverAndVehicleNew", 1);
        assertEquals("2001", check.get("carrierId").getAsString());
        assertEquals("2", check.get("carrierType").getAsString());

        Activity list = next(DiaoDuHuoYuanListActivity.class);
        assertEquals("2001", last("v1/pro/business/trans/searchList", 1).get("carrierId").getAsString());
        // Lets the list's own load finish before its rows are read.
        settle();
        RecyclerView rows = list.findViewById(R.id.rv);
        // Row 0 is the broker header, so the first order sits at row 1.
        assertEquals("经纪人：李经纪", text(row(rows, 0).findViewById(R.id.tv_name)));
        View order = row(rows, 1);
        assertEquals("运输单号：YS20241215000001", text(order.findViewById(R.id.tv_trans_num)));
        assertEquals("可调度量：34吨", text(order.findViewById(R.id.tv_weight)));
        shot(list, "driver-dispatch-list");

        // The grab sends the row's transId and its dispatchable weight, 34 as shown in 可调度量：34吨. A
        // later check then carries deliveryId 70002.
        order.findViewById(R.id.ll_qiangdan).performClick();
        JsonObject grab = last("v1/pro/business/trans/grabBillTrans", 1);
        assertEquals("5001", grab.get("transId").getAsString());
        assertEquals("34", grab.get("dispatchWeight").getAsString());
        assertEquals("70002", last("v1/pro/business/delivery/grabBillPostCheck", 1).get("deliveryId").getAsString());
        waitFor("the list to close", list::isFinishing);
        // After the list finishes, the main pager must be on page 1.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.main_noscroll_viewpager)).getCurrentItem());
    }

    @Test
    public void transportAndTransferOrdersOpenTheirDetail() throws Exception {
        MainActivity home = home();
        scan(home, HOST + "findTransDetails/5001");
        assertEquals("5001", last("v1/pro/user/carrier/driver/checkAcceptDriverAndVehicleNew", 1).get("transId").getAsString());
        Activity detail = next(DiaoDuHuoYuanDetailActivity.class);
        settle();
        assertEquals("5001", last("v1/pro/business/trans/findTransDetails", 1).get("transId").getAsString());
        assertEquals("YS20241215000001", text(detail, R.id.tv_yunshu_num));
        assertEquals("总量：340吨", text(detail, R.id.tv_weight));
        shot(detail, "driver-transport-order");
        // The grab path is hit twice in this test, so the count taken before the first click lets
        // grabs + 1 pick the transport grab and grabs + 2 pick the transfer grab.
        int grabs = received("v1/pro/business/trans/grabBillTrans").size();
        click(detail, R.id.tv_diaodu);
        assertEquals("5001", last("v1/pro/business/trans/grabBillTrans", grabs + 1).get("transId").getAsString());
        waitFor("the detail to close", detail::isFinishing);

        // The second scan reuses the same home screen after the detail has closed.
        scan(home, HOST + "findTransferDetails/5101");
        Activity transfer = next(ZhongZhuanDetailActivity.class);
        settle();
        assertEquals("5101", last("v1/pro/business/trans/findTransferDetails", 1).get("transferId").getAsString());
        click(transfer, R.id.tv_diaodu);
        JsonObject grab = last("v1/pro/business/trans/grabBillTrans", grabs + 2);
        assertEquals("5101", grab.get("transferId").getAsString());
        // The transfer grab sends transferId with dispatchType 4, where the transport grab sent
        // transId.
        assertEquals("4", grab.get("dispatchType").getAsString());
    }

    @Test
    public void notYetSignedWithTheBrokerOffersToSign() throws Exception {
        // Must come before home() so that the check after the scan returns acceptStatus 0 for
        // broker 2001.
        answer("v1/pro/user/carrier/driver/checkAcceptDriverAndVehicleNew",
                "{acceptStatus:'0',brokerId:'2001',message:'您与该经纪人尚未签约，请先带车签约'}");
        MainActivity home = home();
        scan(home, HOST + "searchList/2001");
        // The dialog is found by the start of the server's message, and 带车签约 is tapped in it.
        clickText(dialog("您与该经纪人尚未签约"), "带车签约");
        JsonObject sign = last("v1/pro/user/broker/driver/acceptBroker", 1);
        assertEquals("2001", sign.get("brokerId").getAsString());
        // Signing sends acceptBroker only; no list or detail screen is started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
