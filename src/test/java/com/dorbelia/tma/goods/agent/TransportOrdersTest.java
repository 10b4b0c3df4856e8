/*
 * Drives the broker's transport-order screens in tests: the to-dispatch list, dispatching to a
 * truck and a driver found by search, the order detail, the cashier desk for an unpaid information
 * fee, the sales-order filter and the price-change history. Most tests sign in and wait for the
 * to-dispatch list through waitList, then follow taps from screen to screen with next. Each step
 * then checks the JSON body the app sent to the matching path, read through last, sent or
 * received. The price-history test is the exception: it starts its screen straight from an intent,
 * without signing in.
 */
package com.dorbelia.tma.goods.agent;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.requestbean.CashierDeskInfo;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.DriverChooseActivity;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.GaiJiaMingXiActivity;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.SearchDriverChooseActivity;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.TransportDetailActivity;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.TransportDiaoDuActivity;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.TransportSelectActivity;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.TruckChooseActivity;
import com.dorbelia.tma.goods.ui.agentui.transportList.fragment.TransportListFragment;
import com.dorbelia.tma.goods.ui.agentui.transportList.fragment.WaitTransportFragment;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.CashierDeskActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The broker's transport orders: the to-dispatch list, dispatch to a truck and a (searched) driver, the detail with
 * pause and terminate, the unpaid info fee, and the price-change history.
 */
public class TransportOrdersTest extends BrokerScreens {

    /** The to-dispatch tab of the transport orders, once its rows are in. */
    private View waitList(Activity home) throws Exception {
        // Taps bottom tab 2 and waits until WaitTransportFragment has two orders in its adapter
        // and at least one child view laid out.
        RadioGroup tabs = home.findViewById(R.id.main_bottom_rg);
        tabs.getChildAt(2).performClick();
        final View list = fragment(home, WaitTransportFragment.class);
        final RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        // The adapter count can be ready before layout has made any child views, so both checks
        // are needed before rows can be looked up or clicked.
        waitFor("the orders to dispatch", () -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        return list;
    }

    @Test
    public void dispatchOrderToSearchedDriver() throws Exception {
        Activity home = signIn("jjr001", "123456");
        View list = waitList(home);
        shot(home, "agent-transport-orders");
        clickText(list, "调度");
        Activity dispatch = next(TransportDiaoDuActivity.class);
        assertEquals("120吨", ((TextView) dispatch.findViewById(R.id.tv_weight)).getText().toString());

        dispatch.findViewById(R.id.ll_truck_choose).performClick();
        Activity trucks = next(TruckChooseActivity.class);
        final RecyclerView truckRows = trucks.findViewById(R.id.rv_content);
        waitFor("the trucks", () -> truckRows.getChildCount() == 1);
        truckRows.getChildAt(0).performClick();
        // Tapping the truck row returns to the dispatch screen, which shows the plate
        // asynchronously, so the test waits for the text instead of reading it straight away.
        waitFor("the truck", () -> "鲁L12345".equals(((TextView) dispatch.findViewById(R.id.tv_truck_num)).getText().toString()));

        dispatch.findViewById(R.id.ll_driver_choose).performClick();
        Activity drivers = next(DriverChooseActivity.class);
        drivers.findViewById(R.id.tv_search).performClick();
        Activity search = next(SearchDriverChooseActivity.class);
        ((EditText) search.findViewById(R.id.et_truck_num)).setText("张");
        search.findViewById(R.id.tv_sousuo).performClick();
        final RecyclerView found = search.findViewById(R.id.lrv_content);
        waitFor("the drivers found", () -> found.getChildCount() == 1);
        JsonObject asked = last("v1/pro/user/broker/driver/l/page");
        assertEquals("张", asked.get("name").getAsString());
        // The driver search also sends vehicleId 3001, taken from the truck picked above, so the
        // truck must be chosen before the driver.
        assertEquals("3001", asked.get("vehicleId").getAsString());
        found.getChildAt(0).findViewById(R.id.rl_root).performClick();
        waitFor("the driver", () -> "张师傅".equals(((TextView) dispatch.findViewById(R.id.tv_driver_name)).getText().toString()));
        // Picking a driver in the search results closes both the search screen and the driver list
        // beneath it.
        assertTrue(drivers.isFinishing() && search.isFinishing());
        shot(dispatch, "agent-transport-dispatch");

        dispatch.findViewById(R.id.tv_shengcheng_diaodudan).performClick();
        waitFor("the dispatch", dispatch::isFinishing);
        JsonObject sent = last("v1/pro/business/trans/dispatch");
        assertEquals("1001", sent.get("driverId").getAsString());
        assertEquals("3001", sent.get("vehicleId").getAsString());
        assertEquals("0", sent.get("prePublishFlag").getAsString());
        assertEquals("5", sent.get("brokerTollAmount").getAsString());
        JsonObject weight = sent.getAsJsonArray("dispatchWeightList").get(0).getAsJsonObject();
        assertEquals("3001", weight.get("transId").getAsString());
        // The screen shows the weight as 120吨, while the dispatch body carries it per order with
        // two decimals, 120.00.
        assertEquals("120.00", weight.get("dispatchWeight").getAsString());
        assertEquals("调度成功!", toast());
    }

    @Test
    public void detailPausesAndTerminates() throws Exception {
        Activity home = signIn("jjr001", "123456");
        View list = waitList(home);
        row(list, "YS202612150001").performClick();
        Activity detail = next(TransportDetailActivity.class);
        final TextView status = detail.findViewById(R.id.tv_status_dis);
        waitFor("the order", () -> "生效".equals(status.getText().toString()));
        shot(detail, "agent-transport-detail");
        // no information fee: the order can be dispatched from here
        assertTrue(detail.findViewById(R.id.tv_diaodu).isShown());

        detail.findViewById(R.id.tv_zanting).performClick();
        clickInDialog("确定");
        // After the pause is confirmed the detail is fetched again, so a second searchDetail
        // request shows that the pause has gone through.
        waitFor("the pause", () -> received("v1/pro/business/trans/searchDetail").size() == 2);
        assertEquals("0", last("v1/pro/business/trans/dispatchPrivilegeUpdate").get("opType").getAsString());

        detail.findViewById(R.id.tv_zhongzhi).performClick();
        waitFor("the end of the order", detail::isFinishing);
        assertEquals("3001", last("v1/pro/business/trans/stopTransOrder").get("transId").getAsString());
    }

    @Test
    public void unpaidInfoFeeGoesToTheCashierDesk() throws Exception {
        Activity home = signIn("jjr001", "123456");
        View list = waitList(home);
        ((RecyclerView) list.findViewById(R.id.mRecyclerView)).scrollToPosition(1);
        idle();
        View row = row(list, "YS202612150002");
        clickText(row, "调度");
        Activity desk = next(CashierDeskActivity.class);
        // next has already taken the cashier-desk intent, so any further started activity would
        // mean the desk was launched twice.
        assertNull("the cashier desk opened twice", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        CashierDeskInfo info = (CashierDeskInfo) desk.getIntent().getSerializableExtra("CASHIERDESKINFO");
        assertEquals("50.00", info.getPayMoney());
        assertEquals("YS202612150002", info.getDanhao());

        clickText(row, "撤销信息费");
        // toast() is checked for null first because the message appears only once the
        // stopFeeTransOrder reply has been handled.
        waitFor("the cancelled fee", () -> toast() != null && toast().startsWith("撤销订单后"));
        assertEquals(1, received("v1/pro/business/trans/stopFeeTransOrder").size());
        assertEquals("3002", last("v1/pro/business/trans/stopFeeTransOrder").get("transId").getAsString());
    }

    @Test
    public void filtersTheSalesOrdersByGoodsKind() throws Exception {
        Activity home = signIn("jjr001", "123456");
        waitList(home);
        View orders = fragment(home, TransportListFragment.class);
        ((TabLayout) orders.findViewById(R.id.toolbar_tab)).getTabAt(1).select();
        // Selecting tab 1 switches the list to sales orders; idle lets the tab change finish
        // before the filter button is tapped.
        idle();
        click(orders.findViewById(R.id.ll_select));
        Activity filter = next(TransportSelectActivity.class);
        click(filter.findViewById(R.id.ll_variety));
        final RecyclerView kinds = filter.findViewById(R.id.rv_screen_name);
        waitFor("the goods kinds", () -> rows(kinds) == 4);
        clickText(kinds, "铁矿粉");
        assertEquals("铁矿粉", text(filter, R.id.tv_variety));
        shot(filter, "agent-transport-filter");
        // Counts the search requests so far, so the one sent on confirm can be found by index:
        // with 3 earlier requests, sent(path, 3) is the fourth, the one carrying the filter.
        int before = received("v1/pro/business/trans/search").size();
        click(filter.findViewById(R.id.tv_ddd_sure));
        // Picking this goods kind sends catalogId 2 in the search body.
        assertEquals("2", sent("v1/pro/business/trans/search", before).get("catalogId").getAsString());
        assertTrue(filter.isFinishing());
    }

    @Test
    public void priceHistoryOfTheOrder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GaiJiaMingXiActivity.class).putExtra("transId", "3001");
        Activity history = start(intent);
        final RecyclerView rows = history.findViewById(R.id.rv);
        // The adapter is set only after the history loads, so it is checked for null before its
        // rows are counted.
        waitFor("the price changes", () -> rows.getAdapter() != null && rows.getChildCount() == 2);
        shot(history, "agent-transport-price-history");
        assertEquals("委托方：日照钢铁物流有限公司", ((TextView) history.findViewById(R.id.tv_weituofang)).getText().toString());
        assertEquals("85元", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_money)).getText().toString());
    }
}
